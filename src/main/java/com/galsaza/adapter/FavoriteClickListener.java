package com.galsaza.adapter;

import android.app.Activity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.AlbumInfoDao;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;

/**
 * Favourite icon of a master row: saves the track this speaker plays to the local favourites,
 * or says it is already there. Nothing happens while the speaker has no track.
 */
final class FavoriteClickListener implements View.OnClickListener {
	final SortViewAdapter owner;
	final DeviceItem device;

	FavoriteClickListener(SortViewAdapter adapter, DeviceItem item) {
		this.owner = adapter;
		this.device = item;
	}

	@Override
	public final void onClick(View view) {
		if (device.playerStatus == null) {
			return;
		}
		AlbumInfo track = device.playerStatus.currentTrack;
		if (track == null || track.title == null || track.title.trim().length() == 0) {
			return;
		}
		AlbumInfoDao favorites = new AlbumInfoDao();
		Activity activity = (Activity) owner.context;
		if (!favorites.isFavorite(track)) {
			favorites.addFavorite(track);
			WAApplication.instance.showToast(activity, activity.getString(R.string.collect_msc_ok));
		} else {
			WAApplication.instance.showToast(activity, activity.getString(R.string.collect_msc_exists));
		}
	}
}
