/*
 * Shows a Deezer item's child entries as a two-column pull-to-refresh grid. setAlbum picks the
 * item, and onCreateView inflates the layout once and builds the views and listeners. When the
 * grid is empty, onResume shows a loading message and requests entries by the item's subtitle
 * through AlbumEntriesCallback, which later calls onAlbumLoaded. A pull from the end fetches the
 * next page through AlbumsRefreshListener and appends it. The listeners and callbacks in this
 * package read and write the package-private fields directly.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRGridView;
import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.DeezerConfig;
import com.galsaza.app.WAApplication;
import com.galsaza.deezer.adapter.DeezerAlbumAdapter;
import com.galsaza.model.deezer.DeezerItem;

import java.util.List;

public final class DeezerAlbumGridFragment extends TrackListFragment {

    /**
     * The last item applied. Its page.next.url is the URL for the next page.
     */
    DeezerItem album = null;
    DeezerAlbumAdapter adapter = null;
    private boolean hasHeader = false;
    String titleText = "";
    /**
     * Passed to showEmptyView when the first result has no entries.
     */
    String pendingId = "";
    HeaderClickListener headerClickListener = null;
    /**
     * Id or URL of the latest entries request; AlbumEntriesCallback reads it again on retry.
     */
    String albumId = "";
    /**
     * Created lazily and shared by the first load and by paging, so both use one retry counter.
     */
    AlbumEntriesCallback albumCallback = null;

    private TextView title;
    Button backButton;
    Button moreButton;
    View header;
    /**
     * Grid scroll state saved in onPause and restored in onResume.
     */
    private Parcelable listState;

    /**
     * Applies album entries from the API response
     */
    void onAlbumLoaded(DeezerItem item, boolean append, boolean skipLoading) {
        // hasPage is false when the item has no page or an empty item list. For example, appending
        // a page of 0 items shows the no-more-results toast and leaves the grid as it was.
        boolean hasPage = true;
        // For a null result, skipLoading leaves the loading message open for the later callback;
        // otherwise the message is closed.
        if (item == null) {
            if (!skipLoading) {
                WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            }
            return;
        }

        // album is replaced on every non-null result, including appends, so page.next.url moves on
        // with each loaded page.
        this.album = item;
        if (item.page == null || item.page.items == null || item.page.items.size() <= 0) {
            hasPage = false;
        }

        if (append) {
            if (!hasPage) {
                WAApplication.instance.showToast(getActivity(), resources.getString(R.string.msg_ttpod_search_no_more_results));
            } else {
                // The new items go into the adapter's own list, which is set back, so existing
                // positions keep their items. If getItems() returns null, nothing is appended.
                List<DeezerItem> list = adapter.getItems();
                if (list != null) {
                    list.addAll(item.page.items);
                    adapter.setItems(list);
                }
            }
        } else if (!hasPage) {
            // An empty result with skipLoading keeps the current grid, since the callback will
            // answer later.
            if (!skipLoading) {
                adapter.setItems(null);
                showEmptyView(contentView, true, pendingId);
            }
        } else {
            // A non-empty first page replaces the grid contents and hides the empty view.
            adapter.setItems(item.page.items);
            showEmptyView(contentView, false, null);
        }

        // Closes the loading message for every non-null result, except an empty one with
        // skipLoading, whose callback answers later.
        if (hasPage || !skipLoading) {
            WAApplication.instance.showMessageOnUi(getActivity(), false, null);
        }
    }

    @Override
    public final void applyTheme() {
    }

    @Override
    public final void setupViews() {
        // The header is built only if showHeader() ran before onCreateView.
        if (hasHeader) {
            header = contentView.findViewById(R.id.vheader);
            header.setVisibility(View.VISIBLE);

            title = (TextView) contentView.findViewById(R.id.vtitle);
            title.setText(titleText);

            backButton = (Button) contentView.findViewById(R.id.vback);
            moreButton = (Button) contentView.findViewById(R.id.vmore);
            moreButton.setVisibility(View.VISIBLE);
        }

        style(contentView);
        gridView = (PTRGridView) contentView.findViewById(R.id.vgrid);
        gridView.getRefreshableView().setHorizontalSpacing(DeezerConfig.itemPaddingPx);
        gridView.getRefreshableView().setVerticalSpacing(0);
        // Two columns, with spacing and side padding taken from DeezerConfig.
        gridView.getRefreshableView().setNumColumns(2);
        gridView.setPadding(DeezerConfig.itemMarginPx, 0, DeezerConfig.itemMarginPx, 0);

        adapter = new DeezerAlbumAdapter(this);
        gridView.setAdapter(adapter);

        // An album that already has a loaded page fills the grid at once. A filled grid makes
        // onResume skip its request.
        if (album != null && album.page != null && album.page.items != null && album.page.items.size() > 0) {
            adapter.setItems(album.page.items);
        }
    }

    public final void setAlbum(DeezerItem item) {
        if (item == null) {
            return;
        }
        // A different subtitle replaces the album and empties the grid, so onResume loads it,
        // while the same subtitle keeps the existing item and its loaded pages. The current
        // subtitle must not be null.
        if (album == null || !album.subtitle.equals(item.subtitle)) {
            album = item;
            // The adapter is null before onCreateView. setupViews then fills the grid from album
            // later.
            if (adapter != null) {
                adapter.setItems(null);
            }
        }
    }

    @Override
    public final void setupListeners() {
        // onCreateView builds the views only once, so each listener is attached only once.
        gridView.setOnRefreshListener(new AlbumsRefreshListener(this));

        if (hasHeader) {
            if (headerClickListener == null) {
                headerClickListener = new HeaderClickListener(this);
            }
            if (backButton != null) {
                backButton.setOnClickListener(headerClickListener);
            }
            if (moreButton != null) {
                moreButton.setOnClickListener(headerClickListener);
            }
        }

        gridView.setOnItemClickListener(new AlbumItemClickListener(this));
    }

    /**
     * Must be called before onCreateView, because hasHeader is read only while the views are
     * built.
     */
    public final void showHeader() {
        hasHeader = true;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gridView.setJustScrolling(false);
        // Only a pull from the bottom triggers paging.
        gridView.setMode(p.PULL_FROM_END);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is kept when the view is recreated, so views, adapter and listeners are
        // built once and the grid keeps its items when the fragment comes back.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_rhapsody_gridview, null);
            setupViews();
            setupListeners();
        }
        return contentView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saved so that returning from a pushed fragment restores the scroll position.
        listState = gridView.getRefreshableView().onSaveInstanceState();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (album != null) {
            // Only an empty grid triggers a request; a grid with items keeps them.
            if (adapter.getItems() == null || adapter.getItems().size() == 0) {
                if (albumCallback == null) {
                    albumCallback = new AlbumEntriesCallback(this);
                }
                // The loading message is shown with a 15000 ms limit.
                showLoadingDelayed(resources.getString(R.string.loading), 15000L);

                // The first page is keyed by the item's subtitle; paging later replaces albumId
                // with next-page URLs.
                albumId = album.subtitle;
                // requestItemAsync may return an item at once. It is applied with skipLoading
                // true, so a null or empty immediate result leaves the loading message for the
                // callback.
                DeezerItem result = DeezerClient.requestItemAsync(albumId, false, albumCallback);
                onAlbumLoaded(result, false, true);
            }

            // The scroll state is restored after any reload request.
            if (listState != null) {
                gridView.getRefreshableView().onRestoreInstanceState(listState);
            }
        }
    }
}
