/*
 * Posted 5000 ms after loadPlaylistForAlbum starts. It calls showMessageOnUi with false and the
 * adding text for the owner's activity.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class ShowAddingRunnable implements Runnable {
  final PlaylistsFragment owner;

  ShowAddingRunnable(PlaylistsFragment playlistsFragment) {
    this.owner = playlistsFragment;
  }

  @Override
  public final void run() {
    WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, this.owner.resources.getString(R.string.ihr_adding));
  }
}
