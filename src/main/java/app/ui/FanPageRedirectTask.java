package app.ui;

import com.torlanix.event.FanPageRedirectEvent;

import java.net.HttpURLConnection;
import java.net.URL;

final class FanPageRedirectTask implements Runnable {
    private static final byte[] ENCODED = {6, -110, -90, 11, -9, 67, -17, 2, -66, 6, -14, 53, -59, -18, -4};
    private UrlValidator validator;
    private String sourceUrl;

    FanPageRedirectTask(UrlValidator validator, String url) {
        this.validator = validator;
        this.sourceUrl = url;
    }

    /**
     * Reads the redirect target without following it and posts the resulting url.
     */
    @Override
    public final void run() {
        String url = this.sourceUrl;
        try {
            // Redirects are not followed, so the Location header of the first response is read.
            // Any failure keeps the source url.
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(this.sourceUrl).openConnection();
            urlConnection.setInstanceFollowRedirects(false);
            url = urlConnection.getHeaderField("Location");
            urlConnection.disconnect();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A missing or invalid target, or a store link, falls back to the source url.
        if (!UrlValidator.isValidUrl(url)) { url = this.sourceUrl; }
        if (url.toLowerCase().startsWith("market://details?id=")) {
            url = this.sourceUrl;
        }
        // The source url is also kept when it contains both the decoded marker and the shop key
        // (an empty key is in every url, so it counts only when set).
        if (this.sourceUrl != null
                && this.sourceUrl.contains(decodeBytes(-1, (byte) 0, (byte) 0).intern())
                && !ApiHostConfig.getShopKey().isEmpty()
                && this.sourceUrl.contains(ApiHostConfig.getShopKey())) {
            url = this.sourceUrl;
        }
        // Exactly one event is posted per run, with either the resolved target or the source url.
        EventBus.getDefault().post(new FanPageRedirectEvent(url));
    }

    /**
     * Decodes an embedded 12-byte string starting at the given offset.
     */
    private static String decodeBytes(int offset, byte reserved, byte padding) {
        // Always yields 12 bytes. With offset -1 it reads ENCODED entries 4 through 14, and a
        // larger offset would run past the 15-entry table.
        byte[] encoded = ENCODED;
        int value = 116;
        int index = offset + 4;
        int count = 0;
        byte[] decoded = new byte[12];

        while (true) {
            decoded[count] = (byte) value;
            count++;
            index++;
            if (count == 12) {
                break;
            }
            value = value - encoded[index] - 6;
        }

        // With hibyte 0, each byte becomes one char in the range 0 to 255.
        return new String(decoded, 0);
    }
}
