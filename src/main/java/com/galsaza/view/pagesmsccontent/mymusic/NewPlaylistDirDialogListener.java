/*
 * Handles the name typed into the new-playlist dialog: an empty name or an existing folder shows a
 * toast and leaves the dialog open; any other name creates the folder, appends an entry to the
 * activity's group list, redraws the adapter and closes the dialog.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.app.Dialog;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.PlaylistAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.NamedEntry;
import com.galsaza.view.dialog.DialogCallback;

final class NewPlaylistDirDialogListener implements DialogCallback {
    final TabAdd2PlayListMgtActivity activity;

    NewPlaylistDirDialogListener(TabAdd2PlayListMgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogChoice(Dialog dialog, String name) {
        if ((name.length() <= 0) || (this.activity.playlistManager.folderExists(name))) {
            WAApplication.instance.showToast(this.activity, this.activity.getString(R.string.my_music_existsdir));
        } else {
            this.activity.playlistManager.addFolder(name);
            this.activity.playlistGroups.add(new NamedEntry(name, 0));
            ((PlaylistAdapter) this.activity.playlistView.getAdapter()).notifyDataSetChanged();
            // Dismissed only on success, so the user can enter another name after the toast.
            dialog.dismiss();
        }
    }
}
