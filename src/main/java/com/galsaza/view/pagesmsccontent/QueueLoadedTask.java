/*
 * Runnable posted by QueueLoadCallback with a non-empty track list. It installs a fresh
 * PlayQueueAdapter holding those tracks and marks the device's last played index. It then shows
 * the list and scrolls near the track now playing.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

import com.galsaza.adapter.PlayQueueAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

import java.util.List;

import org.teleal.cling.support.c.a.b.a.QueueContextItem;

final class QueueLoadedTask implements Runnable {
	QueueLoadedTask(QueueLoadCallback owner, List list,
			final QueueContextItem response) {
		this.owner = owner;
		this.items = list;
		this.response = response;
	}

	final QueueLoadCallback owner;
    final List items;
    final QueueContextItem response;

    @Override
    public final void run() {
        // Removes any Spotify header first, because the list may still carry the row that
        // SpotifyHeaderTask added.
        if(owner.owner.listView.getChildCount() > 0)
            owner.owner.listView.removeHeaderView(owner.owner.headerText);
        // A new adapter, wired to QueueItemClickListener, replaces whatever adapter the fragment
        // held before.
        owner.owner.adapter = new PlayQueueAdapter(owner.owner.getActivity());
        owner.owner.adapter.setListener(new QueueItemClickListener(owner.owner));
        owner.owner.listView.setAdapter(owner.owner.adapter);
        owner.owner.adapter.setSongs(items);
        
        // lastPlayIndex arrives as text. A non-numeric value such as "abc" sets position 0, and
        // null leaves the adapter's own default.
        if (response.lastPlayIndex != null) {
			try {
				owner.owner.adapter.setCurrentPosition(Integer
						.parseInt(response.lastPlayIndex));
			} catch (Exception e) {
				owner.owner.adapter.setCurrentPosition(0);
			}
		}
        owner.owner.adapter.notifyDataSetChanged();
        owner.owner.setContentVisible(true);
        owner.owner.hintView.setVisibility(View.INVISIBLE);
        owner.owner.listView.setVisibility(View.VISIBLE);
        DeviceItem activeDevice = WAApplication.instance.activeDevice;
        if(activeDevice != null) {
            int i = owner.owner.adapter.findPosition(WAApplication.instance.activeDevice.playerStatus.currentTrack.playUri);
            // Keeps up to two rows above the current track. For example, position 7 selects row 5,
            // while positions 0 and 1 select row 0.
            if(i >= 2)
                owner.owner.listView.setSelection(i - 2);
            else
                owner.owner.listView.setSelection(0);
        }
    }
}
