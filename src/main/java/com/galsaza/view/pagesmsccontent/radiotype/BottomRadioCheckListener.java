/*
 * Forwards a tab change to onTabChecked, then checks the button at index currentType in
 * headerRadioGroup so that group mirrors the selected type.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class BottomRadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    final RadioSearchFragment owner;

    BottomRadioCheckListener(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        this.owner.onTabChecked(checkedId);
        // The child index is currentType as read after onTabChecked ran; a missing child is
        // skipped.
        RadioButton button = (RadioButton) this.owner.headerRadioGroup.getChildAt(this.owner.currentType);
        if (button != null) {
            button.setChecked(true);
        }
    }
}
