package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the open toggle list above the sale pages while it is touched.
 */
final class ToggleTouchListener implements View.OnTouchListener {
    private SalePageToggleHelper helper;

    ToggleTouchListener(SalePageToggleHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && this.helper.toggleListView != null) {
            this.helper.toggleListView.bringToFront();
        }
        return false;
    }
}
