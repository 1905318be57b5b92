/*
 * Pager adapter whose pages are ImageViews created per position and loaded from items with an
 * "https:" prefix. Callers fill items, directly or through getItems, and then notify the adapter.
 * A tap reports the view's context and the page position to the optional GalleryItemListener.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pages of pictures (items are their URLs without scheme, "//host/path"); a tap on a page goes to
 * the item listener.
 */
public class GalleryPagerAdapter extends PagerAdapter {
    /**
     * Mutable list shared with callers through getItems; after changing it, call
     * notifyDataSetChanged.
     */
    final ArrayList<String> items = new ArrayList<>();
    private final Context context;
    private final GalleryItemListener itemListener;

    public GalleryPagerAdapter(Context context, GalleryItemListener itemListener) {
        this.context = context;
        this.itemListener = itemListener;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.gallery_picture);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.with(context).load("https:" + items.get(position), imageView);
        // Without a listener, the pages get no click handler.
        if (itemListener != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured when the page was created, not a value looked
                    // up at tap time.
                    itemListener.onItemClick(view.getContext(), position);
                }
            });
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
