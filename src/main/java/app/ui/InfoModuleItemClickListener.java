/*
 * Click listener with two constructors. One binds an InfoModuleView and an item, and onClick
 * passes that item to the view's listener when one is set. The other binds a
 * RecommendationFragment, which onItemClick uses to start the detail screen from the item's type,
 * id and title.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

final class InfoModuleItemClickListener implements View.OnClickListener {

	private InfoModuleCommonDetailDataItemList item;
	private InfoModuleView owner;

	InfoModuleItemClickListener(InfoModuleView infoModuleView,
			InfoModuleCommonDetailDataItemList item) {
		owner = infoModuleView;
		this.item = item;
	}

	private RecommendationFragment fragment;

	InfoModuleItemClickListener(RecommendationFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * A tap on a recommended row opens its detail screen.
	 */
	final void onItemClick(InfoModuleItem item) {
		ActivityNavigator.buildInfoModuleDetail(item.getType(), item.getId(), item.getTitle()).start(fragment.getActivity());
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
            owner.listener.onItemClick(item);
        }
	}	
}
