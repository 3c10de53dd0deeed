/*
 * Fragment screen with up to three radio tabs above a pull-to-refresh list backed by a
 * WhatsNewAdapter. setData is expected before onCreateView, because it copies the PlaybackInfo
 * items whose streamUrl values label the tabs; without it itemCount stays 0 and onActivityCreated
 * shows the empty state. onActivityCreated starts the first load through loadData, which either
 * calls TidalApi with requestCallback or, once the current tab's page has reached its total, ends
 * the load through refreshItems. Static package helpers expose loadData, selectTab and the empty
 * state to other classes, and resetLoading reopens loadData for the next request.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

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
import com.galsaza.browse.adapter.WhatsNewAdapter;
import com.galsaza.app.WAApplication;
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

public final class TidalTabsFragment extends TidalBaseFragment
	implements Observer
{

	/**
	 * new Handler() binds to the constructing thread's looper, so posted tasks run on that thread;
	 * requestCallback starts with one SearchResultCallback, and loadData swaps in a fresh one for
	 * each accepted request.
	 */
	public TidalTabsFragment()
	{
		backButton = null;
		moreButton = null;
		titleView = null;
		handler = new Handler();
		radioGroup = null;
		radioOne = null;
		radioTwo = null;
		radioThree = null;
		itemCount = 0;
		tabIndex = 0;
		adapter = null;
		title = "";
		sourceId = "";
		items = null;
		resources = null;
		artistsList = null;
		genresList = null;
		tracksList = null;
		loading = false;
		artistsPage = 0;
		artistsTotal = 0;
		genresPage = 0;
		genresTotal = 0;
		tracksPage = 0;
		tracksTotal = 0;
		clickListener = new HeaderClickListener(this);
		selectorDrawable = null;
		requestCallback = new SearchResultCallback(this);
	}

	/**
	 * Queues UpdateAdapterTask with the list on the handler; when the handler is null the list is
	 * discarded.
	 */
	static void postResults(TidalTabsFragment tidaltabsfragment, List list)
	{
		if (tidaltabsfragment.handler != null)
			tidaltabsfragment.handler.post(new UpdateAdapterTask(tidaltabsfragment, list));
	}

	/**
	 * hideEmptyState, clearEmptyState, dismissEmptyState and resetEmptyState each pass false to
	 * setEmptyState, while showEmptyState, displayEmptyState, revealEmptyState and markEmpty each
	 * pass true.
	 */
	static void hideEmptyState(TidalTabsFragment tidaltabsfragment)
	{
		tidaltabsfragment.setEmptyState(false);
	}

	static void showEmptyState(TidalTabsFragment tidaltabsfragment)
	{
		tidaltabsfragment.setEmptyState(true);
	}

	static void clearEmptyState(TidalTabsFragment tidaltabsfragment)
	{
		tidaltabsfragment.setEmptyState(false);
	}

	/**
	 * Goes through loadData, so a call made while loading is true is ignored.
	 */
	static void requestTab(TidalTabsFragment tidaltabsfragment, String s, String s1, int i)
	{
		tidaltabsfragment.loadData(s, s1, i);
	}

	/**
	 * The loading flag allows one request at a time, and later calls are ignored until resetLoading
	 * clears it. Each call shows the wait message and schedules HideLoadingAfterError 20000 ms
	 * later.
	 */
	private void loadData(String s, String s1, int i)
	{
		if (!loading)
		{
			loading = true;
			requestCallback = new SearchResultCallback(this);
			WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
			handler.postDelayed(new HideLoadingAfterError(this), 20000L);
			setEmptyState(false);
			// Each tab keeps its own page and total; when they are equal and non-zero, e.g.
			// artistsPage 3 with artistsTotal 3, nothing is sent and refreshItems ends the load,
			// while both at 0 still sends. A tabIndex other than 0, 1 or 2 sends nothing and
			// leaves loading true.
			if (tabIndex == 0)
			{
				// Tab 0 ignores s and s1: its id argument is the first item's durationMs as a
				// decimal string, sent with sourceId and the page argument i, so items must hold
				// at least one entry.
				if (artistsPage == artistsTotal && artistsPage != 0)
					refreshItems();
				else
					TidalApi.getArtistAlbums("artists", (new StringBuilder()).append(items.get(0).durationMs).toString(), "160x160", sourceId, i, requestCallback);
			} else
			if (tabIndex == 1)
			{
				if (genresPage == genresTotal && genresPage != 0)
					refreshItems();
				else
					TidalApi.getFavoritesPage("genres", s, s1, "160x160", i, requestCallback);
			} else
			if (tabIndex == 2)
			{
				// Tab 2 sends the same getFavoritesPage call as tab 1, with the same type string,
				// and differs only in checking tracksPage and tracksTotal.
				if (tracksPage == tracksTotal && tracksPage != 0)
					refreshItems();
				else
					TidalApi.getFavoritesPage("genres", s, s1, "160x160", i, requestCallback);
			}
		}
	}

	static void selectTabAt(TidalTabsFragment tidaltabsfragment, int i)
	{
		tidaltabsfragment.selectTab(i);
	}

	static void noop()
	{
	}

	/**
	 * Clears loading so the next loadData call is accepted; it returns false on every call.
	 */
	static boolean resetLoading(TidalTabsFragment tidaltabsfragment)
	{
		tidaltabsfragment.loading = false;
		return false;
	}

	static void displayEmptyState(TidalTabsFragment tidaltabsfragment)
	{
		tidaltabsfragment.setEmptyState(true);
	}

	static void dismissEmptyState(TidalTabsFragment tidaltabsfragment)
	{
		tidaltabsfragment.setEmptyState(false);
	}

	static void revealEmptyState(TidalTabsFragment tidaltabsfragment)
	{
		tidaltabsfragment.setEmptyState(true);
	}

	static void resetEmptyState(TidalTabsFragment tidaltabsfragment)
	{
		tidaltabsfragment.setEmptyState(false);
	}

	static void markEmpty(TidalTabsFragment tidaltabsfragment)
	{
		tidaltabsfragment.setEmptyState(true);
	}

	@Override
	public final void onActivityCreated(Bundle bundle)
	{
		super.onActivityCreated(bundle);
		// The first item's codec and sourceId become loadData's s and s1, and artistsTotal its
		// page argument; with no items nothing is requested.
		if (items != null && items.size() > 0)
			loadData(items.get(0).codec, sourceId, artistsTotal);
		else
			setEmptyState(true);
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
	}

	@Override
	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
	{
		// The root view is inflated once and reused; when reused it is detached from its old
		// parent first, since a view can have only one parent.
		if (rootView == null)
			rootView = layoutinflater.inflate(R.layout.frag_mymusic_gridview_tracks, null);
		else
		if (rootView.getParent() != null)
			((ViewGroup)rootView.getParent()).removeView(rootView);
		// setupViews must come first, because setupListeners and applyTheme use the buttons, radio
		// group and adapter it assigns.
		setupViews();
		setupListeners();
		applyTheme();
		return rootView;
	}

	@Override
	public final void setupViews()
	{
		resources = WAApplication.instance.getResources();
		backButton = (Button)rootView.findViewById(R.id.vback);
		titleView = (TextView)rootView.findViewById(R.id.vtitle);
		moreButton = (Button)rootView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		style(rootView);
		tabsLayout = (LinearLayout)rootView.findViewById(R.id.tabhost_layout);
		tabsLayout.setVisibility(View.VISIBLE);
		radioGroup = (RadioGroup)rootView.findViewById(R.id.radiogroup);
		radioOne = (RadioButton)rootView.findViewById(R.id.radio_one);
		radioTwo = (RadioButton)rootView.findViewById(R.id.radio_two);
		radioThree = (RadioButton)rootView.findViewById(R.id.radio_three);
		// Labels come from the streamUrl of items 0 to 2; with itemCount 5, items 3 and 4 are
		// still read but label nothing.
		for (int i = 0; i < itemCount; i++)
		{
			String s = items.get(i).streamUrl;
			if (i == 0)
				radioOne.setText(s);
			else
			if (i == 1)
				radioTwo.setText(s);
			else
			if (i == 2)
				radioThree.setText(s);
		}

		// With zero or one item, HideListViewTask is queued on the handler rather than run inline,
		// so it runs after this setup returns.
		if (itemCount <= 1 && handler != null)
			handler.post(new HideListViewTask(this));
		bindPullViews(rootView);
		titleView.setText(title);
		showEmptyText(rootView, resources.getString(R.string.txt_msg_search_empty));
		setEmptyState(false);
		// The adapter outlives view re-creation and keeps the sourceId it was built with, even if
		// setData changes sourceId later.
		if (adapter == null)
			adapter = new WhatsNewAdapter(getActivity(), sourceId);
		listView.setAdapter(adapter);
	}

	@Override
	public final void setupListeners()
	{
		moreButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		refreshLayout.setOnRefreshListener(new TabsPullRefreshListener(this));
		radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		adapter.setListener(new ItemClickListener(this));
	}

	@Override
	public final void applyTheme()
	{
		tabsLayout.setBackgroundColor(ThemeColors.backgroundColor);
		radioGroup.setBackgroundColor(ThemeColors.backgroundColor);
		radioOne.setTextColor(DrawableUtils.createColorStateList(ThemeColors.selectedTextColor, ThemeColors.unselectedTextColor));
		radioTwo.setTextColor(DrawableUtils.createColorStateList(ThemeColors.selectedTextColor, ThemeColors.unselectedTextColor));
		radioThree.setTextColor(DrawableUtils.createColorStateList(ThemeColors.selectedTextColor, ThemeColors.unselectedTextColor));
		// Highlights the first tab without touching tabIndex.
		selectTab(0);
	}

	/**
	 * With a handler, every pending callback is removed, including the 20 s task from loadData,
	 * before NoMoreResultsTask is posted. Without one, the message is hidden and stopLoading runs
	 * directly.
	 */
	private void refreshItems()
	{
		if (handler == null)
		{
			WAApplication.instance.showMessageOnUi(getActivity(), false, null);
			stopLoading();
			return;
		} else
		{
			// Still-pending UpdateAdapterTask or HideListViewTask posts are dropped along with the
			// timeout.
			handler.removeCallbacksAndMessages(null);
			handler.post(new NoMoreResultsTask(this));
			return;
		}
	}

	private void selectTab(int i)
	{
		// The tinted selector is built once and reused; all three backgrounds are cleared before
		// one gets it, so an index outside 0 to 2 leaves no tab highlighted.
		if (selectorDrawable == null)
		{
			selectorDrawable = DrawableUtils.toStateDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color));
			DrawableCompat.setTint(selectorDrawable, ThemeColors.tintColor);
		}
		radioOne.setBackground(null);
		radioTwo.setBackground(null);
		radioThree.setBackground(null);
		if (selectorDrawable != null)
		{
			if (i == 0)
				radioOne.setBackground(selectorDrawable);
			else
			if (1 == i)
				radioTwo.setBackground(selectorDrawable);
			else
			if (2 == i)
				radioThree.setBackground(selectorDrawable);
		}
	}

	@Override
	public final void update(Observable observable, Object data)
	{
		super.update(observable, data);
		if (data instanceof MenuEvent)
		{
			EventType messagetype = EventType.TYPE_FRAGMENT_HIDE;
		}
	}

	public final void setData(List<PlaybackInfo> list, String s, String newSourceId)
	{
		title = s;
		sourceId = newSourceId;
		// Entries go into a new list, so later changes to the caller's list do not reach items; a
		// null or empty list keeps the old items and itemCount, though title and sourceId still
		// change.
		if (list != null && list.size() > 0)
		{
			int i = list.size();
			items = new ArrayList<PlaybackInfo>();
			for (int j = 0; j < i; j++)
			{
				items.add(list.get(j));
			}
			itemCount = items.size();
		}
	}

	Button backButton;
	Button moreButton;
	private TextView titleView;
	Handler handler;
	private RadioGroup radioGroup;
	android.view.View.OnClickListener clickListener;
	RadioButton radioOne;
	RadioButton radioTwo;
	RadioButton radioThree;
	public int itemCount;
	/**
	 * Chooses which branch loadData takes: 0, 1 or 2.
	 */
	int tabIndex;
	LinearLayout tabsLayout;
	WhatsNewAdapter adapter;
	private String title;
	String sourceId;
	List<PlaybackInfo> items;
	Resources resources;
	List<TidalMediaItem> artistsList;
	List<TidalMediaItem> genresList;
	List<TidalMediaItem> tracksList;
	/**
	 * Set by an accepted loadData call and cleared by resetLoading; while true, loadData returns
	 * at once.
	 */
	boolean loading;
	/**
	 * Per-tab page counter paired with the total below it; loadData compares the two before each
	 * request.
	 */
	int artistsPage;
	int artistsTotal;
	int genresPage;
	int genresTotal;
	int tracksPage;
	int tracksTotal;
	Drawable selectorDrawable;
	ListCallback requestCallback;
}
