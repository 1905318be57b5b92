package app.ui;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The header interceptor of the app's HTTP clients: every request carries the cookies of
 * CookieHelper (uAUTH, AUTH and appVer).
 */
public final class CookieHeaderInterceptor implements Interceptor {
    private final TorlaNixApplication app;

    public CookieHeaderInterceptor(TorlaNixApplication app) {
        this.app = app;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Cookie", CookieHelper.buildCookieHeader(app))
                .build());
    }

    /**
     * The color with its alpha set to fraction (0 to 1) of full opacity.
     */
    public static int applyAlpha(float fraction, int color) {
        return (Math.round(fraction * 255) << 24) | (color & 0x00FFFFFF);
    }
}
