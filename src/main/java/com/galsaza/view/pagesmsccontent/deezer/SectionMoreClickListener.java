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
	        DeezerAlbumGridFragment albumGridFragment = new DeezerAlbumGridFragment();
	        albumGridFragment.showHeader();
	        String s = owner.title.toUpperCase();
	        if (s != null)
	            albumGridFragment.titleText = s;
	        albumGridFragment.setAlbum(owner.genreData);
	        TrackListFragment.pushFragment(owner.getActivity(), albumGridFragment);
	    }
	}

	SectionMoreClickListener(DeezerAlbumsFragment deezeralbumsfragment) {
	    owner = deezeralbumsfragment;
	}

	final DeezerAlbumsFragment owner;
}
