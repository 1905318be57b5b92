/*
 * An OkHttp interceptor that times each call around chain.proceed and logs one debug line under
 * the tag HttpRequest.
 */
package app.ui;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method, URL, response code and time taken.
 */
public class RequestLoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Nanoseconds are divided down to whole milliseconds, so 2,600,000 ns logs as 2 ms; a call
        // that throws logs nothing.
        Log.d("HttpRequest", request.method() + " " + request.url() + " " + response.code() + " ("
                + (System.nanoTime() - start) / 1000000L + " ms)");
        return response;
    }
}
