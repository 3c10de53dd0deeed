/*
 * Turns a grid selection on the genres page into navigation: it creates a
 * DeezerGenreDetailFragment for the chosen entry and pushes it onto the activity's fragment stack.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import java.util.List;

import com.galsaza.deezer.adapter.ItemSelectListener;
import com.galsaza.model.deezer.DeezerItem;

final class GenreClickListener implements ItemSelectListener<DeezerItem> {
    final DeezerGenresFragment fragment;

    GenreClickListener(DeezerGenresFragment genresFragment) {
        fragment = genresFragment;
    }

    @Override
    public final void onSelect(int position, List<DeezerItem> items) {
        // items.get throws if position is outside the list; a null entry returns without
        // navigating.
        DeezerItem genreEntry = items.get(position);
        if (genreEntry == null)
            return;
        DeezerGenreDetailFragment detailFragment
                = new DeezerGenreDetailFragment();
        detailFragment.setGenre(genreEntry);
        TrackListFragment.pushFragment(fragment.getActivity(), detailFragment);
    }
}
