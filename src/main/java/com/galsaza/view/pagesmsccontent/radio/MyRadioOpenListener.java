/*
 * Click handler for MyRadioFragment's login control while it offers login. Each click creates a
 * RadioLoginFragment and adds it to the R.id.vfrag container of the fragment's activity through
 * FragmentNavigator.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.radiotype.RadioLoginFragment;

final class MyRadioOpenListener
	implements View.OnClickListener {
	
	
	final MyRadioFragment fragment;
	

	MyRadioOpenListener(MyRadioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void onClick(View v) {
		RadioLoginFragment loginFragment = new RadioLoginFragment();
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, loginFragment, true);
    }
}
