package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueCallback;

/**
 * Queue listing for CurrPlayListDragActivity. The listing is applied on the activity handler: the
 * songs are replaced (each tagged with the listing's source type), the count and buttons follow
 * the size, and the list scrolls to the playing track.
 */
final class DragPlayListCallback implements QueueCallback {
	final CurrPlayListDragActivity activity;

	DragPlayListCallback(CurrPlayListDragActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(final org.teleal.cling.support.c.a.b.a.QueueContextItem listing) {
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				WAApplication.instance.showMessageOnUi(activity, false, null);
				activity.songs.clear();
				if (listing != null) {
					for (AlbumInfo item : listing.tracks) {
						item.sourceType = listing.name;
						activity.songs.add(item);
					}
				}
				int size = activity.songs.size();
				activity.countText.setText(String.format(activity.resources.getString(R.string.my_music_account_shou), String.valueOf(size)));
				activity.setButtonsEnabled(size > 0);
				activity.emptyText.setVisibility(size > 0 ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
				if (size > 0 && WAApplication.instance.activeDevice != null) {
					activity.locatePlayingIndex();
				}
				activity.listView.setAdapter(activity.createAdapter());
				if (size > 0 && WAApplication.instance.activeDevice != null) {
					activity.listView.setSelection(activity.findCurrentIndex());
				}
			}
		});
	}

	@Override
	public final void onFailure(Throwable throwable) {
		WAApplication.instance.showMessageOnUi(activity, false, null);
	}
}
