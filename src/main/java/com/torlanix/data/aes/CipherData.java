/*
 * Parcelable holder for a key, an IV and a cipher text string. writeToParcel and the Parcel
 * constructor handle the three strings in the same order, which must stay matched, and CREATOR
 * supplies the factory Android uses to rebuild it.
 */
package com.torlanix.data.aes;

import android.os.Parcel;
import android.os.Parcelable;

import app.CipherDataCreator;

public class CipherData implements Parcelable {
	
	public  String cipherKey;
	public  String cipherIv;
	public  String cipherText;

	public CipherData() {}
	
	public CipherData(Parcel in) {
		cipherKey = in.readString();
		cipherIv = in.readString();
		cipherText = in.readString();
	}

	public static final Parcelable.Creator<CipherData> CREATOR
	= new CipherDataCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cipherKey);
		dest.writeString(cipherIv);
		dest.writeString(cipherText);
	}
	
}
