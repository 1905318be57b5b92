package app.ui;

import android.graphics.Bitmap;

/**
 * Shows the loaded card art with rounded corners in place of the placeholder.
 */
final class CardImageCallback implements BitmapCallback {
    private MemberTierData fragment;

    CardImageCallback(MemberTierData fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        if (fragment.isAdded()) {
            fragment.cardImage.setImageDrawable(MemberTierData.roundedDrawable(fragment, bitmap));
        }
    }

    /** The placeholder stays. */
    @Override
    public final void onError() {
    }
}
