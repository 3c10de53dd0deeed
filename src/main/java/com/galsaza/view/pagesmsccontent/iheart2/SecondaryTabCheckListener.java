/*
 * Does for headerRadioGroup what PrimaryTabCheckListener does for radioGroup. The chosen id goes
 * to onTabChecked, then the button at index currentTab is checked, and this is skipped when no
 * child exists at that index.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class SecondaryTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final QingtingSearchFragment owner;

    SecondaryTabCheckListener(QingtingSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        this.owner.onTabChecked(checkedId);
        RadioButton child = (RadioButton) this.owner.headerRadioGroup.getChildAt(this.owner.currentTab);
        if (child != null) {
            child.setChecked(true);
        }
    }
}
