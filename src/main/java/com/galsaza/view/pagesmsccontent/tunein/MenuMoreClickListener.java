/*
 * Handles the more button of NetRadioMenuFragment by pushing a new TuneInSearchFragment into the
 * vfrag container of the same activity.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class MenuMoreClickListener implements View.OnClickListener
{
    final NetRadioMenuFragment fragment;
    
    @Override
    public void onClick(View view) {
        TuneInSearchFragment searchFragment = new TuneInSearchFragment();
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, searchFragment, true);
        fragment.getActivity();
    }
    
    MenuMoreClickListener(NetRadioMenuFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
