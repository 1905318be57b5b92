/*
 * Replaces the category cache contents with the fetched categories, each wrapped in a
 * ShopCategoryItem. A ShowCategoryTreeEvent is posted only when at least one category arrived.
 */
package app.ui;

import com.torlanix.data.model.category.ShopCategory;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.event.ShowCategoryTreeEvent;

final class ShopCategorySubscriber extends NetworkErrorSubscriber {
    private ShopCategoryCache cache;

    ShopCategorySubscriber(ShopCategoryCache cache) {
        this.cache = cache;
    }

    @Override
    public final void onNext(Object response) {
        ShopCategoryList list = (ShopCategoryList) response;
        // Cleared first, so an empty reply leaves the cache empty and posts no event.
        this.cache.categoryList.clear();
        for (ShopCategory category : list.List) {
            this.cache.categoryList.add(new ShopCategoryItem(category));
        }

        if (this.cache.categoryList.size() > 0) {
            EventBus.getDefault().post(new ShowCategoryTreeEvent());
        }
    }
}
