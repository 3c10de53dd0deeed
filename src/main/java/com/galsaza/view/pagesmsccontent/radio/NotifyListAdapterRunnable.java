/*
 * Redraws the fragment's track list adapter when a fragment-hide menu event arrives.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class NotifyListAdapterRunnable implements Runnable {

    final TopStationsFragment fragment;

    NotifyListAdapterRunnable(TopStationsFragment topStationsFragment) {
        fragment = topStationsFragment;
    }

    @Override
    public void run() {
        // The field starts out null, so the redraw is skipped until an adapter has been assigned.
        if (fragment.listAdapter != null)
            fragment.listAdapter.notifyDataSetChanged();
    }
}
