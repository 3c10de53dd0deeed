/*
 * Opens a channel screen when the adapter reports a tap on a genre child row. It hides this
 * fragment and adds the channel fragment into the vfrag container.
 */
package com.galsaza.view.pagesmsccontent.charts;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.ItemActionListener;
import com.galsaza.model.playlist.Channel;
import com.galsaza.model.playlist.PlaylistItems;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.ttpod.TtpodChannelFragment;

import java.util.List;

final class SongSelectCallback implements ItemActionListener {
    final ChartsFragment chartsFragment;

    SongSelectCallback(ChartsFragment chartsFragment) {
        this.chartsFragment = chartsFragment;
    }

    @Override
    public final void onItemAction(int groupPosition, int childPosition, List<PlaylistItems> list) {
        // The positions index the grouped genre list, so group 1, child 0 is the first channel of
        // the second genre group.
        Channel channel = list.get(groupPosition).items.get(childPosition);
        this.chartsFragment.setUserVisibleHint(false);
        TtpodChannelFragment ttpodChannelFragment = new TtpodChannelFragment();
        ttpodChannelFragment.setChannel(channel);
        FragmentNavigator.addFragment(this.chartsFragment.getActivity(), R.id.vfrag, ttpodChannelFragment, true);
        this.chartsFragment.getActivity();
    }
}
