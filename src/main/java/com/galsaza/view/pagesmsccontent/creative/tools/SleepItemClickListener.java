/*
 * Tapping a timer row opens the edit screen for that row's timer.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class SleepItemClickListener implements AdapterView.OnItemClickListener {

	final SleepTimeFragment owner;
	SleepItemClickListener(SleepTimeFragment sleeptimefragment) {
		owner=sleeptimefragment;
	}
	@Override
	public void onItemClick(AdapterView<?> av, View view, int i, long l) {
		// The timer is looked up by list position and handed to the fragment before the fragment
		// is added, so the edit screen already holds it when it appears.
		EditSleepTimeFragment fragment = new EditSleepTimeFragment();
		fragment.setTimer((SleepTimerItem) owner.adapter.getItem(i));
		FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, fragment, true);
	}
	

	
}
