package com.galsaza.view.pagesmsccontent;

import android.os.Parcel;
import android.os.Parcelable;

import com.views.view.slideuplayout.SlidingUpPanelLayout;

/**
 * Parcelable.Creator that rebuilds SlidingUpPanelLayout.SavedState objects from a Parcel and
 * creates typed arrays of them, so saved panel state can be unparcelled.
 */
final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new SlidingUpPanelLayout.SavedState[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SlidingUpPanelLayout.SavedState(parcel, (byte)0);
    }
}
