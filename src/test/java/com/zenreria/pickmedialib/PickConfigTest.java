/*
 * Checks that a PickConfig keeps its max count, selected items, media type, column count and flags
 * across writeToParcel and CREATOR. It also checks that SelectionStore tells an unset selection
 * from an empty one and does not share the caller's list.
 */
package com.zenreria.pickmedialib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** What a caller sets on a PickConfig survives a Parcel; the store keeps its own copy. */
@RunWith(RobolectricTestRunner.class)
public class PickConfigTest {

    @Test
    public void configTravelsThroughParcel() {
        PickConfig config = new PickConfig().setMaxCount(9);
        config.getSelectedItems().add(new MediaItem());
        config.getSelectedItems().add(new MediaItem());
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        // Rewinds so CREATOR reads from the start of what was written.
        parcel.setDataPosition(0);
        PickConfig back = PickConfig.CREATOR.createFromParcel(parcel);
        assertEquals(9, back.getMaxCount());
        assertEquals(2, back.getSelectedItems().size());
        assertEquals(config.getMediaType(), back.getMediaType());
        assertEquals(config.getColumnCount(), back.getColumnCount());
        assertEquals(config.getFlags(), back.getFlags());
        // Reading ends exactly where writing ended, so CREATOR consumes every byte written and
        // leaves none unread.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void storeKeepsACopyAndTellsAnEmptySelectionFromNone() {
        SelectionStore store = new SelectionStore(9);
        assertFalse(store.isSelectionSet());
        ArrayList<MediaItem> items = new ArrayList<>();
        store.setSelectedItems(items);
        assertTrue(store.isSelectionSet());
        // Adding to the caller's list after setSelectedItems must leave the store empty, so the
        // store cannot hold that same list.
        items.add(new MediaItem());
        assertTrue(store.getSelectedItems().isEmpty());
    }
}
