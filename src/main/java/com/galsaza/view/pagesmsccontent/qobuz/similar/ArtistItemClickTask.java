/*
 * Builds a new artist page for the similar artist at the stored position and swaps it in for the
 * current fragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.model.data.alarm.AlarmItemSimple;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;

/**
 * Navigate to the artist picked in the list.
 */
final class ArtistItemClickTask implements Runnable {
    final ArtistItemClickListener owner;
    final int position; // Artist index specified in SimilarArtistFragment.artists.

    ArtistItemClickTask(ArtistItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        SeeArtistFragment af = new SeeArtistFragment();
        // The position was captured at click time but indexes artists only when the task runs, so
        // the list must still match what the grid showed.
        af.setArtist(AlarmItemSimple.toDetail((AlarmItemSimple) owner.owner.artists.get(position)));
        BaseChartsFragment.replaceFragment(owner.owner.getActivity(), af);
    }
}
