package app.ui;

import android.app.Activity;
import android.content.Intent;

/**
 * Sends share texts to other apps through the system chooser.
 */
public final class ShareUrlBuilder {
    private ShareUrlBuilder() {
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "\u5206\u4eab"));
    }

    /** Shares the text to apps that take images as well as text. */
    public static void shareImage(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "\u5206\u4eab\u5716\u7247"));
    }

    public static void shareEmail(Activity activity, String subject, String text, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
