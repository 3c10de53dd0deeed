/*
 * Shows the phone's local music in four tabs (tracks, singers, specials, folders) in one
 * pull-to-refresh list whose single MusicFolderListAdapter is shared by all tabs. Each tab keeps
 * its own item list. The first time a tab is checked, its items are queried synchronously from
 * AudioLibrary through a PageLoader, or queryAllTracks for folders. A Runnable posted on the
 * handler then publishes them, and later checks repost the cached list through
 * ListRefreshRunnable. Names are turned into pinyin once, kept in displayNameCache and PinyinDao,
 * and used for sorting and side bar keys.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.musicfolder.MusicFolderListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.device.DeviceStatus;
import com.galsaza.model.device.PlayState;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.storage.PinyinDao;
import com.galsaza.utils.pinyin.PinyinUtils;
import com.galsaza.view.SideBar;
import com.galsaza.view.pagesmsccontent.mymusic.BaseMusicFragment;
import com.galsaza.view.pagesmsccontent.mymusic.index.LocalMusicManager;

import config.RuntimeConfig;

import org.dalradex.AudioLibrary;
import org.dalradex.PageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

public final class LocalMusicFragment extends BaseMusicFragment {
	/**
	 * Bound to the looper of the thread that constructs the fragment. Every adapter update is
	 * posted through it.
	 */
	protected Handler handler = new Handler();

	private Resources resources;

	private View headerView;

	private Button backButton;

	private TextView titleView;

	private Button moreButton;

	protected TextView emptyView;

	private LinearLayout tabLayout;

	private RadioGroup tabGroup;

	RadioButton musicRadio;

	RadioButton singerRadio;

	RadioButton specialRadio;

	RadioButton folderRadio;

	/**
	 * Per-tab caches. A non-empty list means that tab was already loaded, so checking it again
	 * reposts the list instead of querying.
	 */
	List<AlbumInfo> musicItems;

	List<AlbumInfo> singerItems;

	List<AlbumInfo> specialItems;

	List<AlbumInfo> folderItems;

	/**
	 * Recreated on each folder load. Its state counts folder loads that returned rows.
	 */
	PlayState folderPageInfo;

	/**
	 * Every folder entry seen so far. mergeNewItems deduplicates it by firmwareVersion, and
	 * collectFolderIds scans it.
	 */
	List<AlbumInfo> allItems = new ArrayList<AlbumInfo>();

	private PageLoader musicPager;

	PageLoader singerPager;

	PageLoader specialPager;

	SideBar sideBar;
	private TextView sideBarDialog;
	private View sideBarLayout;
	/** index of the tab shown last */
	public static int selectedTab = 0;
	LocalMusicManager pinyinHelper;
	/**
	 * Static and shared by all instances. It maps a display name to its pinyin and is read by
	 * NameComparator. The synchronized wrapper makes each get and put call synchronized on its
	 * own.
	 */
	public static final Map<String, String> displayNameCache = Collections
			.synchronizedMap(new HashMap<String, String>());

	/**
	 * 0 tracks, 1 singers, 2 specials, 3 folders. ItemClickListener, ListRefreshRunnable and
	 * LoadMoreRunnable read it to choose their behaviour.
	 */
	int currentTab;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pinyinHelper = LocalMusicManager.getInstance();
	}

	@Override
	public final void initViews() {
		resources = WAApplication.instance.getResources();

		headerView = rootView.findViewById(R.id.vheader);
		backButton = (Button) rootView.findViewById(R.id.vback);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		moreButton = (Button) rootView.findViewById(R.id.vmore);
		// hidden unless the configuration enables it
		moreButton.setVisibility(View.INVISIBLE);
		// Runs before the configuration check, so the more button's final visibility is decided
		// after binding.
		bindViews(rootView);

		if (RuntimeConfig.moreButtonEnabled)
			moreButton.setVisibility(View.VISIBLE);
		emptyView = (TextView) rootView
				.findViewById(R.id.emtpy_textview);
		tabLayout = (LinearLayout) rootView
				.findViewById(R.id.tabhost_layout);
		tabLayout.setVisibility(View.VISIBLE);
		tabGroup = (RadioGroup) rootView.findViewById(R.id.radiogroup);
		musicRadio = (RadioButton) rootView
				.findViewById(R.id.radio_one);
		singerRadio = (RadioButton) rootView
				.findViewById(R.id.radio_two);
		specialRadio = (RadioButton) rootView
				.findViewById(R.id.radio_three);
		folderRadio = (RadioButton) rootView
				.findViewById(R.id.radio_four);

		musicRadio.setText(resources
				.getString(R.string.msc_mobile_loc_music));
		singerRadio.setText(resources
				.getString(R.string.msc_mobile_loc_singer));
		specialRadio
				.setText(resources.getString(R.string.msc_mobile_loc_special));
		folderRadio.setText(resources
				.getString(R.string.msc_mobile_loc_folder));
		style(rootView);
		titleView.setText(resources.getString(R.string.my_music_phone)
				.toUpperCase());

		showEmptyText(rootView,
				resources.getString(R.string.txt_msg_search_empty));
		// The list starts without the loading indicator. LoadMoreRunnable turns it on later only
		// for an empty folder list.
		setLoading(false);

		sideBarLayout = rootView.findViewById(R.id.rl_sidebar);
		sideBar = (SideBar) rootView
				.findViewById(R.id.sidrbar);
		sideBarDialog = (TextView) rootView.findViewById(R.id.dialog);
		sideBarLayout.setVisibility(View.VISIBLE);
		sideBar.setTextView(sideBarDialog);
		
		// The side bar starts visible because tab 0, which is indexed, is loaded first.
		sideBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void bindListeners() {
		backButton.setOnClickListener(new com.galsaza.view.pagesmsccontent.mymusic.FolderBackClickListener(this));
		moreButton.setOnClickListener(new OpenSubFragmentClickListener(this));
		refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
		tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		listView.setOnScrollListener(new ImageScrollListener(this));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated only once. A reused root view is first detached from its old
		// parent, because a View can have only one parent. Views and listeners are rebound on
		// every call.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.frag_local_music_folder_detail, null);
		} else {
			if (rootView.getParent() != null) {
				((ViewGroup) rootView.getParent()).removeView(rootView);
			}
		}
		initViews();
		bindListeners();
		selectedTab = 0;

		return rootView;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		PullableListView listView = this.listView;

		MusicFolderListAdapter adapter = new MusicFolderListAdapter(
				getActivity());
		adapter.setMoreClickListener(new ItemSelectListener(this));
		adapter.setRowClickListener(new ItemClickListener(this));
		listView.setAdapter(adapter);

		// Each pager fetches 50 items per page. Its type selects the field cacheDisplayNames
		// reads: 2 title, 0 artist, 1 album.
		musicPager = new PageLoader(50, 2);
		singerPager = new PageLoader(50, 0);
		specialPager = new PageLoader(50, 1);
		currentTab = 0;

		// Needs the adapter installed above, because loadCurrentTab does nothing when
		// getListAdapter returns null.
		loadCurrentTab();
	}

	/**
	 * Always loads the track tab. It queries the next musicPager page synchronously, merges and
	 * sorts the rows by title pinyin, stores them as musicItems, and posts ListLoadRunnable to
	 * publish them.
	 */
	final void loadCurrentTab() {
		WAApplication.instance.showMessageOnUi(
				getActivity(), true, getString(R.string.pleasewait));

		MusicFolderListAdapter adapter = getListAdapter();

		if (adapter != null) {
			Collection<AlbumInfo> r = AudioLibrary.queryTracks(musicPager);

			WAApplication.instance.showMessageOnUi(getActivity(), false, null);
			List<AlbumInfo> aa = adapter.getItems();
			List<AlbumInfo> items = new ArrayList<AlbumInfo>();
			// A null or empty adapter list is replaced by a fresh list. Otherwise new rows are
			// appended to the adapter's own list in place.
			if (aa == null || aa.size() <= 0) {
				aa = items;
			}

			if (r != null) {
				aa.addAll(r);
				cacheDisplayNames(musicPager, r);
			}

			Collections.sort(aa, new NameComparator(this));
			musicItems = aa;
			// The page advances only when rows came back, so an empty result asks for the same
			// page next time.
			if (r != null && r.size() > 0) {
				musicPager.page++;
			}

			adapter.setScrolling(false);
			handler.post(new ListLoadRunnable(this, adapter));
		}
	}

	/**
	 * Only a fragment-hide menu event reacts, by posting AdapterRefreshRunnable. Every other
	 * notification is ignored.
	 */
	@Override
	public final void update(Observable observable, Object data) {
		if (data instanceof MenuEvent
				&& ((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE) {
			if (handler != null)
				handler.post(new AdapterRefreshRunnable(this));
		}
	}

	/**
	 * Shows the list of the checked tab, loading it first while it is still
	 * empty.
	 */
	void onTabChecked(int checkedId) {
		// Each tab branch sets currentTab and selectedTab together, so listeners and the
		// remembered tab agree.
		if (checkedId == musicRadio.getId()) {
			sideBar.setVisibility(View.VISIBLE);
			currentTab = 0;
			selectedTab = 0;
			if (musicItems != null && musicItems.size() > 0) {
				if (handler != null) {
					handler.post(new ListRefreshRunnable(this, musicItems,
							currentTab));
				}
			} else {
				loadCurrentTab();
			}
		} else if (checkedId == singerRadio.getId()) {
			sideBar.setVisibility(View.VISIBLE);
			currentTab = 1;
			selectedTab = 1;
			if (singerItems != null && singerItems.size() > 0) {
				if (handler != null) {
					handler.post(new ListRefreshRunnable(this, singerItems,
							currentTab));
				}
			} else {
				// Same flow as the track tab, but with singerPager, ArtistComparator and
				// TabTwoLoadRunnable.
				WAApplication.instance.showMessageOnUi(getActivity(), true,
						getString(R.string.pleasewait));
				MusicFolderListAdapter adapter = getListAdapter();
				if (adapter != null) {
					Collection<AlbumInfo> r = AudioLibrary
							.queryTracks(singerPager);
					WAApplication.instance.showMessageOnUi(getActivity(),
							false, null);
					List<AlbumInfo> items = new ArrayList<AlbumInfo>();
					if (singerItems != null && singerItems.size() > 0) {
						items = singerItems;
					}
					if (r != null) {
						items.addAll(r);
						cacheDisplayNames(singerPager, r);
					}
					Collections.sort(items, new ArtistComparator(this));
					singerItems = items;
					if (r != null && r.size() > 0) {
						singerPager.page++;
					}
					adapter.setScrolling(false);
					handler.post(new TabTwoLoadRunnable(this, adapter));
				}
			}
		} else if (checkedId == specialRadio.getId()) {
			sideBar.setVisibility(View.VISIBLE);
			currentTab = 2;
			selectedTab = 2;
			if (specialItems != null && specialItems.size() > 0) {
				if (handler != null) {
					handler.post(new ListRefreshRunnable(this, specialItems,
							currentTab));
				}
			} else {
				WAApplication.instance.showMessageOnUi(getActivity(), true,
						getString(R.string.pleasewait));
				// The timer's thread ends once the task has run.
				final Timer loadingTimer = new Timer();
				final TimerTask dismissTask = new DismissLoadingTask(this);
				loadingTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						try {
							dismissTask.run();
						} finally {
							loadingTimer.cancel();
						}
					}
				}, 15000L);
				MusicFolderListAdapter adapter = getListAdapter();
				if (adapter != null) {
					Collection<AlbumInfo> r = AudioLibrary
							.queryTracks(specialPager);
					WAApplication.instance.showMessageOnUi(getActivity(),
							false, null);
					List<AlbumInfo> items = new ArrayList<AlbumInfo>();
					if (specialItems != null && specialItems.size() > 0) {
						items = specialItems;
					}
					if (r != null) {
						items.addAll(r);
						cacheDisplayNames(specialPager, r);
					}
					// Specials are sorted with TitleComparator and published by
					// TabThreeLoadRunnable.
					Collections.sort(items, new TitleComparator(this));
					specialItems = items;
					if (r != null && r.size() > 0) {
						specialPager.page++;
					}
					adapter.setScrolling(false);
					handler.post(new TabThreeLoadRunnable(this, adapter));
				}
			}
		} else if (checkedId == folderRadio.getId()) {
			// The side bar is hidden here because folder items are not given index keys.
			sideBar.setVisibility(View.INVISIBLE);
			currentTab = 3;
			selectedTab = 3;
			if (folderItems != null && folderItems.size() > 0) {
				if (handler != null) {
					handler.post(new ListRefreshRunnable(this, folderItems,
							currentTab));
				}
			} else {
				WAApplication.instance.showMessageOnUi(getActivity(), true,
						getString(R.string.pleasewait));
				folderPageInfo = new PlayState();
				// Folders come from one unpaged query of all tracks, merged into folder entries by
				// mergeNewItems.
				Collection<AlbumInfo> r = AudioLibrary.queryAllTracks();
				WAApplication.instance.showMessageOnUi(getActivity(), false,
						null);
				List<AlbumInfo> items = mergeNewItems(r);
				if (items == null) {
					if (handler != null) {
						handler.post(new ClearListRunnable(this));
					}
				} else {
					folderItems = items;
					if (r.size() > 0) {
						folderPageInfo.state++;
					}
					if (handler != null) {
						handler.post(new LoadMoreRunnable(this));
					}
				}
			}
		}
	}

	/**
	 * Returns, as strings, the mainFlags of every allItems entry whose uuid equals source, or an
	 * empty list before anything has loaded. For example, entries with uuid X and mainFlags 3 and
	 * 7 give "3" and "7".
	 */
	List collectFolderIds(String source) {
		List folderIds = new ArrayList();
		if (allItems == null || allItems.size() <= 0)
			return folderIds;
		AlbumInfo f;
		for (int i = 0; i < allItems.size(); ++i) {
			f = allItems.get(i);
			if (((DeviceStatus) f).uuid.equals(source)) {
				folderIds.add("" + ((DeviceStatus) f).mainFlags);
			}
		}
		return folderIds;
	}

	/**
	 * Overwrites each item's title with the field chosen by mode (1 title, 2 artist, 3 album; any
	 * other mode gives an empty name). It sets the item's key to the upper-cased first pinyin
	 * letter. Items are changed in place and returned in a new list in the same order. Null input
	 * gives null.
	 */
	List prepareIndexedItems(List items, int mode) {
		if (items == null) {
			return null;
		}

		List<AlbumInfo> indexed = new ArrayList<AlbumInfo>();
		for (int i = 0; i < items.size(); i++) {
			AlbumInfo dev = (AlbumInfo) items.get(i);
			String name = "";
			if (mode == 1) {
				name = ((AlbumInfo) items.get(i)).title;
			} else if (mode == 2) {
				name = ((AlbumInfo) items.get(i)).artist;
			} else if (mode == 3) {
				name = ((AlbumInfo) items.get(i)).album;
			}
			if (TextUtils.isEmpty(name)) {
				name = "";
			}
			dev.setTitle(name);

			String pinyin = pinyinHelper.getPinyin(name);
			String sortString = pinyin.substring(0, 1).toUpperCase();
			// Keys outside A to Z are grouped under "#". For example, pinyin starting "z" gives
			// "Z", while one starting "1" gives "#".
			if (sortString.matches("[A-Z]")) {
				dev.setKey(sortString.toUpperCase());
			} else {
				dev.setKey("#");
			}
			indexed.add(dev);
		}
		return indexed;
	}

	/**
	 * Resets the remembered tab.
	 */
	@Override
	public final void resetSelectedTab() {
		selectedTab = 0;
	}

	/** Lets the helper classes of this package reach the inherited setter. */
	void showLoading(boolean show) {
		setLoading(show);
	}

	/**
	 * For each item, reads the field that the pager's type selects. If that name is not cached
	 * yet, its pinyin comes from PinyinDao, falling back to PinyinUtils.toPinyin and saving the
	 * result back. Null items, a null pager and unmatched types are skipped.
	 */
	private static void cacheDisplayNames(PageLoader plToFind,
			Collection<AlbumInfo> albumInfos) {
		for (AlbumInfo mi : albumInfos) {
			if (plToFind == null || mi == null)
				continue;
			String displayName = null;
			if (plToFind.type == 2) {
				displayName = mi.title;
			} else if (plToFind.type == 0) {
				displayName = mi.artist;
			} else if (plToFind.type == 1) {
				displayName = mi.album;
			}
			if (displayName != null && !displayNameCache.containsKey(displayName)) {
				String pinyin = PinyinDao.findPinyin(displayName);
				if (pinyin == null) {
					pinyin = PinyinUtils.toPinyin(displayName, "");
					if (pinyin != null) {
						PinyinDao.savePinyin(displayName, pinyin);
					}
				}
				if (pinyin != null) {
					displayNameCache.put(displayName, pinyin);
				}
			}
		}
	}

	/**
	 * Opens the options for the tapped item with saving disabled. The artist and album options are
	 * enabled only when that field is non-null, not blank and not "<UNKNOWN>" in any letter case.
	 * For example, an artist of "<unknown>" disables artists.
	 */
	public final void onItemSelected(int position, List<AlbumInfo> items) {
		showSongs(items, position);
		setSaveEnabled(false);
		updateFavoriteOption();

		AlbumInfo ai = items.get(position);
		if (ai.artist != null
				&& !ai.artist.toUpperCase().equals("<UNKNOWN>")
				&& ai.artist.trim().length() != 0) {
			setArtistsEnabled(true);
		} else {
			setArtistsEnabled(false);
		}
		if (ai.album != null
				&& !ai.album.toUpperCase().equals("<UNKNOWN>")
				&& ai.album.trim().length() != 0) {
			setAlbumsEnabled(true);
		} else {
			setAlbumsEnabled(false);
		}
		this.showOptions(this.listView);
	}

	/**
	 * Unwraps the HeaderViewListAdapter that ListView installs when headers or footers are added,
	 * so callers get the MusicFolderListAdapter. Returns null while the list view is unbound.
	 */
	final MusicFolderListAdapter getListAdapter() {
		MusicFolderListAdapter adapter = null;
		if (listView == null) {
			adapter = null;
		} else if (listView.getAdapter() instanceof HeaderViewListAdapter) {
			adapter = (MusicFolderListAdapter) ((HeaderViewListAdapter) listView
					.getAdapter()).getWrappedAdapter();
		} else {
			adapter = (MusicFolderListAdapter) listView.getAdapter();
		}
		return adapter;
	}

	/**
	 * First pass: drops each queried entry whose firmwareVersion matches one in allItems, and
	 * appends the rest to allItems. Second pass: places each new entry into the folder list. An
	 * entry with the same uuid as an existing one only increments the existing entry's subFlags.
	 * Otherwise the new entry gets a unique baseFlags and is added.
	 */
	private List<AlbumInfo> mergeNewItems(Collection<AlbumInfo> items) {
		// load current device items
		List<AlbumInfo> newItems;
		// A null query leaves allItems alone and returns the current folder list, or an empty
		// list.
		if (items == null) {
			newItems = null;
		} else {
			List<AlbumInfo> copy = new ArrayList<AlbumInfo>(items);
			newItems = new ArrayList<AlbumInfo>();
			for (int i = 0; i < copy.size(); i++) {
				AlbumInfo item = copy.get(i);
				int len = allItems.size();
				boolean vAdd = false;
				for (int j = 0; j < len; j++) {
					AlbumInfo itm = allItems.get(j);
					if (itm != null
							&& ((DeviceStatus) item).firmwareVersion
									.equals(((DeviceStatus) itm).firmwareVersion)) {
						vAdd = true;
						break;
					}
				}
				if (!vAdd) {
					newItems.add(item);
				}
			}
			allItems.addAll(newItems);
		}

		List<AlbumInfo> items1 = new ArrayList<AlbumInfo>();
		// A non-empty folderItems is extended in place rather than copied.
		if (folderItems != null && folderItems.size() > 0) {
			items1 = folderItems;
		}
		// Nothing new returns the existing folder list unchanged.
		if (newItems == null || newItems.size() <= 0) {
			return items1;
		}
		// modify base and sub flags
		for (int i = 0; i < newItems.size(); i++) {
			AlbumInfo item = newItems.get(i);
			if (item == null)
				continue;
			String tmpFlags = ((DeviceStatus) item).baseFlags;
			int appendNum = 0;
			boolean vLoaded = false;
			// a clash with an existing name restarts the scan with the next suffix
			while (!vLoaded) {
				boolean renamed = false;
				for (int j = 0; j < items1.size(); j++) {
					AlbumInfo itm = items1.get(j);
					if (itm == null) {
						continue;
					}
					if (((DeviceStatus) item).uuid.equals(((DeviceStatus) itm).uuid)) {
						((DeviceStatus) itm).subFlags++;
						vLoaded = true;
						break;
					}
					if (tmpFlags.equals(((DeviceStatus) itm).baseFlags)) {
						appendNum++;
						// The suffix grows from the original baseFlags. For example, "Music"
						// clashing with "Music" becomes "Music1", and if "Music1" also exists the
						// rescan makes it "Music2".
						tmpFlags = ((DeviceStatus) item).baseFlags + appendNum;
						renamed = true;
						break;
					}
				}
				// Reached only after a full scan with no uuid match and no name clash, so every
				// added entry has a unique baseFlags.
				if (!vLoaded && !renamed) {
					((DeviceStatus) item).subFlags++;
					((DeviceStatus) item).baseFlags = tmpFlags;
					items1.add(item);
					vLoaded = true;
				}
			}
		}
		return items1;
	}

	@Override
	public final void onStop() {
		// The remembered tab goes back to the tracks tab whenever the fragment stops.
		selectedTab = 0;
		super.onStop();
	}
}
