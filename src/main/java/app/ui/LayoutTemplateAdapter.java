package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.data.model.layout.LayoutTemplateData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists layout template ad modules: a one-picture module as a banner, the pictures of a larger
 * module as slides.
 */
public final class LayoutTemplateAdapter extends RecyclerView.Adapter<BaseViewHolder3.ViewHolder> {
    private final ArrayList<RecyclerItem> items = new ArrayList<>();

    public void addModule(List<LayoutTemplateData> module) {
        if (module == null || module.isEmpty()) {
            return;
        }
        for (LayoutTemplateData data : module) {
            RecyclerItem item = module.size() == 1 ? new AdBannerItem(new AdSlideData(data)) : new AdSlideItem(new AdSlideData(data));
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
        return this.items.get(position) instanceof AdBannerItem ? 0 : 1;
    }

    @Override
    public BaseViewHolder3.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        // The holders take a ViewHolderClickListener, which only a MoreViewHolder can make; without
        // one a tap is tracked but opens nothing.
        return viewType == 0 ? new AdBannerViewHolder(imageView, null) : new AdSlideViewHolder(imageView, null);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder3.ViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }
}
