package app.ui;

import android.view.View;

final class ClickForwarder implements View.OnClickListener {

    private SalePageListFragment owner;

    ClickForwarder(SalePageListFragment owner){
        this.owner = owner;
    }

    /**
     * The clicked view is ignored, and every click reloads the list (owner.onRefresh()).
     */
    @Override
    public void onClick(View v) {
        this.owner.onRefresh();
    }
}
