package app.ui;

import android.os.Parcelable;

/**
 * Builds the four share payloads for one kind of item. ShareItemClickListener calls one of the
 * create methods per tap.
 */
public abstract class ShareFactory {

    public static String buildRefUrl(String refType, int id) {
        if(!ApiHostConfig.hasShopKey() || ApiHostConfig.getShopKey().isEmpty()) {
            return String.format("http://" + ApiHost.getHost() + "/ref/854/%s/%d",
                    refType, id);
        }
        return String.format("http://" + ApiHostConfig.getShopKey() + "/ref/854/%s/%d",
                refType, id);
    }

    /**
     * Product and shop factories pass this to content constructors that cast it. A value of the
     * wrong type fails with ClassCastException when the content is created.
     */
    protected Object data;

    public final void setData(Parcelable data) {
        this.data = data;
    }

    public abstract ShareContent createLinkContent();

    public abstract ShareContent2 createEmailContent();

    public abstract ShareText createTextContent();

    public abstract ShareText createImageContent();

    /**
     * Ignores data; every payload describes the app itself.
     */
    public static final class DefaultShareFactory extends ShareFactory {

        @Override
        public final ShareContent createLinkContent() {
            return new ShareContent.UrlContent();
        }

        @Override
        public final ShareContent2 createEmailContent() {
            return new ShareContent2.AppShareContent();
        }

        @Override
        public final ShareText createTextContent() {
            return new ShareText.UrlText();
        }

        @Override
        public final ShareText createImageContent() {
            return new ShareText.UrlText();
        }

    }

    /**
     * Its email content casts data to ECouponIncludeDetail.
     */
    public static final class ProductShareFactory extends ShareFactory {

        @Override
        public final ShareContent createLinkContent() {
            return new ShareContent.ECouponContent(this.data);
        }

        @Override
        public final ShareContent2 createEmailContent() {
            return new ShareContent2.ECouponShareContent(this.data);
        }

        @Override
        public final ShareText createTextContent() {
            return new ShareText.ECouponText(this.data);
        }

        @Override
        public final ShareText createImageContent() {
            return new ShareText.ECouponText(this.data);
        }

    }

    /**
     * Its email content casts data to SalePage.
     */
    public static final class ShopShareFactory extends ShareFactory {

        @Override
        public final ShareContent createLinkContent() {
            return new ShareContent.SalePageContent(this.data);
        }

        @Override
        public final ShareContent2 createEmailContent() {
            return new ShareContent2.SalePageShareContent(this.data);
        }

        @Override
        public final ShareText createTextContent() {
            return new ShareText.SalePageText(this.data);
        }

        @Override
        public final ShareText createImageContent() {
            return new ShareText.SalePageText(this.data);
        }

    }

}
