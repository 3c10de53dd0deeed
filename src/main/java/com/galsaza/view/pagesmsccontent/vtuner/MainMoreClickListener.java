/*
 * Opens the vTuner search screen from the main fragment's more button. Each click adds a fresh
 * VTunerSearchFragment into the R.id.vfrag container.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class MainMoreClickListener implements View.OnClickListener
{
    final VTunerMainFragment fragment;
    
    MainMoreClickListener(VTunerMainFragment _f)
    {
        super();
        fragment = _f;
    }
    
    @Override
    public final void onClick(View v)
    {
        VTunerSearchFragment fRading = new VTunerSearchFragment();
        FragmentNavigator.addFragment(
                fragment.getActivity(),
                R.id.vfrag,
                fRading,
                true);
    }
}
