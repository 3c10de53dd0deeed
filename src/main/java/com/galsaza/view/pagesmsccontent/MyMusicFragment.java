/*
 * Shows a song list under a banner header that carries play and preset buttons. setCurrentItem
 * must run before onActivityCreated, which dereferences currentItem to load the banner and
 * installs the MyMusicSongAdapter. It must also run before initViews for the title to show.
 * togglePlay either drives the active device's play state when the list holds the current track,
 * or queues the whole list from its first song. showPresetDialog packs the list into an
 * ActivityContext for showItemsDialog, and list updates go through handler as posted runnables.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.RuntimeConfig;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.galsaza.adapter.MyMusicSongAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.service.QueueUtils;

import java.util.List;
import java.util.Observable;

public class MyMusicFragment extends BaseFragment
{
	public ListView listView = null;
	public View headerView = null;
	public TextView titleView = null;
	public Button backButton = null;
	public Button moreButton = null;
	public ImageView headerBgView = null;
	public ImageView playButton = null;
	public ImageView presetButton = null;
	/**
	 * A no-argument Handler binds to the looper of the thread that constructs the fragment, so
	 * posted runnables run there.
	 */
	public Handler handler = new Handler();
	/**
	 * Shown upper-cased in the title bar and reused as the queue name and the preset name.
	 */
	public String title = "";
	private Resources resources = null;
	
	public String sourceKey = "";
	/**
	 * Set only by setCurrentItem; onActivityCreated and showPresetDialog read its art URI without
	 * a null check.
	 */
	AlbumInfo currentItem = null;
	
	@Override
	protected final int getLayoutId()
	{
		return com.galsaza.MusicMecca.R.layout.frag_content_base;
	}

	@Override
	public final void initViews()
	{
		// Kept for applyTheme, which therefore must not run before initViews.
		resources = WAApplication.instance.getResources();
		listView = ((ListView) contentView.findViewById(com.galsaza.MusicMecca.R.id.vlist));
		titleView = ((TextView) contentView.findViewById(com.galsaza.MusicMecca.R.id.vtitle));
		backButton = ((Button) contentView.findViewById(com.galsaza.MusicMecca.R.id.vback));
		moreButton = ((Button) contentView.findViewById(com.galsaza.MusicMecca.R.id.vmore));
		titleView.setText(title.toUpperCase());
		moreButton.setVisibility(View.INVISIBLE);

		headerView = LayoutInflater.from(getActivity()).inflate(com.galsaza.MusicMecca.R.layout.item_favorite_head_layout, null);
		// Header height is two fifths of the screen width; for example, a 1080 px wide screen
		// gives 1080 * 2 / 5 = 432 px.
		headerView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, 
				WAApplication.instance.screenWidth * 2 / 5));
		headerBgView = (ImageView) headerView.findViewById(com.galsaza.MusicMecca.R.id.vhead_favorite_bg);
		playButton = (ImageView) headerView.findViewById(com.galsaza.MusicMecca.R.id.vplay);
		presetButton = (ImageView) headerView.findViewById(com.galsaza.MusicMecca.R.id.vpreset);
		playButton.setOnClickListener(new MyMusicPlayClickListener(this));
		presetButton.setOnClickListener(new HeaderTextClickListener(this));

		// With a header present, ListView wraps whatever adapter is set later in a
		// HeaderViewListAdapter; getAdapter unwraps it.
		listView.addHeaderView(headerView);
		setContentVisible(true);
		if (contentView != null) {
			View emptyView = contentView.findViewById(com.galsaza.MusicMecca.R.id.emtpy_textview);
			if (emptyView != null)
				((TextView)emptyView).setText(com.galsaza.MusicMecca.R.string.my_music_no_songs_label);
		}
	}

	/**
	 * With no active device nothing happens. If the list holds the current track, status steps
	 * STOPPED to PLAYING, PLAYING to PAUSED_PLAYBACK and PAUSED_PLAYBACK to PLAYING, sending play
	 * or pause to match. Any other status sends nothing and is written back unchanged.
	 */
	static void togglePlay(MyMusicFragment fragment) {
		DeviceItem device = WAApplication.instance.activeDevice;
		if (device != null) {
			PlayerStatus ds = device.playerStatus;
			if (fragment.isCurrentPlaying()) {
				String status = ds.getPlayStatus();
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
				// Written locally right away so the button shows the new state without waiting for
				// the device to report it.
				ds.updatePlayStatusFromDevice(status);
				fragment.updatePlayButton(status);
			} else {
				// the list is not the one playing: queue it and start from the first track
				MyMusicSongAdapter adpt = fragment.getAdapter();
				if (adpt != null) {
					org.teleal.cling.support.c.a.b.d.SourceItemBase queueInfo = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
					queueInfo.name = fragment.title;
					queueInfo.source = org.teleal.cling.support.c.a.f.SourceNames.TTPOD_SEARCH;
					queueInfo.searchUrl = "";
					queueInfo.radio = false;
					// Starts at index 0, so playback begins with the first song of the list; the
					// bottom panel is expanded only in a pager host.
					QueueUtils.playQueueFrom(queueInfo, adpt.getItems(), 0, new Object[0]);
					FragmentActivity activity = fragment.getActivity();
					if (activity != null && activity instanceof MusicContentPagersActivity) {
						BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
					}
				}
			}
		}
	}

	/**
	 * Runs only when the adapter holds at least one song. extraA joins the title with a fresh
	 * timestamp tag, and extraB marks the search source used by togglePlay.
	 */
	static void showPresetDialog(MyMusicFragment fragment) {
		MyMusicSongAdapter adpt = fragment.getAdapter();
		if (adpt != null) {
			List<AlbumInfo> items = adpt.getItems();
			if (items != null && items.size() > 0) {
				ActivityContext info = new ActivityContext();
				info.activity = fragment.getActivity();
				info.view = fragment.contentView;
				info.lastTime = 0L;
				info.subtitle = "";
				info.name = fragment.title;
				info.state = 0;
				info.flags = 0;
				info.tag = fragment.currentItem.albumArtUri;
				info.songs = items;
				info.extraA = fragment.title + ActivityContext.buildTimestampTag();
				info.extraB = org.teleal.cling.support.c.a.f.SourceNames.TTPOD_SEARCH;
				info.selected = false;
				fragment.showItemsDialog(info);
			}
		}
	}

	/**
	 * Skipped when either the handler or the list is missing.
	 */
	static void postRefresh(MyMusicFragment fragment) {
		if (fragment.handler != null && fragment.listView != null) {
			fragment.handler.post(new RefreshRunnable(fragment));
		}
	}

	/**
	 * After new items are in the adapter: the empty hint shows only for an empty list.
	 */
	static void onItemsRefreshed(MyMusicFragment fragment) {
		MyMusicSongAdapter adpt = fragment.getAdapter();
		List<AlbumInfo> items = adpt == null ? null : adpt.getItems();
		// A missing adapter counts as empty, so the hint is shown.
		fragment.setEmptyVisible(fragment.contentView, items == null || items.size() == 0);
	}

	public void onListLoaded(int delay, List<AlbumInfo> list) {
	}

	/**
	 * item must be non-null. For example, setTitleWithAlbum true with album "Blue" sets title
	 * "Blue", shown as "BLUE" if initViews runs afterwards.
	 */
	public void setCurrentItem(AlbumInfo item, boolean setTitleWithAlbum, String key) {
		currentItem = item;
		if (setTitleWithAlbum)
			title = item.album;
		else
			title = item.title;
		sourceKey = key;
	}

	public final void updateList(List<AlbumInfo> list) {
		if (handler != null) {
			// Posted so the adapter changes on the handler's thread; with a null handler the list
			// is dropped.
			handler.post(new RefreshMyMusicListRunnable(this, list));
		}
	}

	/**
	 * PLAYING shows the play drawable, while STOPPED and PAUSED_PLAYBACK show the pause drawable;
	 * any other string leaves the icon as it is.
	 */
	private void updatePlayButton(String status) {
		if (status.equals("STOPPED")) {
			playButton.setBackgroundResource(com.galsaza.MusicMecca.R.drawable.select_icon_mymusic_pause);
		} else if (status.equals("PLAYING")) {
			playButton.setBackgroundResource(com.galsaza.MusicMecca.R.drawable.select_icon_mymusic_play);
		} else if (status.equals("PAUSED_PLAYBACK")) {
			playButton.setBackgroundResource(com.galsaza.MusicMecca.R.drawable.select_icon_mymusic_pause);
		}
	}

	/**
	 * Linear scan that returns true at the first song whose title, album and artist all equal the
	 * device's current track, compared case-sensitively. The current track and its three fields
	 * must be non-null, as must the adapter's list.
	 */
	final boolean isCurrentPlaying() {
		DeviceItem device = WAApplication.instance.activeDevice;
		if (device == null)
			return false;
		PlayerStatus ds = device.playerStatus;
		MyMusicSongAdapter adpt = getAdapter();
		if (adpt != null) {
			List<AlbumInfo> items = adpt.getItems();
			for (int i = 0; i < items.size(); i++) {
				AlbumInfo item = items.get(i);
				if (ds.currentTrack.title.equals(item.title) && ds.currentTrack.album.equals(item.album)
						&& ds.currentTrack.artist.equals(item.artist)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns null before initViews has found the list; a plain adapter is returned as it is.
	 */
	public final MyMusicSongAdapter getAdapter() {
		if (listView == null)
			return null;
		MyMusicSongAdapter nadapter = null;
		if (listView.getAdapter() instanceof HeaderViewListAdapter) {
			nadapter = (MyMusicSongAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
		} else {
			nadapter = (MyMusicSongAdapter) listView.getAdapter();
		}
		return nadapter;
	}

	/**
	 * No active device returns before the list is notified. An empty list skips the button but
	 * still notifies. For example, a PLAYING device whose track is in the list gets the play
	 * drawable, and any track outside the list forces the STOPPED icon.
	 */
	public final void refreshPlayState() {
		MyMusicSongAdapter adpt = getAdapter();
		if (adpt != null) {
			List<AlbumInfo> items = adpt.getItems();
			if (items != null && items.size() > 0) {
				DeviceItem device = WAApplication.instance.activeDevice;
				if (device == null)
					return;
				PlayerStatus ds = device.playerStatus;
				if (isCurrentPlaying()) {
					updatePlayButton(ds.getPlayStatus());
				} else {
					updatePlayButton("STOPPED");
				}
			}
			adpt.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		MyMusicSongAdapter adpt = new MyMusicSongAdapter(getActivity());
		adpt.setItemListener(new ListDataForwarder(this));
		adpt.setMoreListener(new PlayItemListener(this));
		listView.setAdapter(adpt);
		int imageWidth = WAApplication.instance.getResources().getDimensionPixelSize(com.galsaza.MusicMecca.R.dimen.px80);
		int imageHeight =  getResources().getDimensionPixelSize(com.galsaza.MusicMecca.R.dimen.ttpod_header_height);
		// The decoded size is the full screen width by the header-height dimension; the same
		// banner drawable serves as placeholder and error image, and results are cached in memory
		// and on disk.
		ImageSize imagesize = new ImageSize(
				WAApplication.instance.screenWidth, imageHeight);
		ImageRequestBuilder builder = ImageRequestBuilder
				.newBuilder(ImageLoader.defaultConfig).cacheInMemory().cacheOnDisk()
				.placeholder(com.galsaza.MusicMecca.R.drawable.global_banner)
				.errorImage(com.galsaza.MusicMecca.R.drawable.global_banner)
				.diskCachePolicy(ImageDiskCachePolicy.SOURCE).imageSize(imagesize).build();
		ImageLoader.displayImage(this.getContext(), currentItem.albumArtUri, builder, new BannerImageCallback(this));
	}

	@Override
	public final void bindListeners() {
		backButton.setOnClickListener(new BackButtonClickListener(this));
	}

	@Override
	public void update(Observable observable, Object data) {
		// Only a fragment-hide menu event triggers a refresh; all other data is ignored.
		if (data instanceof MenuEvent) {
			MenuEvent e = (MenuEvent) data;
			if (e.getType() == EventType.TYPE_FRAGMENT_HIDE) {
				handler.post(new RefreshRunnable(this));
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public final void applyTheme() {
		// The runtime flag uses GONE, so a hidden preset button also gives up its space in the
		// header.
		if (RuntimeConfig.hidePresetButton)
			presetButton.setVisibility(View.GONE);
		else
			presetButton.setVisibility(View.VISIBLE);
		((RelativeLayout)contentView.findViewById(com.galsaza.MusicMecca.R.id.vcontent)).setBackgroundColor(resources.getColor(com.galsaza.MusicMecca.R.color.content_bg));
		contentView.setBackgroundColor(resources.getColor(com.galsaza.MusicMecca.R.color.content_bg));
	}
}
