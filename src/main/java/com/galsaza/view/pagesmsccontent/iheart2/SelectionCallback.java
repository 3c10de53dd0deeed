/*
 * When a track is picked from the search dialog, it clears the current results and starts a
 * keyword search on the picked title. It then switches to radioOne's tab and checks the first
 * header button, so the header shows that tab.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.widget.RadioButton;

import com.galsaza.model.TrackInfo;
import com.galsaza.view.dialog.SearchResultListener;

final class SelectionCallback implements SearchResultListener {
    final QingtingSearchFragment owner;

    SelectionCallback(QingtingSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResultSelected(TrackInfo trackInfo) {
        this.owner.clearResults();
        this.owner.requestKeywordSearch(trackInfo.title);
        this.owner.onTabChecked(this.owner.radioOne.getId());
        RadioButton child = (RadioButton) this.owner.headerRadioGroup.getChildAt(0);
        if (child != null) {
            child.setChecked(true);
        }
    }
}
