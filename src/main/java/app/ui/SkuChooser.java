package app.ui;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.torlanix.data.model.salepage.SKUPropertySetWithPic;
import com.torlanix.data.model.salepage.SalePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the SKUs in stock of a loaded sale page (GetSalePage); the one tapped goes to the
 * listener. A sale page with none in stock gets the sold-out notice.
 */
final class SkuChooser extends BaseSubscriber<SalePage> {
    /** Told the SKU chosen: its id and its option name. */
    interface Listener {
        void onSkuChosen(int skuId, String name);
    }

    private final FragmentActivity activity;
    private final Listener listener;

    SkuChooser(FragmentActivity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onNext(SalePage page) {
        final List<SKUPropertySetWithPic> skus = new ArrayList<>();
        if (page.data.SKUPropertySetList != null) {
            for (SKUPropertySetWithPic sku : page.data.SKUPropertySetList) {
                if (sku.SellingQty > 0) {
                    skus.add(sku);
                }
            }
        }
        if (skus.isEmpty()) {
            DialogUtils.showErrorDialog(activity, activity.getString(R.string.g2_basket_sold_out));
            return;
        }
        final String[] names = new String[skus.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = skus.get(i).PropertyNameSet;
        }
        new AlertDialog.Builder(activity).setTitle(page.data.Title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSkuChosen(skus.get(which).SaleProductSKUId, names[which]);
                    }
                }).show();
    }
}
