/*
 * Process-wide image loader: get, with and getInstance return the same lazily created instance and
 * ignore the context. load(url, ImageView) tags the view with the url, shows the placeholder, then
 * calls load(url, callback). That method serves cached bitmaps at once, or downloads on a
 * four-thread pool, decodes, caches and posts the result to the main thread. init sets the
 * placeholder resource; while it is 0, no placeholder is shown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads remote images with OkHttp on a background thread and keeps the decoded bitmaps in a memory
 * cache. Image views show the placeholder until their image arrives.
 */
public final class ImageLoader {
    private static ImageLoader instance;
    /**
     * 0 means no placeholder; only init sets it.
     */
    private static int placeholder;

    public final MemoryCache cache = new MemoryCache();
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context, int placeholderResId) {
        placeholder = placeholderResId;
        get(context);
    }

    /**
     * synchronized so that two threads cannot both create an instance.
     */
    public static synchronized ImageLoader get(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public static ImageLoader with(Context context) {
        return get(context);
    }

    public static ImageLoader getInstance(Context context) {
        return get(context);
    }

    /**
     * Shows url in imageView; a view reused for another url before this one arrives is left alone.
     */
    public void load(final String url, final ImageView imageView) {
        // The tag records the latest url requested for this view. A reused view that loads another
        // url overwrites it, so the earlier callback's check fails and that bitmap is not painted.
        imageView.setTag(R.id.image_loader_url, url);
        if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
        load(url, new BitmapCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                if (url.equals(imageView.getTag(R.id.image_loader_url))) {
                    imageView.setImageBitmap(bitmap);
                }
            }

            // On failure the view keeps the placeholder.
            @Override
            public void onError() {
            }
        });
    }

    public void load(final String url, final BitmapCallback callback) {
        // A cache hit calls back at once on the caller's thread, while downloads are posted to the
        // main thread.
        Bitmap cached = url == null ? null : cache.get(url);
        if (cached != null) {
            callback.onLoaded(cached);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // try-with-resources closes the response and its body stream after decoding.
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful()) {
                        bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    }
                } catch (Exception e) {
                    // Network and decode exceptions both end as a null bitmap and an onError call.
                    bitmap = null;
                }
                final Bitmap result = bitmap;
                // Only successful decodes are cached, so a failed url is fetched again on its next
                // request.
                if (result != null) {
                    cache.put(url, result);
                }
                // Callbacks run on the main thread, where image views may be touched.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onLoaded(result);
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        });
    }

    /**
     * The decoded bitmaps, by url, up to an eighth of the heap.
     */
    public static final class MemoryCache extends LruCache<String, Bitmap> {
        MemoryCache() {
            // Capacity is in bytes; for example, a 256 MB heap limit gives 32 MB of bitmaps.
            super((int) (Runtime.getRuntime().maxMemory() / 8));
        }

        @Override
        protected int sizeOf(String url, Bitmap bitmap) {
            // Each entry costs its pixel bytes, matching the byte capacity; a 100x100 ARGB_8888
            // bitmap counts as 40000.
            return bitmap.getByteCount();
        }

        public void clearCache() {
            evictAll();
        }
    }
}
