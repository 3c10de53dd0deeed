/*
 * Passes a check change in the owner's radioGroup to onTabChecked, then checks the button at
 * position currentTab. The checked button therefore follows whichever tab onTabChecked settled on;
 * if no child sits at that index, getChildAt returns null and nothing is checked.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class PrimaryTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final QingtingSearchFragment owner;

    PrimaryTabCheckListener(QingtingSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        this.owner.onTabChecked(checkedId);
        RadioButton child = (RadioButton) this.owner.radioGroup.getChildAt(this.owner.currentTab);
        if (child != null) {
            child.setChecked(true);
        }
    }
}
