/*
 * Shows the user's favorite artists in a pull-to-refresh list. loadArtists hides the info panel,
 * shows a loading message and asks CatalogJsonParser for "artists"; ArtistsLoadCallback stores the
 * result in artists and calls refreshList, which points displayedArtists at it and posts
 * ArtistsUpdateRunnable to fill the adapter. A load starts on resume while the list is empty, on a
 * pull from the list's end, and on a refresh state event; other resumes only redisplay the cached
 * list.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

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
import com.galsaza.adapter3.QobuzSearchArtistAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.state.PlaybackType;
import com.galsaza.model.data.state.StateEvent;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class ArtistsFragment extends BaseChartsFragment
{
	/**
	 * Created with the fragment, so it posts to the looper of the constructing thread; the load
	 * callbacks use it to run their view work there.
	 */
	Handler handler = new Handler();
	private Resources resources;
	private RelativeLayout containerLayout = null;
	RelativeLayout infoLayout = null;
	private TextView emptyHintView = null;
	List<DeviceModelBase> artists = new ArrayList<DeviceModelBase>();
	/**
	 * The list the adapter shows and that click positions index into.
	 */
	List<DeviceModelBase> displayedArtists = new ArrayList<DeviceModelBase>();
	QobuzSearchArtistAdapter artistsAdapter = null;
	/**
	 * One callback instance serves every load this fragment starts.
	 */
	ListListener loadCallback = new ArtistsLoadCallback(this);

	public ArtistsFragment() {
	}

	@Override
	public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
		// The view is built once per fragment instance and reused when the fragment is shown
		// again, so setup and listener wiring run only the first time.
		if (super.contentView == null) {
			super.contentView = layoutInflater.inflate(R.layout.frag_qobuz_favorite_artists, null);
			// Must run first: it creates listView and artistsAdapter, which the next two lines
			// use.
			this.setupViews();
			super.listView.setOnRefreshListener(new ArtistsRefreshListener(this));
			this.artistsAdapter.setArtistClickListener(new ArtistsItemClickListener(this));
			this.applyTheme();
		}
		return super.contentView;
	}

	@Override
	public void onActivityCreated(final Bundle bundle) {
		super.onActivityCreated(bundle);
	}

	@Override
	public void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		super.pullEnabled = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Nothing cached yet, so fetch from the network instead of redisplaying.
		if (this.artists == null || this.artists.size() <= 0) {
			this.loadArtists();
			return;
		}
		this.refreshList();
	}

	final void loadArtists() {
		this.infoLayout.setVisibility(View.GONE);
		WAApplication.instance.showMessageOnUi(this.getActivity(), true, this.resources.getString(R.string.loading));
		CatalogJsonParser.fetchUserFavorites("artists", this.loadCallback);
	}

	final void refreshList() {
		if (this.handler != null && this.artistsAdapter != null) {
			// An empty or null result keeps the previously displayed list; otherwise
			// displayedArtists becomes the same list object as artists, not a copy.
			if (this.artists != null && this.artists.size() > 0) {
				if (this.displayedArtists == null) {
					this.displayedArtists = new ArrayList<DeviceModelBase>();
				}
				this.displayedArtists = this.artists;
			}
			// Posted even when nothing changed, so the adapter is re-fed after every load or
			// error.
			this.handler.post(new ArtistsUpdateRunnable(this));
		}
	}

	@Override
	public void setupViews() {
		this.resources = WAApplication.instance.getResources();
		this.containerLayout = (RelativeLayout)super.contentView.findViewById(R.id.container);
		this.infoLayout = (RelativeLayout)super.contentView.findViewById(R.id.vinfolayout);
		this.emptyHintView = (TextView)super.contentView.findViewById(R.id.vemptyHint);
		super.listView = (PTRListView)super.contentView.findViewById(R.id.vlist);
		// A refresh is triggered by pulling up at the bottom of the list.
		super.listView.setMode(Mode.PULL_FROM_END);
		// -1 as an ARGB int is 0xFFFFFFFF, so the loading text is opaque white.
		super.listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(-1));
		super.listView.getRefreshableView().setScrollingCacheEnabled(false);
		this.style(super.contentView);
		this.artistsAdapter = new QobuzSearchArtistAdapter(this.getActivity(), this);
		super.listView.setAdapter(this.artistsAdapter);
	}

	@Override
	public void setupListeners() {
		super.listView.setOnRefreshListener(new ArtistsRefreshListener(this));
		this.artistsAdapter.setArtistClickListener(new ArtistsItemClickListener(this));
	}
	
	@Override
	public void update(final Observable observable, final Object o) {
		super.update(observable, o);
		// Only refresh-level state events reload; all other events are left to the base class.
		if (o instanceof StateEvent && ((StateEvent)o).getLevel() == PlaybackType.REFRESH) {
			this.loadArtists();
		}
	}
}
