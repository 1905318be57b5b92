/*
 * Gives a model Parcelable support by writing the whole object as one JSON string through
 * GsonProvider.gson and reading that string back into a named class. A class implements the
 * interface and sets its CREATOR from creator(Class), so both sides agree on a single string
 * entry.
 */
package com.torlanix.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

import app.ui.GsonProvider;

/**
 * A model parcelled as its API JSON, so every field travels.
 */
public interface JsonParcelable extends Parcelable {

    @Override
    default int describeContents() {
        return 0;
    }

    @Override
    default void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonProvider.gson.toJson(this));
    }

    /**
     * The CREATOR of a JsonParcelable class.
     */
    static <T extends JsonParcelable> Parcelable.Creator<T> creator(final Class<T> type) {
        return new Parcelable.Creator<T>() {

            public T createFromParcel(Parcel in) {
                return GsonProvider.gson.fromJson(in.readString(), type);
            }

            @SuppressWarnings("unchecked")
            public T[] newArray(int size) {
                // A generic T[] cannot be made with new, so the array is built from the runtime
                // class instead.
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
