/*
 * Applies the podcast list for one category to LiveRadioFragment's grid. Each result or error
 * carries the category name it was requested with, and it is acted on only when that name equals
 * the name at selectedIndex. A reply for a category the user has since left is therefore dropped.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.PagedListCallback;
import com.galsaza.app.WAApplication;

import java.util.List;

/**
 * Receives podcast lists per category. key is the category name the request was made with.
 */
final class EpisodesLoadCallback implements PagedListCallback {
    final LiveRadioFragment fragment;

    EpisodesLoadCallback(LiveRadioFragment liveRadioFragment) {
        fragment = liveRadioFragment;
    }

    @Override
    public final void onError(Object key) {
        // An error for the current category clears the grid and episodes, shows the no-results
        // text, hides the loading message and raises a failure toast.
        if (((String) key).equals(fragment.stations.get(fragment.selectedIndex).name)) {
            fragment.gridAdapter.setRadioItems(null);
            fragment.episodes = null;
            LiveRadioFragment.setEmptyState(fragment.contentView, true, fragment.resources.getString(R.string.global_none_search));
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            WAApplication.instance.showToast(fragment.getActivity(), fragment.resources.getString(R.string.ihr_load_failed));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResult(Object key, List items, boolean append) {
        if (((String) key).equals(fragment.stations.get(fragment.selectedIndex).name)) {
            // A null or empty list clears the grid and shows the empty state. Otherwise the list
            // is stored and shown, and in both cases the loading message is hidden.
            if ((items == null) || (items.size() == 0)) {
                fragment.gridAdapter.setRadioItems(null);
                fragment.episodes = null;
                LiveRadioFragment.setEmptyState(fragment.contentView, true, fragment.resources.getString(R.string.global_none_search));
                WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            } else {
                fragment.episodes = items;
                fragment.gridAdapter.setRadioItems(fragment.episodes);
                LiveRadioFragment.setEmptyState(fragment.contentView, false, null);
                WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            }
        }
    }
}
