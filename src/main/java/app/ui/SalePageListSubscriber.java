/*
 * Receives a SalePageList for SalePageListFragment. It shows the list and hides the progress bar,
 * then either ends a refresh or, when the fragment's gaTracked flag is set, clears the flag and
 * sends category analytics. On error, the base handling runs first, and a refresh is then marked
 * failed.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.category.SalePageList;

final class SalePageListSubscriber extends NetworkErrorSubscriber<SalePageList> {
	private SalePageListFragment fragment;
	private boolean refresh;

	SalePageListSubscriber(SalePageListFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public final void onNext(SalePageList salePageList) {
		SalePageListFragment.showSalePageList(fragment, salePageList);
		fragment.progressBar.setVisibility(View.GONE);
		if (refresh) {
			SalePageListFragment.onRefreshDone(fragment);
		} else {
			if (fragment.gaTracked) {
				SalePageListFragment.clearGaTracked(fragment, false);

				// A null list sends an empty category name and skips the sale page report, as does
				// a list with a count of zero.
				String categoryName = salePageList != null ? salePageList.name : "";
				AnalyticsHelper.init(fragment.getString(R.string.dialog_category_click), String.valueOf(fragment.categoryId), categoryName);
				AnalyticsHelper.show();
				if (salePageList != null && salePageList.count > 0) {
					AnalyticsHelper.showSalePages(fragment.getActivity(), salePageList.data);
				}
			}
		}
	}

	@Override
	public final void onError(Throwable e) {
		super.onError(e);
		if (refresh) {
			SalePageListFragment.onRefreshFailed(fragment);
		}
	}

}
