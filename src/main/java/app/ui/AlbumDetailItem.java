/*
 * Wraps one album detail record as a module list item whose getters forward to the wrapped data
 * and whose type code is fixed at 3. It also holds a static factory that builds an OkHttpClient
 * from a ServerConfig, an optional header interceptor and a list of extra interceptors. The
 * factory reads only its arguments and shares no state with the item.
 */
package app.ui;

import android.os.Bundle;

import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetailData;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * A module list item wrapping album detail data, the row CarouselViewHolder binds. Its getters
 * dereference albumDetail, so they throw if it was never set through the no-arg constructor.
 */
public class AlbumDetailItem extends MenuItemWithFragment implements ModuleItem {
    /**
     * Public and mutable, and each getter reads it at call time, so replacing it changes what
     * later getter calls return.
     */
    public InfoModuleAlbumDetailData albumDetail;

    public AlbumDetailItem() {
        // The parent gets an empty string, zero, null and a new empty Bundle, so all of the item's
        // content lives in albumDetail.
        super("", 0, null, new Bundle());
    }

    /**
     * Application interceptors are added in order: request logging when enabled, then each custom
     * one. Network interceptors are added as headerInterceptor, then an HTTP logger. OkHttp runs
     * each kind in the order added, so the logger sees requests after headerInterceptor has
     * changed them.
     */
    public static OkHttpClient buildHttpClient(
            ServerConfig serverConfig,
            Interceptor headerInterceptor,
            List<Interceptor> customHeaderInterceptor) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (serverConfig.loggingEnabled) {
            RequestLoggingInterceptor loggingInterceptor = new RequestLoggingInterceptor();
            builder.addInterceptor(loggingInterceptor);
        }
        try {
            if (!serverConfig.sslVerify) {
                SSLContext sslContext = SSLContext.getInstance("SSL");
                // Null key and trust manager arrays make the context use the platform defaults,
                // and only the random source is supplied.
                sslContext.init(null, null, new SecureRandom());
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                if (sslSocketFactory == null) {
                    throw new NullPointerException("sslSocketFactory == null");
                }
                // OkHttp's sslSocketFactory overload needs the trust manager that matches the
                // factory, so it is recovered from the factory. The IllegalStateException below is
                // not caught and leaves the method.
                X509TrustManager trustManager = SslPlatform.getPlatform().findTrustManager(sslSocketFactory);
                if (trustManager == null) {
                    throw new IllegalStateException("Unable to extract the trust manager on " + SslPlatform.getPlatform() +
                            ", sslSocketFactory is " + sslSocketFactory.getClass());
                }
                builder.sslSocketFactory(sslSocketFactory, trustManager);
            }
        } catch (KeyManagementException e) {
            // On either checked exception the trace is printed and the builder keeps OkHttp's
            // default socket factory, so a client is still returned.
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // A null or empty list adds nothing.
        if (customHeaderInterceptor != null && customHeaderInterceptor.size() > 0) {
            for (Interceptor customInterceptor : customHeaderInterceptor) {
                builder.interceptors().add(customInterceptor);
            }
        }
        if (headerInterceptor != null) {
            builder.networkInterceptors().add(headerInterceptor);
        }
        // At Level.NONE this logger passes every exchange through without writing anything.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        loggingInterceptor.setLevel(level);
        builder.networkInterceptors().add(loggingInterceptor);

        return builder.build();
    }

    public AlbumDetailItem(InfoModuleAlbumDetailData albumDetail) {
        this();
        this.albumDetail = albumDetail;
    }

    public String getTitle() {
        return albumDetail.getTitle();

    }

    public String getPublishedDate() {
        return albumDetail.getPublishedDate();
    }

    public String getSubtitle() {
        return albumDetail.getSubtitle();
    }

    public List<String> getGalleryList() {
        return albumDetail.getGalleryList();
    }

    public Integer getBackgroundColor() {
        return albumDetail.getBackgroundColor();
    }

    @Override
    public int getType() {
        // This value is the same for every instance and does not touch albumDetail, so unlike the
        // getters it works even when albumDetail was never set.
        return 3;
    }
}
