/*
 * Retrofit calls convert for each String request body, and the value is wrapped unchanged in a
 * RequestBody with the factory's PLAIN_TEXT media type.
 */
package app.ui;

import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Sends a String request body as plain text.
 */
final class StringRequestConverter implements Converter<String, RequestBody> {
    private StringConverterFactory factory;

    StringRequestConverter(StringConverterFactory factory) {
        this.factory = factory;
    }

    @Override
    public RequestBody convert(String value) {
        return RequestBody.create(StringConverterFactory.PLAIN_TEXT, value);
    }
}
