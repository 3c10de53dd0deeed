package com.galsaza.view.pagesmsccontent.iheart2;

import android.widget.RadioButton;

import com.galsaza.model.TrackInfo;
import com.galsaza.view.dialog.SearchResultListener;

/**
 * A picked result switches to the first tab. The selected title is passed on, radioOne's id is
 * used as the checked id, and the header group's first child is checked.
 */
final class SelectionCallback implements SearchResultListener {
    final QingtingSearchFragment owner;

    SelectionCallback(QingtingSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResultSelected(TrackInfo trackInfo) {
        QingtingSearchFragment.access$3400(this.owner);
        QingtingSearchFragment.access$4000(this.owner, trackInfo.title);
        QingtingSearchFragment.access$3300(this.owner, this.owner.radioOne.getId());
        RadioButton child = (RadioButton) this.owner.headerRadioGroup.getChildAt(0);
        if (child != null) {
            child.setChecked(true);
        }
    }
}
