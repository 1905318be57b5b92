/*
 * Touch listener that resets DateRangeFormatter, passes each event to the holder's gesture
 * detector, and consumes it, so the view's own onTouchEvent never runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

final class WebViewTouchListener implements View.OnTouchListener {

	private WebTabHolder holder;

	WebViewTouchListener(WebTabHolder holder) {
		this.holder = holder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		DateRangeFormatter.reset();

		holder.gestureDetector.onTouchEvent(event);

		return true;
	}
}
