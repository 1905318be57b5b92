/*
 * Parcelable creator that rebuilds PresentStatusWrapper objects from a parcel and makes typed
 * arrays of them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.memberzone.v2.viewholder.PresentStatusWrapper;

public final class PresentStatusWrapperCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new PresentStatusWrapper(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return new PresentStatusWrapper[size];
   }
}
