/*
 * Builds a Tidal artist page with a header image, a title and four sections: top tracks, albums,
 * EPs and singles, and compilations. Each section stays hidden until refreshContent finds its list
 * non-empty. setArtist stores the artist first; onCreateView then inflates the layout once and
 * runs setupViews, setupListeners and applyTheme in that order, and each onResume sends the four
 * section requests. The track list feeds both playback paths: in normal mode it becomes a device
 * queue, and in alarm mode it becomes a selection handed to the alarm screen, which is then
 * closed. Work that touches views is posted through one shared Handler.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.image.loader.CacheStrategy;
import com.image.loader.ImageLoadOptions;
import com.image.loader.ImageLoader;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.FavoriteCallback;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalAccount;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.action.tidal.TidalUrlBuilder;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.OnTrackMoreListener;
import com.galsaza.browse.adapter.TidalAlbumAdapter;
import com.galsaza.browse.adapter.TrackListAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.ExpendGridView;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.preset.PresetEditFragment;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import config.AppConfig;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class ArtistDetailFragment extends TidalBaseFragment implements Observer {
	private static int loadCount = 0;
	/**
	 * Static, so every instance shares these values; setArtist overwrites both each time it is
	 * called.
	 */
	static int contentType = 0;
	static int contentSubtype = 0;
	Button backButton = null;
	Button moreButton = null;
	TextView titleText = null;
	LinearLayout tracksContainer = null;
	private RelativeLayout tracksTitleLayout = null;
	private TextView tracksGroupText = null;
	TextView tracksMoreText = null;
	ExpendListView tracksList = null;
	LinearLayout albumsContainer = null;
	private RelativeLayout albumsTitleLayout = null;
	private TextView albumsGroupText = null;
	TextView albumsMoreText = null;
	private ExpendGridView albumsGrid = null;
	LinearLayout epsContainer = null;
	private RelativeLayout epsTitleLayout = null;
	private TextView epsGroupText = null;
	TextView epsMoreText = null;
	private ExpendGridView epsGrid = null;
	LinearLayout appearsContainer = null;
	private RelativeLayout appearsTitleLayout = null;
	private TextView appearsGroupText = null;
	TextView appearsMoreText = null;
	private ExpendGridView appearsGrid = null;
	LinearLayout contentLayout = null;
	private RelativeLayout emptyLayout = null;
	private TextView emptyText = null;
	private View headerView = null;
	ImageView headerImage = null;
	Button heartButton = null;
	Button presetButton = null;
	Button playButton = null;
	List<TidalMediaItem> albumList = null;
	List<TidalMediaItem> trackList = null;
	List<TidalMediaItem> epsList = null;
	List<TidalMediaItem> appearsList = null;
	TrackListAdapter tracksAdapter = null;
	TidalAlbumAdapter albumsAdapter = null;
	TidalAlbumAdapter epsAdapter = null;
	TidalAlbumAdapter appearsAdapter = null;
	/**
	 * Created with the fragment, so runnables posted here run on the looper of the thread that
	 * built the fragment, not on the thread that delivers a callback.
	 */
	Handler handler = new Handler();
	Resources resources = null;
	/**
	 * The artist's durationMs value is sent as the artist id in every request below, and its
	 * streamUrl is shown as the page title.
	 */
	PlaybackInfo artist = null;
	/**
	 * Set by setArtist; isFavoriteArtist only reports a match when this equals "artists".
	 */
	String sourceType = "";
	// 展示更多歌曲
	OnTrackMoreListener trackClickListener = new PageLoadCallback(this);

	/**
	 * 点击事件
	 */
	View.OnClickListener clickListener = new ArtistToolbarClickListener(this);

	/**
	 * Despite its name, this callback receives the add-favorite result; the one below receives the
	 * remove-favorite result.
	 */
	FavoriteCallback albumsCallback = new ArtistCallback(this);
	FavoriteCallback epsCallback = new ArtistListCallback(this);
	/**
	 * 刷新歌曲
	 */
	ListCallback dataCallback = new TidalCategoryCallback(this);
	boolean isLoaded = false;
	/**
	 * Loaded once in setupViews; addFavorite and removeFavorite read userId and sessionId from it
	 * without a null check, so both need a loaded login.
	 */
	TidalUserInfo requestInfo = null;
	/**
	 * Holds the last list passed to isFavoriteArtist, even when no match is found.
	 */
	List<TidalMediaItem> searchedTracks = null;
	ListCallback playerCallback = new AlbumListCallback(this);

	@Override
	public final View onCreateView(LayoutInflater ii, ViewGroup ll,
			Bundle ss) {
		// The inflated view is kept and reused, so returning to this fragment skips the second
		// inflate and setup. The order matters: setupListeners dereferences views that setupViews
		// looks up, and applyTheme needs the resources field that setupViews assigns.
		if (contentView == null) {
			contentView = ii.inflate(R.layout.frag_tidal_artist_detail, null);
			setupViews();
			setupListeners();
			applyTheme();
		}
		return contentView;
	}

	/**
	 * Must run before onCreateView and onResume, because both read artist; without it the title
	 * stays blank and onResume shows the empty layout.
	 */
	public final void setArtist(PlaybackInfo item, String listName) {
		sourceType = listName;
		contentType = 4;
		contentSubtype = 0;
		artist = item;
	}

	@Override
	public final void setupViews() {
		resources = WAApplication.instance.getResources();
		TidalAccount.getInstance();
		requestInfo = TidalAccount.loadLoginStatus(sourceName);
		backButton = (Button) contentView.findViewById(R.id.vback);
		titleText = (TextView) contentView.findViewById(R.id.vtitle);
		moreButton = (Button) contentView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		style(contentView);
		// The title is upper-cased from the artist's streamUrl, so a null artist simply leaves the
		// default title text.
		if (artist != null)
			titleText.setText(artist.streamUrl.toUpperCase());
		// 衔接歌曲列表控件，导入adapter
		tracksContainer = (LinearLayout) contentView.findViewById(R.id.content_tracks);
		tracksTitleLayout = (RelativeLayout) contentView.findViewById(R.id.vtitle_tracks);
		tracksGroupText = (TextView) contentView.findViewById(R.id.grounp_tracks);
		tracksMoreText = (TextView) contentView.findViewById(R.id.vmore_tracks);
		tracksList = (ExpendListView) contentView.findViewById(R.id.vgrid_tracks);
		// The track list is a plain list, while the three album sections are grids; each grid
		// adapter is tagged with the same type string that onResume requests and that the matching
		// open method passes on.
		tracksAdapter = new TrackListAdapter(getActivity(), 3);
		tracksAdapter.setHideMore(alarmMode);
		tracksList.setAdapter(tracksAdapter);
		tracksGroupText.setText(resources
				.getString(R.string.sourcemanage_tidal_007).toUpperCase());
		// All four sections start GONE and are made visible only by refreshContent, so a failed
		// request leaves its section hidden.
		tracksContainer.setVisibility(View.GONE);
		albumsContainer = (LinearLayout) contentView
				.findViewById(R.id.content_albums);
		albumsTitleLayout = (RelativeLayout) contentView
				.findViewById(R.id.vtitle_albums);
		albumsGroupText = (TextView) contentView
				.findViewById(R.id.grounp_albums);
		albumsMoreText = (TextView) contentView.findViewById(R.id.vmore_albums);
		albumsGrid = (ExpendGridView) contentView
				.findViewById(R.id.vgrid_albums);
		albumsAdapter = new TidalAlbumAdapter(getActivity(),
				"ALBUMS", 4);
		albumsGrid.setAdapter(albumsAdapter);
		albumsGroupText.setText(resources
				.getString(R.string.sourcemanage_tidal_011).toUpperCase());
		albumsContainer.setVisibility(View.GONE);
		epsContainer = (LinearLayout) contentView
				.findViewById(R.id.content_eps_singles);
		epsTitleLayout = (RelativeLayout) contentView
				.findViewById(R.id.vtitle_eps_singles);
		epsGroupText = (TextView) contentView
				.findViewById(R.id.grounp_eps_singles);
		epsMoreText = (TextView) contentView.findViewById(R.id.vmore_eps_singles);
		epsGrid = (ExpendGridView) contentView
				.findViewById(R.id.vgrid_eps_singles);
		epsAdapter = new TidalAlbumAdapter(getActivity(),
				"EPSANDSINGLES", 4);
		epsGrid.setAdapter(epsAdapter);
		epsGroupText.setText(resources
				.getString(R.string.sourcemanage_tidal_022).toUpperCase());
		epsContainer.setVisibility(View.GONE);
		appearsContainer = (LinearLayout) contentView
				.findViewById(R.id.content_appears_on);
		appearsTitleLayout = (RelativeLayout) contentView
				.findViewById(R.id.vtitle_appears_on);
		appearsGroupText = (TextView) contentView
				.findViewById(R.id.grounp_appears_on);
		appearsMoreText = (TextView) contentView.findViewById(R.id.vmore_appears_on);
		appearsGrid = (ExpendGridView) contentView
				.findViewById(R.id.vgrid_appears_on);
		appearsAdapter = new TidalAlbumAdapter(getActivity(),
				"COMPILATIONS", 4);
		appearsGrid.setAdapter(appearsAdapter);
		appearsGroupText.setText(resources
				.getString(R.string.sourcemanage_tidal_023).toUpperCase());
		appearsContainer.setVisibility(View.GONE);
		headerView = contentView.findViewById(R.id.content_header);
		// The header keeps a 5:2 aspect ratio: on a 1080-pixel-wide screen it is 1080 × 432 (1080
		// * 2 / 5).
		headerView.setLayoutParams(new LinearLayout.LayoutParams(
				WAApplication.instance.screenWidth,
				WAApplication.instance.screenWidth * 2 / 5));
		headerImage = (ImageView) contentView
				.findViewById(R.id.vcontent_header_img);
		heartButton = (Button) contentView.findViewById(R.id.vheart);
		presetButton = (Button) contentView.findViewById(R.id.vpreset);
		playButton = (Button) contentView.findViewById(R.id.vplay);
		heartButton.setVisibility(alarmMode ? View.INVISIBLE
				: View.VISIBLE);
		// This drawable is shown until something replaces it, for example loadHeaderImage.
		headerImage.setImageResource(R.drawable.sourcemanage_tidalhome_017);
		// Cover data for the artist is requested here, on first inflate only, with CoverCallback
		// as the receiver.
		if (artist != null)
			TidalApi.getArtist("" + artist.durationMs, new CoverCallback(this));
		// The preset button is hidden in alarm mode or by configuration; the heart is hidden in
		// alarm mode above and again here when favorites are switched off.
		if (alarmMode || AppConfig.hidePreset) {
			if (presetButton != null)
				presetButton.setVisibility(View.INVISIBLE);
		}
		if (AppConfig.hideFavorite) {
			if (heartButton != null)
				heartButton.setVisibility(View.INVISIBLE);
		}
		contentLayout = (LinearLayout) contentView.findViewById(R.id.layout_content);
		emptyLayout = (RelativeLayout) contentView.findViewById(R.id.emtpy_layout);
		emptyText = (TextView) contentView.findViewById(R.id.emtpy_textview);
		// The empty layout only becomes visible when onResume finds no artist.
		emptyText.setText(resources.getString(R.string.txt_msg_search_empty));
	}

	@Override
	public final void setupListeners() {
		// All nine clickable views share the single clickListener instance.
		backButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);
		tracksMoreText.setOnClickListener(clickListener);
		albumsMoreText.setOnClickListener(clickListener);
		epsMoreText.setOnClickListener(clickListener);
		appearsMoreText.setOnClickListener(clickListener);
		// Each section adapter gets its own listener object, all built around this fragment.
		tracksAdapter.setTrackListener(new VolumeChangeListener(this));
		tracksAdapter.setMoreListener(trackClickListener);
		albumsAdapter.setListener(new ScrollPositionListener(this));
		epsAdapter.setListener(new ProgressChangeListener(this));
		appearsAdapter.setListener(new SeekBarListener(this));
		heartButton.setOnClickListener(clickListener);
		playButton.setOnClickListener(clickListener);
		presetButton.setOnClickListener(clickListener);
	}

	/**
	 * Wraps the drawable and tints it with the given color; null if it cannot be wrapped.
	 */
	private static Drawable tintDrawable(Drawable drawable, int color) {
		// Callers must use the returned drawable rather than the one they passed in, because the
		// tint is applied to the wrapped instance.
		if (drawable == null)
			return null;
		Drawable wrapped = DrawableUtils.wrap(drawable);
		if (wrapped == null)
			return null;
		DrawableCompat.setTint(wrapped, color);
		return wrapped;
	}

	@Override
	public final void applyTheme() {
		super.applyTheme();
		int colText = ThemeColors.textColor;
		int pimaryColor = ThemeColors.tintColor;
		WAApplication mApp = WAApplication.instance;
		// setCompoundDrawables draws with the drawable's current bounds, so each icon is given its
		// minimum size first; without setBounds it would draw with whatever bounds it currently
		// has.
		Drawable drawableLeft = resources
				.getDrawable(R.drawable.sourcemanage_tidalhome_010);
		// Section icons take the theme tint colour, while the "more" arrow below takes the text
		// colour.
		drawableLeft = tintDrawable(drawableLeft, pimaryColor);
		if (drawableLeft != null) {
			drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
					drawableLeft.getMinimumHeight());
			tracksGroupText.setCompoundDrawables(drawableLeft, null, null, null);
		}
		tracksGroupText.setTextColor(colText);
		mApp = WAApplication.instance;
		Drawable drawableRight = resources
				.getDrawable(R.drawable.select_icon_menu_local_more);
		drawableRight = tintDrawable(drawableRight, ThemeColors.textColor);
		if (drawableRight != null) {
			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
					drawableRight.getMinimumHeight());
			tracksMoreText.setCompoundDrawables(null, null, drawableRight, null);
		}
		tracksMoreText.setTextColor(colText);

		mApp = WAApplication.instance;
		drawableLeft = resources
				.getDrawable(R.drawable.sourcemanage_tidalhome_009);
		drawableLeft = tintDrawable(drawableLeft, pimaryColor);
		if (drawableLeft != null) {
			drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
					drawableLeft.getMinimumHeight());
			albumsGroupText.setCompoundDrawables(drawableLeft, null, null, null);
		}
		albumsGroupText.setTextColor(colText);
		// One arrow drawable instance is reused for all four "more" labels, so its tint and bounds
		// are the same in every section.
		if (drawableRight != null) {
			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
					drawableRight.getMinimumHeight());
			albumsMoreText.setCompoundDrawables(null, null, drawableRight, null);
		}
		albumsMoreText.setTextColor(colText);

		mApp = WAApplication.instance;
		// The albums, EPs and compilations headings all load the same icon resource; only the
		// tracks heading uses a different one.
		drawableLeft = resources
				.getDrawable(R.drawable.sourcemanage_tidalhome_009);
		drawableLeft = tintDrawable(drawableLeft, pimaryColor);
		if (drawableLeft != null) {
			drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
					drawableLeft.getMinimumHeight());
			epsGroupText.setCompoundDrawables(drawableLeft, null, null, null);
		}
		epsGroupText.setTextColor(colText);
		if (drawableRight != null) {
			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
					drawableRight.getMinimumHeight());
			epsMoreText.setCompoundDrawables(null, null, drawableRight, null);
		}
		epsMoreText.setTextColor(colText);

		mApp = WAApplication.instance;
		drawableLeft = resources
				.getDrawable(R.drawable.sourcemanage_tidalhome_009);
		drawableLeft = tintDrawable(drawableLeft, pimaryColor);
		if (drawableLeft != null) {
			drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
					drawableLeft.getMinimumHeight());
			appearsGroupText.setCompoundDrawables(drawableLeft, null, null,
					null);
		}
		appearsGroupText.setTextColor(colText);
		if (drawableRight != null) {
			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
					drawableRight.getMinimumHeight());
			appearsMoreText
					.setCompoundDrawables(null, null, drawableRight, null);
		}
		appearsMoreText.setTextColor(colText);
	}

	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);
		// Only a fragment-hide menu event triggers a refresh, and the refresh is posted rather
		// than run inline so it runs on the handler's looper.
		if (data instanceof MenuEvent) {
			MenuEvent me = (MenuEvent) data;
			if (me.getType() == EventType.TYPE_FRAGMENT_HIDE) {
				if (handler != null)
					handler.post(new RefreshListTask(this));
			}
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (artist != null) {

			// Runs on every resume, so returning to the page re-sends all four requests and shows
			// the wait message again; HideLoadingAfterLoad is queued to run 15 seconds later.
			if (artist != null) {
				WAApplication.instance.showMessageOnUi(getActivity(),
						true,
						resources.getString(R.string.pleasewait));
				handler.postDelayed(new HideLoadingAfterLoad(this), 15000);
				// The empty view is hidden before the requests are sent.
				setEmptyState(false);
				// All four requests start at offset 0 and report to the same dataCallback; tracks
				// ask for 320x320 images and the three album sections for 160x160.
				TidalApi.getFolderPage("artists", "" + artist.durationMs,
						"320x320", "Tracks", 0, dataCallback);
				TidalApi.getArtistAlbums("artists", "" + artist.durationMs,
						"160x160", "ALBUMS", 0, dataCallback);
				TidalApi.getArtistAlbums("artists", "" + artist.durationMs,
						"160x160", "EPSANDSINGLES", 0, dataCallback);
				TidalApi.getArtistAlbums("artists", "" + artist.durationMs,
						"160x160", "COMPILATIONS", 0, dataCallback);
			}
			if (handler != null)
				handler.post(new LoadArtistImageTask(this));
		} else {

			// With no artist the content is replaced by the empty message set in setupViews.
			contentLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	private void showLoading(boolean show) {
		// The bottom panel is always expanded, even when show is false, and the cast means the
		// host must be a MusicContentPagersActivity. With show true, the loading text is removed
		// by HideLoadingAfterRefresh after 3 seconds.
		BottomPlayFragment.setPanelExpanded(
				(MusicContentPagersActivity) getActivity(), true);
		if (show) {
			WAApplication.instance.showMessageOnUi(getActivity(),
					true,
					resources.getString(R.string.loading));
			handler.postDelayed(new HideLoadingAfterRefresh(this), 3000);
		}
	}

	/**
	 * 选择歌曲
	 */
	private void selectAlarmTrack(org.teleal.cling.support.c.a.b.d.SourceItemBase item, int postion) {
		// lastPlayIndex is one-based: a tap on the first row (position 0) stores 1. The alarm
		// screen is notified through PlayerNotifier and then finished, so the host must be an
		// AlarmMusicSelectActivity.
		org.teleal.cling.support.c.a.e.MediaResource res = new org.teleal.cling.support.c.a.e.MediaResource();
		res.searchUrl = item.searchUrl;
		res.lastPlayIndex = postion + 1;
		KeyValueItem kvi = new KeyValueItem("Tidal", res);
		kvi.setTitle(item.name);
		AlarmMusicSelectActivity ama = (AlarmMusicSelectActivity) getActivity();
		PlayerNotifier.getInstance().alarmContextChanged(kvi);
		ama.finish();
	}

	/**
	 * 展示正在播放歌曲暂停或者播放动画
	 */
	public final void updatePlayState() {
		// Nothing is posted in alarm mode, with no active device, or while the track list is
		// empty. Otherwise the icon shows the device's real status when one of the listed tracks
		// is current, and "STOPPED" when none is.
		if (trackList != null && trackList.size() > 0) {
			DeviceItem item = WAApplication.instance.activeDevice;
			if (item != null) {
				PlayerStatus status = item.playerStatus;
				if (isCurrentlyPlaying()) {
					String playerStatus = status.getPlayStatus();
					if (!alarmMode)
						handler.post(new PlaybackStateIconTask(this, playerStatus));
				} else {
					if (!alarmMode)
						handler.post(new PlaybackStateIconTask(this, "STOPPED"));
				}
			}
		}
	}

	void loadHeaderImage(String url) {
		// The header image is center-cropped as a bitmap and cached at source; the same global
		// image serves as both placeholder and error image.
		ImageLoadOptions options = ImageLoadOptions.newBuilder(ImageLoader.defaultOptions).centerCrop().asBitmap()
				.placeholder(Integer.valueOf(R.drawable.global_images))
				.error(Integer.valueOf(R.drawable.global_images)).cacheStrategy(CacheStrategy.SOURCE).build();
		ImageLoader.load(getContext(), url, options, new ArtistCoverImageCallback(this));
	}

	/**
	 * position indexes trackList, which is the list the track adapter was given in refreshContent,
	 * so rows and indexes line up.
	 */
	void playTrack(int position) {
		List<TidalMediaItem> tracks = trackList;
		if (tracks != null && tracks.size() > 0) {
			if (!alarmMode) {
				TidalMediaItem item = trackList.get(position);
				DeviceItem device = WAApplication.instance.activeDevice;
				PlayerStatus status;
				boolean isSameTrack;
				// A track counts as already playing only when title, album and artist all match
				// exactly. In that case the queue is not restarted; the panel is only expanded.
				if (device != null && (status = device.playerStatus).currentTrack.title.equals(item.title)
						&& status.currentTrack.album.equals(item.album)
						&& status.currentTrack.artist.equals(item.artist)) {
					isSameTrack = true;
				} else {
					isSameTrack = false;
				}
				if (isSameTrack) {
					showLoading(false);
					return;
				}
			}
			int size = tracks.size();
			List<AlbumInfo> list = new ArrayList<>();
			// The whole list is queued, not just the tapped track: with 10 tracks and a tap on the
			// third row, all 10 are queued and playback starts at index 2.
			for (int i = 0; i < size; i++) {
				list.add(TidalMediaItem.toGenericItem(tracks.get(i)));
			}
			String title = titleText.getText().toString();
			String url = TidalUrlBuilder.getTopTracksUrl("artists", "" + artist.durationMs, 0);
			org.teleal.cling.support.c.a.b.d.SourceItemBase source = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
			source.name = title;
			source.source = "Tidal";
			source.searchUrl = url;
			source.radio = false;
			// In alarm mode the label combines track and artist, for example "Song - ARTIST",
			// because the title text was upper-cased in setupViews.
			if (alarmMode) {
				source.name = tracks.get(position).title + " - " + title;
				selectAlarmTrack(source, position);
			} else {
				QueueUtils.playQueueFrom(source, list, position, new Object[0]);
				showLoading(true);
			}
		}
	}

	/**
	 * Each open method indexes its own list (albumList, epsList or appearsList), matching the
	 * adapter that refreshContent filled from it. The type string passed on is the same one used
	 * when the section was requested.
	 */
	void openAlbum(int position) {
		TidalTracksFragment fragment = new TidalTracksFragment();
		new TidalMediaItem();
		TidalMediaItem item = albumList.get(position);
		// The track page's header reads albumArtUri, which the listed item already holds.
		fragment.setTrackSource(item, "ALBUMS", false, true);
		FragmentNavigator.addFragment(getActivity(), R.id.vfrag, fragment, true);
		getActivity();
	}

	void openEpOrSingle(int position) {
		TidalTracksFragment fragment = new TidalTracksFragment();
		new TidalMediaItem();
		TidalMediaItem item = epsList.get(position);
		// The track page's header reads albumArtUri, which the listed item already holds.
		fragment.setTrackSource(item, "EPSANDSINGLES", false, true);
		FragmentNavigator.addFragment(getActivity(), R.id.vfrag, fragment, true);
		getActivity();
	}

	void openCompilation(int position) {
		TidalTracksFragment fragment = new TidalTracksFragment();
		new TidalMediaItem();
		TidalMediaItem item = appearsList.get(position);
		// The track page's header reads albumArtUri, which the listed item already holds.
		fragment.setTrackSource(item, "COMPILATIONS", false, true);
		FragmentNavigator.addFragment(getActivity(), R.id.vfrag, fragment, true);
		getActivity();
	}

	/**
	 * The wait message is shown with a 15-second HideLoadingAfterFavorite task queued behind it;
	 * the result goes to albumsCallback.
	 */
	void addFavorite() {
		WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
		handler.postDelayed(new HideLoadingAfterFavorite(this), 15000);
		setEmptyState(false);
		String artistId = "" + artist.durationMs;
		TidalApi.addFavorite(requestInfo.userId, "artists", "artistId", artistId, requestInfo.sessionId, albumsCallback);
	}

	/**
	 * Mirrors addFavorite, except that the artist id alone identifies what to remove and
	 * epsCallback receives the result.
	 */
	void removeFavorite() {
		WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
		handler.postDelayed(new HideLoadingAfterEmpty(this), 15000);
		setEmptyState(false);
		TidalApi.removeFavorite(requestInfo.userId, "artists", "" + artist.durationMs,
				requestInfo.sessionId, epsCallback);
	}

	void togglePlay() {
		DeviceItem device = WAApplication.instance.activeDevice;
		// With no device and no alarm mode nothing happens. In alarm mode the play/pause branch is
		// skipped and the first track is selected directly.
		if (device != null || alarmMode) {
			if (!alarmMode) {
				PlayerStatus status = device.playerStatus;
				if (isCurrentlyPlaying()) {
					String playStatus = status.getPlayStatus();
					// The local status is changed at once so the icon can update without waiting
					// for the device: STOPPED and PAUSED_PLAYBACK go to PLAYING, and PLAYING goes
					// to PAUSED_PLAYBACK. Any other status is written back unchanged.
					if (playStatus.equals("STOPPED")) {
						WAApplication.instance.getDeviceListener().play();
						playStatus = "PLAYING";
					} else if (playStatus.equals("PLAYING")) {
						WAApplication.instance.getDeviceListener().pause();
						playStatus = "PAUSED_PLAYBACK";
					} else if (playStatus.equals("PAUSED_PLAYBACK")) {
						WAApplication.instance.getDeviceListener().play();
						playStatus = "PLAYING";
					}
					status.updatePlayStatusFromDevice(playStatus);
					if (!alarmMode)
						handler.post(new PlaybackStateIconTask(this, playStatus));
					return;
				}
			}
			// Reached when none of the listed tracks is current, and then the queue starts from
			// the first track (index 0). Unlike showLoading, the panel is expanded only if the
			// host really is a MusicContentPagersActivity.
			List<TidalMediaItem> tracks = trackList;
			if (tracks != null && tracks.size() > 0) {
				int size = tracks.size();
				List<AlbumInfo> list = new ArrayList<>();
				for (int i = 0; i < size; i++) {
					list.add(TidalMediaItem.toGenericItem(tracks.get(i)));
				}
				String title = titleText.getText().toString();
				String url = TidalUrlBuilder.getTopTracksUrl("artists", "" + artist.durationMs, 0);
				org.teleal.cling.support.c.a.b.d.SourceItemBase source = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
				source.name = title;
				source.source = "Tidal";
				source.searchUrl = url;
				source.radio = false;
				if (alarmMode) {
					source.name = tracks.get(0).title + " - " + title;
					selectAlarmTrack(source, 0);
				} else {
					QueueUtils.playQueueFrom(source, list, 0, new Object[0]);
					FragmentActivity activity = getActivity();
					if (activity != null && activity instanceof MusicContentPagersActivity)
						BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
				}
			}
		}
	}

	void addPreset() {
		// Only runs with at least one track, which also keeps list.get(0) valid when the first
		// track's cover is used as the preset tag.
		if (trackList != null && trackList.size() > 0) {
			List<AlbumInfo> list = new ArrayList<>();
			int size = trackList.size();
			for (int i = 0; i < size; i++) {
				list.add(TidalMediaItem.toGenericItem(trackList.get(i)));
			}
			String url = TidalUrlBuilder.getTopTracksUrl("artists", "" + artist.durationMs, 0);
			String name = artist.streamUrl;
			ActivityContext preset = new ActivityContext();
			preset.activity = getActivity();
			preset.view = contentLayout;
			preset.lastTime = 0L;
			preset.description = url;
			preset.name = name;
			preset.state = 0;
			preset.flags = 0;
			preset.tag = list.get(0).albumArtUri;
			preset.songs = list;
			// The name is combined with ActivityContext.buildTimestampTag(), and the session id is
			// read again from the account rather than taken from requestInfo.
			preset.extraA = name + ActivityContext.buildTimestampTag();
			preset.extraB = "Tidal";
			preset.selected = false;
			TidalAccount.getInstance();
			preset.extraE = TidalAccount.loadLoginStatus(sourceName).sessionId;
			new PresetEditFragment().onAddPreset(preset);
		}
	}

	/**
	 * A null list counts as empty. For example, with 10 tracks, no albums, 3 EPs and null
	 * compilations, tracks and EPs are shown and the other two sections are hidden.
	 */
	void refreshContent() {
		boolean tracksEmpty = true;
		boolean epsEmpty;
		if (epsList != null && epsList.size() != 0) {
			epsEmpty = false;
		} else {
			epsEmpty = true;
		}
		boolean appearsEmpty;
		if (appearsList != null && appearsList.size() != 0) {
			appearsEmpty = false;
		} else {
			appearsEmpty = true;
		}
		boolean albumsEmpty;
		if (albumList != null && albumList.size() != 0) {
			albumsEmpty = false;
		} else {
			albumsEmpty = true;
		}
		if (trackList != null && trackList.size() != 0) {
			tracksEmpty = false;
		}
		// When all four lists are empty, no section visibility changes, but the loading message
		// below is dismissed either way.
		if (!epsEmpty || !appearsEmpty || !albumsEmpty || !tracksEmpty) {
			if (tracksEmpty) {
				tracksContainer.setVisibility(View.GONE);
			} else {
				tracksContainer.setVisibility(View.VISIBLE);
				tracksAdapter.setItems(trackList);
				tracksAdapter.notifyDataSetChanged();
				// The play icon is refreshed after the tracks are bound, so it matches the device
				// as soon as the list appears.
				updatePlayState();
			}
			if (albumsEmpty) {
				albumsContainer.setVisibility(View.GONE);
			} else {
				albumsContainer.setVisibility(View.VISIBLE);
				albumsAdapter.setItems(albumList);
				albumsAdapter.notifyDataSetChanged();
			}
			if (epsEmpty) {
				epsContainer.setVisibility(View.GONE);
			} else {
				epsContainer.setVisibility(View.VISIBLE);
				epsAdapter.setItems(epsList);
				epsAdapter.notifyDataSetChanged();
			}
			if (appearsEmpty) {
				appearsContainer.setVisibility(View.GONE);
			} else {
				appearsContainer.setVisibility(View.VISIBLE);
				appearsAdapter.setItems(appearsList);
				appearsAdapter.notifyDataSetChanged();
			}
		}
		WAApplication.instance.showMessageOnUi(getActivity(), false, null);
	}

	boolean isFavoriteArtist(List<TidalMediaItem> favorites) {
		searchedTracks = favorites;
		if (favorites != null) {
			int size = searchedTracks.size();
			for (int i = 0; i < size; i++) {
				TidalMediaItem item = searchedTracks.get(i);
				// The artist matches when a favorite's singerId equals the artist's durationMs;
				// when sourceType is not "artists", the result is always false. A null list also
				// returns false.
				if (sourceType.equals("artists") && artist.durationMs == item.singerId) {
					return true;
				}
			}
		}
		return false;
	}

	void postFavoriteState() {
		// The favorite icon is updated through a posted task, so it can be called from any thread.
		if (handler != null)
			handler.post(new FavoriteIconUpdateTask(this));
	}

	/**
	 * 是否正在播放
	 */
	final boolean isCurrentlyPlaying() {
		// Returns true as soon as any listed track matches the device's current track exactly on
		// title, album and artist. It returns false with no active device or an empty list.
		DeviceItem item = WAApplication.instance.activeDevice;
		if (item != null) {
			PlayerStatus status = item.playerStatus;
			if (trackList != null && trackList.size() > 0) {
				for (int i = 0; i < trackList.size(); i++) {
					AlbumInfo track = trackList.get(i);
					if (status.currentTrack.title
							.equals(track.title)
							&& status.currentTrack.album
									.equals(track.album)
							&& status.currentTrack.artist
									.equals(track.artist)) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
