/*
 * Shows tracks split across up to three tabs, each with its own cached list, page index and
 * offset. setTrackList must run before the view is created, because setupViews labels the tabs
 * from the entries it keeps. onCreateView then runs setupViews, setupListeners and applyTheme in
 * order. Requests go through loadTracks, first from onActivityCreated and later from pull-up or
 * tab switches. TracksRequestHandler writes their results back into this fragment's
 * package-visible fields.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TracksDetailAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import config.ThemeColors;

public final class WhatsNewTracksFragment extends TidalBaseFragment implements Observer {
	Button backButton = null, moreButton = null;
	private TextView titleView = null;
	/**
	 * Bound to the looper of the thread that constructs the fragment; every posted task updates
	 * views through it.
	 */
	Handler handler = new Handler();
	
	public int trackCount = 0;
	/**
	 * Selected tab, 0 to 2; it decides which cached list, page index and offset loadTracks and the
	 * callbacks use.
	 */
	int tabIndex = 0;
	TracksDetailAdapter adapter = null;

	String title = "";
	String contentType = "";
	/**
	 * Entries kept by setTrackList; entry i labels tab i and supplies its codec as that tab's
	 * query.
	 */
	List<PlaybackInfo> tracks = null;


	private RadioGroup radioGroup = null;
	RadioButton radioOne = null, radioTwo = null, radioThree = null;
	LinearLayout tabHostLayout;

	Resources resources = null;
	List<TidalMediaItem> listOne = null, listTwo = null, listThree = null;
	/**
	 * While set, further loadTracks calls are ignored; the result callbacks and NoResultsTask
	 * clear it.
	 */
	boolean loading = false;
	/**
	 * pageIndex holds nextIndex from the last non-empty page, and offset the running count of
	 * tracks received; loadTracks compares the two to decide whether to fetch.
	 */
	int pageIndexOne = 0, offsetOne = 0;
	int pageIndexTwo = 0, offsetTwo = 0;
	int pageIndexThree = 0, offsetThree = 0;
	View.OnClickListener clickListener = new ButtonClickListener(this);
	Drawable tabDrawable = null;

	@Override
	public final void setupViews() {
		resources = WAApplication.instance.getResources();
		this.backButton = (Button) contentView.findViewById(R.id.vback);
		this.titleView = (TextView) contentView.findViewById(R.id.vtitle);
		this.moreButton = (Button) contentView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		style(contentView);
		tabHostLayout = (LinearLayout) contentView
				.findViewById(R.id.tabhost_layout);
		tabHostLayout.setVisibility(View.VISIBLE);

		radioGroup = (RadioGroup) this.contentView
				.findViewById(R.id.radiogroup);
		radioOne = (RadioButton) contentView.findViewById(R.id.radio_one);
		radioTwo = (RadioButton) contentView.findViewById(R.id.radio_two);
		radioThree = (RadioButton) contentView.findViewById(R.id.radio_three);

		// Only the first three entries label a tab; with trackCount 0 the loop is skipped.
		for (int i = 0; i < trackCount; i++) {
			PlaybackInfo pl = tracks.get(i);
			String name = pl.streamUrl;
			if (i == 0) {
				radioOne.setText(name);
			} else if (i == 1) {
				radioTwo.setText(name);
			} else if (i == 2) {
				radioThree.setText(name);
			}
		}

		bindPullViews(contentView);
		
		titleView.setText(this.title.toUpperCase());
		
		// With one entry or none there is nothing to switch between, so the tab host is hidden by
		// a posted task.
		if (trackCount <= 1 && handler != null) {
			handler.post(new HideTabLayoutTask(this));
		}

		showEmptyText(contentView, resources.getString(R.string.txt_msg_search_empty));
		setEmptyState(false);

		// The adapter survives a recreated view and keeps its items.
		if (adapter == null) {
			adapter = new TracksDetailAdapter(getActivity());
		}
		adapter.setShowIcon(true);
		listView.setAdapter(adapter);
	}

	@Override
	public final void applyTheme() {
		int backgroundColor = ThemeColors.backgroundColor;
		int textColorNormal = ThemeColors.textColorActive;
		int textColorInactive = ThemeColors.textColorInactive;

		tabHostLayout.setBackgroundColor(backgroundColor);
		radioGroup.setBackgroundColor(backgroundColor);
		radioOne.setTextColor(DrawableUtils.createColorStateList(textColorNormal, textColorInactive));
		radioTwo.setTextColor(DrawableUtils.createColorStateList(textColorNormal, textColorInactive));
		radioThree.setTextColor(DrawableUtils.createColorStateList(textColorNormal, textColorInactive));
		selectTab(0);
	}
	
	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);
		if (data instanceof MenuEvent) {
			MenuEvent menuEvent = ((MenuEvent) data);

			// On a hide event the adapter's own items are posted back to it so the list redraws;
			// with no adapter or no items nothing happens.
			if (menuEvent.getType() == EventType.TYPE_FRAGMENT_HIDE) {
				if (adapter == null)
					return;
				List<TidalMediaItem> tracks = adapter.getItems();
				if (tracks != null && tracks.size() > 0 && handler != null) {
					handler.post(new SetTracksTask(this, tracks));
				}
			}
		}
	}

	void loadTracks(String query, String type, int offset) {
		if (loading)
			return;
		
		loading = true;
		// Each request gets a new handler that records the current tabIndex, so its result lands
		// in this tab's fields even after a switch.
		trackRequestListener = new TracksRequestHandler(this);
		WAApplication.instance.showMessageOnUi(
				getActivity(), true, resources.getString(R.string.pleasewait));
		// Ends the wait message after 20000 ms if nothing else does; onNoMoreResults removes this
		// pending task.
		handler.postDelayed(new DismissWaitTask(this), 20000L);
		setEmptyState(false);

		if (tabIndex == 0) {
			// A page is fetched while the page index is 0 or differs from the offset: pageIndexOne
			// 40 with offsetOne 20 fetches, while 20 and 20 report no more results. The offset
			// argument, not the field, goes to the request.
			if (pageIndexOne != offsetOne || pageIndexOne == 0) {
				TidalApi.getFavoritesPage("rising", query, type, "320x320", offset, trackRequestListener);
			} else {
				onNoMoreResults();
			}
		} else if (tabIndex == 1) {
			if (pageIndexTwo != offsetTwo || pageIndexTwo == 0) {
				TidalApi.getFavoritesPage("rising", query, type, "320x320", offset, trackRequestListener);
			} else {
				onNoMoreResults();
			}
		} else if (tabIndex == 2) {
			if (pageIndexThree != offsetThree || pageIndexThree == 0) {
				TidalApi.getFavoritesPage("rising", query, type, "320x320", offset, trackRequestListener);
			} else {
				onNoMoreResults();
			}
		}
	}
	
	ListCallback trackRequestListener = new TracksRequestHandler(this); 


	void selectTab(int index) {
        // The drawable is mutated before tinting so the tint stays off other users of the same
        // resource; this runs once.
        if (tabDrawable == null) {
            tabDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color);
            Drawable d = DrawableUtils.mutateDrawable(tabDrawable);
            DrawableCompat.setTint(d, ThemeColors.tabTint);
            tabDrawable = d;
        }

		// Clearing all three first leaves one highlighted tab; an index outside 0 to 2 leaves
		// none.
		radioOne.setBackground(null);
		radioTwo.setBackground(null);
		radioThree.setBackground(null);

		if (tabDrawable != null) {
			if (index == 0) {
				radioOne.setBackground(tabDrawable);
			} else if (1 == index) {
				radioTwo.setBackground(tabDrawable);
			} else if (2 == index) {
				radioThree.setBackground(tabDrawable);
			}
		}
	}
	
	private void onNoMoreResults() {
		if (handler == null) {
			WAApplication.instance.showMessageOnUi(getActivity(), false, null);
			stopLoading();
		} else {
			// Null removes every pending callback and message on the handler, including the
			// delayed DismissWaitTask and any queued SetTracksTask, before NoResultsTask is
			// posted.
			handler.removeCallbacksAndMessages(null);
			handler.post(new NoResultsTask(this));
		}
	}

	// Lets the callbacks of this package toggle the inherited empty state.
	void updateEmptyState(boolean empty) {
		setEmptyState(empty);
	}

	public final void setTrackList(List<PlaybackInfo> trackList, String title, String contentType) {
		this.title = title;
		this.contentType = contentType;
		
		// Entries are kept only when contentType is "tracks" and their muted flag is set; any
		// other type gives trackCount 0. Example: "tracks" with five entries, two muted, gives
		// trackCount 2 and two labelled tabs. A null or empty list leaves tracks and trackCount
		// unchanged.
		if (trackList != null && trackList.size() > 0) {
			int size = trackList.size();
			tracks = new ArrayList<PlaybackInfo>();
			for (int i = 0; i < size; i++) {
				PlaybackInfo p = trackList.get(i);
				
				if (this.contentType.equals("tracks")) {
					if (p.muted) {
						tracks.add(p);
					}
				}
			}
			
			trackCount = tracks.size();
		}
	}

	@Override
	public final void setupListeners() {
		moreButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
		radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		
		adapter.setTrackListener(new QueuePlayCallback(this));
		adapter.setMoreListener(new TrackLoadCallback(this));
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Starts the first tab from offsetOne, 0 on a first creation; with no kept entries the
		// empty state is shown and nothing is requested.
		if (tracks != null && tracks.size() > 0) {
			PlaybackInfo firstTrack = tracks.get(0);
			loadTracks(firstTrack.codec, contentType, offsetOne);
		} else {
			setEmptyState(true);
		}
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
	Bundle savedInstanceState) {
		if (contentView == null) {
			contentView = inflater.inflate(
					R.layout.frag_tidal_whatsnew_listview_tracks, null);
		} else {
			// A view can have only one parent, so a reused view is detached from its old container
			// before it is returned again.
			if (contentView.getParent() != null) {
				ViewGroup parent = (ViewGroup) contentView.getParent();
				parent.removeView(contentView);
			}
		}

		// setupListeners needs the adapter built in setupViews, and applyTheme needs the radio
		// buttons found there, so this order must stay.
		setupViews();
		setupListeners();
    	applyTheme();
		return contentView;
	}
}
