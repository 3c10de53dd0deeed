/*
 * Shows the songs that favoriteManager holds for the folder named by queueName, in a list with a
 * header row carrying play and preset buttons, or an empty-state layout when the folder is empty.
 * onCreateView looks up and wires the views, and refreshList builds a new SongSearchAdapter from
 * favoriteManager each time. onResume loads the folder, or for USBDiskQueue browses the device
 * behind a wait message with a 5000 ms timeout, and results reach the list through the handler.
 * The play button toggles playback when the device's current track is in this folder and otherwise
 * starts the folder as a new queue.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.galsaza.adapter.ListViewMode;
import com.galsaza.adapter.SongSearchAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.event.MenuModel;
import com.galsaza.service.QueueUtils;
import com.galsaza.utils.HtmlUtils;
import com.galsaza.utils.MediaUrlUtils;
import com.skin.ViewUtils;
import com.galsaza.view.alarm.TextUtils2.StringUtils;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

import config.AppConfig;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Observable;

public final class MyMusicDetailFragment extends BaseMusicFragment {

	ListView listView;
	private TextView titleView = null;
	private Button backButton;
	private Button moreButton;

	RelativeLayout emptyLayout;
	ImageView emptyImage;
	TextView emptyTextView;
	TextView emptyTipTextView;
	/**
	 * Folder key: set it through setQueueName or the restored bundle before onResume, which calls
	 * equals on it.
	 */
	String queueName;
	/**
	 * Starts empty so toUpperCase in initViews has a value even when setDetailTitle was never
	 * called.
	 */
	String detailTitle = "";
	View headerView;
	/**
	 * Kept across onCreateView calls so the header row is inflated and added to the list only once
	 * for the fragment's life.
	 */
	private View headerItemView = null;
	ImageView headerBgImage = null;
	private ImageView playButton = null;
	private ImageView presetButton = null;
	Handler handler = new Handler();
	private Resources resources = null;
	Drawable emptyDrawable;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fresh start keeps the values given to the setters.
		if (savedInstanceState != null) {
			queueName = savedInstanceState.getString("QueueName");
			detailTitle = savedInstanceState.getString("detailTitle");
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is inflated once and reused; a reused view is first detached from its old
		// parent, because a view can have only one parent.
		if (rootView == null) {
			rootView = inflater.inflate(com.galsaza.MusicMecca.R.layout.frag_music_folder_playing_details, null);
		} else if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		// initViews must run first, because bindListeners and applyTheme use the views it looks up.
		initViews();
		bindListeners();
		applyTheme();
		return rootView;
	}

	@Override
	public final void onSaveInstanceState(Bundle out) {
		super.onSaveInstanceState(out);
		out.putString("QueueName", queueName);
		out.putString("detailTitle", detailTitle);
	}

	@Override
	public final void onDataChanged() {
		super.onDataChanged();
		SongSearchAdapter adapter;
		// Once addHeaderView has run, ListView wraps the adapter in a HeaderViewListAdapter, so
		// the SongSearchAdapter is unwrapped first; onPause and getPlayableSongs unwrap it the
		// same way.
		if (listView.getAdapter() instanceof HeaderViewListAdapter) {
			adapter = (SongSearchAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
		} else {
			adapter = (SongSearchAdapter) listView.getAdapter();
		}
		// Removes the options dialog's selected entry from that dialog's own list before the empty
		// state is recomputed from favoriteManager and the adapter is redrawn.
		optionsDialog.items.remove(optionsDialog.selectedIndex);
		MenuModel.getInstance().notifyLocMusicBars();
		updateEmptyState();
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Drops every pending post, including the 5000 ms wait-message timeout and any queued
		// AlbumListUpdateRunnable, so none of them runs after pause.
		this.handler.removeCallbacksAndMessages(null);
		SongSearchAdapter adapter;
		if (listView.getAdapter() instanceof HeaderViewListAdapter) {
			adapter = (SongSearchAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
		} else {
			adapter = (SongSearchAdapter) listView.getAdapter();
		}
		if (listView != null && adapter != null) {
			// Empties and redraws the adapter, so the list shows no rows and getPlayableSongs
			// returns nothing until refreshList or a posted update fills it again.
			adapter.getItems().clear();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Nothing is loaded when there is no device listener or when queueName equals the
		// phone-music source name.
		if (WAApplication.instance.getDeviceListener() != null) {
			if (!queueName.equals(org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC)) {
				// For the USB disk queue, ReloadRunnable is scheduled to hide the wait message
				// after 5000 ms; UsbQueueCallback removes it when a result or failure arrives
				// first.
				if (queueName.equals("USBDiskQueue")) {
					WAApplication.instance.showMessageOnUi(getActivity(), true, getString(com.galsaza.MusicMecca.R.string.pleasewait));
					handler.postDelayed(new ReloadRunnable(this), 5000);
					if (WAApplication.instance.getDeviceListener() != null) {
						WAApplication.instance.getDeviceListener().browseQueueUsbDisk(new UsbQueueCallback(this));
					}
				} else {
					// Any other folder is read from favoriteManager and posted under the
					// MyFavouriteQueue name, so the list changes after onResume returns.
					List<AlbumInfo> data = favoriteManager.getItemsByFolder(queueName);
					handler.post(new AlbumListUpdateRunnable(this, data, "MyFavouriteQueue"));
				}
			}
		}
	}

	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);
		// A fragment-hide menu event makes the list rebuild from favoriteManager; the rebuild is
		// posted to the handler rather than run inside the observer call.
		if ((data instanceof MenuEvent) && ((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE && handler != null) {
			handler.post(new RefreshDetailListRunnable(this));
		}
	}

	@Override
	public final void initViews() {
		resources = WAApplication.instance.getResources();
		headerView = rootView.findViewById(com.galsaza.MusicMecca.R.id.vheader);
		listView = (ListView) rootView.findViewById(com.galsaza.MusicMecca.R.id.vlist);
		titleView = (TextView) rootView.findViewById(com.galsaza.MusicMecca.R.id.vtitle);
		backButton = (Button) rootView.findViewById(com.galsaza.MusicMecca.R.id.vback);
		moreButton = (Button) rootView.findViewById(com.galsaza.MusicMecca.R.id.vmore);
		moreButton.setVisibility(View.INVISIBLE);
		style(rootView);
		emptyLayout = (RelativeLayout) rootView.findViewById(com.galsaza.MusicMecca.R.id.emtpy_layout);
		emptyImage = (ImageView) rootView.findViewById(com.galsaza.MusicMecca.R.id.img_empty);
		emptyTextView = (TextView) rootView.findViewById(com.galsaza.MusicMecca.R.id.emtpy_textview);
		emptyTipTextView = (TextView) rootView.findViewById(com.galsaza.MusicMecca.R.id.emtpy_textview_tip2);
		emptyDrawable = DrawableLoader.loadDrawable("sourcemanage_myplaylists_001_an");
		emptyTextView.setText(resources.getString(com.galsaza.MusicMecca.R.string.my_music_loc_tip_1));
		emptyTextView.setTextColor(ThemeColors.emptyTextColor);
		// The tip embeds an inline image through an img tag (the track menu's More, which offers Add to
		// playlist). Html.fromHtml resolves it with the image getter from HtmlUtils.
		String shareString = WAApplication.instance.getResources().getString(com.galsaza.MusicMecca.R.string.my_music_loc_tip_2) + " <img src='2130838842'/> " + WAApplication.instance.getResources().getString(com.galsaza.MusicMecca.R.string.my_music_loc_tip_3);
		if (!StringUtils.isEmpty(shareString)) {
			emptyTipTextView.setText(Html.fromHtml(shareString, HtmlUtils.getImageGetter(getActivity()), null));
		}
		titleView.setText(detailTitle.toUpperCase());
		// Inflated only on the first call; later calls reuse the header but still reset its size,
		// view lookups and click listeners.
		boolean newHeader = headerItemView == null;
		if (newHeader) {
			headerItemView = LayoutInflater.from(getActivity()).inflate(com.galsaza.MusicMecca.R.layout.item_favorite_head_layout, null);
		}
		// Width is the screen width and height two fifths of it, multiplied before the integer
		// division: a 1080 px screen gives 1080 by 432.
		headerItemView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5));
		headerBgImage = (ImageView) headerItemView.findViewById(com.galsaza.MusicMecca.R.id.vhead_favorite_bg);
		playButton = (ImageView) headerItemView.findViewById(com.galsaza.MusicMecca.R.id.vplay);
		presetButton = (ImageView) headerItemView.findViewById(com.galsaza.MusicMecca.R.id.vpreset);
		playButton.setOnClickListener(new PlayAllClickListener(this));
		presetButton.setOnClickListener(new PresetClickListener(this));
		// Only a newly inflated header is added, so the list never holds the same header twice.
		if (newHeader) {
			listView.addHeaderView(headerItemView);
		}
		// Runs last because refreshList needs listView, and through updateEmptyState and
		// updatePlayButton the header's play button, both found above.
		refreshList();
	}

	@Override
	public final void bindListeners() {
		listView.setLongClickable(false);
		backButton.setOnClickListener(new FolderBackClickListener(this));
	}

	@Override
	public final void applyTheme() {
		ViewUtils.applyTheme((ViewGroup) rootView);
		presetButton.setVisibility(View.GONE);
		if (emptyDrawable != null) {
			Drawable drawable = DrawableUtils.wrap(emptyDrawable);
			if (drawable != null) {
				DrawableCompat.setTint(drawable, ThemeColors.tintColor);
				emptyImage.setImageDrawable(drawable);
			}
		}
		rootView.findViewById(com.galsaza.MusicMecca.R.id.emtpy_layout).setBackgroundColor(resources.getColor(com.galsaza.MusicMecca.R.color.transparent));
		// customTheme takes precedence; the accent text colour is used only when customTheme is
		// off.
		if (AppConfig.customTheme) {
			// getDimension already returns pixels, so the size is applied without scaling again.
			emptyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.galsaza.MusicMecca.R.dimen.ts_bigger));
			emptyTipTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.galsaza.MusicMecca.R.dimen.ts_15));
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.galsaza.MusicMecca.R.dimen.ts_20));
			rootView.setBackgroundColor(ThemeColors.backgroundColor);
			headerView.setBackgroundColor(ThemeColors.headerColor);
		} else if (AppConfig.accentTheme) {
			emptyTextView.setTextColor(ThemeColors.accentColor);
		}
	}

	// Toggles playback when this queue is already playing, otherwise starts playing it.
	static void playAll(MyMusicDetailFragment fragment) {
		// Nothing happens without an active device.
		DeviceItem deviceItem = WAApplication.instance.activeDevice;
		if (deviceItem != null) {
			PlayerStatus state = deviceItem.playerStatus;
			// STOPPED and PAUSED_PLAYBACK send play and become PLAYING, while PLAYING sends pause
			// and becomes PAUSED_PLAYBACK; the new status goes to the local player status and the
			// button at once, without waiting for the device.
			if (fragment.isCurrentQueuePlaying()) {
				String status = state.getPlayStatus();
				if (status.equals("STOPPED")) {
					WAApplication.instance.getDeviceListener().play();
					status = "PLAYING";
				} else if (status.equals("PLAYING")) {
					WAApplication.instance.getDeviceListener().pause();
					status = "PAUSED_PLAYBACK";
				} else if (status.equals("PAUSED_PLAYBACK")) {
					WAApplication.instance.getDeviceListener().play();
					status = "PLAYING";
				}
				state.updatePlayStatusFromDevice(status);
				fragment.updatePlayButton(status);
			} else {
				// Otherwise the folder's songs, with local URLs applied, start as a new
				// MyFavouriteQueue from index 0 and the bottom player panel is expanded.
				List<AlbumInfo> songs = MediaUrlUtils.applyLocalUrls(fragment.favoriteManager.getItemsByFolder(fragment.queueName));
				org.teleal.cling.support.c.a.b.d.SourceItemBase queueInfo = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
				queueInfo.name = "MyFavouriteQueue";
				queueInfo.source = "MyFavouriteQueue";
				queueInfo.searchUrl = "";
				queueInfo.radio = false;
				QueueUtils.playQueueFrom(queueInfo, songs, 0, new Object[0]);
				FragmentActivity activity = fragment.getActivity();
				if (activity != null && activity instanceof MusicContentPagersActivity) {
					BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
				}
			}
		}
	}

	// Opens the preset page for the playable songs of this queue.
	static void showPresetDialog(MyMusicDetailFragment fragment) {
		List<AlbumInfo> songs = fragment.getPlayableSongs();
		// No dialog opens when the list holds no playable song.
		if (!songs.isEmpty()) {
			List playable = new ArrayList<>();
			for (AlbumInfo song : songs) {
				if (song.playUri.trim().length() > 0 && !song.sourceType.equals(org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC)) {
					playable.add(song);
				}
			}
			ActivityContext presetItem = new ActivityContext();
			presetItem.activity = fragment.getActivity();
			presetItem.view = fragment.rootView;
			presetItem.lastTime = 0L;
			presetItem.tag = "";
			presetItem.name = fragment.detailTitle;
			presetItem.flags = 0;
			presetItem.state = 0;
			presetItem.tag = "";
			presetItem.songs = fragment.getPlayableSongs();
			// The preset queue name is the title with a prefix. For example, the title "Road"
			// gives "IxbenixCustomList_Road".
			presetItem.extraA = "IxbenixCustomList_" + fragment.detailTitle;
			presetItem.extraB = "IxbenixCustomList";
			presetItem.selected = false;
			fragment.showItemsDialog(presetItem);
		}
	}

	/**
	 * Expands the bottom player panel only when the fragment is attached to a
	 * MusicContentPagersActivity; in any other host, or when detached, it does nothing.
	 */
	static void expandPlayerPanel(MyMusicDetailFragment fragment) {
		FragmentActivity activity = fragment.getActivity();
		if (activity != null && activity instanceof MusicContentPagersActivity) {
			BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
		}
	}

	/**
	 * Filters the adapter's current rows, not favoriteManager, keeping songs with a non-blank
	 * playUri whose sourceType is not the phone-music source; a playUri of only spaces trims to
	 * length 0 and is dropped.
	 */
	final List<AlbumInfo> getPlayableSongs() {
		List items;
		SongSearchAdapter adapter;
		Collection target = new ArrayList();
		if (listView.getAdapter() instanceof HeaderViewListAdapter) {
			adapter = (SongSearchAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
		} else {
			adapter = (SongSearchAdapter) listView.getAdapter();
		}
		items = adapter.getItems();
		for (int i = 0; i < items.size(); i++) {
			if (((AlbumInfo) items.get(i)).playUri.trim().length() > 0 && !((AlbumInfo) items.get(i)).sourceType.equals(org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC)) {
				target.add(items.get(i));
			}
		}
		return (List) target;
	}

	/**
	 * An empty folder shows the empty layout and, once the header exists, hides the list. With
	 * songs and an active device the list is shown, the play button set and the first song's album
	 * art loaded as the banner; with songs but no device only the empty layout is hidden.
	 */
	private void updateEmptyState() {
		List data = favoriteManager.getItemsByFolder(queueName);
		if (data.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.GONE);
		}
		if (data.size() > 0) {
			DeviceItem deviceItem = WAApplication.instance.activeDevice;
			if (deviceItem != null) {
				PlayerStatus state = deviceItem.playerStatus;
				listView.setVisibility(View.VISIBLE);
				if (isCurrentQueuePlaying()) {
					updatePlayButton(state.getPlayStatus());
				} else {
					updatePlayButton("STOPPED");
				}
				ImageSize size = new ImageSize(WAApplication.instance.screenWidth, (int) getResources().getDimension(com.galsaza.MusicMecca.R.dimen.ttpod_header_height));
				ImageRequestBuilder requestBuilder = ImageRequestBuilder.from(ImageLoader.DEFAULT_CONFIG).centerCrop().dontAnimate().placeholder(Integer.valueOf(com.galsaza.MusicMecca.R.drawable.global_banner)).error(Integer.valueOf(com.galsaza.MusicMecca.R.drawable.global_banner)).diskCacheStrategy(ImageDiskCachePolicy.SOURCE).size(size).build();
				ImageLoader.load(getContext(), favoriteManager.getItemsByFolder(queueName).get(0).albumArtUri, requestBuilder, new BannerImageCallback(this));
				return;
			}
			return;
		}
		if (headerItemView != null) {
			listView.setVisibility(View.GONE);
		}
		emptyLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Stops at the first song whose playUri equals the device's current track; with no active
	 * device the result is false. A match on the second song returns true at i = 1.
	 */
	final boolean isCurrentQueuePlaying() {
		DeviceItem deviceItem = WAApplication.instance.activeDevice;
		if (deviceItem != null) {
			PlayerStatus state = deviceItem.playerStatus;
			List data = favoriteManager.getItemsByFolder(queueName);
			for (int i = 0; i < data.size(); i++) {
				if (state.currentTrack.playUri.equals(((AlbumInfo) data.get(i)).playUri)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Does nothing before initViews has found the list; otherwise recomputes the empty state and
	 * sets a new DETAIL-mode adapter with row clicks and the more menu bound to this fragment.
	 */
	public final void refreshList() {
		if (listView != null) {
			updateEmptyState();
			ListView view = listView;
			SongSearchAdapter adapter = new SongSearchAdapter(getActivity());
			adapter.setLayoutType(ListViewMode.DETAIL);
			adapter.setItems(favoriteManager.getItemsByFolder(queueName));
			adapter.setItemClickListener(new PlayFromItemClickListener(this));
			adapter.setMoreListener(new DetailItemMenuListener(this));
			view.setAdapter(adapter);
		}
	}

	public final void showSongs(String queueName, List<AlbumInfo> songs) {
		// Posting moves the list change onto the handler's thread, whichever thread delivers the
		// songs, as UsbQueueCallback does.
		handler.post(new AlbumListUpdateRunnable(this, songs, queueName));
	}

	public final void updatePlayState() {
		// Repeats the isCurrentQueuePlaying test inline; with no active device the button is left
		// as it was.
		DeviceItem deviceItem = WAApplication.instance.activeDevice;
		if (deviceItem != null) {
			PlayerStatus state = deviceItem.playerStatus;
			boolean isCurrent = false;
			for (int i = 0; i < favoriteManager.getItemsByFolder(queueName).size(); i++) {
				if (state.currentTrack.playUri.equals(favoriteManager.getItemsByFolder(queueName).get(i).playUri)) {
					isCurrent = true;
					break;
				}
			}
			if (isCurrent) {
				updatePlayButton(state.getPlayStatus());
				return;
			} else {
				updatePlayButton("STOPPED");
				return;
			}
		}
		return;
	}

	private void updatePlayButton(String state) {
		// Nothing changes before the header exists. STOPPED and PAUSED_PLAYBACK both show
		// select_icon_mymusic_pause and PLAYING shows select_icon_mymusic_play; any other status
		// leaves the button as it was.
		if (headerItemView != null) {
			if (state.equals("STOPPED")) {
				playButton.setBackgroundResource(com.galsaza.MusicMecca.R.drawable.select_icon_mymusic_pause);
			} else if (state.equals("PLAYING")) {
				playButton.setBackgroundResource(com.galsaza.MusicMecca.R.drawable.select_icon_mymusic_play);
			} else if (state.equals("PAUSED_PLAYBACK")) {
				playButton.setBackgroundResource(com.galsaza.MusicMecca.R.drawable.select_icon_mymusic_pause);
			}
		}
	}

	public final void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public final void setDetailTitle(String detailTitle) {
		// Read by initViews for the upper-cased title and by showPresetDialog for the preset name,
		// so set it before the view is created.
		this.detailTitle = detailTitle;
	}
}
