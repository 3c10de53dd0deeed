/*
 * Opens the album detail page for a tapped chart row. The item at that position is cast to
 * DeviceTrack, copied with DeviceTrack.copyFrom, handed to a new AlbumDetailFragment, and shown
 * through BaseChartsFragment.replaceFragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.adapter3.StreamingChartsCallback;
import com.galsaza.model.data.DeviceTrack;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;

final class ChartItemClickListener implements StreamingChartsCallback {

    final StreamingChartsFragment fragment;

    ChartItemClickListener(StreamingChartsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStreamingChartsClick(int position) {
        AlbumDetailFragment albumFragment = new AlbumDetailFragment();
        albumFragment.setAlbum(DeviceTrack.copyFrom((DeviceTrack) fragment.items.get(position)));
        BaseChartsFragment.replaceFragment(fragment.getActivity(), albumFragment);
    }
}
