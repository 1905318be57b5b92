package app.ui;

import android.app.Activity;
import android.app.Dialog;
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
    ShareFactory factory;
    public ShareItemClickListener listener = new ShareItemClickListener(this);

    WindowManager windowManager;

    /**
     * Shop key host when one is set and non-empty, else the default host, plus the share suffix.
     * The QR code and the clipboard copy both use this URL.
     */
    static String getShareUrl() {

        if(!ApiHostConfig.hasShopKey() || ApiHostConfig.getShopKey().isEmpty()) {
            return "http://" + ApiHost.getHost() + ApiUrlProvider.getUrlSuffix();
        }
        return "http://" + ApiHostConfig.getShopKey() + ApiUrlProvider.getUrlSuffix();
    }

    public ShareDialog(FragmentActivity activity) {
        this.activity = activity;
        this.activity.getApplicationContext();
        this.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        this.factory = new ShareFactory.DefaultShareFactory();
    }

    /**
     * Opens the dialog with the six share cells; the QR cell shows the code in place of the list.
     */
    public void show() {
        Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.home_share_dialog);
        this.window = dialog.getWindow();
        this.appList = (ListView) this.window.findViewById(R.id.home_share_list);
        this.qrImageView = (ImageView) this.window.findViewById(R.id.home_share_qr);
        this.titleView = (TextView) this.window.findViewById(R.id.home_share_title);
        this.progressLayout = (LinearLayout) this.window.findViewById(R.id.home_share_progress);
        this.appList.setAdapter(new IconTextAdapter(this.activity, this.activity.getResources().getStringArray(R.array.home_share_labels),
                new Integer[]{android.R.drawable.ic_menu_edit, android.R.drawable.ic_menu_share, android.R.drawable.ic_menu_view,
                        android.R.drawable.ic_menu_gallery, android.R.drawable.ic_dialog_email, android.R.drawable.ic_menu_agenda}));
        this.appList.setOnItemClickListener(this.listener);
        dialog.show();
    }
}
