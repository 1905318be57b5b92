/*
 * Rebuilds PictureDescription objects from a Parcel and makes arrays of them, as
 * Parcelable.Creator requires for that type.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.product.LargePicturePagerActivity;

/**
 * 產生picture視景下的物件
 */
public final class PictureDescriptionCreator
        implements Parcelable.Creator<LargePicturePagerActivity.PictureDescription> {

    @Override
    public final LargePicturePagerActivity.PictureDescription createFromParcel(Parcel source) {
        // Reading is left to the PictureDescription constructor, which must match the order its
        // fields were written in.
        return new LargePicturePagerActivity.PictureDescription(source);
    }

    @Override
    public final LargePicturePagerActivity.PictureDescription[] newArray(int size) {
        // The array has the given size with every slot null.
        return new LargePicturePagerActivity.PictureDescription[size];
    }
}
