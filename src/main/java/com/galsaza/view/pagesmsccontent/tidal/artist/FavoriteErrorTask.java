/*
 * FavoriteActionCallback posts this on failure. It hides the progress message, then toasts an
 * error string from the fragment's resources, leaving isLoading and the heart icon unchanged.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class FavoriteErrorTask implements Runnable {

	  final FavoriteActionCallback owner;
		FavoriteErrorTask(FavoriteActionCallback favoriteactioncallback)
		{
			owner = favoriteactioncallback;
		}
		@Override
		public final void run() {
			 WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);

			    WAApplication.instance.showToast(owner.owner.getActivity(),
			        owner.owner.resources.getString(R.string.sourcemanage_tidal_018));
		}
	}
