/*
 * Runs on the handler's thread after FavoriteActionCallback reports success. When an activity is
 * attached, it publishes a playlist or favorite update. It then toggles isLoading, resets the
 * heart button drawable, hides the progress message and toasts a confirmation string.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.state.EventType;
import com.galsaza.model.state.StateNotifier;
import com.galsaza.model.state.TrackState;

final class FavoriteAddedTask implements Runnable {

	  final FavoriteActionCallback owner;
		FavoriteAddedTask(FavoriteActionCallback favoriteactioncallback)
		{
			owner = favoriteactioncallback;
		}


		@Override
		public final void run() {
			 if (owner.owner.getActivity() != null) {
				 TrackState tracksforeventtype = null;
			      // Only the case-sensitive value "playlists" selects the playlist event; every
			      // other sourceType publishes a favorite update.
			      if (owner.owner.sourceType.equals("playlists")) {
			        tracksforeventtype = new TrackState(EventType.PLAYLIST_UPDATED);
			      } else {
			        tracksforeventtype = new TrackState(EventType.FAVORITE_UPDATED);
			      }
			      StateNotifier.getInstance().publishState(tracksforeventtype);
			    }
			    // The flag is toggled rather than set, so it flips from its state before the
			    // request.
			    owner.owner.isLoading = !owner.owner.isLoading;
			    owner.owner.heartButton.setBackgroundResource(R.drawable.select_icon_heart);
			    WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);

			    WAApplication.instance.showToast(owner.owner.getActivity(),
			        owner.owner.resources.getString(R.string.sourcemanage_tidal_017));
		}
	}
