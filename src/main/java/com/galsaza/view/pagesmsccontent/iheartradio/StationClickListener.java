/*
 * Opens an IHeartRadioGenreFragment for the tapped item, passing it the item's name and logo
 * fields, and adds it to the vfrag container through FragmentNavigator.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.iheart.IHeartBase;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class StationClickListener implements android.widget.AdapterView.OnItemClickListener {

    StationClickListener(IHeartRadioFragment fragment) {
        super();
        this.fragment = fragment;
    }

    private final IHeartRadioFragment fragment;

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view,
    		final int pos, final long id) {
        // Adapter items are cast to IHeartBase, the type StationsLoadCallback fills the adapter
        // with.
        IHeartBase temp = (IHeartBase) fragment.adapter.getItem(pos);
        IHeartRadioGenreFragment fragNext = new IHeartRadioGenreFragment();
        fragNext.setGenreName(temp.name);
        // The item's logo value is what the next screen receives as its genre id.
        fragNext.setGenreId(temp.logo);

        FragmentNavigator.addFragment(fragment.getActivity(),
                R.id.vfrag, fragNext, true);
        fragment.getActivity();
    }
}
