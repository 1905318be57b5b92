/*
 * Produces the text form that TorlanixDateDeserializer splits back into milliseconds and offset.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.torlanix.data.model.gson.TorlanixDate;

import java.lang.reflect.Type;

/**
 * Writes a TorlanixDate as "/Date(1500000000000+0800)/".
 */
public final class TorlanixDateSerializer implements JsonSerializer<TorlanixDate> {
    @Override
    public JsonElement serialize(TorlanixDate src, Type typeOfSrc, JsonSerializationContext context) {
        // A null timezone writes nothing after the milliseconds, giving "/Date(1500000000000)/",
        // which the deserializer reads back with an empty offset.
        String timezone = src.getTimezone() == null ? "" : src.getTimezone();
        return new JsonPrimitive("/Date(" + src.getTime() + timezone + ")/");
    }
}
