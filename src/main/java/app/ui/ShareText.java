/*
 * Builds one complete share string per item kind with the link written into the text, alongside
 * the separate fields that ShareContent gives. Each subclass wraps its data at construction,
 * casting Object arguments, and formats the text again on each getText call.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.salepage.SalePage;

/**
 * Subclasses return the whole message, link included.
 */
public abstract class ShareText {
    public abstract String getText();

    public static final class CouponText extends ShareText {
        private PhpCouponItem coupon;

        public CouponText(PhpCouponItem item) {
            this.coupon = item;
        }

        /**
         * The arguments are the shop title, the coupon name and the coupon link, built the same
         * way as CouponContent.getLink.
         */
        @Override
        public final String getText() {
            TorlaNixApplication.getInstance();
            return String.format("\u5feb\u4f86\u9818\u53d6\uff01\u6211\u5728\u3010%1$sAPP\u3011\u767c\u73fe\u4e86\u9019\u500b\u512a\u60e0\u5238\u25ba\u25ba%2$s %3$s",
                    this.coupon.shop.title, this.coupon.coupon.name, ShareFactory.buildRefUrl(DialogUtils.COUPON_TYPE, this.coupon.content.id));
        }
    }

    public static final class ECouponText extends ShareText {
        private ECouponIncludeDetail eCoupon;

        public ECouponText(Object data) {
            this.eCoupon = (ECouponIncludeDetail) data;
        }

        /**
         * The discount prints with no decimals and half-up rounding, followed by the same ecoupon
         * link that ECouponContent uses.
         */
        @Override
        public final String getText() {
            TorlaNixApplication.getInstance();
            return String.format("\u5feb\u4e0b\u8f09%1$s\u7684APP\u9818\u53d6\u6298\u50f9\u5238%2$.0f\u5143\uff0c\u9818\u5b8c\u5c31\u6c92\u56c9\uff0c\u4e0b\u8f09\u9023\u7d50\u25b6\u25b6 %3$s",
                    this.eCoupon.ECouponDetail_2.ShopName, Double.valueOf(this.eCoupon.ECouponDetail_2.DiscountPrice),
                    NotifyIntentHandler.buildRefUrlWithNumber("ecoupon", this.eCoupon.ECouponDetail_2.Id));
        }
    }

    /**
     * Text for info-module data; the link kind is the InfoModuleType name, as in
     * InfoModuleContent.
     */
    public static final class InfoModuleText extends ShareText {
        private ShareDataFormatter formatter;
        private Object data;
        private InfoModuleType type;

        public InfoModuleText(ShareParcel parcel) {
            this.formatter = new ShareDataFormatter();
            this.data = parcel.parcelable;
            this.type = parcel.mode;
        }

        @Override
        public final String getText() {
            TorlaNixApplication.getInstance();
            return String.format("\u6211\u5728 %1$s APP\u770b\u5230\u9019\u500b\uff01\u4f60\u5feb\u4f86\u770b\u770b\u25ba\u25ba%2$s %3$s",
                    ShareDataFormatter.getShopName(this.data), ShareDataFormatter.getTitle(this.data),
                    ShareFactory.buildRefUrl(this.type.name(), ShareDataFormatter.getId(this.data)));
        }
    }

    public static final class SalePageText extends ShareText {
        private SalePage salePage;

        public SalePageText(Object data) {
            this.salePage = (SalePage) data;
        }

        @Override
        public final String getText() {
            TorlaNixApplication.getInstance();
            // Title, a price label with the price at no decimals, then the link on a new line:
            // title T and price 199.0 give T, the label with 199, a newline and the link.
            return String.format("%1$s \u7279\u50f9$%2$.0f\n%3$s", this.salePage.data.Title, Double.valueOf(this.salePage.data.Price),
                    ShareFactory.buildRefUrl(DialogUtils.SALE_PAGE_TYPE, this.salePage.data.Id));
        }
    }

    public static final class UrlText extends ShareText {
        @Override
        public final String getText() {
            // Same host rule as UrlContent.getLink: a non-empty shop key is the host, otherwise
            // ApiHost.getHost(). Both branches use the same template, filling %1$s with the fixed
            // shop name and %2$s with the link.
            if (ApiHostConfig.hasShopKey() && !ApiHostConfig.getShopKey().isEmpty()) {
                TorlaNixApplication.getInstance();
                Object[] objArr = new Object[2];
                TorlaNixApplication.getInstance();
                objArr[0] = "DemoShop";
                objArr[1] = "http://" + ApiHostConfig.getShopKey() + ApiUrlProvider.getUrlSuffix();
                return String.format("\u5c31\u662f\u9019\u500b ! \u4e0b\u8f09\"%1$s\" , \u8b93\u60a8\u8f15\u9b06\u901b,\u65b9\u4fbf\u8cb7\u25ba\u25ba %2$s", objArr);
            }
            TorlaNixApplication.getInstance();
            Object[] objArr2 = new Object[2];
            TorlaNixApplication.getInstance();
            objArr2[0] = "DemoShop";
            objArr2[1] = "http://" + ApiHost.getHost() + ApiUrlProvider.getUrlSuffix();
            return String.format("\u5c31\u662f\u9019\u500b ! \u4e0b\u8f09\"%1$s\" , \u8b93\u60a8\u8f15\u9b06\u901b,\u65b9\u4fbf\u8cb7\u25ba\u25ba %2$s", objArr2);
        }
    }
}
