package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;

/**
 * The more button opens a full DeezerAlbumGridFragment with the owner's genreData. The owner's title
 * string is uppercased and used as the new page title.
 */
final class SectionMoreClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view) {
	    if (view == owner.moreButton) {
	        DeezerAlbumGridFragment deezeralbumsfragment2 = new DeezerAlbumGridFragment();
	        deezeralbumsfragment2.showHeader();
	        String s = owner.title.toUpperCase();
	        if (s != null)
	            deezeralbumsfragment2.titleText = s;
	        deezeralbumsfragment2.setAlbum(owner.genreData);
	        TrackListFragment.pushFragment(owner.getActivity(), deezeralbumsfragment2);
	    }
	}

	SectionMoreClickListener(DeezerAlbumsFragment deezeralbumsfragment) {
	    owner = deezeralbumsfragment;
	}

	final DeezerAlbumsFragment owner;
}
