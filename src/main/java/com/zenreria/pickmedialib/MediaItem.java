/*
 * Gives a picked item Parcelable support with no fields of its own: writeToParcel writes nothing,
 * so each item comes back from CREATOR as a fresh, empty instance.
 */
package com.zenreria.pickmedialib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked media item, as PickConfig carries it through a Parcel.
 */
public class MediaItem implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            // Reads nothing, matching writeToParcel; reading anything here would shift every later
            // field in the same parcel.
            return new MediaItem();
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
