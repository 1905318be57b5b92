package app.ui;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public final class ShareDialog {

    public Activity activity;

    /**
     * These views are read by ShareItemClickListener without null checks when the QR cell is
     * tapped, so they must be assigned first.
     */
    public Window window;
    public ListView appList;
    public ImageView qrImageView;
    public TextView titleView;
    public LinearLayout progressLayout;

    /**
     * Defaults to DefaultShareFactory. The listener reads this field on every click, so replacing
     * it changes what later shares send.
     */
    ShareFactory.DefaultShareFactory factory;
    public ShareItemClickListener listener = new ShareItemClickListener(this);

    WindowManager windowManager;

    /**
     * Shop key host when one is set and non-empty, else the default host, plus the share suffix.
     * The QR code and the clipboard copy both use this URL.
     */
    static String getShareUrl() {

        if(!ApiHostConfig.hasShopKey() || ApiHostConfig.getShopKey().isEmpty()) {
            return "http://" + DefaultHostConfig.getHost() + ShareSuffixHelper.getSuffix();
        }
        return "http://" + ApiHostConfig.getShopKey() + ShareSuffixHelper.getSuffix();
    }

    public ShareDialog(FragmentActivity activity) {
        this.activity = activity;
        this.activity.getApplicationContext();
        this.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        this.factory = new ShareFactory.DefaultShareFactory();
    }
}
