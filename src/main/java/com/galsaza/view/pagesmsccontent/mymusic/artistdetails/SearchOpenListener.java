/*
 * Click handler on a PhoneMusicFragment that opens the search screen: it builds a new
 * SearchFragment marked as not in a pager, so its back button pops the back stack, and adds it
 * into the vfrag container.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class SearchOpenListener implements View.OnClickListener {
    SearchOpenListener(PhoneMusicFragment phoneMusicFragment) {
        this.fragment = phoneMusicFragment;
    }

    final PhoneMusicFragment fragment;

    @Override
    public final void onClick(View v) {
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setInPager(false);
        FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, searchFragment, true);
        this.fragment.getActivity();
    }
}
