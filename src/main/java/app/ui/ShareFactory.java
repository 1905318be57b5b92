/*
 * Turns a piece of shared content into four share payloads: link, email, plain text and image
 * text. forContent picks a subclass by the content's runtime type and stores the content in the
 * protected data field. Each create method then builds a fresh payload object from that field on
 * every call. Null content and content of any other type fall back to sharing the app's own link.
 * buildRefUrl builds the referral links that the email payload classes use.
 */
package app.ui;

import android.os.Parcelable;

import com.torlanix.data.model.activity.ActivityDetailtData;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.salepage.SalePage;

public abstract class ShareFactory {

    /**
     * Uses the shop key as the host when it is set and non-empty, else the default host. For
     * example, ref type X with id 42 gives a path ending in /ref/854/X/42.
     */
    public static String buildRefUrl(String refType, int id) {
        if(!ApiHostConfig.hasShopKey() || ApiHostConfig.getShopKey().isEmpty()) {
            return String.format("http://" + ApiHost.getHost() + "/ref/854/%s/%d",
                    refType, id);
        }
        return String.format("http://" + ApiHostConfig.getShopKey() + "/ref/854/%s/%d",
                refType, id);
    }

    /**
     * Holds the content the create methods read; subclasses cast it to their own type, so it must
     * match the subclass that forContent chose.
     */
    protected Object data;

    /**
     * Takes only a Parcelable, while forContent assigns the field directly, which lets a
     * ShareParcel (not itself a Parcelable) be stored.
     */
    public final void setData(Parcelable data) {
        this.data = data;
    }

    /**
     * The factory of the content's kind, holding it: a sale page, an e-coupon, a coupon, an info
     * module detail (ShareParcel) or an activity; any other content (null) shares the app.
     */
    public static ShareFactory forContent(Object content) {
        // The checks run in this order and the first match wins; null fails every instanceof test,
        // so it gets the default factory.
        ShareFactory factory = content instanceof SalePage ? new SalePageShareFactory()
                : content instanceof ECouponIncludeDetail ? new ECouponShareFactory()
                : content instanceof PhpCouponItem ? new CouponShareFactory()
                : content instanceof ShareParcel ? new InfoModuleShareFactory()
                : content instanceof ActivityDetailtData ? new ActivityShareFactory()
                : new DefaultShareFactory();
        // The default factory also receives the content, though none of its create methods read
        // it.
        factory.data = content;
        return factory;
    }

    public abstract ShareContent createLinkContent();

    public abstract EmailShareContent createEmailContent();

    public abstract ShareText createTextContent();

    public abstract ShareText createImageContent();

    /**
     * Shares the app itself, so none of its payloads depend on data.
     */
    public static final class DefaultShareFactory extends ShareFactory {

        @Override
        public final ShareContent createLinkContent() {
            return new ShareContent.UrlContent();
        }

        @Override
        public final EmailShareContent createEmailContent() {
            return new EmailShareContent.AppShareContent();
        }

        @Override
        public final ShareText createTextContent() {
            return new ShareText.UrlText();
        }

        @Override
        public final ShareText createImageContent() {
            // Image sharing returns the same URL text that the text share uses.
            return new ShareText.UrlText();
        }

    }

    public static final class ECouponShareFactory extends ShareFactory {

        @Override
        public final ShareContent createLinkContent() {
            return new ShareContent.ECouponContent(this.data);
        }

        @Override
        public final EmailShareContent createEmailContent() {
            return new EmailShareContent.ECouponShareContent(this.data);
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

    public static final class SalePageShareFactory extends ShareFactory {

        @Override
        public final ShareContent createLinkContent() {
            return new ShareContent.SalePageContent(this.data);
        }

        @Override
        public final EmailShareContent createEmailContent() {
            return new EmailShareContent.SalePageShareContent(this.data);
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

    public static final class CouponShareFactory extends ShareFactory {

        @Override
        public final ShareContent createLinkContent() {
            // The cast runs when the payload is requested, so data that is not a PhpCouponItem
            // throws ClassCastException there.
            return new ShareContent.CouponContent((PhpCouponItem) this.data);
        }

        @Override
        public final EmailShareContent createEmailContent() {
            return new EmailShareContent.CouponShareContent((PhpCouponItem) this.data);
        }

        @Override
        public final ShareText createTextContent() {
            return new ShareText.CouponText((PhpCouponItem) this.data);
        }

        @Override
        public final ShareText createImageContent() {
            return new ShareText.CouponText((PhpCouponItem) this.data);
        }
    }

    /**
     * Album, article and video details, with their module type in a ShareParcel.
     */
    public static final class InfoModuleShareFactory extends ShareFactory {

        @Override
        public final ShareContent createLinkContent() {
            // Passes the whole ShareParcel, not its payload, because the payload classes also need
            // its mode.
            return new ShareContent.InfoModuleContent((ShareParcel) this.data);
        }

        @Override
        public final EmailShareContent createEmailContent() {
            return new EmailShareContent.InfoModuleShareContent((ShareParcel) this.data);
        }

        @Override
        public final ShareText createTextContent() {
            return new ShareText.InfoModuleText((ShareParcel) this.data);
        }

        @Override
        public final ShareText createImageContent() {
            return new ShareText.InfoModuleText((ShareParcel) this.data);
        }
    }

    /**
     * An activity: its name and link, in every payload.
     */
    public static final class ActivityShareFactory extends ShareFactory {

        @Override
        public final ShareContent createLinkContent() {
            // Passes the activity name as a separate argument alongside the activity data.
            return new ShareContent.ActivityContent((ActivityDetailtData) this.data,
                    ((ActivityDetailtData) this.data).getActivityName());
        }

        @Override
        public final EmailShareContent createEmailContent() {
            // Builds a link payload now and derives the email from it: the subject is the message,
            // and the body is the message, a newline, then the link.
            final ShareContent link = createLinkContent();
            return new EmailShareContent() {
                @Override
                public String getSubject() {
                    return link.getMessage();
                }

                @Override
                public String getShareText() {
                    return link.getMessage() + "\n" + link.getLink();
                }

                @Override
                public String getChooserTitle() {
                    return "\u9078\u64c7\u5bc4\u9001e-mail\u7684app";
                }
            };
        }

        @Override
        public final ShareText createTextContent() {
            final ShareContent link = createLinkContent();
            // Joins the message and the link with one space, so message M and link L give "M L".
            return new ShareText() {
                @Override
                public String getText() {
                    return link.getMessage() + " " + link.getLink();
                }
            };
        }

        @Override
        public final ShareText createImageContent() {
            // Reuses the text payload; ShareItemClickListener takes the image URL for this share
            // from the link payload instead.
            return createTextContent();
        }
    }
}
