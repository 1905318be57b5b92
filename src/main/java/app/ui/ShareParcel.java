package app.ui;

import android.os.Parcelable;

/**
 * Pairs a Parcelable payload with the ModuleConfig that InfoModuleShareContent uses to build the
 * referral link.
 */
public final class ShareParcel {

    public Object parcelable;

    public ModuleConfig mode;

    public ShareParcel(Parcelable parcelable, ModuleConfig mode) {
        this.parcelable = parcelable;
        this.mode = mode;
    }
}
