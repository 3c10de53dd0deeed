/*
 * Handles the header play button. When the adapter exists, it packs the album's browse URL, name,
 * paging state, image URL and current items into an ActivityContext and passes it to
 * showItemsDialog.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.view.View;

import com.galsaza.download.adapters.AlbumDetailAdapter;
import com.galsaza.model.ActivityContext;

final class HeaderPlayClickListener implements View.OnClickListener {

    final DownloadDetailFragment fragment;

    HeaderPlayClickListener(DownloadDetailFragment f) {
        fragment = f;
    }

    @Override
    public final void onClick(View view) {

        // Marks the request as coming from the header; the preset buttons reset this flag to
        // false.
        fragment.presetRequested = true;
        AlbumDetailAdapter adapter = fragment.getAlbumAdapter();
        if (adapter != null) {
            ActivityContext context = new ActivityContext();
            // Browse request for this album with 50 per page at the current page, the same form
            // that PageChangeListener and the preset code build.
            String url = String.format("local://{\"ObjectID\":\"%s\",\"BrowseFlag\":\"%s\",\"MediaType\":\"%s\",\"Filter\":\"%s\",\"PerPage\":\"%s\",\"Page\":\"%s\",\"Sort\":\"%s\"}", "DOWNLOAD", "BrowseMedia", "Album", fragment.albumName, "50", "" + fragment.currentPage, "");

            context.activity = fragment.getActivity();
            context.view = fragment.rootView;
            context.lastTime = 0;
            context.description = url;
            context.name = fragment.albumName;
            context.state = fragment.currentPage;
            context.flags = fragment.totalPages;
            context.tag = fragment.imageUrl;
            context.songs = fragment.items;
            context.extraA = fragment.albumName + "_#~download";
            context.extraB = "USBDiskQueue";
            context.selected = false;

            fragment.showItemsDialog(context);
        }
    }
}
