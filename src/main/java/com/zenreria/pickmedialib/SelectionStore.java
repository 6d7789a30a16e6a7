/*
 * Keeps a selected-item list whose identity never changes, plus a flag that turns true on the
 * first setSelectedItems call and stays true.
 */
package com.zenreria.pickmedialib;

import java.util.ArrayList;

public class SelectionStore {

    private final ArrayList<MediaItem> selectedItems;

    private boolean selectionSet = false;

    public SelectionStore(int maxCount) {
        selectedItems = new ArrayList<>();
    }

    public void setSelectedItems(ArrayList<MediaItem> items) {
        this.selectionSet = true;
        // Clearing first makes each call a replace rather than an append.
        selectedItems.clear();
        selectedItems.addAll(items);
    }

    public ArrayList<MediaItem> getSelectedItems() {
        return selectedItems;
    }

    public boolean isSelectionSet() {
        return this.selectionSet;
    }
}
