/*
 * Shows one banner ad image in a recycler list: bind loads the item's picture into the holder's
 * own ImageView, and a tap logs an ad_click event labeled with the item's position, then forwards
 * the click through performItemClick.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

public final class AdBannerViewHolder extends LayoutTemplateHolder.ViewHolder implements View.OnClickListener {

    private ImageView adImage;

    public AdBannerViewHolder(ImageView convertView, ViewHolderClickListener listener) {
        super(convertView, listener);
        this.adImage = convertView;
        adImage.setOnClickListener(this);
    }

    @Override
    public final void bind(RecyclerItem recyclerItem) {
        // The cast requires an AdBannerItem; any other item type throws ClassCastException.
        AdBannerItem item = (AdBannerItem) recyclerItem;
        super.bind(item);
        String imageUrl = DialogUtils.normalizeUrl(item.data.content.PicturePath.FullUrl);
        // The normalized url gets "https:" put in front, so it must carry no scheme of its own.
        ImageLoader.with(itemView.getContext()).load("https:" + imageUrl, adImage);
    }

    @Override
    public final void onClick(View v) {
        AnalyticsHelper.trackEvent("\u9996\u9801\u7248\u4f4d", "ad_click", AdLabelFormatter.format(boundItem.getPosition()));
        performItemClick();
    }

}
