package com.galsaza.view.pagesmsccontent;

import java.util.List;

import com.galsaza.adapter.OnItemClickListener;
import com.galsaza.model.AlbumInfo;

/**
 * Adapts the adapter's item-click callback by passing the position and the album list straight to
 * the owning fragment's onListLoaded.
 */
final class ListDataForwarder implements OnItemClickListener {
    final MyMusicFragment fragment;

    ListDataForwarder(MyMusicFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position, List<AlbumInfo> items) {
        this.fragment.onListLoaded(position, items);
    }
}
