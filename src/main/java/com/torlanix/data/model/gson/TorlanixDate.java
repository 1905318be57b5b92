package com.torlanix.data.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A server date: epoch milliseconds as text and the offset it was written with, e.g. "+0800"
 * (empty when none). Gson reads and writes it as "/Date(1500000000000+0800)/".
 */
public class TorlanixDate implements Parcelable {

    private String time;
    private String timezone;

    public TorlanixDate(String time, String timezone) {
        this.time = time;
        this.timezone = timezone;
    }

    public String getTime() {
        return time;
    }

    public long getTimeLong() {
        return Long.parseLong(time);
    }

    public String getTimezone() {
        return timezone;
    }

    private TorlanixDate(Parcel in) {
        time = in.readString();
        timezone = in.readString();
    }

    public static final Parcelable.Creator<TorlanixDate> CREATOR = new Parcelable.Creator<TorlanixDate>() {

        public TorlanixDate createFromParcel(Parcel in) {
            return new TorlanixDate(in);
        }

        public TorlanixDate[] newArray(int size) {
            return new TorlanixDate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(timezone);
    }
}
