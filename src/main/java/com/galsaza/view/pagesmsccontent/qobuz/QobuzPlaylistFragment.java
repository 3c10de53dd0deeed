/*
 * Shows Qobuz featured playlists as pages in a pull-to-refresh grid. loadData fetches the page at
 * pageOffset through CatalogJsonParser.fetchFeaturedPlaylists and hands the result to
 * loadCallback. PlaylistRefreshListener moves pageOffset to the end of items on a pull from the
 * end, and PlaylistItemClickListener opens a tapped playlist. onResume and a RELOAD state event
 * drop items and fetch the first page again. mergeItems appends a later page, keeping only
 * playlists whose id is not present yet. Helper classes reach items, pageOffset, adapter, handler
 * and emptyLayout through package access.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRGridView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.adapter3.QobuzPlaylistSimpleAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceDetail;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.state.PlaybackType;
import com.galsaza.model.data.state.StateEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * QOBUZ PLAYLIST
 *
 */
public final class QobuzPlaylistFragment extends BaseChartsFragment {
	
    /**
     * Created with the fragment, so anything posted to it runs on the looper of the thread that
     * built it.
     */
    Handler 						handler = new Handler();
    private RelativeLayout  		containerLayout = null;
    RelativeLayout  				emptyLayout = null;
    private TextView				emptyTextView = null;
    /**
     * Null means no page is held yet.
     */
    List<DeviceModelBase> 			items = null;
    QobuzPlaylistSimpleAdapter		adapter = null;
    /**
     * Count of items the next fetch skips; 0 fetches the first page.
     */
    int 							pageOffset = 0;
    /**
     * One callback instance is passed to every fetchFeaturedPlaylists call.
     */
    ListListener loadCallback = new ListLoadCallback(this);
    private Resources       resources;
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, view setup and listener registration happen only on the first call; later
        // calls return the same view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_qobuz_playlist, null);
            setupViews();
            setupListeners();
            super.applyTheme();
        }
        return contentView;
    }

    @Override
    public final void setupViews() {
    	// resources is set here, so loadData can run only after onCreateView, which onResume
    	// follows.
    	resources = WAApplication.instance.getResources();
    	containerLayout = (RelativeLayout) contentView.findViewById(R.id.container);
    	emptyLayout = (RelativeLayout) contentView.findViewById(R.id.emtpy_layout);
    	emptyTextView = (TextView) contentView.findViewById(R.id.emtpy_textview);
        gridView = (PTRGridView) contentView.findViewById(R.id.vgrid);
        gridView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
        gridView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(Color.WHITE));
        gridView.getRefreshableView().setScrollingCacheEnabled(false);
        emptyLayout.setVisibility(View.GONE);
        style(contentView);
       
        adapter = new QobuzPlaylistSimpleAdapter(this.getActivity(), this);
        gridView.setAdapter(adapter);
    }

    final void loadData() {
        emptyLayout.setVisibility(View.GONE);
        WAApplication.instance.showMessageOnUi(this.getActivity(), true, resources.getString(R.string.loading));
        // The page arrives later through loadCallback, not as a return value.
        CatalogJsonParser.fetchFeaturedPlaylists(pageOffset, loadCallback);
    }

    /**
     * 隐藏空数据提示
     */
    static void hideEmptyLayout(QobuzPlaylistFragment fragment) {
        fragment.emptyLayout.setVisibility(View.GONE);
    }

    /**
     * 追加尚未出现在列表中的歌单
     */
    static void mergeItems(QobuzPlaylistFragment fragment, List list) {
        List<DeviceModelBase> newItems = new ArrayList<DeviceModelBase>();
        int i = 0;
        for (int count = list.size(); i < count; i++) {
            DeviceModelBase devicemodelbase = (DeviceModelBase) list.get(i);
            if (devicemodelbase instanceof DeviceDetail) {
                boolean flag = false;
                int size = fragment.items.size();
                for (int j = 0; j < size; j++) {
                    DeviceModelBase existing = fragment.items.get(j);
                    // Each incoming DeviceDetail is compared by id against every current item.
                    // Duplicates within one incoming page are not checked against each other, so
                    // ids [1, 2] plus [2, 3, 3] give [1, 2, 3, 3]. Entries of other types are
                    // dropped.
                    if ((existing instanceof DeviceDetail) && ((DeviceDetail) existing).id.equals(((DeviceDetail) devicemodelbase).id))
                        flag = true;
                }

                if (!flag)
                    newItems.add(devicemodelbase);
            }
        }
        // Appending after the scan keeps items unchanged while it is being read.
        fragment.items.addAll(newItems);
    }

    @Override
    public final void setupListeners() {
    	// The base listeners are set up before the grid's refresh and item click listeners are
    	// added.
    	super.setupListeners();
    	gridView.setOnRefreshListener(new PlaylistRefreshListener(this));
    	gridView.setOnItemClickListener(new PlaylistItemClickListener(this));
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();    	
    	gridView.setJustScrolling(false);
    	// Mode and loading color, already set in setupViews, are set again on every resume before
    	// the reload.
    	gridView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
        gridView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(Color.WHITE));
        // Clearing items makes the next result replace the list instead of merging into it.
        // pageOffset is reset so the first page is fetched again.
        items = null;
        pageOffset = 0;
        // Each resume fetches the first page, dropping pages from earlier pulls.
        loadData();
    }
    
    @Override
    public final void update(final Observable observable, final Object data) {
    	super.update(observable, data);
        if (data instanceof StateEvent) {
            final StateEvent stateevent = (StateEvent) data;
            // A RELOAD event resets and refetches exactly as onResume does; other events only
            // reach super.
            if (stateevent.getLevel() == PlaybackType.RELOAD) {
                items = null;
                pageOffset = 0;
                loadData();
            }
        }
    }

}
