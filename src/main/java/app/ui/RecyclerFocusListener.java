package app.ui;

import android.view.View;

/**
 * Once the web section sits in a list, a focus it gains goes back to the list, so the list does
 * not jump to the page.
 */
final class RecyclerFocusListener implements View.OnFocusChangeListener {
    private WebTabHolder holder;

    RecyclerFocusListener(WebTabHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && holder.recyclerView != null) {
            holder.recyclerView.requestFocus();
        }
    }
}
