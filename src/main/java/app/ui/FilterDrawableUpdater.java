/*
 * Updatable that redraws the order-by view's sort button icons. The drop-down arrow always sits on
 * the right, and a settings icon tinted -13353405 is added on the left while a filter setting
 * exists. It then calls onRefresh on the view.
 */
package app.ui;

import android.graphics.drawable.Drawable;

final class FilterDrawableUpdater implements Updatable {
    private OrderByView orderByView;

    FilterDrawableUpdater(OrderByView orderByView) {
        this.orderByView = orderByView;
    }

    @Override
    public final void update() {
        Drawable rightDrawable = orderByView.getResources().getDrawable(
                R.drawable.combobox_drop_down);
        if (orderByView.filterSetting.hasFilterSetting()) {
            Drawable leftDrawable = DrawableUtil.createDrawable(
                    R.drawable.custom_icon_setting,
                    -13353405,
                    -13353405);
            orderByView.sortButton.setCompoundDrawablesWithIntrinsicBounds(
                    leftDrawable, null, rightDrawable, null);
        } else {
            orderByView.sortButton.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, rightDrawable, null);
        }

        orderByView.onRefresh();
    }
}
