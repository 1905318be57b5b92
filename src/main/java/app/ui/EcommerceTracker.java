/*
 * Sends Google Analytics enhanced-ecommerce hits built from a shopping cart or from one sale page.
 * Each static send method builds one ScreenViewBuilder with a ProductAction, adds a Product for
 * each sale page across all cart groups, and sends it to every tracker in the static trackers map.
 * That map is never filled here and must be set before any call. setScreenNameAndTitle sets values
 * on those same trackers. The instance holds only an enabled flag for AnalyticsHook.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.HashMap;

public class EcommerceTracker implements AnalyticsHook
{
    /**
     * Shared by all static methods; each one iterates it, so a null map throws
     * NullPointerException on the first call.
     */
    static HashMap<TrackerTarget, Tracker> trackers;
    public boolean enabled = false;

    /**
     * Keys of the trackers map; each send goes out once per key present.
     */
    public enum TrackerTarget
    {
        APP_TRACKER,
        GLOBAL_TRACKER
    }

    /**
    * 送出結帳步驟事件
    * @param cart
    * @param checklistNumber
    */
    static void sendCheckoutEvent(ShoppingCartV4 cart, int checklistNumber)
    {
        // Checkout options join the pay type name and the shipping name with a slash: pay type A
        // with an unknown shipping type gives A/.
        ProductAction action = new ProductAction(ProductAction.ACTION_CHECKOUT);
        String payType = cart.getShoppingCartData().getSelectedCheckoutPayTypeGroup().getDisplayName();

        String shippingType = getShippingTypeName(cart);

        action.setCheckoutStep(checklistNumber)
                .setCheckoutOptions(String.format("%s/%s", payType, shippingType));

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder().setProductAction(action);
        for (SalePageGroupList salePageGroup : cart.getShoppingCartData().getSalePageGroupList())
        {
            for (SalePageList salePage : salePageGroup.getSalePageList())
            {
                // The sale page id is the product id and is also put into the name, so a page 123
                // titled Shirt becomes (123)Shirt.
                String salepageId = salePage.getSalePageId().toString();
                String salepageTitle = String.format("(%s)%s", salepageId, salePage.getTitle());
                // The average payment is used as the price, next to the quantity bought.
                double price = salePage.getAveragePayment();
                int quantity = salePage.getQty();

                Product product = new Product()
                        .setId(salepageId)
                        .setName(salepageTitle)
                        .setPrice(price)
                        .setQuantity(quantity);
                builder.addProduct(product);
            }
        }

        // build() runs once per tracker, so each tracker gets its own hit from the same builder.
        for (TrackerTarget trackerTarget : trackers.keySet())
        {
            trackers.get(trackerTarget)
                    .send(builder.build());
        }
    }

    @NonNull
    private static String getShippingTypeName(ShoppingCartV4 cart)
    {
        // Raw shipping profile type code taken from the selected shipping group.
        String shippingType = cart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup().getShippingProfileTypeDef();

        // Parsed against ShippingType; a code it does not know becomes an empty name rather than
        // the raw code.
        ShippingType shippingEnum = EnumHelper.parseEnum(shippingType, ShippingType.values());
        if (shippingEnum != null)
        {
            shippingType = shippingEnum.displayName;
        }
        else
        {
            shippingType = "";
        }
        return shippingType;
    }

    /**
    * 送出結帳結果事件
    * @param cartv4
    * @param transactionId
    */
    public static void sendPurchaseEvent(String transactionId, ShoppingCartV4 cartv4)
    {
        // Revenue and shipping come straight from the cart totals; the shop name is the
        // affiliation.
        String shopName = cartv4.getShoppingCartData().getShopName();
        double purchaseTotal = cartv4.getShoppingCartData().getTotalPayment();
        double totalFee = cartv4.getShoppingCartData().getTotalFee();

        ProductAction action = new ProductAction(ProductAction.ACTION_PURCHASE);
        action.setTransactionId(transactionId)
                .setTransactionAffiliation(shopName)
                .setTransactionRevenue(purchaseTotal)
                .setTransactionShipping(totalFee);

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder().setProductAction(action);
        for (SalePageGroupList salePageGroup : cartv4.getShoppingCartData().getSalePageGroupList())
        {
            for (SalePageList salePage : salePageGroup.getSalePageList())
            {
                String salepageId = salePage.getSalePageId().toString();
                String salepageTitle = String.format("(%s)%s", salepageId, salePage.getTitle());
                double price = salePage.getAveragePayment();
                int quantity = salePage.getQty();
                // Unlike checkout hits, purchase products also carry the source shop category id
                // as their category; that id must be non-null.
                String category = salePage.getSourceShopCategoryId().toString();

                Product product = new Product()
                        .setId(salepageId)
                        .setName(salepageTitle)
                        .setPrice(price)
                        .setQuantity(quantity)
                        .setCategory(category);
                builder.addProduct(product);
            }
        }

        for (TrackerTarget trackerTarget : trackers.keySet())
        {
            trackers.get(trackerTarget)
                    .send(builder.build());
        }
    }

    /**
     * The title is the two values joined by a slash; the screen name and title are set on every
     * tracker in the map.
     */
    public static void setScreenNameAndTitle(String screen, String shoppingcart, String purchase)
    {
        for (TrackerTarget trackerTarget : trackers.keySet())
        {
            trackers.get(trackerTarget)
                    .setTitle(shoppingcart + "/" + purchase);

            trackers.get(trackerTarget).setScreenName(screen);
        }
    }

    public static void sendProductDetailEvent(int salePageId, String salePageTitle, Double price, String salePageListName)
    {
        String id = String.valueOf(salePageId);
        // %d with the int id gives names like (42)title, the same form the cart hits use.
        String name = String.format("(%d)%s", salePageId, salePageTitle);

        Product product = new Product()
                .setId(id)
                .setName(name)
                .setPrice(price);

        ProductAction action = new ProductAction(ProductAction.ACTION_DETAIL);
        // The list name is set on the action, so the detail view is reported with the list it came
        // from.
        action.setProductActionList(salePageListName);

        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder()
                .addProduct(product)
                .setProductAction(action);
        for (TrackerTarget key : trackers.keySet())
        {
            trackers.get(key).send(screenViewBuilder.build());
        }
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // Changes only this instance's flag; the static send methods never read it.
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled()
    {
        return enabled;
    }
}
