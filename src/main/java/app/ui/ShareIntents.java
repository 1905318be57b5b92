/*
 * Builds ACTION_SEND and ACTION_SENDTO intents and starts each one inside a system chooser.
 * shareImage loads the bitmap through ImageLoader, writes it as a PNG into the app's cache and
 * passes a FileProvider content URI to sendImage. Every failure path calls sendImage with a null
 * URI instead, so the text is still offered. shareText and shareEmail send at once, without any
 * loading.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sends share texts, and a shared picture, to other apps through the system chooser.
 */
public final class ShareIntents {
    /**
     * Holds only static helpers, so the private constructor keeps it from being instantiated.
     */
    private ShareIntents() {
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "\u5206\u4eab"));
    }

    /**
     * Shares the text with the picture at imageUrl, fetched and handed on as a file; without a
     * picture, or when it cannot be had, the text alone.
     */
    public static void shareImage(final Activity activity, final String text, String imageUrl) {
        // PriceFormatter.isBlank decides when there is no picture, and that case takes the same
        // text-only path as a failed load.
        if (PriceFormatter.isBlank(imageUrl)) {
            sendImage(activity, text, null);
            return;
        }
        ImageLoader.with(activity).load(imageUrl, new BitmapCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // Every share writes to the same cache file, so only the latest picture is kept
                // there.
                File file = new File(activity.getCacheDir(), "share/share.png");
                // The result of mkdirs is not checked; if the folder can't be made, opening the
                // stream below fails with an IOException.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    // A failed write reuses onError, so the text is shared without the picture,
                    // and the return keeps the partly written file from being offered.
                    onError();
                    return;
                }
                // The authority must match a FileProvider declared for the app whose paths cover
                // the cache's share folder, or getUriForFile throws.
                sendImage(activity, text, FileProvider.getUriForFile(activity, "app.ui.fileprovider", file));
            }

            @Override
            public void onError() {
                sendImage(activity, text, null);
            }
        });
    }

    private static void sendImage(Activity activity, String text, Uri image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(image == null ? "text/plain" : "image/png");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (image != null) {
            intent.putExtra(Intent.EXTRA_STREAM, image);
            // The receiving app gets read access to the content URI, since the PNG otherwise sits
            // in this app's private cache.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivity(Intent.createChooser(intent, "\u5206\u4eab\u5716\u7247"));
    }

    public static void shareEmail(Activity activity, String subject, String text, String chooserTitle) {
        // A mailto: URI with ACTION_SENDTO limits the chooser to apps that handle email addresses.
        Intent intent = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
