/*
 * Click listener for RadioTypeFragment's back and more buttons, told apart by view identity. Back
 * pops the activity's fragment back stack when an activity is attached. More stacks a new search
 * fragment into the vfrag container.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class ListClickListener implements View.OnClickListener {
	final RadioTypeFragment owner;
	ListClickListener(RadioTypeFragment frag)
	{
		owner = frag;
	}
	
	@Override
    public void onClick(View view) {
        if (view == owner.backButton) {
            FragmentActivity activity = owner.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null)
                activity.getSupportFragmentManager().popBackStack();
        } else if (view == owner.moreButton) {
            RadioSearchFragment searchFragment = new RadioSearchFragment();
            FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, searchFragment, true);
            owner.getActivity();
        }
    }
}
