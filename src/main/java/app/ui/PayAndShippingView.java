package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;

import java.util.List;

/**
 * Lists the shop's payment types and shipping types; a tap narrows the search to the sale pages
 * that offer the type, a second tap widens it again.
 */
public final class PayAndShippingView extends LinearLayout {
    ShopCategoryPresenter presenter;

    public PayAndShippingView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public PayAndShippingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public final void setPayAndShipping(ShopPayTypeAndShippingTypeList.PayAndShippingData data) {
        removeAllViews();
        addRows(data.PayTypeDefList, "search_pay_");
        addRows(data.ShippingTypeDefList, "search_shipping_");
    }

    /** One row a type, labelled by the string named prefix + type (else the type's name). */
    private void addRows(List<String> names, String prefix) {
        if (names != null) {
            for (final String name : names) {
                int label = getResources().getIdentifier(prefix + name, "string", getContext().getPackageName());
                TextView row = new TextView(getContext());
                row.setText(label != 0 ? getContext().getString(label) : name);
                row.setPadding(24, 8, 24, 8);
                row.setTextColor(name.equals(presenter.orderByView.filterSetting.otherDes) ? Color.RED : Color.DKGRAY);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderByView.FilterSetting filter = presenter.orderByView.filterSetting;
                        filter.otherDes = name.equals(filter.otherDes) ? "" : name;
                        new FilterDrawableUpdater(presenter.orderByView).update();
                    }
                });
                addView(row);
            }
        }
    }
}
