/*
 * Shows the detail page for one Tidal item chosen through setItem or openAlbum: a blurred header
 * image, the item's track list, a grid of other albums, and play, favourite, preset and more
 * buttons. onCreateView inflates the layout once and then runs setupViews, setupListeners and
 * applyTheme in that order. onActivityCreated then starts the header image load, the two list
 * requests and the favourites check, and schedules a 20-second fallback that hides the wait
 * message. Results come back through the callback fields and the Runnable helpers in this package,
 * which are posted through handler and share fields such as loadedItems and isFavorite. In alarm
 * mode a chosen track is handed to the alarm screen instead of being queued.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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

import config.RuntimeConfig;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class TidalTracksFragment extends TidalBaseFragment implements Observer {
    /**
     * This field is static, so one offset is shared by every instance. It is passed as the page
     * offset to the track request, the play URL and the menu URL.
     */
    static int pageOffset = 0;
    /**
     * These static values are shared by all instances. setItem and openAlbum both set contentMode
     * to 2 and contentState to 0 before a page is shown.
     */
    static int contentMode = 0;
    static int contentState = 0;
    Button backButton = null;
    Button moreButton = null;
    private TextView titleText = null;
    private LinearLayout tabhostLayout = null;
    /**
     * Created with the fragment, so runnables posted here run on the thread that constructed it.
     * Every helper and method that posts checks it for null first.
     */
    Handler handler = new Handler();
    TracksDetailAdapter trackAdapter = null;
    /**
     * Must be set through setItem or openAlbum before onCreateView, because setupViews reads its
     * title.
     */
    TidalMediaItem selectedItem = null;
    /**
     * Compared against "playlists", "albums" and "artists" to choose requests and ids. When empty,
     * ContentRequestRunnable sends no favourites request.
     */
    String itemType = "";
    Resources resources = null;
    /**
     * Written by ContentResultHandler after the favourites check and read by FavoriteButtonUpdater
     * to pick the heart drawable.
     */
    boolean isFavorite = false;
    /**
     * Loaded in setupViews; its userId and sessionId feed the favourites request in
     * ContentRequestRunnable.
     */
    TidalUserInfo deviceInfo = null;
    List<TidalMediaItem> loadedItems = null;
    private View headerView = null;
    ImageView headerImage = null;
    Button heartButton = null;
    Button presetButton = null;
    Button playButton = null;
    private TextView subtitleText = null;
    private TextView durationText = null;
    ExpendListView trackList = null;
    TidalAlbumAdapter albumAdapter = null;
    LinearLayout albumsContainer = null;
    private RelativeLayout albumsHeader = null;
    private TextView albumsGroupTitle = null;
    TextView albumsMoreButton = null;
    private ExpendGridView albumsGrid = null;
    List<TidalMediaItem> albumItems = null;
    List<TidalMediaItem> trackItems = null;
    /**
     * Each initializer passes this instance to its helper, so every callback and listener holds a
     * reference to this same fragment.
     */
    View.OnClickListener clickListener = new ControlsClickListener(this);
    FavoriteCallback albumTracksCallback = new FavoriteToggleCallback(this);
    FavoriteCallback playlistTracksCallback = new FavoriteActionCallback(this);
    ListCallback contentCallback = new ContentRequestCallback(this);
    ListCallback tracksCallback = new SimilarLoadCallback(this);
    ListCallback albumsCallback = new TrackLoadCallback(this);

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loads the album art as a center-cropped bitmap cached from source. ImageLoadCallback
        // then blurs it into the header or falls back to the default drawable.
        ImageRequestBuilder builder = ImageRequestBuilder.with(ImageLoader.instance).asBitmap().centerCrop().placeholder(R.drawable.global_images).error(R.drawable.global_images).diskCacheStrategy(ImageDiskCachePolicy.SOURCE).build();
        ImageLoader.loadBitmap(getContext(), selectedItem.albumArtUri, builder, new ImageLoadCallback(this));
        WAApplication.instance.showMessageOnUi(getActivity(), true, this.resources.getString(R.string.pleasewait));
        // LoadingDismisser hides the wait message 20 seconds later, whatever the requests do.
        this.handler.postDelayed(new LoadingDismisser(this), 20000L);
        setEmptyState(false);
        // A TidalTrackItem is identified by artistName; any other item by its numeric songId as
        // text, so songId 12345 gives "12345".
        String idColumn = this.selectedItem instanceof TidalTrackItem ? ((TidalTrackItem) this.selectedItem).artistName : "" + this.selectedItem.songId;
        TidalApi.getSearchPage(this.itemType, "320x320", idColumn, pageOffset, this.selectedItem.track, this.tracksCallback);
        // Albums are requested by the item's singerId starting at offset 0.
        TidalApi.getArtistAlbums("artists", "" + this.selectedItem.singerId, "160x160", "ALBUMS", 0, this.albumsCallback);
        // Posted rather than run inline, so the favourites request starts after this method
        // returns. It reads deviceInfo, which setupViews already loaded.
        if (this.handler != null) {
            this.handler.post(new ContentRequestRunnable(this));
        }
    }

    @Override
    public final void applyTheme() {
        // Tints the albums-group icon with the theme colour. setCompoundDrawables does not size
        // drawables itself, so the icon's bounds are set to its minimum size first. When the
        // resource or its wrapper is null, the icon is left as is but the text colours are still
        // applied.
        int primaryTextColor = ThemeColors.primaryText;
        int iconTintColor = ThemeColors.iconTint;
        Drawable drawable = this.resources.getDrawable(R.drawable.sourcemanage_tidalhome_009);
        Drawable albumsIcon;
        if (drawable == null) {
            albumsIcon = null;
        } else {
            albumsIcon = DrawableUtils.wrap(drawable);
            if (albumsIcon != null) {
                DrawableCompat.setTint(albumsIcon, iconTintColor);
            }
        }
        if (albumsIcon != null) {
            albumsIcon.setBounds(0, 0, albumsIcon.getMinimumWidth(), albumsIcon.getMinimumHeight());
            this.albumsGroupTitle.setCompoundDrawables(albumsIcon, null, null, null);
        }
        this.albumsGroupTitle.setTextColor(primaryTextColor);
        this.albumsMoreButton.setTextColor(primaryTextColor);
    }

    /**
     * Plays the track list from position, or in alarm mode hands that track to the alarm screen.
     * Nothing happens when the adapter list is null or empty, and position must be a valid index
     * into it.
     */
    void playTrack(int position) {
        List<TidalMediaItem> items = this.trackAdapter.getItems();
        if (items != null && items.size() > 0) {
            if (!this.alarmMode) {
                TidalMediaItem item = items.get(position);
                DeviceItem activeDevice = WAApplication.instance.activeDevice;
                // If the device is already playing this exact track, with title, album and artist
                // all equal, the queue is not rebuilt and only the player panel is expanded.
                if ((activeDevice != null ? (activeDevice.playerStatus.currentTrack.title.equals(item.title) && activeDevice.playerStatus.currentTrack.album.equals(item.album) && activeDevice.playerStatus.currentTrack.artist.equals(item.artist)) : false)) {
                    showLoading(false);
                    return;
                }
            }

            int len = items.size();
            List<AlbumInfo> items2 = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                // Each track is converted to the generic AlbumInfo form taken by the queue and
                // read by the alarm naming below.
                items2.add(TidalMediaItem.toGenericItem(items.get(i)));
            }
            // Uses the same id rule as onActivityCreated, so the queue's search URL points at the
            // list that was loaded.
            String idColumn = this.selectedItem instanceof TidalTrackItem ? ((TidalTrackItem) this.selectedItem).artistName : "" + this.selectedItem.songId;
            String url = TidalUrlBuilder.getTracksPageUrl(this.itemType, idColumn, pageOffset, this.selectedItem.track);
            org.teleal.cling.support.c.a.b.d.SourceItemBase conItem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
            conItem.name = this.selectedItem.title;
            conItem.source = "Tidal";
            conItem.searchUrl = url;
            conItem.radio = false;
            if (this.alarmMode) {
                // The alarm entry is named "<track title> - <page title>".
                conItem.name = items2.get(position).title + " - " + this.selectedItem.title;

                org.teleal.cling.support.c.a.e.MediaResource resource = new org.teleal.cling.support.c.a.e.MediaResource();
                resource.searchUrl = conItem.searchUrl;
                // Stores position + 1, so the third row (position 2) is saved as 3.
                resource.lastPlayIndex = position + 1;
                KeyValueItem kvi = new KeyValueItem("Tidal", resource);
                kvi.setTitle(conItem.name);
                // Alarm mode requires the host activity to be AlarmMusicSelectActivity, which is
                // closed once the choice has been announced.
                AlarmMusicSelectActivity am = (AlarmMusicSelectActivity) this.getActivity();
                PlayerNotifier.getInstance().alarmContextChanged(kvi);
                am.finish();
            } else {
                // Queues every track of the list starting at position, then expands the panel and
                // shows the loading message.
                QueueUtils.playQueueFrom(conItem, items2, position);
                this.showLoading(true);
            }
        }
    }

    /**
     * Syncs the play button with the device and redraws the rows. When the list has items and a
     * device exists, the button gets the device's play status if a listed track is current, or
     * "STOPPED" if not; alarm mode skips the button. An empty list only redraws the rows, but
     * items with no device return before the redraw.
     */
    public final void refreshPlayState() {
        if (this.trackAdapter != null) {
            if (this.trackAdapter.getItems().size() > 0) {
                DeviceItem activeDevice = WAApplication.instance.activeDevice;

                if (activeDevice == null) {
                    return;
                }

                PlayerStatus playerStatus = activeDevice.playerStatus;

                if (this.isCurrentlyPlaying()) {
                    String playState = playerStatus.getPlayStatus();
                    if (!this.alarmMode) {
                        this.handler.post(new PlayButtonUpdater(this, playState));
                    }
                } else if (!this.alarmMode) {
                    this.handler.post(new PlayButtonUpdater(this, "STOPPED"));
                }
            }

            this.trackAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Always expands the bottom player panel, which requires the host to be a
     * MusicContentPagersActivity. With showLoader true it also shows the loading message and
     * schedules DismissLoadingRunnable 3 seconds later.
     */
    private void showLoading(boolean showLoader) {
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) getActivity(), true);
        if (showLoader) {
            WAApplication.instance.showMessageOnUi(getActivity(), true, this.resources.getString(R.string.loading));
            this.handler.postDelayed(new DismissLoadingRunnable(this), 3000L);
        }
    }

    /**
     * Opens a new page of this class for the album at position in albumItems. The list's own item
     * is changed in place: its songId is copied into albumId, the same rule ContentResultHandler
     * applies for albums.
     */
    void openAlbum(int position) {
        TidalTracksFragment fragment = new TidalTracksFragment();
        TidalMediaItem album = new TidalMediaItem();
        album = this.albumItems.get(position);
        album.albumId = album.songId;
        fragment.selectedItem = album;
        fragment.itemType = "albums";
        // Static state is reset here because the new instance gets its item directly instead of
        // through setItem.
        contentMode = 2;
        contentState = 0;
        FragmentNavigator.replaceFragment(getActivity(), R.id.vfrag, fragment, true);
    }

    // Toggles play/pause when this list is already playing, otherwise starts it from the first track.
    void togglePlayback() {
        if (!this.alarmMode) {
            DeviceItem activeDevice = WAApplication.instance.activeDevice;
            // Outside alarm mode, nothing happens when there is no active device.
            if (activeDevice == null) {
                return;
            }
            PlayerStatus playerStatus = activeDevice.playerStatus;
            // Only a list that contains the device's current track is toggled. Otherwise, and
            // always in alarm mode, control falls through to playTrack(0).
            if (this.isCurrentlyPlaying()) {
                String playState = playerStatus.getPlayStatus();
                if (playState.equals("STOPPED")) {
                    WAApplication.instance.getDeviceListener().play();
                    playState = "PLAYING";
                } else if (playState.equals("PLAYING")) {
                    WAApplication.instance.getDeviceListener().pause();
                    playState = "PAUSED_PLAYBACK";
                } else if (playState.equals("PAUSED_PLAYBACK")) {
                    WAApplication.instance.getDeviceListener().play();
                    playState = "PLAYING";
                }
                // The new state goes to updatePlayStatusFromDevice and then to the button. A state
                // other than the three listed goes through unchanged.
                playerStatus.updatePlayStatusFromDevice(playState);
                if (!this.alarmMode) {
                    this.handler.post(new PlayButtonUpdater(this, playState));
                }
                return;
            }
        }
        this.playTrack(0);
    }

    /**
     * Opens the item menu for the whole list, anchored at anchor. It does nothing when the adapter
     * is missing or its list is empty.
     */
    void showTrackMenu(View anchor) {
        if (this.trackAdapter != null) {
            List<TidalMediaItem> items = this.trackAdapter.getItems();
            if (items != null && items.size() > 0) {
                List<AlbumInfo> tracks = new ArrayList<>();
                int len = items.size();
                for (int i = 0; i < len; i++) {
                    tracks.add(TidalMediaItem.toGenericItem(items.get(i)));
                }
                String idColumn;
                // Id choice: a TidalTrackItem uses artistName, type "albums" uses albumId, and
                // every other type, including the upper-case album group names, uses songId.
                if (this.selectedItem instanceof TidalTrackItem) {
                    idColumn = ((TidalTrackItem) this.selectedItem).artistName;
                } else if (this.itemType.equals("albums")) {
                    idColumn = "" + this.selectedItem.albumId;
                } else if (!this.itemType.equals("ALBUMS") && !this.itemType.equals("EPSANDSINGLES") && !this.itemType.equals("COMPILATIONS")) {
                    idColumn = "" + this.selectedItem.songId;
                } else {
                    idColumn = "" + this.selectedItem.songId;
                }
                String url;
                // Playlists build their URL through TidalUrlBuilder at offset 0. Every other type
                // formats the album-tracks endpoint with idColumn, pageOffset as the offset and
                // selectedItem.track as the limit.
                if (this.itemType.equals("playlists")) {
                    url = TidalUrlBuilder.getTracksUrl("playlists", idColumn, 0, this.selectedItem.track);
                } else {
                    url = String.format("https://api.tidalhifi.com/v1/albums/%s/tracks?token=%s&countryCode=US&offset=%s&limit=%s",
                            idColumn, "YOUR_TIDAL_TOKEN", String.valueOf(pageOffset), this.selectedItem.track);
                }
                ActivityContext menuInfo = new ActivityContext();
                menuInfo.activity = getActivity();
                menuInfo.view = anchor;
                menuInfo.lastTime = 0L;
                menuInfo.description = url;
                menuInfo.name = this.selectedItem.title;
                menuInfo.state = 0;
                menuInfo.flags = 0;
                menuInfo.tag = this.selectedItem.albumArtUri;
                menuInfo.songs = tracks;
                // extraA is the title with a timestamp tag appended; extraE carries the session id
                // from the stored login status.
                menuInfo.extraA = this.selectedItem.title + ActivityContext.buildTimestampTag();
                menuInfo.extraB = "Tidal";
                menuInfo.selected = false;
                TidalAccount.getInstance();
                menuInfo.extraE = TidalAccount.loadLoginStatus(sourceName).sessionId;
                showItemsDialog(menuInfo);
            }
        }
    }

    /**
     * Removes the item from the user's favourites after showing the wait message, with
     * ShowLoadingRunnable scheduled 15 seconds later. The result goes to albumTracksCallback.
     */
    void removeFavorite() {
        WAApplication.instance.showMessageOnUi(getActivity(), true, this.resources.getString(R.string.pleasewait));
        this.handler.postDelayed(new ShowLoadingRunnable(this), 15000L);
        setEmptyState(false);
        TidalAccount.getInstance();
        String userId = TidalAccount.loadLoginStatus(sourceName).userId;
        TidalAccount.getInstance();
        String token = TidalAccount.loadLoginStatus(sourceName).sessionId;
        String idColumn;
        String type;
        if (this.itemType.equals("albums")) {
            // Albums send albumId, falling back to songId when albumId is 0; for example, albumId
            // 0 with songId 777 sends "777". Any other type must be a TidalTrackItem, whose
            // artistName is sent as a playlist id.
            String albumId = "" + this.selectedItem.albumId;
            idColumn = this.selectedItem.albumId == 0L ? "" + this.selectedItem.songId : albumId;
            type = "albums";
        } else {
            idColumn = ((TidalTrackItem) this.selectedItem).artistName;
            type = "playlists";
        }
        TidalApi.removeFavorite(userId, type, idColumn, token, this.albumTracksCallback);
    }

    /**
     * Adds the item to favourites. Albums send songId under the key "albumId"; anything else must
     * be a TidalTrackItem and sends artistName under "uuid" as a playlist. Credentials are read
     * again from TidalAccount rather than from deviceInfo, the result goes to
     * playlistTracksCallback, and ClearLoadingRunnable is scheduled 15 seconds later.
     */
    void addFavorite() {
        WAApplication.instance.showMessageOnUi(getActivity(), true, this.resources.getString(R.string.pleasewait));
        this.handler.postDelayed(new ClearLoadingRunnable(this), 15000L);
        setEmptyState(false);
        TidalAccount.getInstance();
        String userId = TidalAccount.loadLoginStatus(sourceName).userId;
        TidalAccount.getInstance();
        String token = TidalAccount.loadLoginStatus(sourceName).sessionId;
        String idColumn;
        String type;
        String idKey;
        if (this.itemType.equals("albums")) {
            idColumn = "" + this.selectedItem.songId;
            type = "albums";
            idKey = "albumId";
        } else {
            idColumn = ((TidalTrackItem) this.selectedItem).artistName;
            type = "playlists";
            idKey = "uuid";
        }
        TidalApi.addFavorite(userId, type, idKey, idColumn, token, this.playlistTracksCallback);
    }

    /**
     * Redraws the heart from the current isFavorite value without sending a new request.
     */
    void refreshFavoriteButton() {
        if (this.handler != null) {
            this.handler.post(new FavoriteButtonUpdater(this));
        }
    }

    /**
     * Returns true when any adapter item matches the device's current track on title, album and
     * artist together. Returns false with no active device or no match. It needs trackAdapter, so
     * it must not run before setupViews.
     */
    final boolean isCurrentlyPlaying() {
        boolean isPlaying = false;
        DeviceItem activeDevice = WAApplication.instance.activeDevice;

        if (activeDevice != null) {
            PlayerStatus playerStatus = activeDevice.playerStatus;
            List<TidalMediaItem> items = this.trackAdapter.getItems();

            for (int i = 0; i < items.size(); i++) {
                AlbumInfo item = items.get(i);
                if (playerStatus.currentTrack.title.equals(item.title) && playerStatus.currentTrack.album.equals(item.album) && playerStatus.currentTrack.artist.equals(item.artist)) {
                    return true;
                }
            }
        }

        return isPlaying;
    }

    /**
     * Runs when a fragment-hide menu event arrives, and counts a null list as empty. When both
     * lists are empty, only the wait message is hidden. Otherwise ContentVisibilityUpdater shows
     * the non-empty sections; for example, 3 albums and no tracks shows the grid and hides the
     * track list.
     */
    final void dismissLoadingIfEmpty() {
        boolean emptyAlbums;
        if (albumItems != null && albumItems.size() != 0) {
            emptyAlbums = false;
        } else {
            emptyAlbums = true;
        }

        boolean emptyTracks;
        if (trackItems != null && trackItems.size() != 0) {
            emptyTracks = false;
        } else {
            emptyTracks = true;
        }

        if (emptyAlbums && emptyTracks) {
            WAApplication.instance.showMessageOnUi(getActivity(), false, null);
        } else if (handler != null) {
            handler.post(new ContentVisibilityUpdater(this, emptyAlbums, emptyTracks));
        }
    }

    @Override
    public final void setupViews() {
        resources = WAApplication.instance.getResources();

        headerView = contentView.findViewById(R.id.content_header);
        // The header height is two fifths of the screen width, so a screen 1080 px wide gives 432
        // px.
        headerView.setLayoutParams(new LinearLayout.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5));

        this.headerImage = (ImageView) contentView.findViewById(R.id.vcontent_header_img);
        this.heartButton = (Button) contentView.findViewById(R.id.vheart);
        this.presetButton = (Button) contentView.findViewById(R.id.vpreset);
        this.playButton = (Button) contentView.findViewById(R.id.vplay);

        // The heart is hidden in alarm mode or when configured off, and the preset button
        // likewise.
        this.heartButton.setVisibility(this.alarmMode ? View.INVISIBLE : View.VISIBLE);
        this.headerImage.setImageResource(R.drawable.sourcemanage_tidalhome_017);
        this.presetButton.setVisibility(View.VISIBLE);

        if (RuntimeConfig.presetHidden || this.alarmMode) {
            this.presetButton.setVisibility(View.INVISIBLE);
        }
        if (RuntimeConfig.heartHidden) {
            this.heartButton.setVisibility(View.INVISIBLE);
        }

        this.backButton = (Button) contentView.findViewById(R.id.vback);
        this.titleText = (TextView) contentView.findViewById(R.id.vtitle);
        this.moreButton = (Button) contentView.findViewById(R.id.vmore);
        this.moreButton.setVisibility(View.VISIBLE);

        style(contentView);
        this.tabhostLayout = (LinearLayout) contentView.findViewById(R.id.tabhost_layout);
        this.tabhostLayout.setVisibility(View.GONE);

        trackList = (ExpendListView) contentView.findViewById(R.id.vtracks);

        albumsContainer = (LinearLayout) contentView.findViewById(R.id.content_albums);
        albumsHeader = (RelativeLayout) contentView.findViewById(R.id.vtitle_albums);
        albumsGroupTitle = (TextView) contentView.findViewById(R.id.grounp_albums);
        albumsMoreButton = (TextView) contentView.findViewById(R.id.vmore_albums);
        albumsGrid = (ExpendGridView) contentView.findViewById(R.id.vgrid_albums);
        albumAdapter = new TidalAlbumAdapter(getActivity(), "ALBUMS", 4);
        albumsGrid.setAdapter(albumAdapter);

        albumsGroupTitle.setText(resources.getString(R.string.other_albums).toUpperCase());
        // The albums section stays hidden until ContentVisibilityUpdater finds items for it.
        albumsContainer.setVisibility(View.GONE);

        titleText.setText(selectedItem.title.toUpperCase());
        showEmptyText(contentView, resources.getString(R.string.txt_msg_search_empty));
        setEmptyState(false);
        TidalAccount.getInstance();
        // deviceInfo must be set here, before onActivityCreated posts ContentRequestRunnable,
        // which reads its userId and sessionId.
        deviceInfo = TidalAccount.loadLoginStatus(sourceName);

        trackAdapter = new TracksDetailAdapter(getActivity());
        trackAdapter.setHideMore(this.alarmMode);
        // This check ignores case: album pages hide the per-row icon, and every other type shows
        // it.
        if (itemType.toUpperCase().equals("albums".toUpperCase())) {
            trackAdapter.setShowIcon(false);
        } else {
            trackAdapter.setShowIcon(true);
        }

        trackList.setAdapter(trackAdapter);
    }

    /**
     * Must be called before the fragment's views are created; it also resets the shared static
     * mode and state.
     */
    public final void setItem(TidalMediaItem item, String type) {
        this.selectedItem = item;
        this.itemType = type;
        contentMode = 2;
        contentState = 0;
    }

    /**
     * Relies on the buttons and adapters created in setupViews, so it must run after it, as
     * onCreateView does. All header buttons share one click listener.
     */
    @Override
    public final void setupListeners() {
        this.moreButton.setOnClickListener(this.clickListener);
        this.backButton.setOnClickListener(this.clickListener);
        this.playButton.setOnClickListener(this.clickListener);
        this.presetButton.setOnClickListener(this.clickListener);
        this.heartButton.setOnClickListener(this.clickListener);
        this.albumsMoreButton.setOnClickListener(this.clickListener);
        this.albumAdapter.setListener(new ProgressListener(this));
        this.trackAdapter.setTrackListener(new ModeChangeListener(this));
        this.trackAdapter.setMoreListener(new PlaylistListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout only once and reuses it afterwards. On reuse the view is first detached
     * from its old parent, because a view that already has a parent cannot be added to another.
     * setupViews, setupListeners and applyTheme then run each time, in that order, rebuilding the
     * adapters.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.frag_tidal_tracks_detail, null);
        } else if (this.contentView.getParent() != null) {
            ViewGroup parent = (ViewGroup) this.contentView.getParent();
            parent.removeView(this.contentView);
        }

        this.setupViews();

        this.setupListeners();

        this.applyTheme();

        return this.contentView;
    }

    /**
     * Passes every event to the base class first. On a fragment-hide menu event it then settles
     * the loading message and section visibility through dismissLoadingIfEmpty.
     */
    @Override
    public final void update(Observable observer, Object data) {
        super.update(observer, data);

        if (data instanceof MenuEvent) {
            MenuEvent event = (MenuEvent) data;
            if (event.getType() == EventType.TYPE_FRAGMENT_HIDE) {
                dismissLoadingIfEmpty();
            }
        }
    }
}
