/*
 * Opens a detail page for the genre tapped in the all-genres grid and pushes it onto the Rhapsody
 * content stack.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class AllGenresItemClickListener implements AdapterView.OnItemClickListener {
    private final MusicListFragment fragment;

    AllGenresItemClickListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        RhapsodyDetailFragment fragment = new RhapsodyDetailFragment();
        // allGenres starts at loaded item 8, so grid position 0 maps to the ninth loaded genre.
        fragment.setItem(this.fragment.allGenres.get(position));
        RhapsodyContentFragment.pushFragment(this.fragment.getActivity(), fragment);
    }
}
