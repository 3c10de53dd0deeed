/*
 * Forwards a tab radio group's checked change, with the checked id, to SearchFragment.onTabChecked
 * for the held fragment.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.widget.RadioGroup;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final SearchFragment fragment;

    TabCheckedListener(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        SearchFragment.onTabChecked(this.fragment, i);
    }
}
