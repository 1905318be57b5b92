/*
 * On click, opens WebViewActivity at the sale page's trades-order list. The address is the API
 * base URL with TradesOrderListUri.Path appended, passed as the com.torlanix.extra.url string
 * extra.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torlanix.data.model.salepage.SalePageData;

public final class TradesOrderClickListener implements View.OnClickListener {

    private SalePageActivity owner;
    private SalePageData salePageData;

    public TradesOrderClickListener(SalePageActivity owner, SalePageData salePageData) {
        this.owner = owner;
        this.salePageData = salePageData;
    }

    @Override
    public final void onClick(View v) {
        // The path is appended with no separator, so the two parts must join into a valid URL as
        // they stand.
        String url = ApiUrlProvider.getBaseUrl() + this.salePageData.TradesOrderListUri.Path;
        Context context = v.getContext();

        Bundle params = new Bundle();
        params.putString("com.torlanix.extra.url", url);

        IntentBuilder builder = IntentBuilder.of(WebViewActivity.class);
        builder.extras = params;
        builder.start(context);
    }
}
