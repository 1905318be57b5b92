package app.ui;

import android.content.Context;

import com.torlanix.product.LargePicturePagerActivity;

/**
 * A tap on an album picture opens the album's pictures full size at that picture.
 */
final class GalleryItemListener {
    private CarouselViewHolder holder;
    private AlbumDetailItem item;

    GalleryItemListener(CarouselViewHolder holder, AlbumDetailItem item) {
        this.holder = holder;
        this.item = item;
    }

    /** Starts from the row's screen: the pictures' own context is the application's. */
    final void onItemClick(Context context, int position) {
        LargePicturePagerActivity.start(this.holder.itemView.getContext(), this.item.getGalleryList(), position);
    }
}
