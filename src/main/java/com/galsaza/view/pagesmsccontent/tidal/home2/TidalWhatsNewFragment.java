/*
 * Shows Tidal tracks in up to three tabs, one per PlaybackInfo entry kept by setTracks.
 * onCreateView builds the views, wires the listeners and applies the theme, and onActivityCreated
 * then loads tab 0's first page. loadTracks sends one page request at a time with a fresh
 * TracksDataCallback, which appends the result to that tab's cache and offset; tab switches,
 * pull-for-more and hide events reuse these caches. List updates from callbacks go through the
 * shared handler.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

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

import config.ThemeColors;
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

public final class TidalWhatsNewFragment extends TidalBaseFragment implements Observer {
	Button backButton = null;
	Button moreButton = null;
	private TextView titleView = null;
	/**
	 * Made with the fragment, so it runs tasks on the looper of the thread that constructs it;
	 * finishLoading clears every pending task on it at once.
	 */
	Handler handler = new Handler();
	private RadioGroup radioGroup = null;
	RadioButton radioOne = null;
	RadioButton radioTwo = null;
	RadioButton radioThree = null;
	LinearLayout tabLayout;

	/**
	 * Number of entries kept by setTracks; setupViews labels that many tabs and hides the tab
	 * strip when it is 0 or 1.
	 */
	public int trackCount = 0;
	/**
	 * Shown tab, 0 to 2; each TracksDataCallback captures it when made and applies a result only
	 * to that tab.
	 */
	int tabIndex = 0;

	TracksDetailAdapter adapter = null;
	String title = "";
	String listType = "";

	List<PlaybackInfo> items = null;

	Resources resources = null;

	/**
	 * Set when loadTracks starts a request and cleared by a callback or NoMoreResultsTask; while
	 * set, further loadTracks calls do nothing.
	 */
	boolean loading = false;
	/**
	 * For each tab, Page holds the page value of its last successful load and Offset the number of
	 * tracks loaded so far; loadTracks stops once the two are equal and nonzero.
	 */
	int tab0Page = 0;
	int tab0Offset = 0;
	int tab1Page = 0;
	int tab1Offset = 0;
	int tab2Page = 0;
	int tab2Offset = 0;

	List<TidalMediaItem> tab0Tracks = null;
	List<TidalMediaItem> tab1Tracks = null;
	List<TidalMediaItem> tab2Tracks = null;

	View.OnClickListener clickListener = new NavClickListener(this);
	Drawable tabDrawable = null;

	@Override
	public final void setupViews() {
		resources = WAApplication.instance.getResources();

		this.backButton = ((Button) this.contentView.findViewById(R.id.vback));
		this.titleView = ((TextView) this.contentView.findViewById(R.id.vtitle));
		this.moreButton = ((Button) this.contentView.findViewById(R.id.vmore));

		this.moreButton.setVisibility(View.VISIBLE);
		this.style(this.contentView);

		this.tabLayout = ((LinearLayout) this.contentView.findViewById(R.id.tabhost_layout));
		this.tabLayout.setVisibility(View.VISIBLE);
		this.radioGroup = ((RadioGroup) this.contentView.findViewById(R.id.radiogroup));
		radioOne = ((RadioButton) this.contentView.findViewById(R.id.radio_one));
		radioTwo = ((RadioButton) this.contentView.findViewById(R.id.radio_two));
		radioThree = ((RadioButton) this.contentView.findViewById(R.id.radio_three));

		// Labels the first three radio buttons with the streamUrl of the matching entry; entries
		// past index 2 get no button.
		for (int index = 0; index < this.trackCount; ++index) {
			String streamUrl = this.items.get(index).streamUrl;
			if (index == 0) {
				radioOne.setText(streamUrl);
			} else if (index == 1) {
				radioTwo.setText(streamUrl);
			} else if (index == 2) {
				radioThree.setText(streamUrl);
			}
		}

		// The strip is hidden on a later turn of the handler, not at once.
		if (this.trackCount <= 1) {
			if (this.handler != null) {
				this.handler.post(new HideTabLayoutTask(this));
			}
		}

		this.bindPullViews(this.contentView);
		this.titleView.setText(title.toUpperCase());

		this.showEmptyText(this.contentView, this.resources.getString(R.string.txt_msg_search_empty));
		this.setEmptyState(false);

		// The adapter is kept across view re-creation, so its items survive when onCreateView
		// reuses the content view.
		if (this.adapter == null) {
			this.adapter = new TracksDetailAdapter(this.getActivity());
		}
		this.adapter.setHideMore(this.alarmMode);
		this.adapter.setShowIcon(true);
		this.listView.setAdapter(this.adapter);
	}

	@Override
	public final void applyTheme() {
		this.radioOne.setTextColor(DrawableUtils.createColorStateList(ThemeColors.selectedTextColor, ThemeColors.normalTextColor));
		this.radioTwo.setTextColor(DrawableUtils.createColorStateList(ThemeColors.selectedTextColor, ThemeColors.normalTextColor));
		this.radioThree.setTextColor(DrawableUtils.createColorStateList(ThemeColors.selectedTextColor, ThemeColors.normalTextColor));
		this.selectTab(0);
		this.tabLayout.setBackgroundColor(ThemeColors.backgroundColor);
		this.radioGroup.setBackgroundColor(ThemeColors.backgroundColor);
	}

	@Override
	public final void update(Observable ob, Object data) {
		super.update(ob, data);
		if (data instanceof MenuEvent) {
			EventType type = ((MenuEvent) data).getType();
			// On a hide event the adapter's own current list is posted back to it, so the view
			// redraws with the same items.
			if (type == EventType.TYPE_FRAGMENT_HIDE) {
				if (this.adapter != null) {
					List<TidalMediaItem> list = this.adapter.getItems();
					if (list != null && list.size() > 0 && this.handler != null) {
						this.handler.post(new ListRefreshTask(this, list));
					}
				}
			}
		}
	}

	/**
	 * Stores title and listType, then keeps only entries whose muted flag is set, and only when
	 * listType equals "tracks"; any other type leaves items empty and trackCount 0. A null or
	 * empty list changes neither. Call it before the view is built, since setupViews and
	 * onActivityCreated read these fields.
	 */
	public final void setTracks(List<PlaybackInfo> list, String newTitle, String newListType) {
		this.title = newTitle;
		this.listType = newListType;
		if (list != null && list.size() > 0) {
			int size = list.size();
			this.items = new ArrayList<PlaybackInfo>();

			for (int index = 0; index < size; index++) {
				PlaybackInfo playback = list.get(index);
				if (this.listType.equals("tracks") && playback.muted) {
					this.items.add(playback);
				}
			}

			this.trackCount = items.size();
		}
	}

	@Override
	public final void setupListeners() {
		// Runs after setupViews, which finds these views and creates the adapter used below; one
		// NavClickListener serves both buttons.
		this.moreButton.setOnClickListener(clickListener);
		this.backButton.setOnClickListener(clickListener);
		this.refreshLayout.setOnRefreshListener(new RefreshListener(this));
		this.radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		adapter.setTrackListener(new TrackClickListener(this));
		this.adapter.setMoreListener(
				new  PageLoadedListener(this));
	}

	@Override
	public final void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// Starts the first load for tab 0 at its current offset; with no entries the empty state
		// is shown and nothing is requested.
		if (this.items != null && this.items.size() > 0) {

			this.loadTracks(this.items
					.get(0).codec, this.listType, this.tab0Offset);
		} else {
			this.setEmptyState(true);
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		// The content view is inflated once and reused; on reuse it is first detached from its old
		// parent, because Android lets a view have only one parent.
		if (this.contentView == null) {
			this.contentView = inflater.inflate(R.layout.frag_tidal_whatsnew_listview_tracks, null);
		} else if (this.contentView.getParent() != null) {
			((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
		}
		// The order matters: setupListeners needs the views and adapter from setupViews, and
		// applyTheme needs the radio buttons.
		this.setupViews();
		this.setupListeners();
		this.applyTheme();
		return this.contentView;
	}

	/**
	 * Starts one page request for the shown tab with the entry's codec, the list type and the
	 * count of tracks already loaded; it replaces trackCallback so the answer is tied to the
	 * current tab.
	 */
	void loadTracks(String id, String type, int offset) {
		if (!this.loading) {
			this.loading = true;
			this.trackCallback = new TracksDataCallback(this);
			WAApplication.instance.showMessageOnUi(this.getActivity(), true, this.resources.getString(R.string.pleasewait));
			// Nothing on the success or failure path cancels this; only finishLoading clears it.
			this.handler.postDelayed(new LoadTimeoutTask(this), 20000L);
			this.setEmptyState(false);
			// a tab whose reported count equals the loaded count has nothing more to fetch
			if (this.tabIndex == 0) {
				// Example: a first result reporting page 50 with 20 tracks sets tab0Page 50 and
				// tab0Offset 20; after pages of 20 and 10 more, both are 50 and the next call ends
				// here with no request.
				if (this.tab0Page == this.tab0Offset && this.tab0Page != 0) {
					this.finishLoading();
				} else {
					TidalApi.getFavoritesPage("featured", id, type, "320x320", offset, this.trackCallback);
				}
			} else if (this.tabIndex == 1) {
				if (this.tab1Page == this.tab1Offset && this.tab1Page != 0) {
					this.finishLoading();
				} else {
					TidalApi.getFavoritesPage("featured", id, type, "320x320", offset, this.trackCallback);
				}
			} else if (this.tabIndex == 2) {
				if (this.tab2Page == this.tab2Offset && this.tab2Page != 0) {
					this.finishLoading();
				} else {
					TidalApi.getFavoritesPage("featured", id, type, "320x320", offset, this.trackCallback);
				}
			}

		}
	}

	/**
	 * Builds the tinted drawable once, clears all three backgrounds, then puts that one drawable
	 * on the chosen button; an index outside 0 to 2 leaves every button plain.
	 */
	void selectTab(int index) {
		if (this.tabDrawable == null) {
			this.tabDrawable = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color));
			DrawableCompat.setTint(tabDrawable, ThemeColors.tintColor);
		}
		this.radioOne.setBackground(null);
		this.radioTwo.setBackground(null);
		this.radioThree.setBackground(null);

		if (this.tabDrawable != null) {
			if (index == 0) {
				this.radioOne.setBackground(this.tabDrawable);
			} else if (1 == index) {
				this.radioTwo.setBackground(this.tabDrawable);
			} else if (2 == index) {
				this.radioThree.setBackground(this.tabDrawable);
			}
		}
	}

	/**
	 * With a handler it drops every pending task, the 20 second timeout included, and posts
	 * NoMoreResultsTask; without one it only turns off the message and stops loading.
	 */
	void finishLoading() {
		if (this.handler == null) {
			WAApplication.instance.showMessageOnUi(this.getActivity(), false, null);
			this.stopLoading();
		} else {
			this.handler.removeCallbacksAndMessages(null);
			this.handler.post(new NoMoreResultsTask(this));
		}
	}

	/**
	 * loadTracks makes a new one for each request, so a result is kept only while the tab that
	 * asked for it is still current.
	 */
	ListCallback trackCallback = new TracksDataCallback(this);
}
