/*
 * Lists the user's purchased albums with pull-to-refresh and narrows them to the selected genres.
 * loadPurchasedAlbums starts a fetch whose AlbumsLoadCallback fills albums. applyGenreFilter then
 * derives displayedAlbums from albums and the Genre entries in FavoritesFragment.favoriteItems,
 * and posts UpdateAlbumsTask to hand that list to the adapter. A resume, a pull-to-refresh or a
 * genre-selection event triggers this path.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.Mode;
import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.adapter3.QobuzSearchAlbumAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.browse.BrowseGroup;
import com.galsaza.model.data.search.Track;
import com.galsaza.model.data.qobuz.Genre;
import com.galsaza.model.data.state.PlaybackType;
import com.galsaza.model.data.state.StateEvent;
import com.galsaza.view.pagesmsccontent.qobuz.favorites.FavoritesFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class PurchasedAlbumsFragment extends com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment
{

    public PurchasedAlbumsFragment()
    {
        // The no-argument Handler binds to the constructing thread's Looper, so every posted task
        // runs on that thread.
        handler = new Handler();
        containerLayout = null;
        infoLayout = null;
        emptyHint = null;
        albums = new ArrayList<>();
        displayedAlbums = new ArrayList<>();
        adapter = null;
        albumInfo = null;
        // One callback instance is reused for every fetch.
        loadCallback = new AlbumsLoadCallback(this);
    }

    @Override
    public final void initViews()
    {
        resources = WAApplication.instance.getResources();
        containerLayout = (RelativeLayout)contentView.findViewById(R.id.container);
        infoLayout = (RelativeLayout)contentView.findViewById(R.id.vinfolayout);
        emptyHint = (TextView)contentView.findViewById(R.id.vemptyHint);
        // listView must be set here before bindListeners, onCreateView's listener setup or either
        // refresh task touches it.
        listView = (PTRListView)contentView.findViewById(R.id.vlist);
        // Only a pull at the list's end triggers RefreshListener, which reloads all purchases.
        listView.setMode(Mode.PULL_FROM_END);
        listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(-1));
        listView.getRefreshableView().setScrollingCacheEnabled(false);
        style(contentView);
        adapter = new QobuzSearchAlbumAdapter(getActivity(), this);
        listView.setAdapter(adapter);
    }

    @Override
    public final void bindListeners()
    {
        listView.setOnRefreshListener(new RefreshListener(this));
        adapter.setAlbumClickListener(new ItemClickListener(this));
    }

    final void loadPurchasedAlbums()
    {
        showEmptyHint(false);
        // The loading message stays up until FinishRefreshTask or StopRefreshTask hides it.
        WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.loading));
        CatalogJsonParser.fetchPurchases(loadCallback);
    }

    final void applyGenreFilter()
    {
        // Nothing happens before initViews has created the adapter.
        if(handler != null && adapter != null)
        {
            if(albums != null && albums.size() > 0)
            {
                if(displayedAlbums == null)
                    displayedAlbums = new ArrayList<>();
                // Genre choices come from the static favoriteItems list of FavoritesFragment; a
                // null or empty list shows every album unfiltered.
                List<DeviceModelBase> list = FavoritesFragment.favoriteItems;
                if(list != null && list.size() > 0)
                {
                    // keep only the albums that carry one of the selected genres
                    ArrayList<DeviceModelBase> arraylist = new ArrayList<>();
                    int i = albums.size();
                    int j = 0;
                    while(j < i) 
                    {
                        DeviceModelBase devicemodelbase = albums.get(j);
                        if(devicemodelbase instanceof Track)
                        {
                            Track qobuzalbum = (Track)devicemodelbase;
                            // Items that are not Track, and albums with no genre ids, never
                            // pass a filter.
                            if(qobuzalbum.genreId != null && qobuzalbum.genreId.length() != 0)
                            {
                                int k = 0;
                                while(k < 1) 
                                {
                                    // A non-numeric genreId or Genre id makes parseInt throw
                                    // NumberFormatException. Example: with Genre ids 3 and 7
                                    // selected, an album whose genreId is "7" is kept and one with
                                    // "5" is dropped.
                                    int l = Integer.parseInt(qobuzalbum.genreId);
                                    int i1 = list.size();
                                    for(int j1 = 0; j1 < i1; j1++)
                                    {
                                        DeviceModelBase devicemodelbase1 = list.get(j1);
                                        if((devicemodelbase1 instanceof Genre) && ((Genre)devicemodelbase1).selected && l == Integer.parseInt(((Genre)devicemodelbase1).id))
                                            arraylist.add(devicemodelbase);
                                    }

                                    k++;
                                }
                            }
                        }
                        j++;
                    }
                    displayedAlbums = arraylist;
                } else
                {
                    // Both fields then refer to the same list object.
                    displayedAlbums = albums;
                }
            } else
            {
                displayedAlbums = new ArrayList<>();
                // The hint is shown directly here, not through the handler; UpdateAlbumsTask shows
                // it again when it runs.
                showEmptyHint(true);
            }
            // Adapter updates go through the handler so they run on its thread, whichever thread
            // called this method.
            handler.post(new UpdateAlbumsTask(this));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The view is inflated once and reused when the fragment's view is recreated, so initViews
        // and listener setup run only the first time.
        if(contentView == null)
        {
            contentView = layoutinflater.inflate(R.layout.frag_purcharses_albums, null);
            initViews();
            // These two lines register the same listeners that bindListeners does.
            listView.setOnRefreshListener(new RefreshListener(this));
            adapter.setAlbumClickListener(new ItemClickListener(this));
            applyTheme();
        }
        return contentView;
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        pullEnabled = false;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Albums are fetched only when none are held; otherwise the held list is refiltered,
        // picking up any change in genre selection.
        if(albums != null && albums.size() > 0)
            applyGenreFilter();
        else
            loadPurchasedAlbums();
    }

    @Override
    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);
        // Only a GENRE_SELECTION_CHANGED state event refilters; other events are left to the base
        // class.
        if((data instanceof StateEvent) && ((StateEvent)data).getLevel() == PlaybackType.GENRE_SELECTION_CHANGED)
            applyGenreFilter();
    }

    /**
     * Needs initViews to have run, since it touches infoLayout and emptyHint.
     */
    final void showEmptyHint(boolean flag)
    {
        if(flag)
        {
            infoLayout.setVisibility(View.VISIBLE);
            // The message template gets the lowercase Albums string as its one format argument.
            String s = String.format(resources.getString(R.string.No_available_in_your), new Object[] {
                resources.getString(R.string.Albums).toLowerCase()
            });
            emptyHint.setText(s);
        } else
        {
            infoLayout.setVisibility(View.GONE);
        }
    }

    Handler handler;
    private Resources resources;
    private RelativeLayout containerLayout;
    private RelativeLayout infoLayout;
    private TextView emptyHint;
    /**
     * Full list from the last load that returned data; applyGenreFilter never changes it.
     */
    List<DeviceModelBase> albums;
    /**
     * What the adapter shows and ItemClickListener indexes into: either albums itself or a new
     * list holding the albums that passed the filter.
     */
    List<DeviceModelBase> displayedAlbums;
    QobuzSearchAlbumAdapter adapter;
    /**
     * First group of the last non-empty load result.
     */
    BrowseGroup albumInfo;
    ListListener loadCallback;
}
