/*
 * Screen that lists tracks in up to three tabs, one per kept PlaybackInfo entry. setTracks must
 * run before the view is built, because it fills tracks, title and listType, which setupViews and
 * the first request read. The tabs are labelled from streamUrl, and each tab's page is fetched
 * through TidalApi using the tab's codec. The isLoading flag allows only one request at a time and
 * is cleared in EmptyResultRunnable or resetLoadState. Helper listener and Runnable classes in the
 * package read and write the fields directly, and most UI changes are posted through handler.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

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

import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class TidalTracksFragment extends TidalBaseFragment implements Observer {
	Button backButton = null;
	Button moreButton = null;
	private TextView titleView = null;
	/**
	 * Created with the fragment; all posted tasks, including the 20 second hide, run through this
	 * handler.
	 */
	Handler handler = new Handler();
	private RadioGroup tabGroup = null;
	RadioButton radioOne = null;
	RadioButton radioTwo = null;
	RadioButton radioThree = null;
	/**
	 * Number of tabs kept by setTracks; setupViews labels up to three buttons and hides the tab
	 * strip when it is 0 or 1.
	 */
	public int itemCount = 0;
	/**
	 * Index of the shown tab (0 to 2); it selects the codec, the page counters and the cached
	 * list.
	 */
	int currentTab = 0;
	TracksDetailAdapter adapter = null;
	String title = "";
	String listType = "";
	List<PlaybackInfo> tracks = null;
	Resources resources = null;
	/**
	 * Per-tab cached rows; TabCheckListener requests a tab again only while its list is null or
	 * empty.
	 */
	List<TidalMediaItem> firstTabTracks = null;
	List<TidalMediaItem> secondTabTracks = null;
	List<TidalMediaItem> thirdTabTracks = null;
	boolean isLoading = false;
	/**
	 * Page and running total per tab; requestTracks treats equal, nonzero values as "everything
	 * loaded", and the totals serve as offsets for the next page.
	 */
	int tab0Page = 0;
	int tab0Total = 0;
	int tab1Page = 0;
	int tab1Total = 0;
	int tab2Page = 0;
	int tab2Total = 0;
	LinearLayout tabLayout;
	View.OnClickListener clickListener = new FragmentClickListener(this);
	Drawable tabDrawable = null;

	public TidalTracksFragment() {
		// Replaced by a fresh ContentLoadCallback on every request, so each request has its own
		// callback object.
		loadCallback = new ContentLoadCallback(this);
	}

	ListCallback loadCallback;

	@Override
	public final void applyTheme() {
		tabLayout.setBackgroundColor(ThemeColors.backgroundColor);
		tabGroup.setBackgroundColor(ThemeColors.backgroundColor);
		radioOne.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColorNormal,
				ThemeColors.textColorSelected));
		radioTwo.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColorNormal,
				ThemeColors.textColorSelected));
		radioThree.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColorNormal,
				ThemeColors.textColorSelected));

		// The current tab is highlighted on every theme pass.
		updateTabHighlight(currentTab);

	}

	@Override
	public final void onActivityCreated(android.os.Bundle bundle) {
		super.onActivityCreated(bundle);
		// Loads the first tab from its running total (0 on a fresh fragment); with no tracks set,
		// the empty state is shown and nothing is requested.
		if (tracks != null && tracks.size() > 0)
			requestTracks(tracks.get(0).codec, listType, tab0Total);
		else
			setEmptyState(true);
	}

	@Override
	public final void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept across view recreation; a reused view is detached from its old
		// parent first, because Android will not attach a view that still has a parent.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.frag_tidal_whatsnew_listview_tracks, null);
		}

		else {
			if (contentView.getParent() != null) {
				((ViewGroup) contentView.getParent()).removeView(contentView);
			}
		}

		// Order matters: setupViews creates the adapter and finds the views that setupListeners
		// and applyTheme use.
		setupViews();
		setupListeners();
		applyTheme();

		return contentView;
	}

	@Override
	public final void setupListeners() {
		moreButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);

		refreshLayout.setOnRefreshListener(new RefreshListener(this));

		tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
		// The track listener plays the tapped row as a queue, and the more listener opens the
		// options menu for it.
		adapter.setTrackListener(new PlayAllListener(this));
		adapter.setMoreListener(new AddListListener(this));
	}

	@Override
	public final void setupViews() {
		// Resources come from the application instance, not from the activity.
		resources = WAApplication.instance.getResources();

		backButton = (Button) contentView.findViewById(R.id.vback);
		titleView = (TextView) contentView.findViewById(R.id.vtitle);
		moreButton = (Button) contentView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		style(contentView);
		tabLayout = (LinearLayout) contentView.findViewById(R.id.tabhost_layout);
		tabLayout.setVisibility(View.VISIBLE);
		tabGroup = (RadioGroup) contentView.findViewById(R.id.radiogroup);
		radioOne = (RadioButton) contentView.findViewById(R.id.radio_one);
		radioTwo = (RadioButton) contentView.findViewById(R.id.radio_two);
		radioThree = (RadioButton) contentView.findViewById(R.id.radio_three);

		// Assumes tracks holds at least itemCount entries, as setTracks ensures; only indices 0 to
		// 2 have a button, so later entries get no label.
		for (int i = 0; i < itemCount; i++) {
			String title = tracks.get(i).streamUrl;
			if (i == 0) {
				radioOne.setText(title);
			} else if (i == 1) {
				radioTwo.setText(title);
			} else if (i == 2) {
				radioThree.setText(title);
			}
		}

		// The strip is hidden twice: once now and once in a posted task, so a layout pass after
		// this method still leaves it hidden.
		if (itemCount <= 1) {
			if (handler != null) {
				handler.post(new HideTabLayoutRunnable(this));
			}
		}
		bindPullViews(contentView);

		titleView.setText(title.toUpperCase());
		if (itemCount <= 1) {
			tabLayout.setVisibility(View.GONE);
		}
		showEmptyText(contentView, resources.getString(R.string.txt_msg_search_empty));
		// Starts with the list shown, not the empty text; the empty state appears only from
		// onActivityCreated or the static showListEmpty.
		setEmptyState(false);
		// An existing adapter is kept, so rows survive view recreation.
		if (adapter == null) {
			adapter = new TracksDetailAdapter(getActivity());
		}
		adapter.setShowIcon(true);
		listView.setAdapter(adapter);
	}

	/**
	 * Only when listType is exactly "tracks" are entries kept, and then only those whose muted
	 * flag is true. For example, 5 entries with 2 muted give itemCount 2. Any other listType gives
	 * an empty tracks list and itemCount 0. A null or empty input leaves tracks and itemCount
	 * unchanged.
	 */
	public final void setTracks(List<PlaybackInfo> list, String title, String listType) {
		this.title = title;
		this.listType = listType;

		if (list != null && list.size() > 0) {
			int size = list.size();
			tracks = new ArrayList<PlaybackInfo>();
			for (int i = 0; i < size; i++) {
				PlaybackInfo track = list.get(i);

				// equals is called on listType, so a null listType throws here when the list is
				// non-empty.
				if (listType.equals("tracks")) {

					if (track.muted) {
						tracks.add(track);
					}
				}
			}

			itemCount = tracks.size();
		}
	}

	@Override
	public final void update(Observable observable, Object data) {
		// On a fragment-hide menu event the adapter is redrawn through the handler; other events
		// only reach the base class.
		super.update(observable, data);
		if (data instanceof MenuEvent) {
			MenuEvent event = (MenuEvent) data;
			if (event.getType() == EventType.TYPE_FRAGMENT_HIDE) {
				if (handler != null) {
					handler.post(new NotifyAdapterRunnable(this));
				}
			}
		}
	}

	/**
	 * The whole body is skipped while a request is in flight. Otherwise it raises the wait
	 * message, schedules its removal and then either fetches the page from offset from or ends at
	 * once through finishRequest.
	 */
	void requestTracks(String codec, String reqFor, int from) {
		if (!isLoading) {
			isLoading = true;
			loadCallback = new ContentLoadCallback(this);
			WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
			// hide the wait dialog after 20 seconds at the latest
			handler.postDelayed(new HideLoadingRunnable(this), 20L * 1000);
			setEmptyState(false);

			// a tab whose loaded count has reached its total is not requested again
			if (currentTab == 0) {
				// Page equal to total and nonzero means the tab is complete; for example, both 40
				// sends no request. Both 0 still fetches, so a new tab always loads.
				if (tab0Page == tab0Total && tab0Page != 0) {
					finishRequest();
				} else {
					// All three tabs use the same call and differ only in the codec and offset
					// passed in.
					TidalApi.getFavoritesPage("discovery", codec, reqFor, "320x320", from, loadCallback);
				}
			} else if (currentTab == 1) {
				if (tab1Page == tab1Total && tab1Page != 0) {
					finishRequest();
				} else {
					TidalApi.getFavoritesPage("discovery", codec, reqFor, "320x320", from, loadCallback);
				}
			} else if (currentTab == 2) {
				if (tab2Page == tab2Total && tab2Page != 0) {
					finishRequest();
				} else {
					TidalApi.getFavoritesPage("discovery", codec, reqFor, "320x320", from, loadCallback);
				}
			}
		}
	}

	/**
	 * Builds the tinted tab background once and caches it in tabDrawable, so later calls reuse it
	 * and do not apply the tint again. All three buttons are cleared and then only the selected
	 * one gets the drawable; an index outside 0 to 2 leaves none highlighted.
	 */
	void updateTabHighlight(int selectedIndex) {
		if (tabDrawable == null) {
			Drawable drawable = WAApplication.instance.getResources()
					.getDrawable(R.drawable.select_tabs_radiobtn_color);
			// The drawable is passed through DrawableUtils.mutateDrawable before the tint is set.
			drawable = DrawableUtils.mutateDrawable(drawable);

			tabDrawable = drawable;
			DrawableCompat.setTint(tabDrawable, ThemeColors.tintColor);
		}

		radioOne.setBackground(null);
		radioTwo.setBackground(null);
		radioThree.setBackground(null);
		if (tabDrawable != null) {
			if (selectedIndex == 0) {
				radioOne.setBackground(tabDrawable);
			} else if (1 == selectedIndex) {
				radioTwo.setBackground(tabDrawable);
			} else if (2 == selectedIndex) {
				radioThree.setBackground(tabDrawable);
			}
		}
	}

	/**
	 * Releases the one-request-at-a-time flag set by requestTracks.
	 */
	static void resetLoadState(TidalTracksFragment fragment) {
		fragment.isLoading = false;
	}

	/**
	 * Hands the tab's tracks to the adapter on the handler's thread.
	 */
	static void applyTracks(TidalTracksFragment fragment, List list) {
		if (fragment.handler != null) {
			fragment.handler.post(new SetListRunnable(fragment, list));
		}
	}

	/**
	 * Static hooks so other classes in the package can switch between the list and the empty view.
	 */
	static void showListContent(TidalTracksFragment fragment) {
		fragment.setEmptyState(false);
	}

	static void showListEmpty(TidalTracksFragment fragment) {
		fragment.setEmptyState(true);
	}

	/**
	 * Ends a request that needs no fetch. With a handler, all pending posts are dropped (the 20
	 * second hide, and any queued list or redraw task) and EmptyResultRunnable is posted to toast
	 * and clear isLoading.
	 */
	private void finishRequest() {
		if (handler == null) {
			WAApplication.instance.showMessageOnUi(getActivity(), false, null);
			hideWaitDialog();

		} else {
			handler.removeCallbacksAndMessages(null);
			handler.post(new EmptyResultRunnable(this));

		}
	}
}
