package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Shows the loaded member card image; on failure the bundled default card.
 */
final class MemberCardImageLoadListener implements BitmapCallback {
    private LoginMemberCardView view;

    MemberCardImageLoadListener(LoginMemberCardView view) {
        this.view = view;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        view.setCardImage(bitmap);
    }

    @Override
    public final void onError() {
        view.setCardImage(BitmapFactory.decodeResource(view.getResources(), R.drawable.crm_def));
    }
}
