/*
 * Runs on TidalTabsFragment's handler after a LoadCallback failure: it clears the wait message,
 * then sets the empty state from what the adapter still holds, so a failed page does not hide rows
 * that are already loaded.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.app.WAApplication;

    final class CheckResultsRunnable implements Runnable {

        final LoadCallback outer;

        @Override
        public final void run() {

            WAApplication.instance.showMessageOnUi(outer.fragment.getActivity(), false, null);

            // A null adapter leaves the empty state as it was.
            if (outer.fragment.adapter != null) {
                if (outer.fragment.adapter.getItems() != null && outer.fragment.adapter.getItems().size() > 0) {
                    TidalTabsFragment.resetEmptyState(outer.fragment);
                } else {
                    TidalTabsFragment.markEmpty(outer.fragment);
                }
            }
        }

        CheckResultsRunnable(LoadCallback outer) {
            this.outer = outer;
        }
    }
