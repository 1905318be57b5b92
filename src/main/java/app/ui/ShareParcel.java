package app.ui;

import android.os.Parcelable;

/**
 * Pairs a Parcelable payload with the InfoModuleType that InfoModuleShareContent uses to build the
 * referral link.
 */
public final class ShareParcel {

    public Object parcelable;

    public InfoModuleType mode;

    public ShareParcel(Parcelable parcelable, InfoModuleType mode) {
        this.parcelable = parcelable;
        this.mode = mode;
    }
}
