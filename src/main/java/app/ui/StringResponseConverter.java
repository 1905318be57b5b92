/*
 * Turns a response body into a String by reading all of it with ResponseBody.string(), which uses
 * the body's charset and closes it.
 */
package app.ui;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class StringResponseConverter
        implements Converter<ResponseBody, String> {
    private StringConverterFactory factory;

    StringResponseConverter(StringConverterFactory factory) {
        this.factory = factory;
    }

    @Override
    public final String convert(ResponseBody body)
            throws IOException {
        return body.string();
    }
}
