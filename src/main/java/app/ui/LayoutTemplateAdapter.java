/*
 * Turns each non-empty module into RecyclerItems, a banner when the module holds one entry and
 * slides otherwise, and shows each as an ImageView row. Each row's view carries an AdRow tag that
 * is updated with the bound item on every bind, so a click delivered to onItemClick can be
 * resolved to that item's ad and opened through a LayoutTemplateAction.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.data.model.layout.LayoutTemplateData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists layout template ad modules: a one-picture module as a banner, the pictures of a larger
 * module as slides. A tapped ad opens its target (LayoutTemplateAction).
 */
public final class LayoutTemplateAdapter extends RecyclerView.Adapter<LayoutTemplateHolder.ViewHolder>
        implements ClickableViewHolder.OnItemClickListener {
    private final ArrayList<RecyclerItem> items = new ArrayList<>();
    private final FragmentActivity activity;

    public LayoutTemplateAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Modules are appended; adding the same list twice adds its items twice.
     */
    public void addModule(List<LayoutTemplateData> module) {
        if (module == null || module.isEmpty()) {
            return;
        }
        for (LayoutTemplateData data : module) {
            // The module's own size decides the kind: a one-entry module gives one AdBannerItem, a
            // three-entry module gives three AdSlideItems.
            RecyclerItem item = module.size() == 1 ? new AdBannerItem(new AdSlideData(data)) : new AdSlideItem(new AdSlideData(data));
            // Each item records its index in the whole list, e.g. the first item of a module added
            // after a two-item module gets 2.
            item.position = this.items.size();
            this.items.add(item);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is a banner and 1 a slide; onCreateViewHolder picks the holder by the same
        // numbers.
        return this.items.get(position) instanceof AdBannerItem ? 0 : 1;
    }

    @Override
    public LayoutTemplateHolder.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        // The holder's ViewHolderClickListener hands the row's ad to this adapter.
        AdRow row = new AdRow(imageView, this);
        // The tag lets onBindViewHolder find this row again and swap in the item now bound to the
        // recycled view.
        imageView.setTag(row);
        ViewHolderClickListener listener = new ViewHolderClickListener(row);
        return viewType == 0 ? new AdBannerViewHolder(imageView, listener) : new AdSlideViewHolder(imageView, listener);
    }

    @Override
    public void onBindViewHolder(LayoutTemplateHolder.ViewHolder holder, int position) {
        holder.bind(this.items.get(position));
        ((AdRow) holder.itemView.getTag()).item = this.items.get(position);
    }

    @Override
    public void onItemClick(Object item, int position) {
        // Any item that is not a banner is cast as a slide; addModule creates only these two
        // kinds.
        AdSlideData ad = item instanceof AdBannerItem ? ((AdBannerItem) item).data : ((AdSlideItem) item).data;
        // createAction returns null for missing template data, and then the tap does nothing.
        LayoutTemplateAction action = LayoutTemplateActionFactory.from(this.activity).createAction(ad.content, 854);
        if (action != null) {
            action.execute(this.activity);
        }
    }

    /** The ad a row shows, for its click listener. */
    private static final class AdRow extends ClickableViewHolder {
        AdRow(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
        }
    }
}
