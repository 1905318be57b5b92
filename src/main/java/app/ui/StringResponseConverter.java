package app.ui;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class StringResponseConverter
        implements Converter<ResponseBody, String> {
    private StringConverterFactory factory;

    StringResponseConverter(StringConverterFactory paramStringConverterFactory) {
        this.factory = paramStringConverterFactory;
    }

    /**
     * Returns the raw body text without any parsing.
     */
    @Override
    public final String convert(ResponseBody paramResponseBody)
            throws IOException {
        return paramResponseBody.string();
    }
}
