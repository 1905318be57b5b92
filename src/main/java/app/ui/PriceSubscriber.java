/*
 * Writes a SalePagePrice from the network into SalePageActivity. The suggested price becomes
 * prefixed plain text, and the selling price becomes a dollar string styled large and bold.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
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

        // PriceFormatter formats the amount before the literal prefix is joined to it.
        this.activity.suggestPriceView.setText("\u539f\u50f9$" + PriceFormatter.format(price.SuggestPrice));

        SpannableString priceString = new SpannableString("$" + PriceFormatter.format(price.Price));
        // 20 with dip true means 20dp.
        // Both spans cover the whole string.
        priceString.setSpan(new AbsoluteSizeSpan(20, true), 0, priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceString.setSpan(new StyleSpan(Typeface.BOLD), 0, priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The SpannableString is passed with its spans, so priceView shows the whole price at 20dp
        // in bold.
        this.activity.priceView.setText(priceString);
    }

}
