package app.ui;

/** A home ad module with a single picture. */
public final class AdBannerItem extends RecyclerItem {
    public AdSlideData data;

    public AdBannerItem(AdSlideData data) {
        this.data = data;
    }
}
