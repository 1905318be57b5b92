package app.ui;

import android.content.Context;

import java.io.IOException;

import okhttp3.Response;

/**
 * Looks enum constants up by name, and, as the interceptor of the event-log client, marks each
 * event with the device it comes from.
 */
public final class EnumHelper implements HttpInterceptor {
    private final Context context;

    public EnumHelper(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String deviceId = ((TorlaNixApplication) context.getApplicationContext()).deviceId;
        return chain.proceed(chain.request().newBuilder()
                .header("X-Device-Id", deviceId == null ? "" : deviceId)
                .build());
    }

    /**
     * The constant whose name is name, or null when there is none.
     */
    public static <E extends Enum<E>> E parseEnum(String name, E[] values) {
        for (E value : values) {
            if (value.name().equals(name)) {
                return value;
            }
        }
        return null;
    }
}
