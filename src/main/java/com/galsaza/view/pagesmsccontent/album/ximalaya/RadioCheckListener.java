/*
 * Handles a tab change in the Ximalaya search radio group: it resets the search, passes the
 * checked id to onTabChecked, then re-checks the button at position searchType.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 點擊事件
 *
 */
final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    final XmlySearchFragment fragment;

    RadioCheckListener(XmlySearchFragment xmlysearchfragment) {
        fragment = xmlysearchfragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i) {
        fragment.resetSearchState();
        fragment.onTabChecked(i);
        // getChildAt takes a position, not the id received as i; a null child, such as when
        // searchType is out of range, is skipped.
        RadioButton radioButton = (RadioButton) fragment.radioGroup.getChildAt(fragment.searchType);
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }
}
