package app.ui;

import android.view.MotionEvent;
import android.view.View;

final class WebViewTouchListener implements View.OnTouchListener {

	private WebFragment fragment;

	WebViewTouchListener(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		DateRangeFormatter.reset();

		fragment.gestureDetector.onTouchEvent(event);

		return true;
	}
}
