package app.ui;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePagePrice;

final class PriceSubscriber extends NetworkErrorSubscriber {

    private SalePageActivity activity;

    PriceSubscriber(SalePageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onNext(Object item) {
        SalePagePrice price = (SalePagePrice) item;

        TorlaNixApplication.getAppResources();
        this.activity.suggestPriceView.setText("\u539f\u50f9$" + PriceFormatter.format(price.SuggestPrice));

        TorlaNixApplication.getAppResources();
        SpannableString priceString = new SpannableString("$" + PriceFormatter.format(price.Price));
        // 20 with dip true means 20dp; 33 is SPAN_EXCLUSIVE_EXCLUSIVE and StyleSpan(1) is bold.
        // Both spans cover the whole string.
        priceString.setSpan(new AbsoluteSizeSpan(20, true), 0, priceString.length(), 33);
        priceString.setSpan(new StyleSpan(1), 0, priceString.length(), 33);
        this.activity.priceView.setText(priceString);
    }

}
