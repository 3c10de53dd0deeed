/*
 * Plays the favourites starting from the tapped item. It takes the items of the fragment's
 * SongSearchAdapter, unwrapping the header wrapper if one is present, and passes them through
 * MediaUrlUtils.applyLocalUrls. It starts a queue under the MyFavouriteQueue source, then expands
 * the bottom player panel when the host is a MusicContentPagersActivity.
 */
package com.galsaza.view.pagesmsccontent.favorite;

import android.support.v4.app.FragmentActivity;
import android.widget.HeaderViewListAdapter;

import com.galsaza.adapter.ItemClickListener;
import com.galsaza.adapter.SongSearchAdapter;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.utils.MediaUrlUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

final class ItemPlayListener implements ItemClickListener {
    final FavoriteFragment fragment;

    ItemPlayListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int index) {
        SongSearchAdapter adapter;
        // The fragment added a list header, so the ListView normally returns a
        // HeaderViewListAdapter, and the real adapter sits inside it.
        if (fragment.listView.getAdapter() instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) fragment.listView.getAdapter();
            adapter = (SongSearchAdapter) headerViewListAdapter.getWrappedAdapter();
        } else {
            adapter = (SongSearchAdapter) fragment.listView.getAdapter();
        }

        List<AlbumInfo> favQueue = MediaUrlUtils.applyLocalUrls(adapter.getItems());

        org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItemBase = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
        // The name adds a tag from ActivityContext.buildTimestampTag to the fixed source label,
        // while source keeps the bare label.
        sourceItemBase.name = "MyFavouriteQueue" + ActivityContext.buildTimestampTag();
        sourceItemBase.source = "MyFavouriteQueue";
        sourceItemBase.searchUrl = "";
        sourceItemBase.radio = false;

        // The index from the adapter's click callback is passed on unchanged as the start position
        // in favQueue.
        QueueUtils.playQueueFrom(sourceItemBase, favQueue, index);
        FragmentActivity fragmentActivity = fragment.getActivity();
        if (fragmentActivity != null && fragmentActivity instanceof MusicContentPagersActivity) {
            BottomPlayFragment.setPanelExpanded(
                    (MusicContentPagersActivity) fragmentActivity, true);
        }
    }
}
