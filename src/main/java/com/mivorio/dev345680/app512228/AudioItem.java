/*
 * A Parcelable with no fields: writeToParcel puts nothing into the Parcel, and CREATOR rebuilds
 * instances through AudioItemCreator.
 */
package com.mivorio.dev345680.app512228;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item that carries no state of its own through a Parcel.
 */
final class AudioItem implements Parcelable {

	public static final Parcelable.Creator CREATOR = new AudioItemCreator();

	AudioItem(byte unused) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
	}
}
