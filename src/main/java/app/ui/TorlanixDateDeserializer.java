package app.ui;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.torlanix.data.model.gson.TorlanixDate;

import java.lang.reflect.Type;

/**
 * Reads "/Date(1500000000000+0800)/" or "/Date(1500000000000)/" into a TorlanixDate.
 */
public final class TorlanixDateDeserializer implements JsonDeserializer<TorlanixDate> {
    @Override
    public TorlanixDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        String text = json.getAsString();
        String value = text.substring(text.indexOf('(') + 1, text.lastIndexOf(')'));
        // The offset follows the milliseconds; a minus at index 0 belongs to the milliseconds.
        int sign = Math.max(value.lastIndexOf('+'), value.lastIndexOf('-'));
        if (sign > 0) {
            return new TorlanixDate(value.substring(0, sign), value.substring(sign));
        }
        return new TorlanixDate(value, "");
    }
}
