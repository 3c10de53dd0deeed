package com.galsaza.view.pagesmsccontent.qobuz.similar;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.data.alarm.AlarmItemSimple;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;

/**
 * Click handler for similar artist items on the artist page.
 */
final class TrackItemClickListener implements AdapterView.OnItemClickListener {
    final SeeArtistFragment fragment;

    /**
     * Creates a new TrackItemClickListener bound to the specified fragment.
     *
     * @param fragment The containing fragment.
     */
    TrackItemClickListener(SeeArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A new SeeArtistFragment is created for each tap, so artist pages can chain from one
        // similar artist to the next.
        SeeArtistFragment af = new SeeArtistFragment();
        // position indexes similarArtists directly, so the adapter must keep the same order. Each
        // element must be an AlarmItemSimple or the cast throws.
        af.setArtist(AlarmItemSimple.toDetail((AlarmItemSimple) fragment.similarArtists.get(position)));
        BaseChartsFragment.replaceFragment(fragment.getActivity(), af);
    }
}
