/*
 * Supplies the subject, body and chooser title of an email share, with one subclass per kind of
 * shared content. ShareFactory subclasses create these objects, and ShareItemClickListener reads
 * all three getters and passes them to ShareIntents.shareEmail. Each subclass keeps the content it
 * was built with and formats fresh strings from it on every call. Links use the shop key as the
 * host when one is set and non-empty, and the default host otherwise. Subclasses that take an
 * Object cast it in the constructor, so content of the wrong type fails when the object is
 * created, not when a getter runs.
 */
package app.ui;

import android.content.Context;

import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.salepage.SalePage;

public abstract class EmailShareContent {

    public abstract String getSubject();

    public abstract String getShareText();

    public abstract String getChooserTitle();

    /**
     * Shares the app itself: it holds no content and builds every string from resources and the
     * host configuration.
     */
    public static final class AppShareContent extends EmailShareContent {

        @Override
        public final String getSubject() {
            Context context = TorlaNixApplication.getInstance();
            TorlaNixApplication.getInstance();
            // The subject resource takes the shop name as its only format argument.
            return context.getString(R.string.share_app_email_subject, "DemoShop");
        }

        @Override
        public final String getShareText() {
            String shopUrl;
            if (!ApiHostConfig.hasShopKey() || ApiHostConfig.getShopKey().isEmpty()) {
                shopUrl = "http://" + ApiHost.getHost()
                        + ApiUrlProvider.getUrlSuffix();
            } else {
                shopUrl = "http://" + ApiHostConfig.getShopKey()
                        + ApiUrlProvider.getUrlSuffix();
            }

            Context context = TorlaNixApplication.getInstance();
            TorlaNixApplication.getInstance();
            // The body resource takes two arguments in order: the shop name, then the link built
            // above.
            return context.getString(R.string.share_app_email_content, "DemoShop", shopUrl);
        }

        @Override
        public final String getChooserTitle() {
            TorlaNixApplication.getInstance();
            // The chooser title is a fixed literal, and every subclass in this file returns the
            // same one.
            return "\u9078\u64c7\u5bc4\u9001e-mail\u7684app";
        }
    }

    public static final class CouponShareContent extends EmailShareContent {

        /**
         * Each getter call reads this item's shop, coupon and content parts, and a null part
         * throws NullPointerException there.
         */
        private PhpCouponItem couponItem;

        public CouponShareContent(PhpCouponItem data) {
            couponItem = data;
        }

        @Override
        public final String getSubject() {
            TorlaNixApplication.getInstance();
            return "\u5feb\u4f86\u9818\u53d6\uff01\u8d85\u7d1a\u597d\u5eb7\u7684\u512a\u60e0\u5238";
        }

        @Override
        public final String getShareText() {
            TorlaNixApplication.getInstance();
            // The positional placeholders take the shop title, the coupon name and a referral link
            // built from the content id under the coupon ref type.
            return String.format("\u6211\u7528\u3010%1$sAPP\u3011\u767c\u73fe\u4e86\u9019\u500b\u512a\u60e0\u5238\uff0c\u4f60\u4e5f\u5feb\u9ede\u4f86\u9818\u53d6\u25ba\u25ba%2$s %3$s",
                    couponItem.shop.title,
                    couponItem.coupon.name,
                    ShareFactory.buildRefUrl(DialogUtils.COUPON_REF_TYPE,
                            couponItem.content.id));
        }

        @Override
        public final String getChooserTitle() {
            TorlaNixApplication.getInstance();
            return "\u9078\u64c7\u5bc4\u9001e-mail\u7684app";
        }

    }

    public static final class ECouponShareContent extends EmailShareContent {

        private ECouponIncludeDetail detail;

        public ECouponShareContent(Object data) {
            // Content that is not an ECouponIncludeDetail throws ClassCastException here, when the
            // share object is constructed.
            detail = (ECouponIncludeDetail) data;
        }

        @Override
        public final String getSubject() {
            TorlaNixApplication.getInstance();
            // The %2$.0f placeholder prints the discount with no decimals, rounding half up, so
            // 49.5 shows as 50 and 49.4 shows as 49.
            return String.format("\u5feb\u4e0b\u8f09%1$s\u7684APP\u9818\u53d6\u6298\u50f9\u5238%2$.0f\u5143",
                    detail.ECouponDetail_2.ShopName,
                    detail.ECouponDetail_2.DiscountPrice);
        }

        @Override
        public final String getShareText() {
            TorlaNixApplication.getInstance();
            // Takes the same two values as the subject and appends a referral link. That link
            // comes from NotifyIntentHandler.buildRefUrlWithNumber with the literal type ecoupon,
            // not from ShareFactory.buildRefUrl.
            return String.format("\u5feb\u4e0b\u8f09%1$s\u7684APP\u9818\u53d6\u6298\u50f9\u5238%2$.0f\u5143\uff0c\u9818\u5b8c\u5c31\u6c92\u56c9\uff0c\u4e0b\u8f09\u9023\u7d50\u25b6\u25b6 %3$s",
                    detail.ECouponDetail_2.ShopName,
                    detail.ECouponDetail_2.DiscountPrice,
                    NotifyIntentHandler.buildRefUrlWithNumber("ecoupon",
                            detail.ECouponDetail_2.Id));
        }

        @Override
        public final String getChooserTitle() {
            TorlaNixApplication.getInstance();
            return "\u9078\u64c7\u5bc4\u9001e-mail\u7684app";
        }
    }

    public static final class SalePageShareContent extends EmailShareContent {

        private SalePage salePage;

        public SalePageShareContent(Object data) {
            // The cast runs at construction, so data that is not a SalePage throws
            // ClassCastException here.
            salePage = (SalePage) data;
        }

        @Override
        public final String getSubject() {
            // The title resource takes the sale page title as its argument.
            return TorlaNixApplication.getInstance().getString(R.string.share_salepage_email_title,
                    salePage.data.Title);
        }

        @Override
        public final String getShareText() {
            TorlaNixApplication.getInstance();
            // Five placeholders take shop name, title, suggested price, price and referral link.
            // Both prices print without decimals, so 1299.0 and 999.5 show as 1299 and 1000.
            return String.format("\u6211\u5728\u300c%1$s\u300d\u624b\u6a5f\u8cfc\u7269\u5546\u57ce\u901b\u5230\u4e86\u9019\u500b\u597d\u6771\u897f\uff0c\u5206\u4eab\u7d66\u4f60\uff01\n\n%2$s\n\u539f\u50f9$%3$.0f \u7279\u50f9$%4$.0f\n%5$s",
                    salePage.data.ShopName,
                    salePage.data.Title,
                    salePage.data.SuggestPrice,
                    salePage.data.Price,
                    ShareFactory.buildRefUrl(DialogUtils.SALE_PAGE_REF_TYPE,
                            salePage.data.Id));
        }

        @Override
        public final String getChooserTitle() {
            TorlaNixApplication.getInstance();
            return "\u9078\u64c7\u5bc4\u9001e-mail\u7684app";
        }

    }

    public static final class InfoModuleShareContent extends EmailShareContent {

        /**
         * Passed straight to the static ShareDataFormatter getters, which pull title, shop name
         * and id from it.
         */
        private Object data;
        /**
         * Its enum constant name is used as the ref type of the referral link, so each module type
         * gets its own link path.
         */
        private InfoModuleType mode;

        private ShareDataFormatter helper;

        /**
         * Copies both fields of the parcel; a null parcel throws NullPointerException here.
         */
        public InfoModuleShareContent(ShareParcel parcelableWithMode) {
            this.data = parcelableWithMode.parcelable;
            this.mode = parcelableWithMode.mode;
            this.helper = new ShareDataFormatter();
        }

        @Override
        public final String getSubject() {
            return TorlaNixApplication.getInstance().getString(R.string.salepage_email_title,
                    ShareDataFormatter.getTitle(this.data));
        }

        @Override
        public final String getShareText() {
            TorlaNixApplication.getInstance();
            // The placeholders take the shop name, the title, and the referral link for this mode
            // and item id.
            return String.format("\u6211\u5728 %1$s APP\u770b\u5230\u9019\u500b\uff01\u4f60\u5feb\u4f86\u770b\u770b\u25ba\u25ba%2$s %3$s",
                    ShareDataFormatter.getShopName(this.data),
                    ShareDataFormatter.getTitle(this.data),
                    ShareFactory.buildRefUrl(mode.name(), ShareDataFormatter.getId(this.data)));
        }

        @Override
        public final String getChooserTitle() {
            TorlaNixApplication.getInstance();
            return "\u9078\u64c7\u5bc4\u9001e-mail\u7684app";
        }
    }

}
