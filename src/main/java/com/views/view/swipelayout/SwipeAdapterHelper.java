/*
 * Tracks which rows of a list adapter are swiped open, either as one position or as a set of
 * positions depending on the mode. The constructor accepts only a non-null adapter that also
 * implements SwipeAdapterInterface. Each query checks the mode to decide which store to read.
 * Closing everything resets that store, then closes each layout recorded in openLayouts.
 */
package com.views.view.swipelayout;

import android.widget.BaseAdapter;

import com.galsaza.MusicMecca.R;

import java.util.HashSet;
import java.util.Set;

public abstract class SwipeAdapterHelper implements SwipeAdapterInterface {
    protected BaseAdapter adapter;
    public final int noPosition = -1;
    protected int openPosition = -1;
    /**
     * Read only in MULTIPLE mode; SINGLE mode uses openPosition instead, where -1 means no row is
     * open.
     */
    protected Set<Integer> openPositions = new HashSet();
    protected Set<SwipeLayout> openLayouts = new HashSet();
    /**
     * Defaults to SINGLE, so openPosition is the active store until the mode is changed.
     */
    int mode = SwipeMode.SINGLE;

    public SwipeAdapterHelper(BaseAdapter adapter) {
        if (adapter == null) {
            throw new IllegalArgumentException("Adapter can not be null");
        } else if (!(adapter instanceof SwipeAdapterInterface)) {
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
        } else {
            this.adapter = adapter;
        }
    }

    /**
     * Layouts are compared by reference, and only the layouts are closed; neither position store
     * changes.
     */
    public final void closeAllExcept(SwipeLayout swipeLayout) {
        for (SwipeLayout sl : this.openLayouts) {
            if (sl != swipeLayout) {
                sl.close();
            }
        }
    }

    // Multiple mode: true when nothing is open; single mode: true when a position is open.
    public boolean canOpen() {
        if (this.mode == SwipeMode.MULTIPLE) {
            if (this.openPositions.size() == 0) {
                return true;
            }
            return false;
        } else if (this.openPosition == -1) {
            return false;
        } else {
            return true;
        }
    }

    public final int getSwipeLayoutId() {
        // The constructor rejects a null adapter, so -1 can appear only if a subclass later clears
        // the field.
        if (this.adapter != null) {
            return R.id.swipe;
        }
        return -1;
    }

    public final boolean isOpen(int position) {
        if (this.mode == SwipeMode.MULTIPLE) {
            return this.openPositions.contains(Integer.valueOf(position));
        }
        return this.openPosition == position;
    }

    public final void closeAllItems() {
        if (this.mode == SwipeMode.MULTIPLE) {
            this.openPositions.clear();
        } else {
            this.openPosition = -1;
        }
        // Only the position state is reset above; the openLayouts set keeps its entries after each
        // layout is closed.
        for (SwipeLayout sl : this.openLayouts) {
            sl.close();
        }
    }
}
