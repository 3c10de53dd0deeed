/*
 * Loads album cover images into list rows as they are revealed, taking the cover URL from the list
 * of the current tab, and marks the adapter as scrolling on any scroll-state change.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.ScrollStateListener;
import com.galsaza.view.pagesmsccontent.PullableFragment;

final class GenreScrollListener extends ScrollStateListener {
	final GenreAlbumFragment fragment;

	GenreScrollListener(GenreAlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onScrollStateChange(int scrollState) {
		// Every state, idle included, sets scrolling to true; in this package only
		// TabCheckedChangeListener sets it back to false.
		fragment.adapter.setScrolling(true);
	}

	@Override
	public final void onItemRevealed(AbsListView view, int position) {
		// Any exception, such as a position past the end of the tab's list, is caught and ignored,
		// ending the method for that row.
		try {
			// The row's icon is looked up by position and the R.id.vicon tag; a null result skips
			// the row.
			ImageView iconView = PullableFragment.findImageViewByTag(
					view, position, R.id.vicon);
			if (iconView != null) {
				String iconURL = "";
				// position indexes the tab's list directly, so it must follow the row order the
				// adapter was given for the same tabIndex.
				if (fragment.tabIndex == 0) {
					iconURL = fragment.songs.get(position).coverUrl;
				} else if (fragment.tabIndex == 1) {
					iconURL = fragment.sortedByName.get(position).coverUrl;
				} else if (fragment.tabIndex == 2) {
					iconURL = fragment.sortedByFavorites.get(position).coverUrl;
				}
				ImageRequestBuilder builder = ImageRequestBuilder.from(
						ImageLoader.defaultConfig).centerCrop().dontAnimate();
				// Placeholder and error image both use the adapter's placeholder resource, which
				// the callback and tab listener set from tabIndex; the source image is kept in the
				// disk cache.
				ImageRequestBuilder requestBuilder = builder.placeholder(Integer.valueOf(fragment.adapter.getPlaceholderResId()))
						.error(Integer.valueOf(fragment.adapter.getPlaceholderResId()))
						.diskCacheStrategy(ImageDiskCachePolicy.SOURCE).build();
				ImageLoader.load(fragment.getContext(), iconView,
						iconURL, requestBuilder);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onScrollPosition(int position) {
		
	}
}
