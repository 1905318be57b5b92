package app.ui;

import android.content.Context;

import com.torlanix.product.LargePicturePagerActivity;

import java.util.List;

/**
 * A tap on an album's (or a sale page's) picture opens its pictures full size at that picture.
 */
final class GalleryItemListener {
    private CarouselViewHolder holder;
    private AlbumDetailItem item;
    private List<String> pictures;

    GalleryItemListener(List<String> pictures) {
        this.pictures = pictures;
    }

    GalleryItemListener(CarouselViewHolder holder, AlbumDetailItem item) {
        this.holder = holder;
        this.item = item;
    }

    /** An album row's pictures start from the row's screen: their own context is the application's. */
    final void onItemClick(Context context, int position) {
        LargePicturePagerActivity.start(this.holder != null ? this.holder.itemView.getContext() : context,
                this.pictures != null ? this.pictures : this.item.getGalleryList(), position);
    }
}
