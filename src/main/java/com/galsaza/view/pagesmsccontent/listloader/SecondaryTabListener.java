package com.galsaza.view.pagesmsccontent.listloader;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Tab change listener for the secondary tab host.
 * Selects the newly checked tab and updates the "more" button header state.
 */
final class SecondaryTabListener implements RadioGroup.OnCheckedChangeListener {
    final SearchFragment fragment;

    SecondaryTabListener(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        // Unlike PrimaryTabListener, the tab state is not cleared before the tab is selected.
        this.fragment.onTabChecked(n);
        // currentTab doubles as the child index in secondaryRadioGroup; a missing child is
        // skipped.
        final RadioButton radioButton = (RadioButton)this.fragment.headerRadioGroup.getChildAt(this.fragment.currentTab);
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
        this.fragment.updateMoreButton();
    }
}
