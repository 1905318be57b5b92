package app.ui;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    private ParentFragment owner;

    RetryClickListener(ParentFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ParentFragment.access$4500(this.owner);
    }
}
