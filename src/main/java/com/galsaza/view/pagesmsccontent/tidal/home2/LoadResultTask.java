/*
 * Turns off the wait message for the fragment reached through a SearchResultCallback, then shows
 * the empty state only when the adapter holds no items.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.app.WAApplication;

final class LoadResultTask implements Runnable {

    final SearchResultCallback fragmentHolder;


    LoadResultTask(SearchResultCallback holder) {
        fragmentHolder = holder;
    }

    @Override
    public final void run() {

        WAApplication.instance.showMessageOnUi(fragmentHolder.fragment.getActivity(), false, null);

        // With no adapter yet the empty state is left as it was; a null item list counts as empty.
        if (fragmentHolder.fragment.adapter != null) {
            if (fragmentHolder.fragment.adapter.getItems() != null && fragmentHolder.fragment.adapter.getItems().size() > 0) {
                fragmentHolder.fragment.setEmptyState(false);
            } else {
                fragmentHolder.fragment.setEmptyState(true);
            }
        }


    }
}
