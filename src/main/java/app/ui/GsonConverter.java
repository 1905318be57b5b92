package app.ui;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit's GsonConverterFactory.
 */
public final class GsonConverter {
    private GsonConverter() {
    }

    public static GsonConverterFactory create(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}
