/*
 * Picks at most one coupon dialog to show once coupon data is loaded. It checks, in order, a
 * first-download e-coupon, a first-download coupon item and then a shareable e-coupon. Each dialog
 * it shows stamps the trigger time in shared preferences. The first-download kinds also set a
 * "dialog.showed" flag, so a later call skips them, and a stored "picked" flag suppresses them as
 * well. The data fields are filled from outside; tryShowCouponDialog does nothing until both
 * hasPendingCoupon and isReady are true.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.php.PhpCouponItem;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

public final class CouponDialogHelper {

    public CouponPreferences preferenceHelper;

    boolean hasPendingCoupon = false;

    /*Controller*/
    public FragmentActivity activity;
    public boolean enabled = true;
    public CompositeSubscription subscriptions = new CompositeSubscription();

    /*Model*/
    boolean isReady = false;
    ECouponShopECouponList shopECouponList;
    ECouponDetail selectedECoupon;
    ArrayList<PhpCouponItem> couponItems;
    PhpCouponItem couponItem;

    /**
     * 依序檢查首次下載電子票券、首次下載優惠券及可分享電子票券, 顯示第一個符合條件的對話盒
     */
    static void tryShowCouponDialog(CouponDialogHelper helper) {
        // Both flags must be set; otherwise the call returns without reading any data.
        if (helper.hasPendingCoupon && helper.isReady) {
            ECouponDetail firstDownload = helper.findFirstDownloadECoupon();
            boolean showFirstDownload;
            // shopECouponList must be non-null here, since findFirstDownloadECoupon iterates it.
            if (firstDownload != null
                    && !helper.preferenceHelper.preferences.getBoolean("com.ecoupon.is.firstdownload.dialog.showed", false)
                    && !helper.preferenceHelper.preferences.getBoolean("com.ecoupon.is.firstdownload.picked", false)) {
                // The shared clock is created lazily on first use.
                if (TimeManager.instance == null) {
                    TimeManager.instance = new TimeManager();
                }
                // Whether the e-coupon can be picked is judged at TimeManager's current time.
                showFirstDownload = ECouponStatus.Checker.isPickable(TimeManager.instance.getTime(), firstDownload);
            } else {
                showFirstDownload = false;
            }
            if (showFirstDownload) {
                ECouponDetail detail = helper.findFirstDownloadECoupon();
                helper.saveLastTriggerTime();
                // The title comes from a resource and the message is the coupon's wording followed
                // by a resource text; confirming goes to EcouponClickListener with the coupon's
                // id.
                helper.showCouponDialog(helper.activity.getString(R.string.ecoupon_first_download_title),
                        detail.EcouponWording + helper.activity.getString(R.string.ecoupon_first_download_message),
                        detail.Id);
                // commit writes synchronously before the return, so the next call already sees the
                // flag.
                SharedPreferences.Editor editor = helper.preferenceHelper.preferences.edit();
                editor.putBoolean("com.ecoupon.is.firstdownload.dialog.showed", true);
                editor.commit();
                return;
            }
            PhpCouponItem item = new PhpCouponHelper().findFirstDownloadCoupon(helper.couponItems);
            boolean showCoupon;
            if (item != null
                    && !helper.preferenceHelper.preferences.getBoolean("com.coupon.is.firstdownload.dialog.showed", false)
                    && !helper.preferenceHelper.preferences.getBoolean("com.coupon.is.firstdownload.picked", false)) {
                if (PhpCouponHelper.isPickable(item)) {
                    // Kept on the helper for DeleteDialogClickListener to use after confirmation.
                    helper.couponItem = item;
                    showCoupon = true;
                } else {
                    showCoupon = false;
                }
            } else {
                showCoupon = false;
            }
            if (showCoupon) {
                helper.saveLastTriggerTime();
                AlertDialog.Builder builder = new AlertDialog.Builder(helper.activity);
                builder.setTitle(helper.activity.getString(R.string.coupon_first_download_title));
                builder.setMessage(helper.activity.getString(R.string.coupon_first_download_message));
                builder.setCancelable(true);
                builder.setPositiveButton(R.string.ecoupon_dialog_ok, new DeleteDialogClickListener(helper));
                builder.setNegativeButton(R.string.ecoupon_dialog_cancel, null);
                builder.create().show();
                SharedPreferences.Editor editor = helper.preferenceHelper.preferences.edit();
                editor.putBoolean("com.coupon.is.firstdownload.dialog.showed", true);
                editor.commit();
                return;
            }
            int index;
            // index is assigned only when canShowECouponDialog passes, and the dialog needs index
            // ≥ 0.
            if (helper.preferenceHelper.canShowECouponDialog(helper.shopECouponList)
                    && (index = helper.preferenceHelper.getECouponIndex(helper.shopECouponList)) >= 0) {
                // The index is taken only within the first shop's e-coupon list.
                helper.selectedECoupon = helper.shopECouponList.ShopECouponList.get(0).ECouponList.get(index);
                helper.saveLastTriggerTime();
                helper.preferenceHelper.markECouponShown(helper.shopECouponList);
                // The title is null, so the dialog shows only the built message: prefix, then the
                // formatted DiscountPrice, then suffix.
                helper.showCouponDialog(helper.activity.getString(R.string.ecoupon_share_message_prefix)
                        + helper.activity.getString(R.string.ecoupon_discount_price, helper.selectedECoupon.DiscountPrice)
                        + helper.activity.getString(R.string.ecoupon_share_message_suffix), null, helper.selectedECoupon.Id);
            }
        }
    }

    public CouponDialogHelper(CategoryTreeActivity activity) {
        this.activity = activity;
        this.preferenceHelper = new CouponPreferences(this.activity);
    }

    /**
     * 取得首次下載類型的電子票卷(找到就結束 找不到回傳null)
     */
    final ECouponDetail findFirstDownloadECoupon() {
        // Returns the first match across all shops in list order. The test ignores case, so
        // "FirstDownload" matches.
        for (ECouponShopECoupon shopECoupon : this.shopECouponList.ShopECouponList) {
            for (ECouponDetail detail : shopECoupon.ECouponList) {
                if (detail.TypeDef.toLowerCase().equals("firstdownload")) {
                    return detail;
                }
            }
        }
        return null;
    }

    /**
     * 記錄此次觸發到SharedPreference裡
     */
    final void saveLastTriggerTime() {
        // Stored as epoch milliseconds under the ecouponshare trigger key.
        long currentTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.preferenceHelper.preferences.edit();
        editor.putLong("com.ecouponshare.last.trigger", currentTime);
        editor.commit();
    }

    /**
     * 開啟<b>彈出式</b>的說明(確認\取消)的對話盒
     * @param couponId 該電子票券
     */
    final void showCouponDialog(String title, String message, int couponId) {

        /* 展示新增 電子票券視窗 */
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);

        /* title */
        if (title != null) {
            // A null title or message simply leaves that part out of the dialog.
            builder.setTitle(title);
        }

        /* message */
        if (message != null) {
            builder.setMessage(message);
        }

        /* 額外的outside cancel 行為 */
        builder.setCancelable(true);

        /* 確認時交給電子票券的監聽處理 */
        builder.setPositiveButton(R.string.ecoupon_dialog_ok, new EcouponClickListener(this, couponId));

        /* 取消 <i>什麼都不執行</i>*/
        builder.setNegativeButton(R.string.ecoupon_dialog_cancel, null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
