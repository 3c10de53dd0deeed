/*
 * Shows a playlist page as a two-column pull-to-refresh grid of playlist items. onCreateView
 * inflates the layout once and builds the views and listeners. When the adapter is empty, onResume
 * starts a load keyed by the playlist's subtitle, and GridRefreshListener loads the next page on a
 * pull from the end. Both loads report through one shared PlaylistEntryCallback to
 * applyPlaylistResult, which replaces or appends the adapter's list. Fields are package-visible
 * because the listeners and callbacks read and write them directly.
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
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.DeezerConfig;
import com.galsaza.app.WAApplication;
import com.galsaza.deezer.adapter.AlbumAdapter;
import com.galsaza.model.deezer.DeezerItem;

import java.util.List;

public final class PlaylistGridFragment extends TrackListFragment
{

    public PlaylistGridFragment()
    {
        playlist = null;
        adapter = null;
        hasHeader = false;
        restoreFromCache = false;
        title = "";
        emptyText = "";
        nested = false;
        clickListener = null;
        loadingId = "";
        loadCallback = null;
    }

    /**
     * flag true means the item is a further page to append, and false means a first load that
     * replaces the list. Among the callers shown, flag1 is true only from onResume's direct use of
     * requestItemAsync's return value. Example: a first load with 20 entries replaces the list and
     * hides the empty view. A pull that returns 0 entries shows a toast and leaves the list
     * unchanged.
     */
    void applyPlaylistResult(DeezerItem deezeritem, boolean flag, boolean flag1)
    {
        if(deezeritem == null)
        {
            if(!flag1)
                WAApplication.instance.showMessageOnUi(getActivity(), false, null);
        } else
        {
            playlist = deezeritem;
            boolean flag2;
            // flag2 is true only when the page holds at least one item.
            if(deezeritem.page != null && deezeritem.page.items != null && deezeritem.page.items.size() > 0)
                flag2 = true;
            else
                flag2 = false;
            if(flag)
            {
                if(!flag2)
                {
                    WAApplication.instance.showToast(getActivity(), resources.getString(com.galsaza.MusicMecca.R.string.msg_ttpod_search_no_more_results));
                } else
                {
                    // The adapter's own list is extended in place and set again, so a null list
                    // from getTracks means the page is dropped.
                    List list = adapter.getTracks();
                    if(list != null)
                    {
                        list.addAll(playlist.page.items);
                        if(adapter != null)
                            adapter.setTracks(list);
                    }
                }
            } else
            if(!flag2)
            {
                // With flag1 true, an empty first load leaves the grid as it is. Only callback
                // results clear it and show emptyText.
                if(!flag1)
                {
                    adapter.setTracks((List)null);
                    showEmptyView(contentView, true, emptyText);
                }
            } else
            {
                adapter.setTracks(playlist.page.items);
                showEmptyView(contentView, false, null);
            }
            // Every non-null result ends here; an empty one with flag1 keeps the message, as its
            // callback answers later.
            if(flag2 || !flag1)
                WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            return;
        }
    }

    /**
     * restoreFromCache is read only in setupViews, so this must be called before the view is first
     * created to make the adapter show track counts.
     */
    public final void enableCachedLoad()
    {
        restoreFromCache = true;
    }

    /**
     * nested is passed to each opened DeezerPlaylistFragment through setEditable.
     */
    public final void markNested()
    {
        nested = true;
    }

    @Override
    public final void setupViews()
    {
        // Header views exist only when enableHeader was called before view creation. Otherwise
        // backButton and moreButton stay null and GridClickListener never matches.
        if(hasHeader)
        {
            headerView = contentView.findViewById(com.galsaza.MusicMecca.R.id.vheader);
            headerView.setVisibility(View.VISIBLE);
            titleView = (TextView)contentView.findViewById(com.galsaza.MusicMecca.R.id.vtitle);
            titleView.setText(title);
            backButton = (Button)contentView.findViewById(com.galsaza.MusicMecca.R.id.vback);
            moreButton = (Button)contentView.findViewById(com.galsaza.MusicMecca.R.id.vmore);
            moreButton.setVisibility(View.VISIBLE);
        }
        style(contentView);
        gridView = (PTRGridView)contentView.findViewById(com.galsaza.MusicMecca.R.id.vgrid);
        gridView.getRefreshableView().setHorizontalSpacing(DeezerConfig.itemPaddingPx);
        gridView.getRefreshableView().setVerticalSpacing(0);
        // Two columns with horizontal spacing from DeezerConfig and no vertical spacing; the side
        // margins are padding on the pull-to-refresh view.
        gridView.getRefreshableView().setNumColumns(2);
        gridView.setPadding(DeezerConfig.itemMarginPx, 0, DeezerConfig.itemMarginPx, 0);
        // A new adapter is created whenever the views are built, but onCreateView builds them only
        // while contentView is null.
        adapter = new AlbumAdapter(this);
        if(restoreFromCache)
            adapter.showTrackCount();
        gridView.setAdapter(adapter);
        // If the playlist was set before view creation and its page already holds items, they are
        // shown at once, so onResume finds a filled adapter and skips the load.
        if(playlist != null && playlist.page != null && playlist.page.items != null && playlist.page.items.size() > 0)
            adapter.setTracks(playlist.page.items);
    }

    /**
     * subtitle serves as the playlist's key. A non-null item with the same subtitle does not
     * replace the current one; a different one also empties the grid, so onResume loads it.
     */
    public final void setPlaylist(DeezerItem deezeritem)
    {
        if(deezeritem != null && (playlist == null || !playlist.subtitle.equals(deezeritem.subtitle)))
        {
            playlist = deezeritem;
            if(adapter != null)
                adapter.setTracks((List)null);
        }
    }

    @Override
    public final void setupListeners()
    {
        // Attached right after setupViews, because both the grid and the header buttons must
        // already be assigned.
        gridView.setOnRefreshListener(new GridRefreshListener(this));
        if(hasHeader)
        {
            if(clickListener == null)
                clickListener = new GridClickListener(this);
            if(backButton != null)
                backButton.setOnClickListener(clickListener);
            if(moreButton != null)
                moreButton.setOnClickListener(clickListener);
        }
        gridView.setOnItemClickListener(new GridItemClickListener(this));
    }

    /**
     * Removes every adapter entry whose id equals the given item's id. It walks backwards so a
     * removal does not shift indexes still to be visited; for example, ids [a, b, a] with a leave
     * [b]. It then requests the playlist by subtitle again with no callback, but only when the
     * list was non-empty.
     */
    public final void removePlaylist(DeezerItem deezeritem)
    {
        if(deezeritem != null)
        {
            List list = adapter.getTracks();
            if(list != null && list.size() != 0)
            {
                for(int i = list.size() - 1; i >= 0; i--)
                    if(((DeezerItem)list.get(i)).id.equals(deezeritem.id))
                        list.remove(i);

                adapter.setTracks(list);
                DeezerClient.requestItem(playlist.subtitle, null);
            }
        }
    }

    @Override
    public final void applyTheme()
    {
    }

    public final void enableHeader()
    {
        hasHeader = true;
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // gridView exists here because onCreateView runs before onActivityCreated.
        gridView.setJustScrolling(false);
        gridView.setMode(p.PULL_FROM_END);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        if(contentView == null)
        {
            // Inflated with no parent and kept across view recreation, so setupViews and
            // setupListeners run once per fragment instance.
            contentView = layoutinflater.inflate(com.galsaza.MusicMecca.R.layout.frag_rhapsody_gridview, null);
            setupViews();
            setupListeners();
        }
        return contentView;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // The grid's saved scroll state is kept for onResume to restore.
        listState = gridView.getRefreshableView().onSaveInstanceState();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        if(playlist != null)
        {
            // Only an empty adapter triggers a load, so a filled grid keeps its items when it is
            // shown again.
            if(adapter.getTracks() == null || adapter.getTracks().size() == 0)
            {
                if(loadCallback == null)
                    loadCallback = new PlaylistEntryCallback(this);
                showLoadingDelayed(resources.getString(com.galsaza.MusicMecca.R.string.loading), 15000L);
                // loadingId is set before the request because retries in PlaylistEntryCallback
                // read it.
                loadingId = playlist.subtitle;
                // A non-null return fills the grid at once, and the callback may later apply an
                // answer for the same key again.
                applyPlaylistResult(DeezerClient.requestItemAsync(loadingId, false, loadCallback), false, true);
            }
            // Restored even when a load has just started, so the saved position applies to
            // whatever the adapter holds now.
            if(listState != null)
                gridView.getRefreshableView().onRestoreInstanceState(listState);
        }
    }

    /**
     * Current playlist item: its subtitle is the request key and page.next.url is the next-page
     * address.
     */
    DeezerItem playlist;
    private Parcelable listState;
    AlbumAdapter adapter;
    Button backButton;
    GridClickListener clickListener;
    /**
     * Text shown by the empty view after an empty first load.
     */
    String emptyText;
    /**
     * Key of the latest request, read again by PlaylistEntryCallback on each retry.
     */
    String loadingId;
    /**
     * Created lazily and shared by first loads and next-page loads, so its retry count spans both.
     */
    PlaylistEntryCallback loadCallback;
    Button moreButton;
    boolean nested;
    private boolean hasHeader;
    private boolean restoreFromCache;
    String title;
    private TextView titleView;
    View headerView;
}
