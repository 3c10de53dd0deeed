/*
 * Passes each tab change to onTabChecked, then checks the radio button whose child index equals
 * the resulting searchType. This way the checked tab follows searchType whether onTabChecked
 * changed it or not.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final XmlySearchFragment owner;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.onTabChecked(checkedId);
        RadioButton button = (RadioButton) owner.headerRadioGroup.getChildAt(owner.searchType);
        // getChildAt returns null for an index outside the group, so a searchType with no matching
        // child leaves the check unchanged.
        if (button != null) {
            button.setChecked(true);
        }

    }

    TabCheckListener(XmlySearchFragment owner) {
        this.owner = owner;
    }
}
