/*
 * Runnable posted to the fragment's handler after a failed load. It hides the progress message,
 * then shows the list if the adapter holds any items, or the empty state otherwise; a null adapter
 * leaves the views as they are.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.app.WAApplication;

final class ContentApplyTask implements Runnable {
    final ContentLoadCallback listener;
    ContentApplyTask(ContentLoadCallback showOnUi) {
        this.listener = showOnUi;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(listener.fragment.getActivity(), false, null);
        if (listener.fragment.adapter != null) {
            if (listener.fragment.adapter.getItems() != null && listener.fragment.adapter.getItems().size() > 0) {
            	TidalTracksFragment.showListContent(listener.fragment);
            } else {
            	TidalTracksFragment.showListEmpty(listener.fragment);
            }
        }
    }

}
