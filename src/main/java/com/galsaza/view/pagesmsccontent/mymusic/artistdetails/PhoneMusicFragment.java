/*
 * Shows the phone's local audio tracks in a list with four radio tabs (music, singer, special,
 * folder), and tabType 0 to 3 selects which list, sort key and icon view are used. onTabChecked
 * reuses a tab's held list when it is non-empty, and otherwise shows a please-wait message and
 * starts a worker thread. The static page loaders query AudioLibrary through a PageLoader, append
 * to the held list, sort it, advance the page and post a runnable through handler to refresh the
 * adapter. loadFolders instead folds every queried track into folder entries, and cacheNames fills
 * the shared static nameCache with pinyin for each name. PhoneMusicScrollListener records the
 * visible row range so loadVisibleImages can load icons once scrolling stops.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequest;
import com.image.loader.ImageSize;
import com.pulltolist.pulltorefresh.pullableview.PullableListViewWithControl;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.musicfolder.MusicFolderDetailAdapter;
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
import com.galsaza.view.pagesmsccontent.mymusic.index.IndexItemComparator;
import com.galsaza.view.pagesmsccontent.mymusic.index.LocalMusicManager;

import org.dalradex.AudioLibrary;
import org.dalradex.PageLoader;

import config.AppConfig;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public final class PhoneMusicFragment extends BaseMusicFragment {
	/**
	 * Shared by every instance and synchronized, this maps a title, artist or album string to its
	 * pinyin. Only cacheNames adds to it, and nothing in this class removes entries.
	 */
	public static final Map<String, String> nameCache = Collections.synchronizedMap(new HashMap());
	/**
	 * Static tab index 0 to 3. onTabChecked writes it, applyTheme and onStop reset it to 0, and it
	 * picks which radio updateTabBackground highlights.
	 */
	public static int currentTab = 0;
	private LocalMusicManager musicManager;
	private IndexItemComparator folderManager;
	private View sidebarLayout;
	SideBar sideBar;
	private TextView sideDialog;
	/**
	 * Together with lastVisibleItem this is written by PhoneMusicScrollListener. lastVisibleItem is
	 * exclusive: it is first plus the visible count.
	 */
	int firstVisibleItem;
	int lastVisibleItem;
	private LinearLayout tabLayout;
	private Button backButton = null;
	private Button moreButton = null;
	private TextView titleView = null;
	protected TextView emptyView = null;
	protected Handler handler = new Handler();
	private Resources resources = null;
	private RadioGroup radioGroup = null;
	RadioButton musicRadio = null;
	RadioButton singerRadio = null;
	RadioButton specialRadio = null;
	RadioButton folderRadio = null;
	public int currentMode = 0;
	/**
	 * 0 is music, 1 singer, 2 special and 3 folder. It sets the adapter mode, which field
	 * assignSortLetters reads and which icon view loadVisibleImages fills.
	 */
	int tabType = 0;
	/**
	 * Per-tab results. A non-null, non-empty list makes onTabChecked show it again instead of
	 * loading, and the page loaders extend it in place.
	 */
	List<AlbumInfo> musicList = null;
	List<AlbumInfo> singerList = null;
	List<AlbumInfo> specialList = null;
	List<AlbumInfo> folderList = null;
	/**
	 * Every track loadFolders has accepted, with no firmwareVersion repeated across separate
	 * queries; getFolderSongIds searches it.
	 */
	List<AlbumInfo> localSongs = new ArrayList();
	PlayState folderPager = null;
	PageLoader musicPager, singerPager, specialPager;
	private boolean showFolderTab = false;
	View headerView;
	View groupBox;
	View listLayout;
	AbsListView.OnScrollListener scrollListener = new PhoneMusicScrollListener(this);
	/**
	 * updateTabBackground builds this once and moves it between the radios, so at most one radio
	 * shows it.
	 */
	Drawable tabBackground = null;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.musicManager = LocalMusicManager.getInstance();
		this.folderManager = new IndexItemComparator();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept across view recreation. A reused view that is still attached
		// to its old parent is detached first, because Android refuses to add a view that already
		// has a parent.
		if (this.rootView == null)
			this.rootView = inflater.inflate(
					R.layout.frag_normal_local_music_folder_detail, null);
		 else if (this.rootView.getParent() != null) {
			((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
		}
		// initViews assigns the fields that bindListeners and applyTheme use, so it must run first.
		initViews();
		bindListeners();
		applyTheme();
		return this.rootView;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.listView.setCanPullDown(false);
		this.listView.setCanPullUp(false);
		// The adapter lives only on listView; getListAdapter reads it back from there rather than
		// from a field.
		MusicFolderDetailAdapter adapter = new MusicFolderDetailAdapter(
				getActivity());
		adapter.setMoreClickListener(new ClickForwarder(this));
		adapter.setRowClickListener(new ItemClickHandler(this));
		this.listView.setAdapter(adapter);
		this.listView.setOnScrollListener(this.scrollListener);

		// The pagers must exist before loadData starts its thread. loadData is also what
		// onTabChecked uses to reload the music tab, so tabType is set to 0 to match.
		this.musicPager = new PageLoader(AudioLibrary.countAudioMimeTracks(), 2);
		this.singerPager = new PageLoader(50, 0);
		this.specialPager = new PageLoader(50, 1);

		this.tabType = 0;
		loadData();
	}

	@Override
	public final void initViews() {
		this.resources = WAApplication.instance.getResources();

		this.headerView = this.rootView.findViewById(R.id.vheader);
		this.backButton = ((Button) this.rootView.findViewById(R.id.vback));
		this.titleView = ((TextView) this.rootView.findViewById(R.id.vtitle));
		this.moreButton = ((Button) this.rootView.findViewById(R.id.vmore));
		this.moreButton.setVisibility(View.VISIBLE);

		bindViews(this.rootView);
		this.listLayout = this.rootView.findViewById(R.id.vlistview_layout);
		this.emptyView = ((TextView) this.rootView.findViewById(R.id.emtpy_textview));
		this.groupBox = this.rootView.findViewById(R.id.vgroupbox);
		this.tabLayout = ((LinearLayout) this.rootView.findViewById(R.id.tabhost_layout));
		this.tabLayout.setVisibility(View.VISIBLE);
		this.radioGroup = ((RadioGroup) this.rootView.findViewById(R.id.radiogroup));
		this.musicRadio = ((RadioButton) this.rootView.findViewById(R.id.radio_one));
		this.singerRadio = ((RadioButton) this.rootView.findViewById(R.id.radio_two));
		this.specialRadio = ((RadioButton) this.rootView.findViewById(R.id.radio_three));
		this.folderRadio = ((RadioButton) this.rootView.findViewById(R.id.radio_four));

		this.musicRadio.setText(this.resources
				.getString(R.string.msc_mobile_loc_music));
		this.singerRadio.setText(this.resources
				.getString(R.string.msc_mobile_loc_singer));
		this.specialRadio.setText(this.resources
				.getString(R.string.msc_mobile_loc_special));
		this.folderRadio.setText(this.resources
				.getString(R.string.msc_mobile_loc_folder));
		if (this.showFolderTab) {
			this.folderRadio.setVisibility(View.VISIBLE);
		} else
			this.folderRadio.setVisibility(View.GONE);

		style(this.rootView);

		this.titleView.setText(this.resources
				.getString(R.string.my_music_phone).toUpperCase());
		showEmptyText(this.rootView, this.resources
				.getString(R.string.txt_msg_search_empty));
		// The empty view starts hidden; the show/hide helpers below toggle it once a tab's data is
		// known.
		showEmptyView(false);
		this.sidebarLayout = this.rootView.findViewById(R.id.rl_sidebar);
		this.sideBar = ((SideBar) this.rootView.findViewById(R.id.sidrbar));
		this.sideDialog = ((TextView) this.rootView.findViewById(R.id.dialog));
		this.sidebarLayout.setVisibility(View.VISIBLE);
		// White is set here, but applyTheme runs after initViews and overrides it with textPrimary
		// or, in the light theme, with gray.
		this.sideBar.setSideTextColor(this.resources.getColor(R.color.white));
		this.sideBar.setTextView(this.sideDialog);
		this.sideBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Sets up the more-menu for row position. Delete is always off. Artist and album are offered
	 * only for non-null, non-blank values other than "<unknown>" in any case. The upper-casing
	 * happens before the trim, so "<Unknown>" is disabled but " <unknown>" stays enabled.
	 */
	public final void updateItem(int position,
			List<AlbumInfo> items) {
		showSongs(items, position);

		setSaveEnabled(false);
		updateFavoriteOption();

		// position must be a valid index into items, or get throws IndexOutOfBoundsException.
		AlbumInfo ai = items.get(position);

		if ((ai.artist != null)
				&& (!"<UNKNOWN>".equals(ai.artist.toUpperCase()))
				&& (ai.artist.trim().length() != 0))
			setArtistsEnabled(true);
		else {
			setArtistsEnabled(false);
		}
		if ((ai.album != null)
				&& (!"<UNKNOWN>".equals(ai.album.toUpperCase()))
				&& (ai.album.trim().length() != 0))
			setAlbumsEnabled(true);
		else {
			setAlbumsEnabled(false);
		}
		showOptions(this.listView);
	}

	/**
	 * Only initViews reads this flag, so it has no effect on a view that is already built.
	 */
	public final void setShowFolderTab(boolean showFolderTab) {
		this.showFolderTab = showFolderTab;
	}

	@Override
	public final void bindListeners() {
		this.backButton.setOnClickListener(new com.galsaza.view.pagesmsccontent.mymusic.FolderBackClickListener(this));
		this.moreButton.setOnClickListener(new SearchOpenListener(this));
		this.refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
		this.radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
	}

	@Override
	public final void applyTheme() {
		// Resets to the first tab and highlights musicRadio through updateTabBackground(0),
		// whatever tabType currently holds.
		currentTab = 0;

		this.musicRadio.setTextColor(DrawableUtils.createColorStateList(
				ThemeColors.tabTextNormal, ThemeColors.highlight));

		this.singerRadio.setTextColor(DrawableUtils.createColorStateList(
				ThemeColors.tabTextNormal, ThemeColors.highlight));

		this.specialRadio.setTextColor(DrawableUtils.createColorStateList(
				ThemeColors.tabTextNormal, ThemeColors.highlight));

		this.folderRadio.setTextColor(DrawableUtils.createColorStateList(
				ThemeColors.tabTextNormal, ThemeColors.highlight));
		if (this.groupBox != null) {
			this.groupBox.setBackgroundColor(ThemeColors.background);
		}
		if (this.listLayout != null) {
			this.listLayout.setBackgroundColor(ThemeColors.background);
		}
		updateTabBackground(0);
		this.sideBar.setSideTextColor(ThemeColors.textPrimary);
		// The light theme wins: when isLightTheme is true the large-text branch is skipped, so no
		// text sizes change and rootView gets no background here. Example: with both flags true,
		// the sidebar text is gray and tab sizes are left alone.
		if (AppConfig.isLightTheme) {
			this.sideBar.setSideTextColor(this.resources
					.getColor(R.color.gray));
		} else if (AppConfig.isLargeText) {
			// getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
			// scaling it a second time.
			this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
					.getDimension(R.dimen.ts_20));
			this.musicRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
					.getDimension(R.dimen.ts_bigger));
			// In large text the unchecked tab color is textPrimary, which replaces the color lists
			// set at the top of this method.
			this.musicRadio.setTextColor(DrawableUtils
					.createColorStateList(ThemeColors.textPrimary, ThemeColors.highlight));
			this.singerRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.ts_bigger));
			this.singerRadio.setTextColor(DrawableUtils
					.createColorStateList(ThemeColors.textPrimary, ThemeColors.highlight));
			this.specialRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.ts_bigger));
			this.specialRadio.setTextColor(DrawableUtils
					.createColorStateList(ThemeColors.textPrimary, ThemeColors.highlight));
			this.folderRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.ts_bigger));
			this.folderRadio.setTextColor(DrawableUtils
					.createColorStateList(ThemeColors.textPrimary, ThemeColors.highlight));
			this.rootView.setBackgroundColor(ThemeColors.background);
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Drops view and dialog references. After this listView is null, so getListAdapter returns
		// null and the page loaders skip their work.
		this.optionsDialog = null;
		this.listView = null;
		this.rootView = null;
		this.resources = null;
		this.backButton = null;
		this.moreButton = null;
		this.titleView = null;
		this.emptyView = null;

		this.refreshLayout = null;
		this.menuAnchorView = null;
		this.refreshLayout = null;
		this.listView = null;
		this.menuView = null;
		this.optionsDialog = null;
	}

	@Override
	public final void onStop() {
		// currentTab is static, so it is reset here rather than left for the next instance to
		// inherit.
		currentTab = 0;
		super.onStop();
	}

	@Override
	public final void update(Observable observable, Object data) {
		// Only a MenuEvent of type TYPE_FRAGMENT_HIDE reacts. The work is posted to handler, so it
		// runs on the thread whose looper the handler was created on, not on the notifying thread.
		if ((data instanceof MenuEvent)
				&& (((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE)
				&& (this.handler != null))
			this.handler.post(new UpdateAdapterRunnable(this));
	}

	/**
	 * Rows are matched by offset: child i of listView pairs with items.get(firstItem + i), for
	 * positions from firstItem up to lastItem exclusive. Example: firstItem 10 and lastItem 14
	 * load children 0 to 3 with items 10 to 13.
	 */
	static void loadVisibleImages(PhoneMusicFragment fragment,
			int firstItem, int lastItem) {
		MusicFolderDetailAdapter adapter = fragment.getListAdapter();
		List<AlbumInfo> items = adapter.getItems();
		int i = 0;
		for (int l = firstItem; l < lastItem; l++) {
			View itemView = fragment.listView.getChildAt(i);
			ImageView iconIV1 = (ImageView) itemView
					.findViewById(R.id.vicon);
			ImageView iconIV2 = (ImageView) itemView
					.findViewById(R.id.vicon1);
			// The folder tab gets no artwork; instead each row's vicon is reset to a placeholder
			// through the handler.
			if (fragment.tabType != 3) {
				// Every row uses the same square request, px80 on each side, center cropped and
				// faded in, with the adapter's placeholder icon shown while loading and on error.
				int iconSide = WAApplication.instance
						.getResources()
						.getDimensionPixelSize(R.dimen.px80);
				ImageSize imageSize = new ImageSize(iconSide, iconSide);
				ImageRequest imageRequest = ImageRequest
						.from(ImageLoader.DEFAULT)
						.centerCrop()
						.fadeIn()
						.placeholder(Integer.valueOf(adapter.getPlaceholderIcon()))
						.errorRes(Integer.valueOf(adapter.getPlaceholderIcon()))
						.diskCachePolicy(ImageDiskCachePolicy.SOURCE)
						.size(imageSize).build();
				AlbumInfo ai = items.get(l);
				// In the singer tab the art goes into vicon1, and in the music and special tabs it
				// goes into vicon.
				if (fragment.tabType == 1) {
					ImageLoader.display(fragment.getActivity(),
							iconIV2, ai.albumArtUri, imageRequest);
				} else {
					ImageLoader.display(fragment.getActivity(),
							iconIV1, ai.albumArtUri, imageRequest);
				}
			} else {
				fragment.handler.post(new SetPlaceholderImageRunnable(
						fragment, iconIV1));
			}
			i++;
		}
	}

	/**
	 * Each branch sets sideBar visibility (shown only on the music tab), tabType and currentTab.
	 * It then either posts ListLoadedRunnable with the held list or starts a load. The music tab
	 * loads through loadData, and the other three show the please-wait message and start their own
	 * thread.
	 */
	static void onTabChecked(PhoneMusicFragment fragment, int checkedId) {
		if (checkedId == fragment.musicRadio.getId()) {
			fragment.sideBar.setVisibility(View.VISIBLE);
			fragment.tabType = 0;
			currentTab = 0;
			if (fragment.musicList != null && fragment.musicList.size() > 0) {
				int mode = fragment.tabType;
				List<AlbumInfo> items = fragment.musicList;
				if (fragment.handler != null) {
					fragment.handler.post(new ListLoadedRunnable(fragment, items, mode));
				}
			} else {
				fragment.loadData();
			}
		} else if (checkedId == fragment.singerRadio.getId()) {
			fragment.sideBar.setVisibility(View.INVISIBLE);
			fragment.tabType = 1;
			currentTab = 1;
			if (fragment.singerList != null && fragment.singerList.size() > 0) {
				int mode = fragment.tabType;
				List<AlbumInfo> items = fragment.singerList;
				if (fragment.handler != null) {
					fragment.handler.post(new ListLoadedRunnable(fragment, items, mode));
				}
			} else {
				WAApplication.instance.showMessageOnUi(fragment.getActivity(), true,
						fragment.getString(R.string.pleasewait));
				new Thread(new RefreshTask(fragment)).start();
			}
		} else if (checkedId == fragment.specialRadio.getId()) {
			fragment.sideBar.setVisibility(View.INVISIBLE);
			fragment.tabType = 2;
			currentTab = 2;
			if (fragment.specialList != null && fragment.specialList.size() > 0) {
				int mode = fragment.tabType;
				List<AlbumInfo> items = fragment.specialList;
				if (fragment.handler != null) {
					fragment.handler.post(new ListLoadedRunnable(fragment, items, mode));
				}
			} else {
				WAApplication.instance.showMessageOnUi(fragment.getActivity(), true,
						fragment.getString(R.string.pleasewait));
				new Thread(new ReloadTask(fragment)).start();
			}
		} else if (checkedId == fragment.folderRadio.getId()) {
			fragment.sideBar.setVisibility(View.INVISIBLE);
			fragment.tabType = 3;
			currentTab = 3;
			if (fragment.folderList != null && fragment.folderList.size() > 0) {
				int mode = fragment.tabType;
				List<AlbumInfo> items = fragment.folderList;
				if (fragment.handler != null) {
					fragment.handler.post(new ListLoadedRunnable(fragment, items, mode));
				}
			} else {
				WAApplication.instance.showMessageOnUi(fragment.getActivity(), true,
						fragment.getString(R.string.pleasewait));
				new Thread(new ModelInitTask(fragment)).start();
			}
		}
		// If checkedId matches no radio, tabType and currentTab keep their old values and the old
		// tab stays highlighted.
		fragment.updateTabBackground(currentTab);
	}

	/**
	 * Loads the next singer page. The query result is appended to singerList and its names go into
	 * nameCache, then the whole list is re-sorted with AlbumComparator and ResultUpdateTask is
	 * posted. loadAlbumPage follows the same steps with specialPager, specialList and
	 * LoadResultTask.
	 */
	static void loadSingerPage(PhoneMusicFragment fragment) {
		MusicFolderDetailAdapter adapter = fragment.getListAdapter();
		// When the adapter is gone, nothing is queried and the page does not advance.
		if (adapter != null) {
			Collection<AlbumInfo> collection = AudioLibrary.queryTracks(fragment.singerPager);
			List list = new ArrayList<>();
			// A non-empty singerList is extended in place; otherwise a fresh list is used, so an
			// empty held list is replaced.
			if (fragment.singerList != null && fragment.singerList.size() > 0) {
				list = fragment.singerList;
			}
			if (collection != null) {
				list.addAll(collection);
				cacheNames(fragment.singerPager, collection);
			}
			Collections.sort(list, new AlbumComparator(fragment));
			fragment.singerList = list;
			// The page advances only when the query returned rows, so an empty or null result asks
			// for the same page next time.
			if (collection != null && collection.size() > 0) {
				fragment.singerPager.page++;
			}
			adapter.setImageLoadPaused(false);
			fragment.handler.post(new ResultUpdateTask(fragment, adapter));
		}
	}

	/**
	 * Returns a new list holding the same AlbumInfo objects, each given a one-letter key from the
	 * pinyin of the field that tabType selects; null in gives null. The objects themselves are
	 * changed, so the input list sees the new keys too.
	 */
	static List assignSortLetters(PhoneMusicFragment fragment, List list) {
		List result;
		if (list == null) {
			result = null;
		} else {
			result = new ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				AlbumInfo ai = (AlbumInfo) list.get(i);
				ai.setTitle(((AlbumInfo) list.get(i)).title);
				String pinyin = "";
				switch (fragment.tabType) {
					case 0:
						pinyin = PinyinUtils.toPinyin(((AlbumInfo) list.get(i)).title, "");
						break;
					case 1:
						pinyin = PinyinUtils.toPinyin(((AlbumInfo) list.get(i)).artist, "");
						break;
					case 2:
						pinyin = PinyinUtils.toPinyin(((AlbumInfo) list.get(i)).album, "");
						break;
					case 3:
						pinyin = PinyinUtils.toPinyin(((DeviceStatus) list.get(i)).baseFlags, "");
						break;
					default:
						break;
				}
				// The key is the first pinyin character upper-cased if it is A to Z, else "#".
				// Example: pinyin starting "zh" gives "Z". Pinyin that starts with "7" or is empty
				// gives "#", and so does any tabType outside 0 to 3.
				String letter = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "";
				if (letter.matches("[A-Z]")) {
					ai.setKey(letter.toUpperCase());
				} else {
					ai.setKey("#");
				}
				result.add(ai);
			}
		}
		return result;
	}

	/**
	 * Merges every queried track into folderList. Tracks whose firmwareVersion is already in
	 * localSongs are dropped. The rest are added to localSongs and folded into folder entries
	 * keyed by uuid, and then RefreshListTask is posted.
	 */
	static void loadFolders(PhoneMusicFragment fragment) {
		Collection collection = AudioLibrary.queryAllTracks();
		// The please-wait message is hidden as soon as the query returns, before any grouping.
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		List newItems;
		if (collection == null) {
			newItems = null;
		} else {
			List all = new ArrayList<>(collection);
			newItems = new ArrayList<>();
			// keep only songs not yet known, compared by file path
			for (int i = 0; i < all.size(); i++) {
				AlbumInfo item = (AlbumInfo) all.get(i);
				// Each candidate is checked against localSongs as it stood before this query, so
				// two tracks in one result with the same firmwareVersion both count as new.
				int size = fragment.localSongs.size();
				boolean known = false;
				for (int j = 0; j < size; j++) {
					AlbumInfo old = fragment.localSongs.get(j);
					if (old != null && ((DeviceStatus) item).firmwareVersion.equals(((DeviceStatus) old).firmwareVersion)) {
						known = true;
						break;
					}
				}
				if (!known) {
					newItems.add(item);
				}
			}
			fragment.localSongs.addAll(newItems);
		}
		// A held, non-empty folderList is extended in place, and new folder entries are the track
		// objects themselves.
		List<AlbumInfo> folders = new ArrayList<>();
		if (fragment.folderList != null && fragment.folderList.size() > 0) {
			folders = fragment.folderList;
		}
		if (newItems != null && newItems.size() > 0) {
			for (int i = 0; i < newItems.size(); i++) {
				AlbumInfo item = (AlbumInfo) newItems.get(i);
				if (item != null) {
					DeviceStatus folder = (DeviceStatus) item;
					String name = folder.baseFlags;
					int suffix = 0;
					boolean done = false;
					// a song in a known folder raises its count; a new folder whose
					// name is taken gets a numeric suffix and is added
					while (!done) {
						// Example: a track with uuid A and baseFlags "Rock" meets an entry with
						// uuid B named "Rock". The name becomes "Rock1" and the scan restarts from
						// the first entry. If nothing else matches, the track's subFlags goes up
						// by one, its baseFlags becomes "Rock1" and it is added. A later track
						// with uuid A then only raises that entry's subFlags.
						boolean merged = false;
						boolean renamed = false;
						for (int j = 0; j < folders.size(); j++) {
							AlbumInfo existing = folders.get(j);
							if (existing == null) {
								continue;
							}
							// For each entry the uuid match is checked first. A name clash with an
							// earlier entry only renames and rescans, so a track whose uuid is
							// already listed still merges in the end.
							if (folder.uuid.equals(((DeviceStatus) existing).uuid)) {
								((DeviceStatus) existing).subFlags++;
								merged = true;
								break;
							}
							if (name.equals(((DeviceStatus) existing).baseFlags)) {
								suffix++;
								name = folder.baseFlags + suffix;
								renamed = true;
								break;
							}
						}
						if (merged) {
							done = true;
						} else if (!renamed) {
							folder.subFlags++;
							folder.baseFlags = name;
							folders.add(item);
							done = true;
						}
					}
				}
			}
		}
		if (folders == null) {
			if (fragment.handler != null) {
				fragment.handler.post(new RefreshAdapterTask(fragment));
			}
		} else {
			// folderList is replaced by folders, which is the same object when a held list was
			// extended.
			fragment.folderList = folders;
			if (collection != null && collection.size() > 0) {
				// folderPager.state advances whenever the query returned any track, even if all of
				// them were already known.
				fragment.folderPager.state++;
			}
			if (fragment.handler != null) {
				fragment.handler.post(new RefreshListTask(fragment));
			}
		}
	}

	static void loadAlbumPage(PhoneMusicFragment fragment) {
		MusicFolderDetailAdapter adapter = fragment.getListAdapter();
		if (adapter != null) {
			Collection<AlbumInfo> collection = AudioLibrary.queryTracks(fragment.specialPager);
			List list = new ArrayList<>();
			if (fragment.specialList != null && fragment.specialList.size() > 0) {
				list = fragment.specialList;
			}
			if (collection != null) {
				list.addAll(collection);
				cacheNames(fragment.specialPager, collection);
			}
			Collections.sort(list, new AlbumComparator(fragment));
			fragment.specialList = list;
			if (collection != null && collection.size() > 0) {
				fragment.specialPager.page++;
			}
			adapter.setImageLoadPaused(false);
			fragment.handler.post(new LoadResultTask(fragment, adapter));
		}
	}

	/**
	 * Returns, as strings, the mainFlags of each localSongs track whose uuid equals folderPath.
	 * The list is empty when none match or when loadFolders has not run.
	 */
	static List getFolderSongIds(PhoneMusicFragment fragment, String folderPath) {
		List ids = new ArrayList<>();
		if (fragment.localSongs != null && fragment.localSongs.size() > 0) {
			for (int i = 0; i < fragment.localSongs.size(); i++) {
				AlbumInfo item = fragment.localSongs.get(i);
				if (((DeviceStatus) item).uuid.equals(folderPath)) {
					ids.add("" + ((DeviceStatus) item).mainFlags);
				}
			}
		}
		return ids;
	}

	/**
	 * Unlike the singer and special loaders, this extends musicList in place, or creates it, only
	 * when the query returns something. It posts LoadCompleteRunnable even for a null result and
	 * does not resume image loading.
	 */
	static void loadMusicPage(PhoneMusicFragment fragment) {
		MusicFolderDetailAdapter adapter = fragment.getListAdapter();
		if (adapter != null) {
			Collection<AlbumInfo> collection = AudioLibrary.queryTracks(fragment.musicPager);
			if (collection != null) {
				List<AlbumInfo> list = new ArrayList<>();
				list.addAll(collection);
				if (fragment.musicList == null) {
					fragment.musicList = list;
				} else {
					fragment.musicList.addAll(list);
				}
				cacheNames(fragment.musicPager, collection);
			}
			NameComparator comparator = new NameComparator(fragment);
			if (fragment.musicList != null) {
				// The whole list is re-sorted on each page with NameComparator, so rows loaded
				// earlier can move.
				Collections.sort(fragment.musicList, comparator);
			}
			if (collection != null && collection.size() > 0) {
				fragment.musicPager.page++;
			}
			fragment.handler.post(new LoadCompleteRunnable(fragment, adapter));
		}
	}

	/**
	 * The show/hide pairs here and below all just call showEmptyView(true) or
	 * showEmptyView(false). They are static so that task classes in this package, such as
	 * RefreshAdapterTask, can reach them with a fragment reference.
	 */
	static void showEmptyForCachedTab(PhoneMusicFragment fragment) {
		fragment.showEmptyView(true);
	}

	static void hideEmptyForCachedTab(PhoneMusicFragment fragment) {
		fragment.showEmptyView(false);
	}

	static void showEmptyForMusicTab(PhoneMusicFragment fragment) {
		fragment.showEmptyView(true);
	}

	static void hideEmptyForMusicTab(PhoneMusicFragment fragment) {
		fragment.showEmptyView(false);
	}

	/**
	 * Looks each name up first in nameCache, then in PinyinDao, and only then converts it with
	 * PinyinUtils and saves the result to PinyinDao. pageLoader.type picks the name: 2 is title, 0
	 * artist and 1 album, and any other type caches nothing.
	 */
	private static void cacheNames(PageLoader pageLoader,
			Collection<AlbumInfo> albumInfos) {
		Iterator<AlbumInfo> it = albumInfos.iterator();
		while (it.hasNext()) {
			AlbumInfo ai = it.next();
			if ((pageLoader != null) && (ai != null)) {
				String str = null;
				int mode = pageLoader.type;
				if (mode == 2)
					str = ai.title;
				else if (mode == 0)
					str = ai.artist;
				else if (mode == 1)
					str = ai.album;
				if (str != null) {
					if (!nameCache.containsKey(str)) {
						String pinyin = PinyinDao.findPinyin(str);
						if (pinyin == null) {
							pinyin = PinyinUtils.toPinyin(str, "");
							if (pinyin != null) {
								PinyinDao.savePinyin(str, pinyin);
							}
						}
						// A null pinyin is not cached, so that name is looked up again on the next
						// page.
						if (pinyin != null) {
							nameCache.put(str, pinyin);
						}
					}
				}
			}
		}
	}

	/**
	 * The drawable is created and tinted on the first call only, with highlight for large text and
	 * tintDefault otherwise, so later theme changes do not re-tint it. All four radios are cleared
	 * and only the one for tab gets it; a tab outside 0 to 3 leaves none highlighted.
	 */
	private void updateTabBackground(int tab) {
		if (tabBackground == null) {
			tabBackground = DrawableUtils
					.wrapDrawable(WAApplication.instance.getResources()
							.getDrawable(
									R.drawable.select_tabs_radiobtn_color));
			if (AppConfig.isLargeText)
				DrawableCompat.setTint(tabBackground, ThemeColors.highlight);
			else {
				DrawableCompat.setTint(tabBackground, ThemeColors.tintDefault);
			}
		}
		this.musicRadio.setBackground(null);
		this.singerRadio.setBackground(null);
		this.specialRadio.setBackground(null);
		this.folderRadio.setBackground(null);
		if (tabBackground != null) {
			if (tab == 0) {
				this.musicRadio.setBackground(tabBackground);
			} else if (1 == tab) {
				this.singerRadio.setBackground(tabBackground);
			} else if (2 == tab) {
				this.specialRadio.setBackground(tabBackground);
			} else if (3 == tab) {
				this.folderRadio.setBackground(tabBackground);
			}
		}
	}

	/**
	 * ListView wraps its adapter in HeaderViewListAdapter when headers or footers are added, so
	 * the inner adapter is unwrapped. The result is null when listView is gone.
	 */
	final MusicFolderDetailAdapter getListAdapter() {
		if (this.listView == null)
			return null;

		if (this.listView.getAdapter() instanceof HeaderViewListAdapter)
			return (MusicFolderDetailAdapter) (
			(HeaderViewListAdapter) this.listView
			.getAdapter()).getWrappedAdapter();
		else {
			return (MusicFolderDetailAdapter) this.listView.getAdapter();
		}
	}

	/**
	 * Each call shows the please-wait message and starts a new thread running ReloadRunnable.
	 */
	final void loadData() {
		WAApplication.instance.showMessageOnUi(getActivity(), true,
				getString(R.string.pleasewait));
		new Thread(new ReloadRunnable(this)).start();
	}

	static void showEmptyForSingerTab(PhoneMusicFragment fragment) {
		fragment.showEmptyView(true);
	}

	static void hideEmptyForSingerTab(PhoneMusicFragment fragment) {
		fragment.showEmptyView(false);
	}

	static void showEmptyForFolderError(PhoneMusicFragment fragment) {
		fragment.showEmptyView(true);
	}

	static void hideEmptyForFolderError(PhoneMusicFragment fragment) {
		fragment.showEmptyView(false);
	}

	static void showEmptyForFolderTab(PhoneMusicFragment fragment) {
		fragment.showEmptyView(true);
	}

	static void hideEmptyForFolderTab(PhoneMusicFragment fragment) {
		fragment.showEmptyView(false);
	}

	static void showEmptyForAlbumTab(PhoneMusicFragment fragment) {
		fragment.showEmptyView(true);
	}

	static void hideEmptyForAlbumTab(PhoneMusicFragment fragment) {
		fragment.showEmptyView(false);
	}

}
