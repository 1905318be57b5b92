/*
 * Receives the raw cart JSON for a fetch. It stores the string on the shared data manager, parses
 * it into the loader's cart field, then hands that cart to the callback if one was given. Storing
 * the JSON is what lets the promotion fragment re-read the cart later without a request.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class ShoppingCartSubscriber extends NetworkErrorSubscriber {
    private ShoppingCartLoader loader;
    private ShoppingCartCallback callback;

    ShoppingCartSubscriber(ShoppingCartLoader shoppingCartLoader, ShoppingCartCallback callback) {
        this.loader = shoppingCartLoader;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object json) {
        // The emitted value is cast to String, so the request must emit the raw JSON text.
        String s = (String) json;
        ShoppingCartDataManager.getInstance().cartJson = s;
        JsonElement node = new JsonParser().parse(s);
        loader.cart = ApiUrlProvider.gson.fromJson(node, ShoppingCartV4.class);
        // With a null callback the cart is only stored, not delivered.
        if (callback != null) {
            callback.onCartLoaded(loader.cart);
        }
    }
}
