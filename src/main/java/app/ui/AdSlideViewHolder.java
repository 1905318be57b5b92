/*
 * Recycler holder for one slide ad, wired like the banner holder: bind loads the picture from the
 * item's data into the holder's ImageView, and a tap logs an ad_click event labeled by position
 * before performItemClick forwards it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

public final class AdSlideViewHolder extends LayoutTemplateHolder.ViewHolder implements View.OnClickListener {

    private ImageView adImage;

    public AdSlideViewHolder(ImageView convertView, ViewHolderClickListener listener) {
        super(convertView, listener);
        this.adImage = convertView;
        adImage.setOnClickListener(this);
    }

    @Override
    public final void bind(RecyclerItem recyclerItem) {
        AdSlideItem adSlideItem = (AdSlideItem) recyclerItem;
        super.bind(adSlideItem);
        AdSlideData data = adSlideItem.data;
        // FullUrl is used as stored, without normalizing, so it must already be the scheme-less
        // part that the "https:" prefix completes.
        ImageLoader.with(itemView.getContext()).load("https:" + data.content.PicturePath.FullUrl, adImage);
    }

    @Override
    public final void onClick(View v) {
        AnalyticsHelper.trackEvent("\u9996\u9801\u7248\u4f4d",
                "ad_click", AdLabelFormatter.format(boundItem.getPosition()));
        performItemClick();
    }

}
