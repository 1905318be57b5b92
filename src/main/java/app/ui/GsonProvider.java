package app.ui;

import com.google.gson.Gson;

/**
 * The shared Gson, the same instance as {@link ApiUrlProvider#gson}.
 */
public final class GsonProvider {
    public static final Gson gson = ApiUrlProvider.gson;

    private GsonProvider() {
    }
}
