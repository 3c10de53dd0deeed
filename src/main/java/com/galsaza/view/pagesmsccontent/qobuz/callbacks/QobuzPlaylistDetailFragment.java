/*
 * Shows one playlist's detail page: stacked cover images, owner, track count, total duration and
 * visibility above a track list, plus buttons to play, shuffle or open the play-all dialog. The
 * playlist must be set with setPlaylist before the view is created, because setupViews reads its
 * title, images, counts and flags straight away. handleClick compares the clicked view with each
 * button and either starts the queue through playFromIndex or fetches the user's playlists.
 * loadOptions fills the shared optionItems from the isTrackMode, isFavorite and ownership state,
 * and the two option handlers act on each item's numeric type. Catalog requests take callback
 * objects built with this fragment, and UI work is posted to uiHandler.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.adapter3.PlaylistAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceStatus;
import com.galsaza.model.data.DeviceDetail;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.search.SearchTrack;
import com.galsaza.model.data.songs.QobuzTrackEntry;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.model.data.qobuz.QobuzTrack;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.service.QueueUtils;
import com.galsaza.utils.TimeUtils;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dialog.ActionSheetDialog;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.dialog.TextInputDialog;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.TabQobuzMgtActivity;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;
import com.galsaza.view.pagesmsccontent.qobuz.similar.SeeArtistFragment;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import config.ThemeColors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Random;

/**
 * Qobuz's playlist detail
 *
 */
public final class QobuzPlaylistDetailFragment extends BaseChartsFragment {
	/**
	 * Created in setupViews and given its row and more listeners in setupListeners, so setupViews
	 * must run before setupListeners.
	 */
	PlaylistAdapter trackAdapter;
	/**
	 * Receives the play-mode message sent from handleClick and runs posted tasks: list updates,
	 * adapter refreshes and the delayed dialog from onRefreshData.
	 */
	Handler uiHandler = new PlayModeHandler(this);
	
	 /**
	  * Set in onCreate from the application instance, and used for every string and colour lookup
	  * below.
	  */
	 Resources resources = null;

	private ExpendListView trackList = null;
	private View gridLayout = null;
	TextView titleText = null;
	Button backButton = null;
	Button moreButton = null;
	private RelativeLayout emptyLayout = null;
	private TextView emptyText = null;
	private ImageView cover1 = null;
	private ImageView cover2 = null;
	private ImageView cover3 = null;
	private ImageView cover4 = null;
	private ImageView icon1 = null;
	private ImageView icon2 = null;
	private ImageView icon3 = null;
	private ImageView icon4 = null;
	Button playButton = null;
	Button playModeButton = null;
	Button presetButton = null;
	private TextView byText = null;
	private TextView trackCountText = null;
	private TextView durationText = null;
	TextView visibilityText = null;

	/**
	 * Rows of the list. The track-mode handlers cast the entry at currentIndex to QobuzTrack, so
	 * in that mode it must hold QobuzTrack objects.
	 */
	List<DeviceModelBase> tracks = new ArrayList<DeviceModelBase>();
	/**
	 * Must be non-null before onCreateView runs, because setupViews reads its title, images,
	 * tracksCount, duration and visibility flags.
	 */
	DeviceDetail playlist = null;
	/**
	 * Flipped by the play-mode button, but only when there is at least one track.
	 */
	boolean shuffle = false;
	/**
	 * Position in tracks of the track whose options are shown. showOptions, containsCurrentTrack
	 * and the track option handlers read it.
	 */
	int currentIndex = 0;

	/**
	 * Holds the fromList argument of setPlaylist.
	 */
	boolean fromPlaylistList = false;

	View.OnClickListener clickListener = new MoreClickListener(this);

	/**
	 * True while options concern a single track. The more button sets it to false, so the options
	 * then concern the playlist itself. loadFavoriteTracks sets it back to true.
	 */
	boolean isTrackMode = true;
	/**
	 * Picks between the remove and add labels in loadOptions, and between the delete and add, or
	 * unsubscribe and subscribe, actions in the handlers.
	 */
	boolean isFavorite = false;

	TextInputDialog newPlaylistDialog = null;
	/**
	 * Kept in a field so showDeleteDialog can dismiss a copy that is still showing before it
	 * builds a new one.
	 */
	MessageDialog deleteDialog = null;

	/**
	 * Passed to fetchPlaylist in loadPlaylistTracks.
	 */
	ListListener loadListener = new PlaylistResultCallback(this);

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so the field is set before any later lifecycle step in this
		// class uses it.
		resources = WAApplication.instance.getResources();
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates and wires the view only while contentView is null. Later calls return the same
		// view, so setupViews and setupListeners run once per inflated view.
		if(contentView == null) {
			contentView = inflater.inflate(R.layout.frag_playlist_detail, null);
			setupViews();
			setupListeners();
		}

		return contentView;
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void setupViews() {
		cover1 = (ImageView) contentView.findViewById(R.id.viconbg1);
		cover2 = (ImageView) contentView.findViewById(R.id.viconbg2);
		cover3 = (ImageView) contentView.findViewById(R.id.viconbg3);
		cover4 = (ImageView) contentView.findViewById(R.id.viconbg4);
		icon1 = (ImageView) contentView.findViewById(R.id.vicon1);
		icon2 = (ImageView) contentView.findViewById(R.id.vicon2);
		icon3 = (ImageView) contentView.findViewById(R.id.vicon3);
		icon4 = (ImageView) contentView.findViewById(R.id.vicon4);

		playButton = (Button) contentView.findViewById(R.id.vplay);
		playModeButton = (Button) contentView.findViewById(R.id.vplaymode);
		presetButton = (Button) contentView.findViewById(R.id.vpreset);

		byText = (TextView) contentView.findViewById(R.id.vtxt1);
		trackCountText = (TextView) contentView.findViewById(R.id.vtxt2);
		durationText = (TextView) contentView.findViewById(R.id.vtxt3);
		visibilityText = (TextView) contentView.findViewById(R.id.vtxt4);
		titleText = (TextView) contentView.findViewById(R.id.vtitle);
		backButton = (Button) contentView.findViewById(R.id.vback);
		moreButton = (Button) contentView.findViewById(R.id.vmore);
		emptyLayout = (RelativeLayout) contentView.findViewById(R.id.emtpy_layout);
		emptyText = (TextView) contentView.findViewById(R.id.emtpy_textview);
		trackList = (ExpendListView) contentView.findViewById(R.id.vlist);
		gridLayout = contentView.findViewById(R.id.vgridlayout);

		style(contentView);
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setBackgroundResource(R.drawable.select_icon_more);
		// A null title is shown as an empty string.
		titleText.setText(playlist.title == null ? "" : playlist.title);
		titleText.setEllipsize(TextUtils.TruncateAt.END);

		trackAdapter = new PlaylistAdapter(getActivity(), this);
		trackList.setAdapter(trackAdapter);

		// setup cover view
		for (int i = 0; i < playlist.images.length; i++) {
			String imageUrl = playlist.images[i];
			if (i == 0) {
				if (StringUtils.isEmpty(imageUrl)) {
					icon1.setVisibility(View.GONE);
					cover1.setVisibility(View.GONE);
				} else {
					icon1.setVisibility(View.VISIBLE);
					cover1.setVisibility(View.VISIBLE);
					
					// The icon request has no fixed size. The cover request below is sized to
					// screen width by the header-height dimension and gets rounded corners. The
					// radius is 10, 8, 6 and 4 for slots one to four.
					ImageRequestBuilder builder =  ImageRequestBuilder.from(ImageLoader.instance)
							.enableMemoryCache().enableDiskCache()
							.loadingImage(Integer.valueOf(R.drawable.global_images))
							.errorImage(Integer.valueOf(R.drawable.global_images))
							.diskPolicy(ImageDiskCachePolicy.SOURCE)
							.build();			
					ImageLoader.display(this.getContext(), icon1, imageUrl, builder);
					
					
					ImageSize sz = new ImageSize(WAApplication.instance.screenWidth, (int) getResources().getDimension(R.dimen.ttpod_header_height));
					builder =  ImageRequestBuilder.from(ImageLoader.instance)
							.enableMemoryCache().enableDiskCache()
							.loadingImage(Integer.valueOf(R.drawable.global_images))
							.errorImage(Integer.valueOf(R.drawable.global_images))
							.diskPolicy(ImageDiskCachePolicy.SOURCE)
							.size(sz)
							.roundCorners().cornerRadius(10)
							.build();			
					ImageLoader.display(this.getContext(), cover1, imageUrl, builder);
				}
			} else if (i == 1) {
				if (StringUtils.isEmpty(imageUrl)) {
					icon2.setVisibility(View.GONE);
					cover2.setVisibility(View.GONE);
				} else {
					icon2.setVisibility(View.VISIBLE);
					cover2.setVisibility(View.VISIBLE);
					
					ImageRequestBuilder builder =  ImageRequestBuilder.from(ImageLoader.instance)
							.enableMemoryCache().enableDiskCache()
							.loadingImage(Integer.valueOf(R.drawable.global_images))
							.errorImage(Integer.valueOf(R.drawable.global_images))
							.diskPolicy(ImageDiskCachePolicy.SOURCE)
							.build();			
					ImageLoader.display(this.getContext(), icon2, imageUrl, builder);
					
					
					ImageSize sz = new ImageSize(WAApplication.instance.screenWidth, (int) getResources().getDimension(R.dimen.ttpod_header_height));
					builder =  ImageRequestBuilder.from(ImageLoader.instance)
							.enableMemoryCache().enableDiskCache()
							.loadingImage(Integer.valueOf(R.drawable.global_images))
							.errorImage(Integer.valueOf(R.drawable.global_images))
							.diskPolicy(ImageDiskCachePolicy.SOURCE)
							.size(sz)
							.roundCorners().cornerRadius(8)
							.build();			
					ImageLoader.display(this.getContext(), cover2, imageUrl, builder);
				}
			} else if (i == 2) {
				if (StringUtils.isEmpty(imageUrl)) {
					icon3.setVisibility(View.GONE);
					cover3.setVisibility(View.GONE);
				} else {
					icon3.setVisibility(View.VISIBLE);
					cover3.setVisibility(View.VISIBLE);

					ImageRequestBuilder builder =  ImageRequestBuilder.from(ImageLoader.instance)
							.enableMemoryCache().enableDiskCache()
							.loadingImage(Integer.valueOf(R.drawable.global_images))
							.errorImage(Integer.valueOf(R.drawable.global_images))
							.diskPolicy(ImageDiskCachePolicy.SOURCE)
							.build();			
					ImageLoader.display(this.getContext(), icon3, imageUrl, builder);
					
					
					ImageSize sz = new ImageSize(WAApplication.instance.screenWidth, (int) getResources().getDimension(R.dimen.ttpod_header_height));
					builder =  ImageRequestBuilder.from(ImageLoader.instance)
							.enableMemoryCache().enableDiskCache()
							.loadingImage(Integer.valueOf(R.drawable.global_images))
							.errorImage(Integer.valueOf(R.drawable.global_images))
							.diskPolicy(ImageDiskCachePolicy.SOURCE)
							.size(sz)
							.roundCorners().cornerRadius(6)
							.build();			
					ImageLoader.display(this.getContext(), cover3, imageUrl, builder);
				}
			} else if (i == 3) {
				if (StringUtils.isEmpty(imageUrl)) {
					icon4.setVisibility(View.GONE);
					cover4.setVisibility(View.GONE);
				} else {
					icon4.setVisibility(View.VISIBLE);
					cover4.setVisibility(View.VISIBLE);

					ImageRequestBuilder builder =  ImageRequestBuilder.from(ImageLoader.instance)
							.enableMemoryCache().enableDiskCache()
							.loadingImage(Integer.valueOf(R.drawable.global_images))
							.errorImage(Integer.valueOf(R.drawable.global_images))
							.diskPolicy(ImageDiskCachePolicy.SOURCE)
							.build();			
					ImageLoader.display(this.getContext(), icon4, imageUrl, builder);
					
					ImageSize sz = new ImageSize(WAApplication.instance.screenWidth, (int) getResources().getDimension(R.dimen.ttpod_header_height));
					builder =  ImageRequestBuilder.from(ImageLoader.instance)
							.enableMemoryCache().enableDiskCache()
							.loadingImage(Integer.valueOf(R.drawable.global_images))
							.errorImage(Integer.valueOf(R.drawable.global_images))
							.diskPolicy(ImageDiskCachePolicy.SOURCE)
							.size(sz)
							.roundCorners().cornerRadius(4)
							.build();			
					ImageLoader.display(this.getContext(), cover4, imageUrl, builder);
				}
			}
		}

		// setup playlist info
		byText.setText("By " + playlist.ownerName);
		// tracksCount and duration arrive as strings. An empty value gives 0, and a non-numeric
		// one makes parseInt or parseLong throw NumberFormatException.
		int trackCount = 0;
		if (!StringUtils.isEmpty(playlist.tracksCount)) {
			trackCount = Integer.parseInt(playlist.tracksCount);
		}
		long duration = 0;
		if (!StringUtils.isEmpty(playlist.duration)) {
			duration = Long.parseLong(playlist.duration);
		}

		// A count of 0 or 1 takes R.string.track and 2 or more takes R.string.Tracks. For example,
		// tracksCount "3" shows 3 followed by the plural label.
		trackCountText.setText(trackCount + " "
				+ (trackCount <= 1 ? resources.getString(R.string.track) : resources.getString(R.string.Tracks)));
		durationText.setText(TimeUtils.formatDuration(duration));
		// Collaborative wins over public. A playlist with both flags shows the collaborative
		// label.
		if (playlist.isCollaborative) {
			visibilityText.setText(resources.getString(R.string.Collaborative));
		} else if (playlist.isPublic) {
			visibilityText.setText(resources.getString(R.string.Public));
		} else {
			visibilityText.setText(resources.getString(R.string.Private));
		}
	}

	/**
	 * Builds a queue source item holding the playlist title, the cached quality index and a
	 * playlist-get request URL with this playlist's id and the current user's auth token. It
	 * passes that item and a list sized to tracks to QueueUtils.playQueueFrom, starting at index.
	 * When the host is MusicContentPagersActivity it also expands the bottom play panel.
	 */
	void playFromIndex(int index) {

		SourceItemBase item = new SourceItemBase();
		item.source = "Qobuz";
		item.name = playlist.title;
		UserCache.getInstance();
		item.quality = "" + UserCache.getCachedIndex();
		UserCache.getInstance();
		item.searchUrl = String
				.format("https://www.qobuz.com/api.json/0.2/playlist/get?app_id=%s&playlist_id=%s&extra=%s&user_auth_token=%s",
						"YOUR_QOBUZ_APP_ID", playlist.id, "tracks", UserCache
								.loadForCurrentUser().authToken);

		// The list has exactly tracks.size() entries, each a fresh AlbumInfo with no fields set
		// here.
		List<AlbumInfo> songs = new ArrayList<AlbumInfo>();
		for (int i = 0; i < tracks.size(); i++) {
			AlbumInfo song = new AlbumInfo();
			songs.add(song);
		}

		QueueUtils.playQueueFrom(item, songs, index, new Object[] {});

		// getActivity returns null once the fragment is detached, so the panel step is skipped
		// then.
		FragmentActivity activity = this.getActivity();
		if (activity != null) {
			if (activity instanceof MusicContentPagersActivity) {
				BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
			}
		}

	}

	@Override
	public final void loadOptions() {

		// An inactive fragment returns at once and leaves optionItems unchanged.
		if (!isActive())
			return;

		if (optionItems != null) {
			optionItems.clear();
		}

		// Track mode adds type 3 (favorite toggle), type 4 (add to playlists, only when the
		// current user does not own the playlist), type 5 (play next), type 6 (see artist) and
		// type 7 (see album).
		if (isTrackMode) {
			DeviceStatus s = new DeviceStatus();
			s.hidden = true;
			s.visible = true;
			s.type = 3;
			if (isFavorite) {
				s.index = R.drawable.icon_option0;
				s.name = resources.getString(R.string.Delete_from_Favorites);
			} else {
				s.index = R.drawable.icon_option1;
				s.name = resources.getString(R.string.add_to_favorites);
			}
			optionItems.add(s);

			UserCache.getInstance();
			// Ownership means the cached user's username equals playlist.ownerName. A null
			// username would throw here.
			boolean isMyPlaylist = UserCache.loadForCurrentUser().username.equals(playlist.ownerName);
			if (!isMyPlaylist) {
				s = new DeviceStatus();
				s.hidden = true;
				s.visible = true;
				s.type = 4;
				s.index = R.drawable.icon_option2;
				s.name = resources.getString(R.string.Add_to_Playlists);
				optionItems.add(s);
			}

			s = new DeviceStatus();
			s.hidden = true;
			s.visible = true;
			s.type = 5;
			s.index = R.drawable.icon_option3;
			s.name = resources.getString(R.string.Play_next);
			// Play next is always added but is visible only when an active device exists and its
			// track source contains one of the two song-list markers.
			DeviceItem devItem = WAApplication.instance.activeDevice;
			if(devItem != null 
					&& (devItem.playerStatus.getTrackSource().contains("SONGLIST-NETWORK") || devItem.playerStatus.getTrackSource().contains("SONGLIST-LOCAL"))) {
				s.visible = true;
			} else {
				s.visible = false;
			}
			optionItems.add(s);

			s = new DeviceStatus();
			s.hidden = true;
			s.visible = true;
			s.type = 6;
			s.index = R.drawable.icon_option4_an;
			s.name = resources.getString(R.string.see_artist);
			optionItems.add(s);

			s = new DeviceStatus();
			s.hidden = true;
			s.visible = true;
			s.type = 7;
			s.index = R.drawable.icon_option5_an;
			s.name = resources.getString(R.string.See_Album);
			optionItems.add(s);
		} else {
			// Playlist mode: the owner gets type 3 rename, type 4 confidentiality and type 5
			// delete. Anyone else gets a single type 3 item, labelled unsubscribe or subscribe
			// from isFavorite.
			UserCache.getInstance();
			boolean isMyPlaylist = UserCache.loadForCurrentUser().username.equals(playlist.ownerName);
			if (isMyPlaylist) {
				DeviceStatus s = new DeviceStatus();
				s.hidden = true;
				s.visible = true;
				s.type = 3;
				s.index = R.drawable.sourcemanage_qobue_031_selected;
				s.name = resources.getString(R.string.Edit_the_name);
				optionItems.add(s);

				s = new DeviceStatus();
				s.hidden = true;
				s.visible = true;
				s.type = 4;
				s.index = R.drawable.sourcemanage_qobue_032_selected;
				s.name = resources.getString(R.string.Edit_confidentiality);
				optionItems.add(s);

				s = new DeviceStatus();
				s.hidden = true;
				s.visible = true;
				s.type = 5;
				s.index = R.drawable.sourcemanage_qobue_033_selected;
				s.name = resources.getString(R.string.global_delete);
				optionItems.add(s);
			} else {
				DeviceStatus s = new DeviceStatus();
				s.hidden = true;
				s.visible = true;
				s.type = 3;
				if (isFavorite) {
					s.index = R.drawable.intercome_intercomhome_007a;
					s.name = resources.getString(R.string.Unsubscribe);
				} else {
					s.index = R.drawable.intercome_intercomhome_008a;
					s.name = resources.getString(R.string.Subscribe);
				}
				optionItems.add(s);
			}
		}
	}

	/**
	 * Hides the empty view and shows the loading message before the request. The tracks result is
	 * delivered to loadListener.
	 */
	void loadPlaylistTracks() {
		showEmptyView(false);
		WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.loading));
		CatalogJsonParser.fetchPlaylist("tracks", playlist.id, loadListener);
	}

	void loadFavoriteTracks() {
		// Switches to track mode and sets the inherited loaded flag before the favorites request
		// starts.
		isTrackMode = true;
		loaded = true;
		WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.loading));
		CatalogJsonParser.fetchUserFavorites("tracks", new FragmentLoadCallback(this));
	}

	void handleClick(View view) {
		int loopMode = 0;
		if (view == moreButton) {
			// The more button switches to playlist mode and marks loaded before it fetches the
			// user's playlists, so loadOptions builds the playlist menu afterwards.
			isTrackMode = false;
			loaded = true;
			WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.loading));
			CatalogJsonParser.fetchUserPlaylists(false, new PlaylistRequestCallback(this));
		} else if (view == backButton) {
			FragmentActivity activity = getActivity();
			// Pops the back stack only while attached to an activity with a fragment manager.
			if (activity != null && activity.getSupportFragmentManager() != null) {
				activity.getSupportFragmentManager().popBackStack();
			}
		} else if (view == playButton) {
			playFromIndex(0);
		} else if (view == playModeButton) {
			int count;
			// A null or empty track list ignores the click, so shuffle keeps its value and no loop
			// mode is sent.
			if (tracks == null) {
				count = 0;
			} else {
				count = tracks.size();
			}
			if (count > 0) {
				shuffle = !shuffle;
				int startIndex;
				String mode;
				if (shuffle) {
					// 2 is the shuffle loop mode, 0 plays the list in order
					loopMode = 2;
					// Random start within the list. For example, 5 tracks give a start index from
					// 0 to 4.
					startIndex = new Random().nextInt(count);
					mode = "mode shuffle";
				} else {
					mode = "mode list";
					startIndex = 0;
				}
				// The loop mode is set on the device listener before playback starts, so the new
				// queue begins in the chosen mode.
				WAApplication.instance.getDeviceListener().setQueueLoopMode(loopMode);
				playFromIndex(startIndex);
				// The message carries the mode text under the key "play mode" to uiHandler.
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putString("play mode", mode);
				message.setData(bundle);
				uiHandler.sendMessage(message);
			}
		} else if (view == presetButton) {
			playAll();
		}
	}

	/**
	 * Returns true when any DeviceDetail entry in list has this playlist's id. Other entry types
	 * are skipped. A null or empty list, or a null playlist, gives false. Every entry must be a
	 * DeviceModelBase, or the cast throws ClassCastException.
	 */
	boolean containsPlaylist(List<?> list) {
		boolean found;
		if (list != null && list.size() > 0) {
			if (playlist != null) {
				int size = list.size();
				for (int i = 0; i < size; i++) {
					DeviceModelBase model = (DeviceModelBase) list.get(i);
					if (model instanceof DeviceDetail) {
						DeviceDetail detail = (DeviceDetail) model;
						if (playlist.id.equals(detail.id)) {
							return true;
						}
					}
				}
			}
			found = false;
		} else {
			found = false;
		}
		return found;
	}

	/**
	 * Runs the option at position using the type codes from loadOptions. Type 3 deletes or adds a
	 * favorite, type 4 opens the playlist manager, type 5 appends to the queue, type 6 opens the
	 * artist and type 7 opens the album.
	 */
	void onTrackOptionSelected(int position) {
		DeviceStatus item = optionItems.get(position);
		if (item.type == 3) {
			if (isFavorite) {
				String type;
				String id;
				if (isTrackMode) {
					// Needs a QobuzTrack at currentIndex in tracks, or the get or the cast throws.
					QobuzTrack track = (QobuzTrack) tracks.get(currentIndex);
					type = "track_ids";
					id = track.trackId;
				} else {
					// Outside track mode the request uses type "album_ids" with the playlist id.
					type = "album_ids";
					id = playlist.id;
				}
				CatalogJsonParser.deleteFavorite(type, id, new NoopRequestCallback(this));
			} else {
				String type;
				String id;
				String name;
				if (isTrackMode) {
					QobuzTrack track = (QobuzTrack) tracks.get(currentIndex);
					type = "track_ids";
					id = track.trackId;
					name = track.title;
				} else {
					type = "album_ids";
					id = playlist.id;
					name = playlist.title;
				}
				// The callback receives the display name: the track title in track mode, otherwise
				// the playlist title.
				CatalogJsonParser.addFavorite(type, id, new FavouriteCallback(this, name));
			}
		} else if (item.type == 4) {
			// Opens TabQobuzMgtActivity with a SongInfo holding artist, title and the playlist id
			// in infoText, plus a one-entry serializable list holding only the track id.
			Intent intent = new Intent(getActivity(), TabQobuzMgtActivity.class);
			QobuzTrack track = (QobuzTrack) tracks.get(currentIndex);
			SongInfo dataItem = new SongInfo();
			dataItem.artistName = track.artistName;
			dataItem.name = track.title;
			dataItem.infoText = playlist.id;
			QobuzTrackEntry playlistTrack = new QobuzTrackEntry();
			playlistTrack.trackId = track.trackId;
			intent.putExtra("TabQobuzMgtActivity_data_item", dataItem);
			intent.putExtra("TabQobuzMgtActivity_tracks",
					(Serializable) Arrays.asList(new QobuzTrackEntry[] { playlistTrack }));
			startActivity(intent);
		} else if (item.type == 5) {
			// Resets the inherited shared request and then fills it as the "CurrentQueue" source,
			// with the playlist URL, radio off and the cached quality, before appendToQueue uses
			// it.
			SourceItemBase.reset(request);
			request.name = "CurrentQueue";
			request.source = "Qobuz";
			UserCache.getInstance();
			request.searchUrl = String.format(
					"https://www.qobuz.com/api.json/0.2/playlist/get?app_id=%s&playlist_id=%s&extra=%s&user_auth_token=%s",
					"YOUR_QOBUZ_APP_ID", playlist.id, "tracks", UserCache.loadForCurrentUser().authToken);
			request.radio = false;
			UserCache.getInstance();
			request.quality = "" + UserCache.getCachedIndex();
			appendToQueue(item);
		} else if (item.type == 6) {
			// Opens the artist page with the track's artist name and id, replacing this fragment
			// in the current activity.
			QobuzTrack track = (QobuzTrack) tracks.get(currentIndex);
			SeeArtistFragment fragment = new SeeArtistFragment();
			SongInfo artist = new SongInfo();
			artist.artistName = track.artistName;
			artist.artistId = track.artistId;
			fragment.setArtist(artist);
			replaceFragment(getActivity(), fragment);
		} else if (item.type == 7) {
			AlbumDetailFragment fragment = new AlbumDetailFragment();
			fragment.setAlbum(QobuzTrack.toSongInfo((QobuzTrack) tracks.get(currentIndex)));
			replaceFragment(getActivity(), fragment);
		}
	}

	/**
	 * Checks ownership again the same way loadOptions did, so each type code means the same action
	 * it was built for. The owner gets 3 rename dialog, 4 visibility sheet and 5 delete
	 * confirmation. Anyone else with type 3 gets the unsubscribe confirmation when isFavorite is
	 * set, otherwise a subscribe request.
	 */
	void onPlaylistOptionSelected(int position) {
		DeviceStatus item = optionItems.get(position);
		UserCache.getInstance();
		if (UserCache.loadForCurrentUser().username.equals(playlist.ownerName)) {
			if (item.type == 3) {
				// The name dialog is kept in newPlaylistDialog and opens with empty text.
				// NameInputCallback is given this fragment to receive the input.
				newPlaylistDialog = new TextInputDialog(getActivity());
				newPlaylistDialog.setDialogTitle(resources.getString(R.string.New_playlist));
				newPlaylistDialog.setMessage(resources.getString(R.string.enter_a_name_for_the_new_playlist));
				newPlaylistDialog.setInitialText("");
				newPlaylistDialog.setCancelText(resources.getString(R.string.global_cancel), ThemeColors.buttonTextColor);
				newPlaylistDialog.setConfirmText(resources.getString(R.string.Save), ThemeColors.buttonTextColor);
				newPlaylistDialog.setTwoButtonMode(true);
				newPlaylistDialog.setListener(new NameInputCallback(this));
				newPlaylistDialog.show();
			} else if (item.type == 4) {
				// Offers three visibility choices, each with its own callback. Cancelling goes to
				// SheetCancelCallback.
				ActionSheetDialog sheet = new ActionSheetDialog(getActivity()).build().setCancelable()
						.setCancelTextColor(resources.getColor(R.color.color_44a1dc)).setCanceledOnTouchOutside();
				sheet.setTitle("");
				sheet.addItem(resources.getString(R.string.Private),
						resources.getColor(R.color.color_44a1dc), new PrivateOptionCallback(this));
				sheet.addItem(resources.getString(R.string.Public),
						resources.getColor(R.color.color_44a1dc), new PublicOptionCallback(this));
				sheet.addItem(resources.getString(R.string.Collaborative),
						resources.getColor(R.color.color_44a1dc), new CollaborativeOptionCallback(this));
				sheet.setListener(new SheetCancelCallback(this));
				sheet.show();
			} else if (item.type == 5) {
				showDeleteDialog();
			}
		} else if (item.type == 3) {
			if (isFavorite) {
				// A subscribed non-owner sees the same confirmation dialog that the owner sees for
				// deletion.
				showDeleteDialog();
			} else {
				CatalogJsonParser.subscribePlaylist(playlist.id, new SubscribeCallback(this));
			}
		}
	}

	/**
	 * Sends the new name and flags to the catalog. The callback gets them in the order name,
	 * isCollaborative, isPublic, which differs from the request's isPublic, isCollaborative order.
	 */
	void updatePlaylist(String name, boolean isPublic, boolean isCollaborative) {
		CatalogJsonParser.updatePlaylist(playlist.id, name, isPublic, isCollaborative,
				new PlaylistLoadCallback(this, name, isCollaborative, isPublic));
	}

	void deletePlaylist() {
		CatalogJsonParser.deletePlaylist(playlist.id, new DeleteSuccessCallback(this));
	}

	void unsubscribePlaylist() {
		CatalogJsonParser.unsubscribePlaylist(playlist.id, new CreateSuccessCallback(this));
	}

	/**
	 * Returns true when any SearchTrack in list has an id equal to the trackId of the QobuzTrack
	 * at currentIndex. A null or empty list, or no tracks, gives false.
	 */
	boolean containsCurrentTrack(List<?> list) {
		boolean found;
		if (list != null && list.size() > 0) {
			if (tracks != null && tracks.size() > 0) {
				QobuzTrack track = (QobuzTrack) tracks.get(currentIndex);
				int size = list.size();
				for (int i = 0; i < size; i++) {
					DeviceModelBase model = (DeviceModelBase) list.get(i);
					if (model instanceof SearchTrack) {
						SearchTrack favorite = (SearchTrack) model;
						if (track.trackId.equals(favorite.id)) {
							return true;
						}
					}
				}
				found = false;
			} else {
				found = false;
			}
		} else {
			found = false;
		}
		return found;
	}

	void postTracks(List<?> list) {
		if (uiHandler != null) {
			// Posting through uiHandler runs the list update on the handler's thread. Nothing is
			// posted when the handler is null.
			uiHandler.post(new UpdateListTask(this, list));
		}
	}

	/**
	 * true shows the empty layout with the no-results text, and false hides it.
	 */
	void showEmptyView(boolean show) {
		if (show) {
			emptyLayout.setVisibility(View.VISIBLE);
			String text = resources.getString(R.string.global_none_search);
			emptyText.setText(text);
		} else {
			emptyLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public final void setupListeners() {
		backButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);
		playButton.setOnClickListener(clickListener);
		playModeButton.setOnClickListener(clickListener);
		presetButton.setOnClickListener(clickListener);

		trackAdapter.setRowListener(new ItemClickListener(this));
		trackAdapter.setMoreListener(new SortSelectListener(this));
	}

	/**
	 * For the play-all, shuffle-all and add-all actions: add opens the list dialog of playAll,
	 * otherwise the playlist is played from its first track, or from a random one when shuffling.
	 */
	static void playOrAdd(QobuzPlaylistDetailFragment fragment, String title, boolean shuffle, boolean add) {
		// A null or empty track list makes every action a no-op.
		if (fragment.tracks == null || fragment.tracks.size() == 0) {
			return;
		}
		if (add) {
			fragment.playAll();
		} else {
			// Shuffle picks a random start. For example, 4 tracks give an index from 0 to 3, and
			// without shuffle playback starts at 0.
			fragment.playFromIndex(shuffle ? new java.util.Random().nextInt(fragment.tracks.size()) : 0);
		}
	}

	/**
	 * Turns each QobuzTrack in tracks into song info tagged with the playlist title and numeric
	 * id, skipping other entry types. It then passes them to showItemsDialog with the first image
	 * as tag and the playlist request URL as description. Long.parseLong requires a numeric
	 * playlist id, and images must have at least one entry.
	 */
	final void playAll() {
		if (tracks != null && tracks.size() > 0) {
			List<AlbumInfo> songs = new ArrayList<AlbumInfo>();
			for (int i = 0; i < tracks.size(); i++) {
				DeviceModelBase track = tracks.get(i);
				AlbumInfo info = new AlbumInfo();
				if (track instanceof QobuzTrack) {
					info = QobuzTrack.toSongInfo((QobuzTrack) tracks.get(i));
					info.album = playlist.title;
					info.albumId = Long.parseLong(playlist.id);
					songs.add(info);
				}
			}

			ActivityContext ctx = new ActivityContext();
			ctx.activity = getActivity();
			ctx.view = contentView;
			ctx.lastTime = 0;
			ctx.subtitle = "";
			ctx.state = 0;
			ctx.flags = 0;
			ctx.songs = songs;
			ctx.extraB = "Qobuz";
			ctx.extraC = null;
			ctx.selected = false;

			ctx.name = playlist.title;
			ctx.tag = playlist.images[0];
			ctx.extraA = playlist.title;
			UserCache.getInstance();
			ctx.description = String.format(
					"https://www.qobuz.com/api.json/0.2/playlist/get?app_id=%s&playlist_id=%s&extra=%s&user_auth_token=%s",
					"YOUR_QOBUZ_APP_ID", playlist.id, "tracks", UserCache.loadForCurrentUser().authToken);

			showItemsDialog(ctx);
		}
	}

	@Override
	protected final void onRefreshData() {
		// Delays ShowCreateDialogTask by 100 ms through uiHandler.
		uiHandler.postDelayed(new ShowCreateDialogTask(this), 100);
	}

	@Override
	public final void update(Observable observable, Object data) {
		// Lets the base class handle the event first. On TYPE_FRAGMENT_HIDE this class posts an
		// adapter refresh when the handler and adapter exist, and ignores every other event type.
		super.update(observable, data);

		if (data instanceof MenuEvent) {
			MenuEvent me = (MenuEvent) data;

			switch (me.getType()) {
			case TYPE_FRAGMENT_HIDE:
				if(uiHandler != null && trackAdapter != null) {
					uiHandler.post(new NotifyAdapterTask(this));
				}
				break;

			default:
				break;
			}
		}
	}

	final void showDeleteDialog() {
		// A dialog that is still showing is dismissed and dropped, so at most one confirmation is
		// open at a time.
		if ((deleteDialog != null) && deleteDialog.isShowing()) {
			deleteDialog.dismiss();
			deleteDialog = null;
		}

		// Shown before its texts are set. Touches outside do not close it, and the confirm and
		// cancel result goes to DeleteConfirmCallback.
		deleteDialog = new MessageDialog(getActivity(), R.style.CustomDialog);
		deleteDialog.show();
		deleteDialog.setTitleText(resources.getString(R.string.Please_note));
		deleteDialog.setMessageText(resources.getString(R.string.Are_you_sure_want_to));
		deleteDialog.setCancelButton(resources.getString(R.string.global_cancel), ThemeColors.buttonTextColor);
		deleteDialog.setConfirmButton(resources.getString(R.string.global_delete), ThemeColors.buttonTextColor);
		deleteDialog.setTwoButtonMode(true);
		deleteDialog.setCanceledOnTouchOutside(false);

		deleteDialog.setActionListener(new DeleteConfirmCallback(this));
	}

	public final void onOptionLoad() {
	}

	@Override
	public final void showOptions(View v) {
		List<AlbumInfo> songList = new ArrayList<AlbumInfo>();
		if (isTrackMode) {
			for (int i = 0; i < tracks.size(); i++) {
				QobuzTrack t = (QobuzTrack) tracks.get(i);
				AlbumInfo f = t.toSongInfo(t);
				f.title = t.title;
				f.album = playlist.title;
				if (f != null) {
					songList.add(f);
				}
			}
			showSongs(songList, currentIndex);
		} else {
			AlbumInfo info = new AlbumInfo();
			info.title = playlist.title;
			info.artist = "By " + playlist.ownerName;
			info.albumArtUri = playlist.images[0];

			songList.add(info);
			showSongs(songList, 0);
		}

		// load options for songs
		loadOptions();

		optionsDialog.updateOptions(optionItems);
		optionsDialog.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		optionsDialog.setCancelListener(new DismissDialogListener(this));
		optionsDialog.setOptionListener(new ItemPickListener(this));
	}

	/**
	 * Call this before the fragment's view is created, since setupViews reads the playlist
	 * immediately.
	 */
	public final void setPlaylist(DeviceDetail playlist, boolean fromList) {
		this.playlist = playlist;
		this.fromPlaylistList = fromList;
	}
}
