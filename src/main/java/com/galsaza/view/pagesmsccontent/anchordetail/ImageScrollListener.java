/*
 * Hooks the scrolling of the anchor's album list. State changes mark the adapter as scrolling, and
 * each revealed row gets its album cover loaded into its icon view.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.ScrollStateListener;
import com.galsaza.view.pagesmsccontent.PullableFragment;

// Loads the album covers of the list rows
final class ImageScrollListener extends ScrollStateListener {

	private final AnchorDetailFragment outer;

	ImageScrollListener(AnchorDetailFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void onScrollStateChange(int newState) {
		// Set on every state change, idle included; AlbumRefreshListener's refresh is the only
		// shown place that clears it.
		outer.adapter.setScrolling(true);
		if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			AnchorDetailFragment.onListIdle();
		}
	}

	@Override
	public final void onScrollPosition(int pos) {

	}

	@Override
	public final void onItemRevealed(AbsListView view, int index) {
		// Any failure, such as an index past the loaded albums, is swallowed and the row keeps its
		// current image.
		try {
			// index both finds the row's tagged icon and indexes tracks, which matches because
			// this list has no header.
			ImageView imageView = PullableFragment.findImageViewByTag(view,
					index, R.id.vicon);

			if (imageView != null) {
				String url = outer.tracks.get(index).coverUrl;

				ImageRequestBuilder builder = ImageRequestBuilder
						.with(ImageLoader.DEFAULT)
						.asBitmap()
						.centerCrop()
						.placeholder(
								Integer.valueOf(outer.adapter
										.getPlaceholderResId()))
						.error(Integer.valueOf(
								outer.adapter.getPlaceholderResId())).diskCacheStrategy(
								ImageDiskCachePolicy.SOURCE).build();
				ImageLoader.load(outer.getContext(), imageView, url, builder);
			}
		} catch (Exception e) {
		}
	}
}
