/*
 * A Retrofit converter factory that handles String request and response bodies. For any other type
 * it returns null, so Retrofit moves on to the next registered factory, such as Gson.
 */
package app.ui;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class StringConverterFactory extends Converter.Factory {
    static final MediaType PLAIN_TEXT = MediaType.parse("text/plain");

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // An exact match is required, so a generic type such as List<String> is not handled here.
        if (String.class.equals(type)) {
            return new StringResponseConverter(this);
        }
        return null;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new StringRequestConverter(this);
        }
        return null;
    }
}
