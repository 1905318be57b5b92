/*
 * Feeds a list with rows that pair a label with an icon, taken from two parallel arrays by row
 * position. The row count is fixed, so both arrays need at least six entries.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextAdapter extends BaseAdapter {

    private final String[] labels;

    private final Integer[] icons;

    private Context context;

    public IconTextAdapter(Activity activity, String[] labels, Integer[] icons) {
        super();
        this.context = activity;
        this.labels = labels;
        this.icons = icons;
    }


    @Override
    public int getCount() {
        // The count ignores the lengths of both arrays; if either holds fewer than six entries,
        // getView throws ArrayIndexOutOfBoundsException for the missing rows.
        return 6;
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row view is inflated on every call, with no parent attached.
        View gridView = inflater.inflate(R.layout.cell_share_view, null);

        TextView textView = (TextView) gridView.findViewById(R.id.grid_item_label);
        ImageView imageView = (ImageView) gridView.findViewById(R.id.grid_item_image);

        textView.setText(labels[position]);
        // Each icon is a drawable resource id unboxed from Integer, so a null entry throws
        // NullPointerException.
        imageView.setImageResource(icons[position]);

        return gridView;
    }

}
