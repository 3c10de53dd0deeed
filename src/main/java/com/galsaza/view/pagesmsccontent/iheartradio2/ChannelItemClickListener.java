/*
 * Maps a tap in the channel popup to a channel: list position i stands for channel i - 1, so
 * position 0 matches no channel.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;
import android.widget.AdapterView;

final class ChannelItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final ChannelSelectorClickListener parent;

	ChannelItemClickListener(ChannelSelectorClickListener channelselectorclicklistener) {
		parent = channelselectorclicklistener;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// Tapping the channel already shown only closes the popup and does not reload the station.
		if (parent.fragment.currentIndex == i - 1) {
			parent.fragment.channelPopup.setSelectedIndex(i - 1);
			parent.fragment.channelPopup.dismiss();
			return;
		}
		
		// Out-of-range positions are ignored and leave the popup open; for example, position 0
		// gives index -1.
		if (i-1 >= 0 && i-1 < parent.fragment.channels.size()) {
			parent.fragment.channelPopup.setSelectedIndex(i - 1);
			parent.fragment.channelPopup.dismiss();
			parent.fragment.selectChannel(i - 1);
			return;
		} else {
			return;
		}
	}
}
