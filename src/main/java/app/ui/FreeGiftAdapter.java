/*
 * Grid adapter over a list of SalePageShort gifts. Each cell is inflated once and then reused; it
 * shows the gift's Title and loads its PicUrl through ImageLoader. A null list counts as empty,
 * while getItem indexes the list directly.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.List;

/**
 * The free gifts of a promotion in a grid: picture and title.
 */
final class FreeGiftAdapter extends BaseAdapter {
    private final Context context;
    private final List<SalePageShort> gifts;

    FreeGiftAdapter(Context context, List<SalePageShort> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells instead of throwing.
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public SalePageShort getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a new cell is inflated. attachToRoot is false because the grid adds the view
            // itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.g2_free_gift_item, parent, false);
        }
        SalePageShort gift = getItem(position);
        ((TextView) convertView.findViewById(R.id.g2_free_gift_item_title)).setText(gift.Title);
        ImageLoader.with(context).load("https:" + gift.PicUrl,
                (ImageView) convertView.findViewById(R.id.g2_free_gift_item_picture));
        return convertView;
    }
}
