/*
 * Rebuilds CipherData objects from a Parcel through CipherData's Parcel constructor, and makes
 * empty CipherData arrays of the asked size for Android's Parcelable machinery.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.aes.CipherData;

/**
 * Parcelable.Creator of {@link CipherData}.
 */
public final class CipherDataCreator implements Parcelable.Creator<CipherData> {
    @Override
    public CipherData createFromParcel(Parcel in) {
        return new CipherData(in);
    }

    @Override
    public CipherData[] newArray(int size) {
        return new CipherData[size];
    }
}
