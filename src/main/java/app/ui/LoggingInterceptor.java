package app.ui;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each exchange unless its level is {@link LogLevel#NONE}: the request and response lines.
 */
public class LoggingInterceptor implements Interceptor {
    public int level = LogLevel.NONE;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == LogLevel.NONE) {
            return chain.proceed(request);
        }
        Log.d("OkHttp", "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.d("OkHttp", "<-- " + response.code() + " " + request.url());
        return response;
    }

    /** The levels; 0 is none of them. */
    public static final class LogLevel {
        public static final int NONE = 1;
    }
}
