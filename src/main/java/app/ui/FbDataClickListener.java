/*
 * On each click, posts to the default EventBus an FbDataEvent built from FbDataEvent.TYPE and the
 * FBData given at construction.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.fanpage.FBData;

final class FbDataClickListener implements View.OnClickListener {

    private FbFragment fragment;
    private FBData fbData;

    FbDataClickListener(FbFragment fragment, FBData data) {
        this.fragment = fragment;
        this.fbData = data;
    }

    @Override
    public final void onClick(View v) {
        EventBus.getDefault().post(new FbDataEvent(this.fbData, FbDataEvent.TYPE));
    }
}
