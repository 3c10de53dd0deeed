/*
 * Fragment that lists the albums found for one artist name. The view is built once in onCreateView
 * through setupViews, setupListeners and applyTheme. The title is read from artistName there, so
 * setArtistName must be called before the view is made. A load goes through onRefreshData, which
 * posts a runnable that searches with artistName, offset and callback. The package's runnables and
 * listeners read handler, resources, adapter and those fields directly.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.adapter3.QobuzSearchAlbumAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.BackClickListener;

import java.util.List;

public final class SeeAllArtistsFragment extends BaseChartsFragment {
	/**
	 * Set in setupViews, so it is null until the view has been created.
	 */
	Resources resources = null;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
	 * posted work runs there.
	 */
	Handler handler = new Handler();
	
	private TextView titleView = null;
	private Button backButton = null;
	private Button moreButton = null;
	private RelativeLayout containerLayout = null;
	private RelativeLayout infoLayout = null;
	private TextView emptyHint = null;
	
	List<DeviceModelBase> artists = null;
	QobuzSearchAlbumAdapter adapter = null;
    int offset = 0;
    String artistName = "";
    
    /**
     * Built with the fragment and handed to the album search by LoadArtistsRunnable.
     */
    ListListener callback = new ArtistsLoadCallback(this);
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Disable pulling
        pullEnabled = false;
    }
    
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// Inflation and wiring happen only once; later calls return the cached view with its
    	// current state.
    	if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_qobuz_see_all_artists, null);
            
            setupViews();
            setupListeners();
            applyTheme();
        }

        return contentView;
    }

    /**
     * True shows the info layout with the no-search-results text; false hides it.
     */
    void showEmptyState(boolean b) {
		if (b) {
			infoLayout.setVisibility(View.VISIBLE);
			String searchEmpty = resources.getString(R.string.global_none_search);
            emptyHint.setText(searchEmpty);
		} else {
			infoLayout.setVisibility(View.GONE);
		}
	}
    
    @Override 
    public final void setupViews() {
    	// Set first, because showEmptyState further down reads it.
    	resources = WAApplication.instance.getResources();
    	
    	containerLayout = (RelativeLayout) contentView.findViewById(R.id.container);

    	infoLayout = (RelativeLayout) contentView.findViewById(R.id.vinfolayout);
    	emptyHint = (TextView) contentView.findViewById(R.id.vemptyHint);
    	
    	titleView = (TextView) contentView.findViewById(R.id.vtitle);
    	backButton = (Button) contentView.findViewById(R.id.vback);
    	moreButton = (Button) contentView.findViewById(R.id.vmore);

    	listView = (PTRListView) contentView.findViewById(R.id.vlist);
        // The list pulls only from its end and shows white loading text.
        listView.setMode(p.PULL_FROM_END);
        listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(Color.WHITE));
        listView.getRefreshableView().setScrollingCacheEnabled(false);

        style(contentView);
        
        // Invisible, so the button keeps its place in the layout.
        moreButton.setVisibility(View.INVISIBLE);
        moreButton.setBackgroundResource(R.drawable.select_icon_more);
        
        // A null name gives an empty title; otherwise it is upper-cased and ellipsized at the end.
        titleView.setText(artistName == null ? "" : artistName.toUpperCase());
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        
        showEmptyState(false);
        
        // The adapter is made here, so setupListeners must run after setupViews.
        adapter = new QobuzSearchAlbumAdapter(getActivity(), this);
        listView.setAdapter(adapter);
    }

    @Override 
    public final void setupListeners() {
    	backButton.setOnClickListener(new BackClickListener(this));
		listView.setOnRefreshListener(new ArtistsRefreshListener(this));
		adapter.setAlbumClickListener(new AlbumClickListener(this));
    }

	/**
	 * Only stored; the title picks it up in setupViews, and the next load searches with it.
	 */
	public final void setArtistName(String name) {
		artistName = name;
	}

    @Override
    protected final void onRefreshData() {
    	// The load starts 100 ms later on the handler, not inside this call.
    	handler.postDelayed(new LoadArtistsRunnable(this), 100);
    }
}
