package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;

import java.util.List;

/**
 * Lists the shop's payment types and shipping types.
 */
public final class PayAndShippingView extends LinearLayout {

    public PayAndShippingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public PayAndShippingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void setPayAndShipping(ShopPayTypeAndShippingTypeList.PayAndShippingData data) {
        removeAllViews();
        addRows(data.PayTypeDefList);
        addRows(data.ShippingTypeDefList);
    }

    private void addRows(List<String> names) {
        if (names != null) {
            for (String name : names) {
                TextView row = new TextView(getContext());
                row.setText(name);
                row.setPadding(24, 8, 24, 8);
                addView(row);
            }
        }
    }
}
