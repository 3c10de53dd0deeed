/*
 * One click handler serves both header buttons. It tells them apart by comparing the clicked view
 * with the fragment's button fields, and any other view does nothing.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.radiotype.RadioSearchFragment;

final class TopStationsButtonListener implements android.view.View.OnClickListener {

    final TopStationsFragment fragment;

    TopStationsButtonListener(TopStationsFragment fragmentpicks) {
        fragment = fragmentpicks;
    }

    @Override
    public void onClick(View view) {
        if (view == fragment.backButton) {
            FragmentActivity fa = fragment.getActivity();
            // Back pops the fragment back stack, skipped when getActivity returns null because the
            // fragment is detached.
            if(fa != null && fa.getSupportFragmentManager()!=null) fa.getSupportFragmentManager().popBackStack();
        } else if (view == fragment.moreButton) {
            // More opens the radio search page in the same container.
            RadioSearchFragment radioSearchFragment = new RadioSearchFragment();
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, radioSearchFragment, true);
        } 
        
    }
}
