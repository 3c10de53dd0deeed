/*
 * Passes a tab check in the main fragment's radio group to onTabChecked, then checks the button at
 * index currentTab, so the checked button follows whatever tab the fragment settled on.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final QingtingMainFragment owner;

    RadioCheckListener(QingtingMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        this.owner.onTabChecked(id);
        RadioButton rb = (RadioButton) this.owner.radioGroup.getChildAt(this.owner.currentTab);
        if (rb != null) {
            rb.setChecked(true);
        }
    }
}
