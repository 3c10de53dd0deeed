/*
 * Opens a detail page for a genre tapped in the top-genres grid; topGenres holds the whole loaded
 * list, so the grid position is used directly as the list index.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class TopGenresItemClickListener implements AdapterView.OnItemClickListener {
    private final MusicListFragment fragment;

    TopGenresItemClickListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        RhapsodyDetailFragment fragment = new RhapsodyDetailFragment();
        fragment.setItem(this.fragment.topGenres.get(position));
        RhapsodyContentFragment.pushFragment(this.fragment.getActivity(), fragment);
    }
}
