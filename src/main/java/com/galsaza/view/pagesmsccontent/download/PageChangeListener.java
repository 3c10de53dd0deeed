/*
 * Plays a tapped row. It splits the row index into a 50-item page and an offset, builds the browse
 * URL for that page, and appends the adapter's songs to the queue from that offset. It then
 * expands the bottom player panel when the host is MusicContentPagersActivity.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.support.v4.app.FragmentActivity;

import com.galsaza.download.adapters.AlbumDetailAdapter;
import com.galsaza.download.adapters.OnPositionClickListener;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class PageChangeListener implements OnPositionClickListener {

    private final DownloadDetailFragment fragment;

    PageChangeListener(DownloadDetailFragment f) {
        fragment = f;
    }

    @Override
    public final void onPositionClick(int position) {
        // Pages hold 50 items each
        int page = position == 0 ? 1 : position / 50 + 1;
        // Example: row 120 gives page 120/50+1 = 3 and offset 120%50 = 20. Row 0 gives page 1 and
        // offset 0.
        position = position % 50;
        String s = String.format("local://{\"ObjectID\":\"%s\",\"BrowseFlag\":\"%s\",\"MediaType\":\"%s\",\"Filter\":\"%s\",\"PerPage\":\"%s\",\"Page\":\"%s\",\"Sort\":\"%s\"}", "DOWNLOAD", "BrowseMedia", "Album", fragment.albumName, "50", String.valueOf(page), "");
        AlbumDetailAdapter adapter = fragment.getAlbumAdapter();
        if (adapter != null) {
            // Names the album, the USB-disk source and the page URL, and marks the source as not
            // radio.
            org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItemBase = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
            sourceItemBase.name = fragment.albumName;
            sourceItemBase.source = "USBDiskQueue";
            sourceItemBase.searchUrl = s;
            sourceItemBase.radio = false;
            QueueUtils.appendQueue(sourceItemBase, adapter.getSongs(), position);
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && activity instanceof MusicContentPagersActivity) {
                BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
            }
        }
    }
}
