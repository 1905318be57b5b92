/*
 * Handles the shop category search response. It shows the categories only when the call succeeded
 * with a non-empty list, then marks categories loaded in every case.
 */
package app.ui;

import com.torlanix.data.model.search.ShopCategoryListBySearch;

final class ShopCategoryListSubscriber extends BaseSubscriber {

	private ShopCategoryPresenter presenter;

	ShopCategoryListSubscriber(ShopCategoryPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onNext(Object result) {
		ShopCategoryListBySearch response = (ShopCategoryListBySearch) result;
		if (ApiReturnCode.API0001.toString().equals(response.ReturnCode)
				&& response.Data.ShopCategories != null
				&& !response.Data.ShopCategories.isEmpty()) {
			((ShopCategoryView) presenter.categoryViewRef.view).setCategories(
					response.Data.ShopCategories);
		}
		// This also runs on failure or an empty list, so the loading state can still end once the
		// other loads finish.
		ShopCategoryPresenter.setCategoriesLoaded(presenter, true);
		ShopCategoryPresenter.hideLoadingIfDone(presenter);
	}
}
