/*
 * Orders albums by favoriteCount from highest to lowest; used to build GenreAlbumFragment's
 * sortedByFavorites list.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import com.galsaza.action.ximalaya.Album;

import java.util.Comparator;

final class FavoriteCountComparator implements Comparator {
	final GenreAlbumFragment fragment;

	FavoriteCountComparator(GenreAlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		int result = 0;
		Album album = (Album) o1;
		Album album1 = (Album) o2;
		// Counts 5 for o1 and 3 for o2: 3 is below 5, so -1 puts the 5 first; equal counts return
		// 0.
		if (album1.favoriteCount < album.favoriteCount) {
			result = -1;
		} else if (album1.favoriteCount != album.favoriteCount
				&& album1.favoriteCount > album.favoriteCount) {
			result = 1;
		}
		return result;
	}
}
