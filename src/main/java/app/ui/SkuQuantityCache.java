/*
 * Holds SKU lookup maps for a sale page and works out how many units of a SKU can be bought at
 * once.
 */
package app.ui;

import android.support.v4.util.ArrayMap;

import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SKUPropertySetWithPic;

public final class SkuQuantityCache {

    public ArrayMap<String, Integer> skuQtyMap = new ArrayMap();
    ArrayMap<String, String> skuValueMap = new ArrayMap();
    ArrayMap<Integer, SKUPropertySetWithPic> skuPropertySets = new ArrayMap();

    public interface PropertyCallback {
        void clear();
        String getKey();
    }

    public interface NotifierLink {
        void notifyNext();
        void setNextNotifier(NotifierLink notifierLink);
    }

    /**
     * Returns 0 for an unknown id. Otherwise it returns SellingQty, capped at OnceQty when OnceQty
     * is non-zero. For example, SellingQty 10 with OnceQty 3 gives 3, and with OnceQty 0 gives 10.
     */
    public final int getAvailableQty(int skuId) {
        SKUPropertySet sku = this.skuPropertySets.get(skuId);
        return sku != null ? sku.OnceQty == 0 || sku.SellingQty <= sku.OnceQty ? sku.SellingQty : sku.OnceQty : 0;
    }
}
