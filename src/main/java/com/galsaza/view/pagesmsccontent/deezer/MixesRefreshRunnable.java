/*
 * Asks the mixes adapter to redraw its rows. The fragment posts this through its handler when it
 * is hidden, and nothing happens if the adapter was never created.
 */
package com.galsaza.view.pagesmsccontent.deezer;

final class MixesRefreshRunnable implements Runnable {
    final DeezerMixesFragment mixesFragment;

    MixesRefreshRunnable(DeezerMixesFragment mixesFragment) {
        this.mixesFragment = mixesFragment;
    }

    @Override
    public final void run() {
        if (this.mixesFragment.mixesAdapter != null) {
            this.mixesFragment.mixesAdapter.notifyDataSetChanged();
        }
    }
}
