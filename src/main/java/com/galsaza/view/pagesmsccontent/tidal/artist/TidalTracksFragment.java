/*
 * Shows the tracks of one Tidal playlist or album chosen through setTrackSource, under a cover
 * header and, in artist mode, with a grid of the artist's albums. onCreateView runs setupViews,
 * setupListeners and applyTheme. onActivityCreated then loads the cover and sends the track and
 * artist-album requests; their callback objects hold this fragment and post UI work to the shared
 * handler. Play, preset and favorite actions each derive the item id from selectedItem and
 * sourceType. In alarm mode a picked track is handed to PlayerNotifier and the alarm screen closes
 * instead of queuing playback.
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

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.FavoriteCallback;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalAccount;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.action.tidal.TidalUrlBuilder;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TidalAlbumAdapter;
import com.galsaza.browse.adapter.TracksDetailAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.model.tidal.TidalTrackItem;
import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.ExpendGridView;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import config.AppConfig;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class TidalTracksFragment extends TidalBaseFragment implements java.util.Observer
{
	/**
	 * Static, so every instance shares it. setTrackSource sets it to 2 in artist mode and 1
	 * otherwise, and resets listIndex to 0.
	 */
	static int listMode;
	static int listIndex;
	/**
	 * Sent as the offset of the track requests and album URLs built here; the static block starts
	 * it at 0.
	 */
	static int trackOffset;
	Button backButton;
	Button moreButton;
	private TextView titleText;
	private LinearLayout tabLayout;
	private View headerView;
	ImageView headerImage;
	Button heartButton;
	Button presetButton;
	Button playButton;
	private TextView subtitleText;
	private TextView infoText;
	ExpendListView trackList;
	TidalAlbumAdapter albumAdapter;
	LinearLayout albumsLayout;
	private RelativeLayout albumsTitleLayout;
	private TextView albumsTitleText;
	TextView albumsMoreText;
	private ExpendGridView albumsGrid;
	/**
	 * openAlbum reads it by position, and updateEmptyState reads it treating null and empty alike.
	 */
	List<TidalMediaItem> tracks;
	List<TidalMediaItem> relatedTracks;
	/**
	 * Built in the constructor on the constructing thread's looper; every delayed close and every
	 * UI task goes through it.
	 */
	android.os.Handler handler;
	TracksDetailAdapter trackAdapter;
	/**
	 * Must be set through setTrackSource before onActivityCreated, which dereferences it without a
	 * check; setupViews guards only its title use against null.
	 */
	TidalMediaItem selectedItem;
	/**
	 * Starts as the empty string, which matches none of the compared types, so it falls to the
	 * songId branches.
	 */
	String sourceType;
	Resources resources;
	boolean isAlbumMode;
	boolean isLoading;
	boolean isArtistMode;
	TidalUserInfo accountInfo;
	/**
	 * Holds the last list passed to isInFavorites, even when that list is null.
	 */
	List<TidalMediaItem> latestTracks;
	FavoriteCallback unusedCallback;
	FavoriteCallback playlistTracksCallback;
	android.view.View.OnClickListener clickListener;
	FavoriteCallback albumTracksCallback;
	FavoriteCallback albumCallback;
	ListCallback unusedListCallback;
	ListCallback tracksCallback;
	ListCallback artistAlbumsCallback;
	
	/**
	 * Each callback and listener keeps a reference to this fragment, so request results land in
	 * its fields.
	 */
	public TidalTracksFragment()
	{
		backButton = null;
		moreButton = null;
		titleText = null;
		tabLayout = null;
		headerView = null;
		headerImage = null;
		heartButton = null;
		presetButton = null;
		playButton = null;
		subtitleText = null;
		infoText = null;
		trackList = null;
		albumAdapter = null;
		albumsLayout = null;
		albumsTitleLayout = null;
		albumsTitleText = null;
		albumsMoreText = null;
		albumsGrid = null;
		tracks = null;
		relatedTracks = null;
		handler = new Handler();
		trackAdapter = null;
		selectedItem = null;
		sourceType = "";
		resources = null;
		isAlbumMode = false;
		isLoading = false;
		isArtistMode = false;
		accountInfo = null;
		latestTracks = null;
		unusedCallback = new RemoveCallback(this);
		playlistTracksCallback = new AddToPlaylistCallback(this);
		clickListener = new TidalClickListener(this);
		albumTracksCallback = new TrackListCallback(this);
		albumCallback = new FavoriteActionCallback(this);
		unusedListCallback = new ListActionCallback(this);
		tracksCallback = new LoadCallback(this);
		artistAlbumsCallback = new SubListCallback(this);
	}
	
	/**
	 * Static bridge so helper classes in this package can call the private playFromPosition.
	 */
	static void startPlayback(TidalTracksFragment tidaltracksfragment, int i)
	{
		tidaltracksfragment.playFromPosition(i);
	}
	
	static void displayEmptyView(TidalTracksFragment tidaltracksfragment)
	{
		tidaltracksfragment.setEmptyState(true);
	}

    @Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The same drawable serves as placeholder and error image; CoverImageCallback then swaps
		// in the blurred cover or its own fallback.
		ImageRequestBuilder imageOptions = ImageRequestBuilder.from(ImageLoader.defaultConfig).centerCrop().dontAnimate().placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).diskCacheStrategy(ImageDiskCachePolicy.SOURCE).build();
		ImageLoader.loadBitmap(this.getContext(), this.selectedItem.albumArtUri, imageOptions, new CoverImageCallback(this));
		// The wait message is shown once here, and CloseProgressTask is queued 15000 ms later
		// whether or not the replies have arrived.
		WAApplication.instance.showMessageOnUi(this.getActivity(), true, this.resources.getString(R.string.pleasewait));
		this.handler.postDelayed(new CloseProgressTask(this), 15000L);
		setEmptyState(false);
		// Playlists carry their id in artistName and "albums" uses albumId; every other branch
		// ends at songId. Example: sourceType "COMPILATIONS" with songId 4321 gives "4321".
		String itemId = "";
		if (this.selectedItem instanceof TidalTrackItem)
		{	
			TidalTrackItem i = (TidalTrackItem)this.selectedItem;
			itemId = i.artistName;
		}
		else if (this.sourceType.equals("albums"))
		{
			itemId = "" + this.selectedItem.albumId;
		}
		else if (this.sourceType.equals("ALBUMS"))
		{
			itemId = "" + this.selectedItem.songId;
		}
		else if ((this.sourceType.equals("EPSANDSINGLES")) || (this.sourceType.equals("COMPILATIONS")))
		{
			itemId = "" + this.selectedItem.songId;
		}
		else
		{
			itemId = "" + this.selectedItem.songId;
		}
		
		// Only the exact lowercase "playlists" takes the playlist request. selectedItem.track
		// fills the slot that the URL form in playFromPosition uses as the limit.
		if (this.sourceType.equals("playlists"))
		{
			TidalApi.getPlaylistPage("playlists", itemId,
				"320x320", "", trackOffset, 
							this.selectedItem.track, this.tracksCallback);
		}
		else
		{
			TidalApi.getAlbumTracks(itemId, "320x320",
				"", trackOffset, this.selectedItem.track,
							this.tracksCallback);
		}
		
		// Artist mode also asks for the singer's albums at offset 0 with the "ALBUMS" filter.
		if (this.isArtistMode)
		{
			TidalApi.getArtistAlbums("artists", "" + this.selectedItem.singerId,
				"160x160", "ALBUMS", 0, this.artistAlbumsCallback);
		}
		
		if (this.handler != null)
		{
			this.handler.post(new LoadPlaylistsTask(this));
		}
	}
	
	private void playFromPosition(int i)
	{
		// Nothing is queued when the adapter list is null or empty.
		List<TidalMediaItem> tracks = this.trackAdapter.getItems();
		if ((tracks == null) || (tracks.size() <= 0))
			return;
		
		String itemId = "";
		String url = "";
	
		List<AlbumInfo> list2 = new ArrayList<AlbumInfo>();
		// The whole list is converted so the queue keeps the full album or playlist, with i
		// choosing the start row.
		for (int index = 0; index < tracks.size(); index++)
		{
			list2.add(TidalMediaItem.toGenericItem(tracks.get(index)));
		}
		
		if (this.selectedItem instanceof TidalTrackItem)
		{
			itemId = ((TidalTrackItem)this.selectedItem).artistName;
		}
		else if (this.sourceType.equals("albums"))
		{
			itemId = "" + this.selectedItem.albumId;
		}
		else if ((this.sourceType.equals("ALBUMS")) || (this.sourceType.equals("EPSANDSINGLES")) || (this.sourceType.equals("COMPILATIONS")))
		{  
			itemId = "" + this.selectedItem.songId;
		}
		else
		{
			itemId = "" + this.selectedItem.songId;
		}
		
		// Playlist URLs always start at offset 0 and album URLs at trackOffset; in both,
		// selectedItem.track is the limit.
		if (this.sourceType.equals("playlists"))
		{
			url = TidalUrlBuilder.getTracksUrl("playlists", itemId, 0, this.selectedItem.track);
		}
		else
		{
			// Example: album id 123, trackOffset 0 and track "12" give
			// .../albums/123/tracks?...&offset=0&limit=12.
			int trackIndex = TidalTracksFragment.trackOffset;
			String total = this.selectedItem.track;
			url = String.format("https://api.tidalhifi.com/v1/albums/%s/tracks?token=%s&countryCode=US&offset=%s&limit=%s", 
				itemId, "YOUR_TIDAL_TOKEN", String.valueOf(trackIndex), total);
		}
			
		// Describes the queue's source by title, the "Tidal" label and the track URL, marked as
		// not radio.
		org.teleal.cling.support.c.a.b.d.SourceItemBase source = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
		source.name = this.selectedItem.title;
		source.source = "Tidal";
		source.searchUrl = url;
		source.radio = false;
		if (alarmMode)
		{
			// The alarm entry is titled "track - album", for example "Intro - Debut".
			source.name = tracks.get(i).title + " - " + this.selectedItem.title;
			org.teleal.cling.support.c.a.e.MediaResource mediaResource = new org.teleal.cling.support.c.a.e.MediaResource();
			mediaResource.searchUrl = source.searchUrl;
			// One-based: picking the first row (i = 0) stores 1.
			mediaResource.lastPlayIndex = i + 1;
			KeyValueItem keyValueItem = new KeyValueItem("Tidal", mediaResource);
			keyValueItem.setTitle(source.name);
			// The cast assumes alarmMode is set only while hosted by AlarmMusicSelectActivity; any
			// other activity throws ClassCastException.
			AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity)getActivity();
			PlayerNotifier.getInstance().alarmContextChanged(keyValueItem);
			activity.finish();
		}
		else
		{
			// Starts the device queue at row i, then expands the bottom player when the host is
			// MusicContentPagersActivity.
			QueueUtils.playQueueFrom(source, list2, i, new Object[0]);
			FragmentActivity hostActivity = this.getActivity();
			if ((hostActivity != null) && ((hostActivity instanceof MusicContentPagersActivity)))
			{
				BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)hostActivity, true);
			}
		}
	}
	
	/**
	 * Posts the device's real status only when its current track is in this list, and "STOPPED"
	 * otherwise; alarm mode posts nothing. With no active device it returns before notifying the
	 * adapter, but an empty list is still notified.
	 */
	public final void refreshPlayState()
	{
		if (this.trackAdapter == null)
			return;
		
		if (this.trackAdapter.getItems().size() > 0)
		{  
			DeviceItem device = WAApplication.instance.activeDevice;
			if (device == null)
				return;
			
			PlayerStatus status = device.playerStatus;
			if (hasPlayingTrackInList())
			{
				String ps = status.getPlayStatus();
				if (!alarmMode)
					this.handler.post(new PlaybackStateTask(this, ps));
    		}
    		else if (!alarmMode)
    		{
    			this.handler.post(new PlaybackStateTask(this, "STOPPED"));
    		}
		}

		this.trackAdapter.notifyDataSetChanged();
	}
	
	@Override
	public final void applyTheme()
	{
		super.applyTheme();
		int i1 = ThemeColors.textColor;
		// The albums header icon takes the highlight color; the more icon and both texts use the
		// text color.
		int tc = ThemeColors.highlightColor;
		WAApplication app1 = WAApplication.instance;
		Drawable icon = this.resources.getDrawable(R.drawable.sourcemanage_tidalhome_009);
		if (icon !=  null)
		{
			Drawable tintedIcon = DrawableUtils.wrap(icon);
			if (tintedIcon != null)
			{
				DrawableCompat.setTint(tintedIcon, tc);
			}
			icon = tintedIcon;
    	
			if (icon != null)
			{
				// setCompoundDrawables draws nothing until bounds are set, so the drawable's
				// minimum size is applied first.
				icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
				this.albumsTitleText.setCompoundDrawables(icon, null, null, null);
			}
		}
   
		this.albumsTitleText.setTextColor(i1);
		WAApplication application = WAApplication.instance;
		icon = this.resources.getDrawable(R.drawable.select_icon_menu_local_more);
		i1 = ThemeColors.textColor;
		if (icon != null)
		{
			Drawable tintedMoreIcon = DrawableUtils.wrap(icon);
			if (tintedMoreIcon != null)
			{
				DrawableCompat.setTint(tintedMoreIcon, i1);
			}
			icon = tintedMoreIcon;
        
			if (icon != null)
			{
				icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
				this.albumsMoreText.setCompoundDrawables(null, null, icon, null);
			}
		}

		this.albumsMoreText.setTextColor(i1);
	}
	
	/**
	 * Opens the item at position in the genres package's fragment as an "albums" source. songId is
	 * copied into albumId on the shared list item first, because that source type reads albumId.
	 */
	static void openAlbum(TidalTracksFragment fragment, int position)
	{
		com.galsaza.view.pagesmsccontent.tidal.genres.TidalTracksFragment albumFragment = new com.galsaza.view.pagesmsccontent.tidal.genres.TidalTracksFragment();
		new TidalMediaItem();
		TidalMediaItem item = fragment.tracks.get(position);
		item.albumId = item.songId;
		albumFragment.setItem(item, "albums");
		FragmentNavigator.replaceFragment(fragment.getActivity(), R.id.vfrag, albumFragment, true);
	}
	
	static void removeFavorite(TidalTracksFragment fragment)
	{
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.resources.getString(R.string.pleasewait));
		// Same 15000 ms timeout pattern as onActivityCreated, here with DismissLoadingTaskB.
		fragment.handler.postDelayed(new DismissLoadingTaskB(fragment), 15000L);
		fragment.setEmptyState(false);
		TidalAccount.getInstance();
		// User id and session id come from the stored login status for sourceName, read once for
		// each.
		String userId = TidalAccount.loadLoginStatus(fragment.sourceName).userId;
		TidalAccount.getInstance();
		String sessionId = TidalAccount.loadLoginStatus(fragment.sourceName).sessionId;
		String itemId = "";
		String type = "";
		// The comparison ignores case, so "ALBUMS" also takes the albumId branch. For these types,
		// isInFavorites may already have copied songId into albumId.
		if (!fragment.sourceType.equalsIgnoreCase("albums") && !fragment.sourceType.equalsIgnoreCase("EPSANDSINGLES")
				&& !fragment.sourceType.equalsIgnoreCase("COMPILATIONS"))
		{
			if (fragment.sourceType.equalsIgnoreCase("playlists"))
			{
				itemId = ((TidalTrackItem)fragment.selectedItem).artistName;
				type = "playlists";
			}
			else
			{
				itemId = "" + fragment.selectedItem.songId;
				type = "albums";
			}
		}
		else
		{
			itemId = "" + fragment.selectedItem.albumId;
			type = "albums";
		}
		
		// The reply goes to albumCallback.
		TidalApi.removeFavorite(userId, type, itemId, sessionId, fragment.albumCallback);
	}
	
	static void addFavorite(TidalTracksFragment fragment)
	{
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.resources.getString(R.string.pleasewait));
		fragment.handler.postDelayed(new HideProgressTask(fragment), 15000L);
		fragment.setEmptyState(false);
		TidalAccount.getInstance();
		String userId = TidalAccount.loadLoginStatus(fragment.sourceName).userId;
		TidalAccount.getInstance();
		String sessionId = TidalAccount.loadLoginStatus(fragment.sourceName).sessionId;
		String itemId;
		String type;
		String idKey;
		// Playlists are recognised by item class and sent with the "uuid" key. All other branches
		// use the "albumId" key, with albumId as the value only for "albums" and songId otherwise.
		if (fragment.selectedItem instanceof TidalTrackItem)
		{
			itemId = ((TidalTrackItem)fragment.selectedItem).artistName;
			type = "playlists";
			idKey = "uuid";
		}
		else if (fragment.sourceType.equals("albums"))
		{
			itemId = "" + fragment.selectedItem.albumId;
			type = "albums";
			idKey = "albumId";
		}
		else if (!fragment.sourceType.equals("ALBUMS") && !fragment.sourceType.equals("EPSANDSINGLES") && !fragment.sourceType.equals("COMPILATIONS"))
		{
			itemId = "" + fragment.selectedItem.songId;
			type = "albums";
			idKey = "albumId";
		}
		else
		{
			itemId = "" + fragment.selectedItem.songId;
			type = "albums";
			idKey = "albumId";
		}
		
		// TrackListCallback handles the reply, posting FavoriteAddTask or FavoriteRemoveTask.
		TidalApi.addFavorite(userId, type, idKey, itemId, sessionId, fragment.albumTracksCallback);
	}
	
	static void presetTracks(TidalTracksFragment fragment)
	{
		// Returns quietly when there is no adapter or no loaded track.
		if (fragment.trackAdapter == null)
			return;
		
		List<TidalMediaItem> items = fragment.trackAdapter.getItems();
		if ((items == null) || (items.size() <= 0))
			return;
		
		List<AlbumInfo> genericItems = new ArrayList<AlbumInfo>();
		for (int index = 0; index < items.size(); index++)
		{
			genericItems.add(TidalMediaItem.toGenericItem(items.get(index)));
		}
		
		String itemId;
		if (fragment.selectedItem instanceof TidalTrackItem)
		{
			itemId = ((TidalTrackItem)fragment.selectedItem).artistName;
		}
		else if (fragment.sourceType.equals("albums"))
		{
			itemId = "" + fragment.selectedItem.albumId;
		}
		else if (!fragment.sourceType.equals("ALBUMS") && !fragment.sourceType.equals("EPSANDSINGLES") && !fragment.sourceType.equals("COMPILATIONS"))
		{
			itemId = "" + fragment.selectedItem.songId;
		}
		else
		{
			itemId = "" + fragment.selectedItem.songId;
		}
		
		String url;
		if (fragment.sourceType.equals("playlists"))
		{
			url = TidalUrlBuilder.getTracksUrl("playlists", itemId, 0, fragment.selectedItem.track);
		}
		else
		{
			int trackIndex = TidalTracksFragment.trackOffset;
			String total = fragment.selectedItem.track;
			url = String.format("https://api.tidalhifi.com/v1/albums/%s/tracks?token=%s&countryCode=US&offset=%s&limit=%s",
				itemId, "YOUR_TIDAL_TOKEN", String.valueOf(trackIndex), total);
		}
		
		// Packs the converted list, cover URI, title, URL and host views into an ActivityContext
		// for the preset dialog.
		ActivityContext preset = new ActivityContext();
		preset.activity = fragment.getActivity();
		preset.view = fragment.trackList;
		preset.lastTime = 0L;
		preset.description = url;
		preset.name = fragment.selectedItem.title;
		preset.state = 0;
		preset.flags = 0;
		preset.tag = fragment.selectedItem.albumArtUri;
		preset.songs = genericItems;
		// Appends ActivityContext.buildTimestampTag() to the title.
		preset.extraA = fragment.selectedItem.title + ActivityContext.buildTimestampTag();
		preset.extraB = "Tidal";
		preset.selected = false;
		TidalAccount.getInstance();
		// The token is read at call time from the account stored under sourceName.
		preset.extraE = TidalAccount.loadLoginStatus(fragment.sourceName).sessionId;
		fragment.showItemsDialog(preset);
	}
	
	static void togglePlay(TidalTracksFragment fragment)
	{
		// With no active device the button does nothing.
		DeviceItem device = WAApplication.instance.activeDevice;
		if (device == null)
			return;
		
		if (!fragment.alarmMode)
		{
			PlayerStatus status = device.playerStatus;
			if (fragment.hasPlayingTrackInList())
			{
				// Cycles STOPPED and PAUSED_PLAYBACK to PLAYING, and PLAYING to PAUSED_PLAYBACK;
				// any other status is written back unchanged.
				String playStatus = status.getPlayStatus();
				if (playStatus.equals("STOPPED"))
				{
					WAApplication.instance.getDeviceListener().play();
					playStatus = "PLAYING";
				}
				else if (playStatus.equals("PLAYING"))
				{
					WAApplication.instance.getDeviceListener().pause();
					playStatus = "PAUSED_PLAYBACK";
				}
				else if (playStatus.equals("PAUSED_PLAYBACK"))
				{
					WAApplication.instance.getDeviceListener().play();
					playStatus = "PLAYING";
				}
				
				// The status object takes the expected result right after the command, and the
				// same value is posted to the UI.
				status.updatePlayStatusFromDevice(playStatus);
				if (!fragment.alarmMode)
				{
					fragment.handler.post(new PlaybackStateTask(fragment, playStatus));
				}
				return;
			}
		}
		
		// Nothing from this list is playing yet, so start from the first track
		fragment.playFromPosition(0);
	}
	
	// Stores the favorites list and tells whether the shown item is one of them
	static boolean isInFavorites(TidalTracksFragment fragment, List favorites)
	{
		fragment.latestTracks = favorites;
		// A null list, or one with no match, gives false; the first match returns at once.
		if (favorites != null)
		{
			int size = fragment.latestTracks.size();
			for (int i = 0; i < size; i++)
			{
				TidalMediaItem favorite = fragment.latestTracks.get(i);
				// Both items are cast to TidalTrackItem, so for playlists every favorite must be
				// one.
				if (fragment.sourceType.equalsIgnoreCase("playlists"))
				{
					if (((TidalTrackItem)fragment.selectedItem).artistName.equals(((TidalTrackItem)favorite).artistName))
					{
						return true;
					}
				}
				else if (fragment.sourceType.equalsIgnoreCase("albums"))
				{
					// An albumId of 0 never counts as a match, so songId is tried next. Example:
					// albumId 0, songId 55 and a favorite with albumId 55 set albumId to 55 and
					// return true.
					long albumId = fragment.selectedItem.albumId;
					if (albumId == favorite.albumId && albumId != 0L)
					{
						fragment.selectedItem.albumId = albumId;
						return true;
					}
					
					long songId = fragment.selectedItem.songId;
					if (songId == favorite.albumId)
					{
						fragment.selectedItem.albumId = songId;
						return true;
					}
				}
				else if (fragment.sourceType.equalsIgnoreCase("EPSANDSINGLES"))
				{
					// These types keep their id in songId, so it is copied into albumId, the field
					// removeFavorite reads.
					fragment.selectedItem.albumId = fragment.selectedItem.songId;
					if (fragment.selectedItem.albumId == favorite.albumId)
					{
						return true;
					}
				}
				else if (fragment.sourceType.equalsIgnoreCase("COMPILATIONS"))
				{
					fragment.selectedItem.albumId = fragment.selectedItem.songId;
					if (fragment.selectedItem.albumId == favorite.albumId)
					{
						return true;
					}
				}
				else if (fragment.sourceType.equalsIgnoreCase("artists") && fragment.selectedItem.singerId == favorite.singerId)
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	static void postRefresh(TidalTracksFragment fragment)
	{
		if (fragment.handler != null)
		{
			// FavoriteIconTask runs on the handler's thread.
			fragment.handler.post(new FavoriteIconTask(fragment));
		}
	}
	
	final boolean hasPlayingTrackInList()
	{
		DeviceItem device = WAApplication.instance.activeDevice;
		if (device != null)
		{
			PlayerStatus status = device.playerStatus;
			List<TidalMediaItem> items = trackAdapter.getItems();
			
			for (int i = 0; i < items.size(); i++)
			{
				AlbumInfo item = items.get(i);
				
				// A track counts only when its title, album and artist all equal the device's
				// current track; no id is compared.
				if (status.currentTrack.title.equals(item.title)
					&& status.currentTrack.album.equals(item.album)
					&& status.currentTrack.artist.equals(item.artist))
				{  
					return true;
				}
			}
		}
		
		return false;
	}
	
	final void updateEmptyState()
	{
		boolean trackEmpty = this.tracks == null || this.tracks.size() == 0;
		boolean relatedEmpty = this.relatedTracks == null || this.relatedTracks.size() == 0;
		if ((trackEmpty) && (relatedEmpty))
		{
			// With nothing loaded only the wait message is closed; otherwise ListRefreshTask
			// receives both empty flags.
			WAApplication.instance.showMessageOnUi(this.getActivity(), false, null);
		}
		else if (this.handler != null)
		{
			this.handler.post(new ListRefreshTask(this, trackEmpty, relatedEmpty));
		}
	}
	
	@Override
	public final void setupViews()
	{
		this.resources = WAApplication.instance.getResources();
		this.headerView = this.rootView.findViewById(R.id.content_header);
		int l1 = WAApplication.instance.screenWidth;
		// Header height is two fifths of the screen width in integer math; for example, 1080 gives
		// 432.
		this.headerView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(l1, l1 * 2 / 5));
		this.headerImage = (ImageView)this.rootView.findViewById(R.id.vcontent_header_img);
		this.heartButton = (Button)this.rootView.findViewById(R.id.vheart);
		this.presetButton = (Button)this.rootView.findViewById(R.id.vpreset);
		this.playButton = (Button)this.rootView.findViewById(R.id.vplay);
		// INVISIBLE keeps the button's space in the layout.
		this.heartButton.setVisibility(alarmMode ? View.INVISIBLE : View.VISIBLE);
		this.headerImage.setImageResource(R.drawable.sourcemanage_tidalhome_017);
		// The preset button is hidden in alarm mode or by AppConfig.hidePreset; the heart is also
		// hidden by AppConfig.hideFavorite.
		if ((alarmMode) || (AppConfig.hidePreset))
		{
			if (this.presetButton != null)
			{
				this.presetButton.setVisibility(View.INVISIBLE);
			}
		}
		
		if (AppConfig.hideFavorite)
		{
			this.heartButton.setVisibility(View.INVISIBLE);
		}
		
		this.backButton = (Button)this.rootView.findViewById(R.id.vback);
		this.titleText = ((TextView)this.rootView.findViewById(R.id.vtitle));
		this.moreButton = ((Button)this.rootView.findViewById(R.id.vmore));
		this.moreButton.setVisibility(View.VISIBLE);
		style(this.rootView);
		this.tabLayout = ((LinearLayout)this.rootView.findViewById(R.id.tabhost_layout));
		this.tabLayout.setVisibility(View.GONE);
		this.trackList = ((ExpendListView)this.rootView.findViewById(R.id.vtracks));
		this.albumsLayout = ((LinearLayout)this.rootView.findViewById(R.id.content_albums));
		this.albumsTitleLayout = ((RelativeLayout)this.rootView.findViewById(R.id.vtitle_albums));
		this.albumsTitleText = ((TextView)this.rootView.findViewById(R.id.grounp_albums));
		this.albumsMoreText = ((TextView)this.rootView.findViewById(R.id.vmore_albums));
		this.albumsGrid = ((ExpendGridView)this.rootView.findViewById(R.id.vgrid_albums));
		// The albums section is created here but left GONE.
		this.albumAdapter = new TidalAlbumAdapter(getActivity(), "ALBUMS", 4);
		this.albumsGrid.setAdapter(this.albumAdapter);
		this.albumsTitleText.setText(this.resources.getString(R.string.other_albums).toUpperCase());
		this.albumsLayout.setVisibility(View.GONE);
		if (this.selectedItem != null)
		{
			this.titleText.setText(this.selectedItem.title.toUpperCase());
		}  
		
		showEmptyText(this.rootView, this.resources.getString(R.string.txt_msg_search_empty));
		setEmptyState(false);
		TidalAccount.getInstance();
		// Read again on every view setup.
		this.accountInfo = TidalAccount.loadLoginStatus(sourceName);
		this.trackAdapter = new TracksDetailAdapter(this.getActivity());
		this.trackAdapter.setHideMore(alarmMode);
		// Comparing upper-cased strings ignores case, so "albums" and "ALBUMS" match alike.
		// Album-like sources hide row icons and all others show them.
		if ((this.sourceType.toUpperCase().equals("albums".toUpperCase())) || (this.sourceType.toUpperCase().equals("EPSANDSINGLES".toUpperCase())) || (this.sourceType.toUpperCase().equals("COMPILATIONS".toUpperCase())) || (this.sourceType.toUpperCase().equals("ALBUMS".toUpperCase())))
		{
			this.trackAdapter.setShowIcon(false);
		}
		else
		{
			this.trackAdapter.setShowIcon(true);
		}
		
		this.trackList.setAdapter(this.trackAdapter);
	}
	
	/**
	 * Call before the view is created, since setupViews and onActivityCreated read these fields.
	 * The static listMode and listIndex change for every instance.
	 */
	public final void setTrackSource(TidalMediaItem item, String sourceType, boolean isAlbumMode, boolean isArtistMode)
	{
		this.selectedItem = item;
		this.sourceType = sourceType;
		this.isAlbumMode = isAlbumMode;
		this.isArtistMode = isArtistMode;
		if (this.isArtistMode)
		{
	    	listMode = 2;
		}
		else
		{
	    	listMode = 1;
		}
		
		listIndex = 0;
	}
	
	@Override
	public final void setupListeners()
	{
		// One shared listener handles every header button and the albums more link.
		this.moreButton.setOnClickListener(this.clickListener);
		this.backButton.setOnClickListener(this.clickListener);
		this.playButton.setOnClickListener(this.clickListener);
		this.presetButton.setOnClickListener(this.clickListener);
		this.heartButton.setOnClickListener(this.clickListener);
		this.albumsMoreText.setOnClickListener(this.clickListener);
		// Relies on setupViews having created both adapters.
		this.albumAdapter.setListener(new PageChangeListener(this));
		this.trackAdapter.setTrackListener(new SeekListener(this));
		this.trackAdapter.setMoreListener(new TrackListListener(this));
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The inflated view is kept across recreation. A view can have only one parent, so it is
		// detached from the old one before being returned again.
		if (this.rootView == null)
		{
			this.rootView = inflater.inflate(R.layout.frag_tidal_tracks_detail, null);
		}
		else if (this.rootView.getParent() != null)
		{
			((ViewGroup)this.rootView.getParent()).removeView(this.rootView);
		}
		
		// Runs on every call, so the adapters are recreated and the listeners rebound each time.
		setupViews();
		setupListeners();
		applyTheme();
		return this.rootView;
	}
	
	@Override
	public final void update(Observable observable, Object data)
	{
		super.update(observable, data);
		// Only the fragment-hide menu event triggers work here.
		if ((data instanceof MenuEvent))
		{
			if (((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE)
			{
				updateEmptyState();
			}
		}
	}
	
	public final void refresh()
	{
		WAApplication.instance.showMessageOnUi(getActivity(), true, this.resources.getString(R.string.pleasewait));
		this.handler.postDelayed(new CloseProgressTask(this), 15000L);
		// Playlist-only: selectedItem must be a TidalTrackItem, and the reply goes to
		// playlistTracksCallback.
		TidalApi.getSearchSuggestions("playlists", ((TidalTrackItem)this.selectedItem).artistName, trackOffset, this.selectedItem.track, this.playlistTracksCallback);
	}
   
	static 
	{
		listMode = 0;
		listIndex = 0;
		trackOffset = 0;
	}
}
