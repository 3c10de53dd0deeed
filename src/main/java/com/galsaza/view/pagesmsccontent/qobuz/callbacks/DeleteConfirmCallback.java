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
		// The dialog comes from "Delete" on the user's own playlist and from "Unsubscribe" on
		// another user's one (the same ownership test as loadOptions): only the own one is deleted.
		String userName = session.loadForCurrentUser().username;
		if(!userName.equals(owner.playlist.ownerName)){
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
