package app.ui;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;

/**
 * OkHttp's platform helper for a socket factory of an SSLContext set up without trust managers of
 * its own.
 */
public class SslPlatform {
    private static final SslPlatform PLATFORM = new SslPlatform();

    public static SslPlatform getPlatform() {
        return PLATFORM;
    }

    /**
     * Such a factory trusts through the system default trust manager, which is returned here; null
     * when there is none.
     */
    public X509TrustManager findTrustManager(SSLSocketFactory sslSocketFactory) {
        try {
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String toString() {
        return Platform.get().toString();
    }
}
