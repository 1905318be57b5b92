/*
 * A Parcelable creator that rebuilds NotifyWrapper objects through the wrapper's Parcel
 * constructor and makes typed arrays of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.notify.NotifyWrapper;

public final class NotifyWrapperCreator implements Parcelable.Creator<NotifyWrapper> {
    @Override
    public final NotifyWrapper createFromParcel(Parcel source) {
        return new NotifyWrapper(source);
    }

    @Override
    public final NotifyWrapper[] newArray(int size) {
        return new NotifyWrapper[size];
    }
}
