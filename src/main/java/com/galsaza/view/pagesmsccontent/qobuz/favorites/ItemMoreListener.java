/*
 * Starts playback from a tapped row. It describes the whole favorites list as a Qobuz source
 * queue, with the user's cached quality index and a favorites request URL carrying the auth token.
 * It then plays that queue from the tapped track and expands the bottom player panel.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.adapter3.PrimaryClickCallback;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.ArrayList;
import java.util.List;

final class ItemMoreListener implements PrimaryClickCallback {
	final FavoriteTracksFragment owner;

	ItemMoreListener(FavoriteTracksFragment parent) {
		owner = parent;
	}

	@Override
	public void onPrimaryItemClick(int index) {
		SourceItemBase queue = new SourceItemBase();
		queue.source = "Qobuz";
		queue.name = owner.resources.getString(R.string.Qobuz) + " "
				+ owner.resources.getString(R.string.favorite_tracks).toLowerCase();
		// The cached index is stored as a string.
		queue.quality = "" + UserCache.getInstance().getCachedIndex();
		queue.searchUrl = String.format("https://www.qobuz.com/api.json/0.2/favorite/"
				+ "getUserFavorites?app_id=%s&offset=0&limit=500&type=%s&user_auth_token=%s", new Object[] {
				"YOUR_QOBUZ_APP_ID", "tracks", UserCache.getInstance().loadForCurrentUser().authToken });
		// Holds one entry per favorite track at that address; the shown list may hold only the
		// chosen genres' tracks, so the clicked track's place among all of them is sent.
		List<AlbumInfo> queue2 = new ArrayList<AlbumInfo>();
		for (int i = 0, count = owner.sourceTracks.size(); i < count; i++) {
			AlbumInfo albumInfo = new AlbumInfo();
			queue2.add(albumInfo);
		}
		// The row index refers to favoriteTracks, which may be genre-filtered, so it is mapped to
		// the track's position in sourceTracks. For example, source [A, B, C, D] filtered to [B,
		// D]: tapping row 1 gives D and a start index of 3.
		QueueUtils.playQueueFrom(queue, queue2, owner.sourceTracks.indexOf(owner.favoriteTracks.get(index)), new Object[] {});
		FragmentActivity activity = owner.getActivity();
		// getActivity returns null once the fragment is detached. The panel is expanded only
		// inside MusicContentPagersActivity.
		if (activity != null && (activity instanceof MusicContentPagersActivity)) {
			MusicContentPagersActivity mainActivity = (MusicContentPagersActivity) activity;
			BottomPlayFragment.setPanelExpanded(mainActivity, true);
		}
	}
}
