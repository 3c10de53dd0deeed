/*
 * Listener for the name dialog of QobuzPlaylistDetailFragment; both buttons first dismiss
 * newPlaylistDialog.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.dialog.TextInputDialogListener;

final class NameInputCallback implements TextInputDialogListener {
	final QobuzPlaylistDetailFragment owner;

	NameInputCallback( QobuzPlaylistDetailFragment fragment ) {
		owner = fragment;
	}

	@Override
	public void onConfirm( String text ) {
		owner.newPlaylistDialog.dismiss();
		// Empty text only closes the dialog; otherwise the playlist is updated with the new name
		// while its current isPublic and isCollaborative flags are kept.
		if ( !TextUtils2.isEmpty( text ) ) {
			owner.updatePlaylist( text, owner.playlist.isPublic,
				owner.playlist.isCollaborative );
		}
	}

	@Override
	public void onCancel() {
		owner.newPlaylistDialog.dismiss();
	}
}
