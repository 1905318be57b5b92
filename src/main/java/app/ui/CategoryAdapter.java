/*
 * Backs an AdapterView with one padded TextView per CategoryProvider, titled from its
 * PromotionCategory, and forwards a tap on a row to the optional selection listener. The list is
 * held as it is given, not copied, so the caller's later changes show after notifyDataSetChanged.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Lists the promotion's categories by title; a tap reports the category.
 */
public class CategoryAdapter extends BaseAdapter {
    private final Context context;
    private final List<CategoryProvider> categories;
    /**
     * Package-private and may be null; taps are ignored until it is set.
     */
    OnCategorySelectedListener onCategorySelectedListener;

    interface OnCategorySelectedListener {
        void onCategorySelected(CategoryProvider category);
    }

    public CategoryAdapter(Context context, List<CategoryProvider> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; the padding, text and listener are
        // set again on every bind.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12 dp in pixels: at density 2.0 this is 24 px, and at 1.5 it is 18 px.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(categories.get(position).getCategory().getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCategorySelectedListener != null) {
                    onCategorySelectedListener.onCategorySelected(categories.get(position));
                }
            }
        });
        return view;
    }
}
