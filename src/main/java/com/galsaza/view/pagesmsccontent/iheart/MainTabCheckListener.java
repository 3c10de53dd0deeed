/*
 * Switches the main fragment's tab content when a radio button is checked. Each tab records its
 * index in the static selectedTab and shows its fragment in the container. A tab's fragment is
 * created only on its first selection, so later switches reuse the same instance and its state.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.view.View;
import android.widget.RadioGroup;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.iheartradio2.IHeartRadioAlarmFragment;
import com.galsaza.view.pagesmsccontent.iheartradio2.IHeartResultsFragment;
import com.galsaza.view.pagesmsccontent.iheartradio2.IheartStationsFragment;

final class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final IHeartMainFragment mainFragment;

    MainTabCheckListener(IHeartMainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any tab change closes the slide menu, even when checkedId matches none of the three
        // buttons.
        this.mainFragment.slideMenuLayout.setVisibility(View.GONE);
        if (this.mainFragment.radioOne.getId() == checkedId) {
            IHeartMainFragment.selectedTab = 0;
            // Tab one's fragment may already exist, because applyTheme created it for the initial
            // display.
            if (this.mainFragment.fragmentOne == null) {
                this.mainFragment.fragmentOne = new IHeartResultsFragment();
            }
            FragmentNavigator.replaceFragment(this.mainFragment.getActivity(), R.id.container, this.mainFragment.fragmentOne, false);
        } else if (this.mainFragment.radioTwo.getId() == checkedId) {
            IHeartMainFragment.selectedTab = 1;
            if (this.mainFragment.fragmentTwo == null) {
                this.mainFragment.fragmentTwo = new IHeartRadioAlarmFragment();
            }
            FragmentNavigator.replaceFragment(this.mainFragment.getActivity(), R.id.container, this.mainFragment.fragmentTwo, false);
        } else if (this.mainFragment.radioThree.getId() == checkedId) {
            IHeartMainFragment.selectedTab = 2;
            if (this.mainFragment.fragmentThree == null) {
                this.mainFragment.fragmentThree = new IheartStationsFragment();
            }
            FragmentNavigator.replaceFragment(this.mainFragment.getActivity(), R.id.container, this.mainFragment.fragmentThree, false);
        }
    }
}
