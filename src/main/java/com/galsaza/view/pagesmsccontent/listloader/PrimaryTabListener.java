package com.galsaza.view.pagesmsccontent.listloader;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Tab change listener for the primary tab host.
 * Clears the tab state, selects the newly checked tab, checks the matching
 * radio button and refreshes the "more" header button.
 */
final class PrimaryTabListener implements RadioGroup.OnCheckedChangeListener {
    final SearchFragment fragment;

    PrimaryTabListener(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        // The state is cleared before selectTab sets the currentTab that is read on the next line.
        this.fragment.resetSearchState();
        this.fragment.onTabChecked(n);
        // currentTab is used as a child index, so tab numbers must follow button order in the
        // group; a missing child is skipped.
        final RadioButton radioButton = (RadioButton)this.fragment.radioGroup.getChildAt(this.fragment.currentTab);
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
        this.fragment.updateMoreButton();
    }
}
