package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.action.qobuz.UserCache;
import com.galsaza.view.dialog.MessageDialogActionListener;

/**
 * Asks before the playlist is removed.
 */
final class DeleteConfirmCallback implements MessageDialogActionListener {
	final QobuzPlaylistDetailFragment owner;

	DeleteConfirmCallback(QobuzPlaylistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onConfirm() {
		owner.deleteDialog.dismiss();
		UserCache session = UserCache.getInstance();
		// Substring test on the stored favourite ids. A match means the playlist is only removed
		// from favourites; otherwise it is deleted.
		String userId = session.loadForCurrentUser().favoriteIds;
		if(userId.contains(owner.playlist.quality2)){
			owner.unsubscribePlaylist();
		}else{
			owner.deletePlaylist();
		}
	}

	@Override
	public void onCancel() {
		owner.deleteDialog.dismiss();
	}
}
