package app.ui;

/**
 * The share payloads of an article, album or video detail, built from its ShareParcel.
 */
public final class InfoModuleShareFactory extends ShareFactory {
    private final ShareParcel parcel;

    public InfoModuleShareFactory(ShareParcel parcel) {
        this.parcel = parcel;
    }

    @Override
    public ShareContent createLinkContent() {
        return new ShareContent.InfoModuleContent(this.parcel);
    }

    @Override
    public ShareContent2 createEmailContent() {
        return new ShareContent2.ShopShareContent(this.parcel);
    }

    @Override
    public ShareText createTextContent() {
        return new ShareText.InfoModuleText(this.parcel);
    }

    @Override
    public ShareText createImageContent() {
        return new ShareText.InfoModuleText(this.parcel);
    }
}
