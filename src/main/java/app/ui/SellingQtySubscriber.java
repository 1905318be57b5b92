/*
 * Copies selling quantities from the network into the activity's SKU cache, matched by
 * SaleProductSKUId, then asks the activity to show stock.
 */
package app.ui;

import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SellingQty;

import java.util.ArrayList;
import java.util.Iterator;

final class SellingQtySubscriber extends NetworkErrorSubscriber {

    private SalePageActivity activity;

    SellingQtySubscriber(SalePageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onNext(Object item) {
        ArrayList<SellingQty> qtyList = (ArrayList<SellingQty>) item;
        SkuQuantityCache skuQuantityCache = this.activity.skuQuantityCache;
        Iterator<SellingQty> qtyIterator = qtyList.iterator();
        while (qtyIterator.hasNext()) {
            SellingQty qty = qtyIterator.next();
            // Ids with no cached property set are skipped, so only SKUs already in the cache get a
            // new SellingQty.
            SKUPropertySet property = skuQuantityCache.skuPropertySets.get(qty.SaleProductSKUId);
            if (property != null) {
                property.SellingQty = qty.SellingQty;
            }
        }
        // showStock runs once after the whole list has been applied, even when the list is empty.
        SalePageActivity.showStock(this.activity);
    }
}
