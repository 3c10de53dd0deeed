/*
 * Shows Qobuz new releases as pages in a pull-to-refresh grid. loadData fetches the page at
 * pageOffset through CatalogJsonParser.fetchNewReleases and reports to LoadCallback, which posts a
 * ResultRunnable to handler. That runnable takes the first page as items or merges later pages in
 * with mergeItems, then hands items to adapter. RefreshListener moves pageOffset to the end of
 * items on a pull from the end; onResume and a RELOAD state event clear items and fetch the first
 * page again.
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
import com.galsaza.adapter3.AlbumListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.model.data.state.PlaybackType;
import com.galsaza.model.data.state.StateEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * QOBUZ 新发行
 *
 */
public final class QobuzNewReleasesFragment extends BaseChartsFragment {

    /**
     * Created with the fragment, so posted results run on the looper of the thread that built it.
     */
    Handler 						handler = new Handler();
    private RelativeLayout  		containerLayout = null;
    RelativeLayout  				emptyLayout = null;
    private TextView				emptyTextView = null;
    /**
     * Null means no page is held; ResultRunnable then stores the result list itself rather than
     * merging.
     */
    List<DeviceModelBase> 			items = null;
    /**
     * Count of items the next fetch skips; 0 fetches the first page.
     */
    int 				            pageOffset = 0;
    AlbumListAdapter adapter = null;
    /**
     * One callback instance serves every fetch.
     */
    ListListener loadCallback = new LoadCallback(this);
    private Resources       resources;

    /**
     * 创建view
     * @return view
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only on the first call; later calls return the same view
        // with its state.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_qobuz_new_releases, null);
            setupViews();
            gridView.setOnRefreshListener(new RefreshListener(this));
            gridView.setOnItemClickListener(new ItemClickListener(this));
            super.applyTheme();
        }
        return contentView;
    }

    @Override
    public final void setupViews() {
    	containerLayout = (RelativeLayout) contentView.findViewById(R.id.container);
    	emptyLayout = (RelativeLayout) contentView.findViewById(R.id.emtpy_layout);
    	emptyTextView = (TextView) contentView.findViewById(R.id.emtpy_textview);
        gridView = (PTRGridView) contentView.findViewById(R.id.vgrid);
        style(contentView);
        emptyLayout.setVisibility(View.GONE);
        adapter = new AlbumListAdapter(this.getActivity(), this);
        gridView.setAdapter(adapter);
    }

    final void loadData() {
        emptyLayout.setVisibility(View.GONE);
        WAApplication.instance.showMessageOnUi(this.getActivity(), true, resources.getString(R.string.loading));
        // The result comes back later through loadCallback; resources must have been set by
        // onCreate before this runs.
        CatalogJsonParser.fetchNewReleases(pageOffset, loadCallback);
    }

    /**
     * 隐藏空数据提示
     */
    static void hideEmptyLayout(QobuzNewReleasesFragment fragment) {
        fragment.emptyLayout.setVisibility(View.GONE);
    }

    /**
     * 追加尚未出现在列表中的专辑
     */
    static void mergeItems(QobuzNewReleasesFragment fragment, List list) {
        List<DeviceModelBase> newItems = new ArrayList<DeviceModelBase>();
        int i = 0;
        for (int count = list.size(); i < count; i++) {
            DeviceModelBase devicemodelbase = (DeviceModelBase) list.get(i);
            if (devicemodelbase instanceof SongInfo) {
                boolean flag = false;
                int size = fragment.items.size();
                for (int j = 0; j < size; j++) {
                    DeviceModelBase existing = fragment.items.get(j);
                    // Each incoming SongInfo is compared by infoText against every current item.
                    // Duplicates inside the incoming list are not compared with each other, so
                    // items [A, B] and list [B, C, C] end as [A, B, C, C]. Entries that are not
                    // SongInfo are dropped.
                    if ((existing instanceof SongInfo) && ((SongInfo) existing).infoText.equals(((SongInfo) devicemodelbase).infoText))
                        flag = true;
                }

                if (!flag)
                    newItems.add(devicemodelbase);
            }
        }
        // New entries are appended after the loop, so items is not changed while it is being
        // scanned.
        fragment.items.addAll(newItems);
    }

    @Override
    public final void setupListeners() {
    	gridView.setOnRefreshListener(new RefreshListener(this));
    	gridView.setOnItemClickListener(new ItemClickListener(this));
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
        // resources is assigned before super.onCreate, and so before onResume can call loadData.
        resources = WAApplication.instance.getResources();
    	super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
    	// Grid mode and loading text color are applied on every resume, before the first page is
    	// fetched again.
    	gridView.setJustScrolling(false);
    	gridView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
        gridView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(Color.WHITE));
        // Clearing items makes the next result replace the list instead of merging into it.
        // pageOffset starts again at the first page.
        items = null;
        pageOffset = 0;
        // Pages loaded by earlier pulls are discarded each time the fragment resumes.
        loadData();
    }

    @Override
    public final void update(final Observable observable, final Object data) {
    	super.update(observable, data);
        if (data instanceof StateEvent) {
            final StateEvent stateevent = (StateEvent) data;
            // A RELOAD event resets and refetches like onResume; other events are only passed to
            // super.
            if (stateevent.getLevel() == PlaybackType.RELOAD) {
                items = null;
                pageOffset = 0;
                loadData();
            }
        }
    }
    
}
