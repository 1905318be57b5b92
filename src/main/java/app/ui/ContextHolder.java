/*
 * Holds a ContextHelper reference and declares a callback that receives a ready Context.
 */
package app.ui;

import android.content.Context;

public final class ContextHolder {
	public ContextHelper helper;

	public interface ContextCallback {
		void onContextReady(Context context);
	}
}
