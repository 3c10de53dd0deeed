/*
 * Opens a new VTunerSearchFragment in the R.id.vfrag container of the owning VtunerFragment's
 * activity when the more button is clicked; the fragment is used only to reach its activity.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class MoreClickListener
	implements android.view.View.OnClickListener
{

	public final void onClick(View v)
	{   VTunerSearchFragment searchFragment = new VTunerSearchFragment();
		FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, searchFragment, true);
	}

	final VtunerFragment fragment;

	MoreClickListener(VtunerFragment searchFragment)
	{
		fragment = searchFragment;
	}
}
