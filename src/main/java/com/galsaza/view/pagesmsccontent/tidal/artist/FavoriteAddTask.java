/*
 * Reaches the fragment through a TrackListCallback and runs after a favorite request succeeds.
 * When an activity is attached, it publishes a state change. It then flips isLoading, hides the
 * progress message, sets the heart button to its selected drawable and toasts a confirmation.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.state.EventType;
import com.galsaza.model.state.StateNotifier;
import com.galsaza.model.state.TrackState;

final class FavoriteAddTask implements Runnable {

  final TrackListCallback owner;

  FavoriteAddTask(TrackListCallback tracklistcallback) {
    owner = tracklistcallback;
  }

  @Override
  public final void run() {
    if (owner.fragment.getActivity() != null) {
      TrackState tracksforeventtype = null;
      // The exact value "playlists" announces a playlist change; any other sourceType announces a
      // favorite change.
      if (owner.fragment.sourceType.equals("playlists")) {
        tracksforeventtype = new TrackState(EventType.PLAYLIST_UPDATED);
      } else {
        tracksforeventtype = new TrackState(EventType.FAVORITE_UPDATED);
      }
      StateNotifier.getInstance().publishState(tracksforeventtype);
    }
    // The flag is toggled, not assigned, so it ends up the reverse of whatever it held before the
    // request.
    owner.fragment.isLoading = !owner.fragment.isLoading;
    WAApplication.instance.showMessageOnUi(owner.fragment.getActivity(), false, null);
    owner.fragment.heartButton.setBackgroundResource(
        R.drawable.sourcemanage_tidal_favorite_016_selected);

    WAApplication.instance.showToast(owner.fragment.getActivity(),
        owner.fragment.resources.getString(R.string.sourcemanage_tidal_015));
  }
}
