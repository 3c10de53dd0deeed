/*
 * A tab is rebuilt by passing the parcel to the TabInfo parcel constructor, which must read its
 * fields in the order they were written; newArray returns only empty slots.
 */
package com.galsaza.view.pagesmsccontent;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for RUDY_IndicatorFragmentActivity$TabInfo.
 */
final class TabInfoCreator implements Parcelable.Creator<RUDY_IndicatorFragmentActivity$TabInfo> {
	@Override
	public final RUDY_IndicatorFragmentActivity$TabInfo createFromParcel(Parcel parcel) {
		return new RUDY_IndicatorFragmentActivity$TabInfo(parcel);
	}

	@Override
	public final RUDY_IndicatorFragmentActivity$TabInfo[] newArray(int size) {
		return new RUDY_IndicatorFragmentActivity$TabInfo[size];
	}
}
