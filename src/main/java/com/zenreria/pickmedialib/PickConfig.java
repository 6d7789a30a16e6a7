/*
 * Carries picker settings with defaults and a list of already selected items, and copies them
 * across a Parcel, letting the object travel in an Intent or Bundle; the mutators return this for
 * chaining.
 */
package com.zenreria.pickmedialib;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * mediaType, columnCount, flags, maxCount and selectedItems all travel through a Parcel.
 */
public class PickConfig implements Parcelable {

    private int mediaType = 1;

    private int columnCount = 1;

    private int flags = 1;

    /**
     * The default evaluates to 1001; setMaxCount stores any value unchecked, including zero or
     * negatives.
     */
    private int maxCount = 1000 + 1;

    /**
     * The getter returns this live list, so items a caller adds are the ones writeToParcel writes.
     */
    private final ArrayList<MediaItem> selectedItems = new ArrayList<>();

    public int getFlags() {
        return flags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public ArrayList<MediaItem> getSelectedItems() {
        return selectedItems;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMediaType() {
        return mediaType;
    }

    public PickConfig resetMediaType() {
        mediaType = 1;
        return this;
    }

    public PickConfig setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PickConfig() {
    }

    /**
     * Must read in the same order writeToParcel writes: mediaType, columnCount, flags, maxCount,
     * selectedItems.
     */
    protected PickConfig(Parcel in) {
        mediaType = in.readInt();
        columnCount = in.readInt();
        flags = in.readInt();
        maxCount = in.readInt();
        // Fills the final list in place using MediaItem.CREATOR; the field initializer has already
        // left it empty, so the result holds only the parceled items.
        in.readTypedList(selectedItems, MediaItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mediaType);
        dest.writeInt(columnCount);
        dest.writeInt(this.flags);
        dest.writeInt(maxCount);
        dest.writeTypedList(selectedItems);
    }

    public static final Creator<PickConfig> CREATOR = new Creator<PickConfig>() {
        @Override
        public PickConfig createFromParcel(Parcel in) {
            return new PickConfig(in);
        }

        @Override
        public PickConfig[] newArray(int size) {
            return new PickConfig[size];
        }
    };
}
