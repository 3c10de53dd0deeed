/*
 * Records which list rows are on screen and, when scrolling stops, loads the cover thumbnail for
 * each visible row. onScroll keeps the fragment's firstVisible and lastVisible up to date, and
 * onScrollStateChanged reads them back to pair on-screen child views with adapter items.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequest;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;

import java.util.List;

final class AlbumScrollListener implements AbsListView.OnScrollListener {
  @Override
  public void onScroll(
      AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    fragment.firstVisible = firstVisibleItem;
    // lastVisible is one past the last visible position: a first position of 3 with 5 rows visible
    // gives 8.
    fragment.lastVisible = firstVisibleItem + visibleItemCount;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Marks the adapter busy while the list moves and clears it once the list comes to rest.
    fragment.adapter.setScrolling(scrollState != SCROLL_STATE_IDLE);
    if (scrollState == SCROLL_STATE_IDLE) {
      List<AlbumInfo> temp = fragment.adapter.getItems();
      // position counts child views from the top of the on-screen rows, while i is the adapter
      // index.
      int position = 0;
      // list positions are shifted by one because of the header view
      for (int i = fragment.firstVisible - 1; i < fragment.lastVisible - 1; i++) {
        // With firstVisible 3 and lastVisible 8, i runs 2 through 6 while children 0 through 4 are
        // read.
        View v = fragment.listView.getChildAt(position);
        if (v != null) {
          ImageView logo = (ImageView) v.findViewById(R.id.vicon);
          if (logo != null) {
            // Thumbnails are requested as squares of the px60 dimension from memory or disk cache,
            // with the adapter's placeholder shown while loading and on error.
            int s = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px60);
            ImageSize size = new ImageSize(s, s);
            ImageRequest request =
                ImageRequest.of(ImageLoader.instance)
                    .memoryCache()
                    .diskCache()
                    .placeholder(fragment.adapter.getPlaceholderRes())
                    .error(fragment.adapter.getPlaceholderRes())
                    .diskPolicy(ImageDiskCachePolicy.SOURCE)
                    .size(size)
                    .build();
            ImageLoader.display(fragment.getContext(), logo, temp.get(i).albumArtUri, request);
          }
        }
        position++;
      }
    }
  }

  AlbumScrollListener(AnchorDetailFragment fragment) {
    this.fragment = fragment;
  }

  final AnchorDetailFragment fragment;
}
