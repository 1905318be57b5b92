package app.ui;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * An OkHttpClient set up from a {@link Builder}. OkHttp's own client-from-builder constructor is
 * not public, so calls go to a client built from the same settings.
 */
public class HttpClient extends OkHttpClient {
    private final OkHttpClient client;

    public HttpClient(Builder builder) {
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        if (builder.loggingInterceptor != null) {
            b.addInterceptor(builder.loggingInterceptor);
        }
        for (Interceptor interceptor : builder.interceptors) {
            b.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : builder.networkInterceptors) {
            b.addNetworkInterceptor(interceptor);
        }
        // OkHttp derives the chain cleaner from the trust manager itself.
        if (builder.sslSocketFactory != null) {
            b.sslSocketFactory(builder.sslSocketFactory,
                    SslPlatform.getPlatform().findTrustManager(builder.sslSocketFactory));
        }
        client = b.build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    /**
     * The settings of an HttpClient.
     */
    public static class Builder {
        public RequestLoggingInterceptor loggingInterceptor;
        public SSLSocketFactory sslSocketFactory;
        public CertificateChainCleaner certificateChainCleaner;
        public final List<Interceptor> interceptors = new ArrayList<>();
        public final List<Interceptor> networkInterceptors = new ArrayList<>();
    }
}
