package app.ui;

/**
 * An OkHttp interceptor.
 */
public interface HttpInterceptor extends okhttp3.Interceptor {
}
