/*
 * Adapter for a mixed list of untyped items. getItemViewType maps AlbumDetailItem to its own
 * getType value, DividerItem to 2, SalePageResult to 4 and anything else to 1. onCreateViewHolder
 * builds a CarouselViewHolder, the info_module_head layout, a 2-pixel grey View or an
 * InfoModuleView for those types, and wraps the non-carousel views in InfoModuleAdapter.RowHolder.
 * onBindViewHolder then dispatches on the item's class, and ArticleHeaderItem and VideoHeaderItem
 * share bindHead.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.infomodule.InfoModuleDetailData;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetailData;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetailData;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an info module detail: the article (picture, title, subtitle, text), the album
 * (its gallery in CarouselViewHolder) or the video (its preview opens the clip), a divider, and
 * the linked sale pages (InfoModuleView, taps to itemClickListener).
 */
final class InfoModuleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values must differ from AlbumDetailItem's getType value. onCreateViewHolder checks
     * that value first, so a matching type would get a carousel.
     */
    private static final int HEAD = 1;
    private static final int DIVIDER = 2;
    private static final int SALE_PAGE = 4;

    final List<Object> items = new ArrayList<>();
    InfoModuleView.OnItemClickListener itemClickListener;

    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        if (item instanceof AlbumDetailItem) {
            return ((AlbumDetailItem) item).getType();
        }
        // Any item that is neither a divider nor a sale page, including ArticleHeaderItem and
        // VideoHeaderItem, gets the head layout.
        return item instanceof DividerItem ? DIVIDER : item instanceof SalePageResult ? SALE_PAGE : HEAD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A fresh AlbumDetailItem only supplies the type value to compare against.
        if (viewType == new AlbumDetailItem().getType()) {
            return new CarouselViewHolder(inflater.inflate(R.layout.info_module_carousel, parent, false), null, null);
        }
        View view;
        if (viewType == HEAD) {
            view = inflater.inflate(R.layout.info_module_head, parent, false);
        } else {
            view = viewType == SALE_PAGE ? new InfoModuleView(parent.getContext()) : new View(parent.getContext());
            // Dividers are full width and 2 raw pixels high, not dp; sale pages wrap their
            // content.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == SALE_PAGE ? ViewGroup.LayoutParams.WRAP_CONTENT : 2));
            if (viewType == DIVIDER) {
                view.setBackgroundColor(0xFFE0E0E0);
            }
        }
        // Non-carousel views still use RowHolder, but its fields are only used for head rows.
        return new InfoModuleAdapter.RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.items.get(position);
        // Checked on the holder rather than the item, since only the album type gets a
        // CarouselViewHolder.
        if (holder instanceof CarouselViewHolder) {
            ((CarouselViewHolder) holder).bind((ListItem) item, position);
        } else if (item instanceof SalePageResult) {
            InfoModuleView view = (InfoModuleView) holder.itemView;
            view.setItem(((SalePageResult) item).salePage);
            // Set on each bind, so a recycled view picks up the current itemClickListener.
            view.listener = this.itemClickListener;
        } else if (item instanceof ArticleHeaderItem) {
            InfoModuleArticleDetailData article = ((ArticleHeaderItem) item).data;
            bindHead(holder, article, article.getImageUrl(), article.getContent());
        } else if (item instanceof VideoHeaderItem) {
            final InfoModuleVideoDetailData video = ((VideoHeaderItem) item).data;
            // The header picture is a preview derived from the clip link. The content text is set
            // to null, which clears it.
            bindHead(holder, video, new VideoLinks.PreviewPicture().urlOf(video.getClipLink()), null);
            ((InfoModuleAdapter.RowHolder) holder).picture.setOnClickListener(new View.OnClickListener() {
                // Tapping the preview opens the clip link with ACTION_VIEW, and the system picks
                // the app.
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.getClipLink())));
                }
            });
        }
    }

    /**
     * Fills the shared row fields, then the head's content text. The holder must come from the
     * head layout so that info_head_content exists.
     */
    private static void bindHead(RecyclerView.ViewHolder holder, InfoModuleDetailData data, String pictureUrl, String text) {
        ((InfoModuleAdapter.RowHolder) holder).bind(pictureUrl, data.getTitle(), data.getSubtitle());
        ((TextView) holder.itemView.findViewById(R.id.info_head_content)).setText(text);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
