/*
 * Builds the separate parts of a share payload (link, title, message and image URL) for each kind
 * of shareable item. Each nested subclass wraps one data object, casting it in its constructor
 * where the parameter is Object, and derives its four values on every call, so a wrong type fails
 * at construction while a missing field fails when a getter runs. Links come from
 * ShareFactory.buildRefUrl or the NotifyIntentHandler helpers, and several getters return null
 * where a kind has no title or image.
 */
package app.ui;

import com.torlanix.data.model.activity.ActivityDetailtData;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetailData;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetailData;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetailData;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.salepage.SalePage;

/**
 * Getters compute their values from the wrapped data on each call; nothing is cached.
 */
public abstract class ShareContent {
    public abstract String getImageUrl2();

    public abstract String getLink();

    public abstract String getMessage();

    public abstract String getTitle();

    /**
     * Share for an activity: a link ending in the activity id and a caller-supplied message, with
     * no title or image.
     */
    public static final class ActivityContent extends ShareContent {
        private ActivityDetailtData data;
        private String message;

        public ActivityContent(ActivityDetailtData data, String message) {
            this.data = data;
            this.message = message;
        }

        @Override
        public final String getLink() {
            // The activity id is appended straight after the URL buildRefUrl returns: if that
            // returned B, id 12 gives B12.
            return NotifyIntentHandler.buildRefUrl("activity") + this.data.getActivityId();
        }

        @Override
        public final String getTitle() {
            return null;
        }

        @Override
        public final String getImageUrl2() {
            return null;
        }

        @Override
        public final String getMessage() {
            return this.message;
        }
    }

    /**
     * Share for a coupon item; the link uses the coupon content id and the message names the shop.
     */
    public static final class CouponContent extends ShareContent {
        /**
         * Byte table read only by decodeString to produce the title.
         */
        private static final byte[] decodedKey = new byte[]{(byte) 124, (byte) -38, (byte) -82, (byte) 27, (byte) 9, (byte) -67, (byte) 17, (byte) -2, (byte) 66, (byte) -6, (byte) 14, (byte) -53, (byte) 59, (byte) 18, (byte) 4};
        private PhpCouponItem coupon;

        public CouponContent(PhpCouponItem item) {
            this.coupon = item;
        }

        @Override
        public final String getLink() {
            return ShareFactory.buildRefUrl(DialogUtils.COUPON_TYPE, this.coupon.content.id);
        }

        @Override
        public final String getImageUrl2() {
            return null;
        }

        @Override
        public final String getTitle() {
            // The title is rebuilt by decodeString on every call and interned, so repeated calls
            // return the same String instance.
            return decodeString((byte) 0, (byte) 0, (short) -1).intern();
        }

        @Override
        public final String getMessage() {
            TorlaNixApplication.getInstance();
            // The format takes one argument, the coupon's shop title, as %1$s.
            return String.format("\u5feb\u4f86\u9818\u53d6\uff01\u6211\u5728\u3010%1$sAPP\u3011\u767c\u73fe\u4e86\u9019\u500b\u512a\u60e0\u5238\u2193\u2193", this.coupon.shop.title);
        }

        // Rebuilds a 12-character string from the encoded byte table, starting at the given offset.
        private static String decodeString(byte first, byte second, short start) {
            int cur = 0 + 116;
            byte[] source = decodedKey;
            int i = 0;
            int k = start + 4;
            byte[] decodeValue = new byte[12];
            while (true) {
                decodeValue[i] = (byte) cur;
                k++;
                if (i++ == 11) {
                    try {
                        return new String(decodeValue, 0);
                    } catch (Exception e) {
                        throw e;
                    }
                }
                cur = source[k] + cur - 6;
            }
        }
    }

    /**
     * Share for an electronic coupon; the constructor casts its argument, so passing another type
     * throws ClassCastException there.
     */
    public static final class ECouponContent extends ShareContent {
        private ECouponIncludeDetail eCoupon;

        public ECouponContent(Object data) {
            this.eCoupon = (ECouponIncludeDetail) data;
        }

        @Override
        public final String getLink() {
            // The link is built from the coupon detail's numeric id by buildRefUrlWithNumber.
            return NotifyIntentHandler.buildRefUrlWithNumber("ecoupon", this.eCoupon.ECouponDetail_2.Id);
        }

        @Override
        public final String getImageUrl2() {
            return "https:" + this.eCoupon.ECouponDetail_2.ImgUrl;
        }

        @Override
        public final String getTitle() {
            TorlaNixApplication.getInstance();
            // The title embeds the same link that getLink returns.
            return String.format("\u9818\u5b8c\u5c31\u6c92\u56c9\uff01\u4e0b\u8f09\u9023\u7d50\u25b6\u25b6%1$s",
                    NotifyIntentHandler.buildRefUrlWithNumber("ecoupon", this.eCoupon.ECouponDetail_2.Id));
        }

        @Override
        public final String getMessage() {
            TorlaNixApplication.getInstance();
            // %2$.0f prints the discount with no decimals, rounding half up: 50.5 becomes 51 and
            // 49.4 becomes 49.
            return String.format("\u5feb\u4e0b\u8f09%1$s\u7684APP\u9818\u53d6\u6298\u50f9\u5238%2$.0f\u5143",
                    this.eCoupon.ECouponDetail_2.ShopName, Double.valueOf(this.eCoupon.ECouponDetail_2.DiscountPrice));
        }
    }

    /**
     * Share for info-module album, article or video data; the data and type come from the parcel,
     * and the type's enum name selects the kind of link.
     */
    public static final class InfoModuleContent extends ShareContent {
        private ShareDataFormatter formatter;
        private Object data;
        private VideoLinks.PreviewPicture urlEncoder = new VideoLinks.PreviewPicture();
        private InfoModuleType type;

        public InfoModuleContent(ShareParcel parcel) {
            this.formatter = new ShareDataFormatter();
            this.data = parcel.parcelable;
            this.type = parcel.mode;
        }

        @Override
        public final String getLink() {
            // The link kind is the InfoModuleType constant name, for example ARTICLE.
            String dataType = this.type.name();
            Object obj = this.data;
            return ShareFactory.buildRefUrl(dataType, ShareDataFormatter.getId(obj));
        }

        @Override
        public final String getTitle() {
            // Subtitle of whichever of the three data types is held; null or any other data gives
            // an empty string.
            Object obj;
            obj = this.data;
            if (obj instanceof InfoModuleAlbumDetailData) {
                return ((InfoModuleAlbumDetailData) this.data).getSubtitle();
            } else if (obj instanceof InfoModuleArticleDetailData) {
                return ((InfoModuleArticleDetailData) this.data).getSubtitle();
            } else {
                return obj instanceof InfoModuleVideoDetailData ? ((InfoModuleVideoDetailData) this.data).getSubtitle() : "";
            }
        }

        @Override
        public final String getImageUrl2() {
            // Picks an image by type: for ARTICLE the article image URL if non-empty, for ALBUM
            // the first gallery entry, and for VIDEO a preview URL derived from a non-empty clip
            // link. An ARTICLE without an image, a VIDEO without a clip link, or any other type
            // falls through to the uuid fallback below.
            Object obj;
            switch (this.type) {
                case ARTICLE:
                    obj = this.data;
                    if (!PriceFormatter.isEmpty(obj instanceof InfoModuleArticleDetailData && obj != null
                            ? ((InfoModuleArticleDetailData) obj).getImageUrl() : "")) {
                        obj = this.data;
                        if (obj instanceof InfoModuleArticleDetailData && obj != null) {
                            return ((InfoModuleArticleDetailData) obj).getImageUrl();
                        }
                        return "";
                    }
                    break;
                case ALBUM:
                    obj = this.data;
                    if (obj instanceof InfoModuleAlbumDetailData && obj != null && ((InfoModuleAlbumDetailData) obj).getGalleryList() != null && ((InfoModuleAlbumDetailData) obj).getGalleryList().size() > 0) {
                        return (String) ((InfoModuleAlbumDetailData) obj).getGalleryList().get(0);
                    }
                    // ALBUM never reaches the uuid fallback, even when the gallery is empty.
                    return "";
                case VIDEO:
                    obj = this.data;
                    if (!PriceFormatter.isEmpty(obj instanceof InfoModuleVideoDetailData ? ((InfoModuleVideoDetailData) obj).getClipLink() : "")) {
                        VideoLinks.PreviewPicture encoder = this.urlEncoder;
                        obj = this.data;
                        return encoder.urlOf(obj instanceof InfoModuleVideoDetailData ? ((InfoModuleVideoDetailData) obj).getClipLink() : "");
                    }
                    break;
                default:
                    break;
            }
            // Fallback: the uuid of album or article data, else empty; an ARTICLE with an empty
            // image URL returns the article's uuid, while a VIDEO without a clip link returns an
            // empty string.
            obj = this.data;
            if (obj != null) {
                if (obj instanceof InfoModuleAlbumDetailData) {
                    return ((InfoModuleAlbumDetailData) this.data).getUuid();
                }
                if (obj instanceof InfoModuleArticleDetailData) {
                    return ((InfoModuleArticleDetailData) this.data).getUuid();
                }
            }
            return "";
        }

        @Override
        public final String getMessage() {
            // With shop A and title B, the text before PriceFormatter.format is "[ A ]", the
            // separator character, then B.
            Object shopName = ShareDataFormatter.getShopName(this.data);
            Object title = ShareDataFormatter.getTitle(this.data);
            StringBuilder stringBuilder = new StringBuilder("[ ");
            stringBuilder.append(shopName);
            stringBuilder.append(" ] \uff0d ");
            stringBuilder.append(title);
            return PriceFormatter.format(stringBuilder.toString());
        }
    }

    /**
     * Share for a sale page; the constructor casts its argument to SalePage.
     */
    public static final class SalePageContent extends ShareContent {
        private SalePage salePage;

        public SalePageContent(Object data) {
            this.salePage = (SalePage) data;
        }

        @Override
        public final String getLink() {
            return ShareFactory.buildRefUrl(DialogUtils.SALE_PAGE_TYPE, this.salePage.data.Id);
        }

        @Override
        public final String getImageUrl2() {
            return "https:" + this.salePage.data.ImageList.get(0).PicUrl + ".png";
        }

        @Override
        public final String getTitle() {
            return null;
        }

        @Override
        public final String getMessage() {
            TorlaNixApplication.getInstance();
            // The arguments are the shop name, the price printed with no decimals (half-up, so
            // 99.5 gives 100) and the page title.
            return String.format("\u6211\u5728\u3010%1$sAPP\u3011\u767c\u73fe\u4e86\u4e00\u500b\u597d\u6771\u897f \u25ba\u25ba //\u7279\u50f9$%2$.0f//%3$s",
                    this.salePage.data.ShopName, Double.valueOf(this.salePage.data.Price), this.salePage.data.Title);
        }
    }

    /**
     * Share for the shop itself: no image, a fixed shop name in the title and message, and a link
     * to the shop's host.
     */
    public static final class UrlContent extends ShareContent {
        @Override
        public final String getImageUrl2() {
            return null;
        }

        @Override
        public final String getTitle() {
            TorlaNixApplication.getInstance();
            Object[] objArr = new Object[1];
            TorlaNixApplication.getInstance();
            objArr[0] = "DemoShop";
            // %1$s is filled with the fixed shop name set in objArr.
            return String.format("\"%1$s\" , \u8b93\u60a8\u8f15\u9b06\u901b,\u65b9\u4fbf\u8cb7\u25ba\u25ba", objArr);
        }

        @Override
        public final String getLink() {
            StringBuilder stringBuilder;
            if (ApiHostConfig.hasShopKey() && !ApiHostConfig.getShopKey().isEmpty()) {
                stringBuilder = new StringBuilder("http://");
                stringBuilder.append(ApiHostConfig.getShopKey());
                stringBuilder.append(ApiUrlProvider.getUrlSuffix());
                return stringBuilder.toString();
            }
            stringBuilder = new StringBuilder("http://");
            stringBuilder.append(ApiHost.getHost());
            stringBuilder.append(ApiUrlProvider.getUrlSuffix());
            return stringBuilder.toString();
        }

        @Override
        public final String getMessage() {
            TorlaNixApplication.getInstance();
            Object[] objArr = new Object[1];
            TorlaNixApplication.getInstance();
            objArr[0] = "DemoShop";
            return String.format("\u4e0b\u8f09\"%1$s\",\u8b93\u60a8\u8f15\u9b06\u901b,\u65b9\u4fbf\u8cb7\u25ba\u25ba", objArr);
        }
    }
}
