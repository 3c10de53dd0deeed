/*
 * Forwards a tab change to onTabChecked and then checks the button at index currentType in
 * radioGroup, keeping that group in line with the chosen type.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class TopRadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    final RadioSearchFragment owner;

    TopRadioCheckListener(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        this.owner.onTabChecked(checkedId);
        // getChildAt yields null for an index outside the group, and that case is skipped.
        RadioButton button = (RadioButton) this.owner.radioGroup.getChildAt(this.owner.currentType);
        if (button != null) {
            button.setChecked(true);
        }
    }
}
