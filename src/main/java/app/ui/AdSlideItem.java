package app.ui;

/** One picture of a home ad module with several pictures. */
public final class AdSlideItem extends RecyclerItem {
    public AdSlideData data;

    public AdSlideItem(AdSlideData data) {
        this.data = data;
    }
}
