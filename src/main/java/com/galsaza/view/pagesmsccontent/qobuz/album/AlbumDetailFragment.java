/*
 * Shows one album's detail page: a header with cover art, artist, disc, track-count and duration
 * text, a track list, and a two-column grid of other albums. onCreateView inflates the layout
 * once, then runs setupViews and setupListeners, so setAlbum must be called before the fragment is
 * first shown for the header to be filled. The static helpers and the instance methods share
 * mutable state: tracks, trackIndex, showingTracks, isFavorite and optionItems. Playback builds a
 * SourceItemBase that carries an album/get request URL and hands it to QueueUtils. The options
 * menu built by loadOptions depends on showingTracks and isFavorite, and handleTrackOption or
 * handleAlbumOption runs the entry picked by its type code.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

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
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.adapter3.NewReleasesAdapter;
import com.galsaza.adapter3.TrackAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceStatus;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.search.SearchTrack;
import com.galsaza.model.data.search.Track;
import com.galsaza.model.data.songs.AlbumItem;
import com.galsaza.model.data.songs.QobuzTrackEntry;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.service.QueueUtils;
import com.galsaza.utils.TimeUtils;
import com.galsaza.view.ExpendGridView;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzDescriptionFragment;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.TabQobuzMgtActivity;
import com.galsaza.view.pagesmsccontent.qobuz.similaralbums.SimilarAlbumsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.similar.SeeArtistFragment;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Random;

public final class AlbumDetailFragment extends BaseChartsFragment {
    /**
     * Option type codes 3 to 7. loadOptions stores them in DeviceStatus.type, and the two option
     * handlers compare against them, so both sides must use the same constants.
     */
    private static final int FAVORITE = 3;
    private static final int PLAYLIST = 4;
    private static final int PLAY_NEXT = 5;
    private static final int SEE_ARTIST = 6;
    private static final int SHOW_DESCRIPTION = 7;
    TrackAdapter listAdapter;
    /**
     * Runs the delayed tasks from onRefreshData, the list and adapter updates, and receives the
     * "play mode" message sent by the play mode button.
     */
    Handler handler = new PlayModeHandler(this);
    /**
     * Null until onCreate assigns it. setupViews, loadOptions and the click helpers read it, so
     * they depend on onCreate having already run.
     */
    Resources resources = null;
    private ExpendListView listView = null;
    private ExpendGridView gridView = null;
    View gridLayout = null;
    private TextView titleView = null;
    Button backButton = null;
    Button moreButton = null;
    private RelativeLayout emptyLayout = null;
    private TextView emptyTextView = null;
    private ImageView headBgView = null;
    private ImageView iconView = null;
    Button playButton = null;
    Button playModeButton = null;
    Button presetButton = null;
    private TextView txtView1 = null;
    private TextView txtView2 = null;
    private TextView txtView3 = null;
    private TextView txtView4 = null;
    TextView group1View = null;
    TextView groupMoreView = null;
    NewReleasesAdapter gridAdapter = null;
    /**
     * Album entries. Several methods cast these to QobuzTrackEntry, and trackIndex indexes into
     * this list.
     */
    List<DeviceModelBase> tracks;
    /**
     * Passed unchanged to SimilarAlbumsFragment when the "more" group label is tapped.
     */
    List<DeviceModelBase> albums;
    /**
     * Set only through setAlbum. Its name, artistName, sourceId (cover image) and infoText (album
     * id in request URLs) feed the header, playback and dialogs.
     */
    SongInfo album;
    /**
     * Starts as an empty AlbumItem. Its id drives album favorites and containsCurrentAlbum, and
     * its qobuzId, artistId and image feed showPlayDialog.
     */
    AlbumItem albumInfo;
    /**
     * Flipped each time the play mode button is tapped with at least one track; true selects loop
     * mode 2 and a random start.
     */
    boolean shuffleOn;
    /**
     * Row the options act on: favorites, the single-track playlist extra, containsCurrentTrack and
     * the highlight in showOptions.
     */
    int trackIndex;
    boolean pendingFavorite;
    boolean pendingPlaylist;
    View.OnClickListener clickListener;
    /**
     * True makes options and favorite calls act on the track at trackIndex; false makes them act
     * on the whole album. checkTrackFavorite sets it true and the more button sets it false.
     */
    boolean showingTracks;
    /**
     * Chooses between the add and delete favorite entries in loadOptions and in the option
     * handlers.
     */
    boolean isFavorite;
    /**
     * Passed to CatalogJsonParser.getArtistAlbums by loadArtistAlbums; deleteCallback is passed to
     * CatalogJsonParser.loadAlbumDetail by loadAlbumDetail.
     */
    ListListener favoriteCallback;
    ListListener deleteCallback;

    /**
     * Starts with empty lists so the size checks in the click and play paths return early instead
     * of meeting null before data arrives, and starts in track mode with nothing marked favorite.
     */
    public AlbumDetailFragment() {
        List<DeviceModelBase> list = new ArrayList();
        this.tracks = list;
        list = new ArrayList();
        this.albums = list;
        this.album = null;
        AlbumItem albumInfo = new AlbumItem();
        this.albumInfo = albumInfo;
        this.shuffleOn = false;
        this.trackIndex = 0;
        this.pendingFavorite = false;
        this.pendingPlaylist = false;
        this.clickListener = new ClickListener(this);
        this.showingTracks = true;
        this.isFavorite = false;
        this.favoriteCallback = new LoadCallback(this);
        this.deleteCallback = new InfoCallback(this);
    }

    @Override
    protected final void onRefreshData() {
        super.onRefreshData();
        // Shows the loading message, then posts two tasks on the handler, one after 100 ms and one
        // after 5000 ms, so the follow-up work runs on the handler's thread after the call
        // returns.
        String loading = this.resources.getString(R.string.loading);
        WAApplication.instance.showMessageOnUi(getActivity(), true, loading);
        this.handler.postDelayed(new DismissLoadingTask(this), 5000L);
        this.handler.postDelayed(new LoadHideTask(this), 100L);
    }

    @Override
    public final void setupViews() {
        // Needs contentView already inflated and resources already set; onCreateView and onCreate
        // provide these in that order.
        this.headBgView = (ImageView) this.contentView.findViewById(R.id.vhead_bg);
        this.iconView = (ImageView) this.contentView.findViewById(R.id.vicon);
        this.playButton = (Button) this.contentView.findViewById(R.id.vplay);
        this.playModeButton = (Button) this.contentView.findViewById(R.id.vplaymode);
        this.presetButton = (Button) this.contentView.findViewById(R.id.vpreset);
        this.txtView1 = (TextView) this.contentView.findViewById(R.id.vtxt1);
        this.txtView2 = (TextView) this.contentView.findViewById(R.id.vtxt2);
        this.txtView3 = (TextView) this.contentView.findViewById(R.id.vtxt3);
        this.txtView4 = (TextView) this.contentView.findViewById(R.id.vtxt4);
        this.titleView = (TextView) this.contentView.findViewById(R.id.vtitle);
        this.backButton = (Button) this.contentView.findViewById(R.id.vback);
        this.moreButton = (Button) this.contentView.findViewById(R.id.vmore);
        this.emptyLayout = (RelativeLayout) this.contentView.findViewById(R.id.emtpy_layout);
        this.emptyTextView = (TextView) this.contentView.findViewById(R.id.emtpy_textview);
        this.listView = (ExpendListView) this.contentView.findViewById(R.id.vlist);
        this.group1View = (TextView) this.contentView.findViewById(R.id.vgroup1);
        this.groupMoreView = (TextView) this.contentView.findViewById(R.id.vgroupmore);
        this.gridLayout = this.contentView.findViewById(R.id.vgridlayout);
        this.gridView = (ExpendGridView) this.contentView.findViewById(R.id.vgrid);
        // Two columns with px20 spacing on both axes and px20 padding on the left and right only.
        this.gridView.setNumColumns(2);
        this.gridView.setHorizontalSpacing((int) this.resources.getDimension(R.dimen.px20));
        this.gridView.setVerticalSpacing((int) this.resources.getDimension(R.dimen.px20));
        this.gridView.setPadding((int) this.resources.getDimension(R.dimen.px20), 0, (int) this.resources.getDimension(R.dimen.px20), 0);
        this.listView.setFocusable(false);
        this.gridView.setFocusable(false);
        this.moreButton.setVisibility(View.VISIBLE);
        style(this.contentView);
        this.moreButton.setBackgroundResource(R.drawable.select_icon_more);
        // The title is upper-cased; a null album name shows empty text. With no album set, the
        // title and header texts keep their layout defaults.
        if (this.album != null) {
            this.titleView.setText(this.album.name == null ? "" : this.album.name.toUpperCase());
        }
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.listAdapter = new TrackAdapter(getActivity());
        this.listView.setAdapter(this.listAdapter);
        this.gridAdapter = new NewReleasesAdapter(getActivity(), this);
        this.gridView.setAdapter(this.gridAdapter);
        this.emptyLayout.setVisibility(View.GONE);
        if (this.album != null) {
            // Header text is built from album fields. The track word is singular when position is
            // 1 or less: position 12 gives "12 Tracks", position 1 gives "1 track", and position 0
            // gives "0 track".
            this.txtView2.setText(this.album.quality2 + " " + this.resources.getString(R.string.Disc));
            this.txtView1.setText(this.album.artistName);
            this.txtView3.setText(String.valueOf(this.album.position) + " " + (this.album.position <= 1 ? this.resources.getString(R.string.track) : this.resources.getString(R.string.Tracks)));
            this.txtView4.setText(TimeUtils.formatDuration(this.album.sizeBytes));
            // The same sourceId image is loaded twice: here as a rounded cover with corner radius
            // 15, and below as the header background sized to screen width by header height. Both
            // use the same placeholder and error drawable.
            ImageRequestBuilder albumCoverRequest = ImageRequestBuilder.newBuilder(ImageLoader.defaultOptions).asBitmap().dontAnimate().placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).diskCachePolicy(ImageDiskCachePolicy.SOURCE).rounded().cornerRadius(15).build();
            ImageLoader.load(getContext(), this.iconView, this.album.sourceId, albumCoverRequest);
            ImageSize maxSize = new ImageSize(WAApplication.instance.screenWidth, (int) getResources().getDimension(R.dimen.ttpod_header_height));
            ImageRequestBuilder headerRequest = ImageRequestBuilder.newBuilder(ImageLoader.defaultOptions).asBitmap().dontAnimate().placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).diskCachePolicy(ImageDiskCachePolicy.SOURCE).override(maxSize).build();
            ImageLoader.load(getContext(), this.headBgView, this.album.sourceId, headerRequest);
        }
    }

    /**
     * Does nothing when there are no tracks. The queue list holds one empty AlbumInfo per track so
     * that its length matches the album and position selects the same slot: with 10 tracks and
     * position 3, the fourth entry starts. The real track data comes from searchUrl.
     */
    void playTrackAt(int position) {
        if (this.tracks != null && this.tracks.size() > 0) {
            SourceItemBase si = new SourceItemBase();
            si.source = "Qobuz";
            UserCache.getInstance();
            // Quality is the cached index turned into a string by concatenation with an empty
            // string.
            si.quality = "" + UserCache.getCachedIndex();
            si.name = this.album.name;
            Object[] objArr = new Object[3];
            objArr[0] = this.album.infoText;
            objArr[1] = "YOUR_QOBUZ_APP_ID";
            UserCache.getInstance();
            objArr[2] = UserCache.loadForCurrentUser().authToken;
            // The %s slots are filled in order: album.infoText as album_id, then the app id, then
            // the current user's auth token.
            si.searchUrl = String.format("https://www.qobuz.com/api.json/0.2/album/get?album_id=%s&app_id=%s&user_auth_token=%s", objArr);
            List<AlbumInfo> list = new ArrayList();
            for (int i = 0; i < this.tracks.size(); i++) {
                list.add(new AlbumInfo());
            }
            QueueUtils.playQueueFrom(si, list, position, new Object[0]);
            // The bottom player panel is expanded only when the host activity is a
            // MusicContentPagersActivity; any other host just starts playback.
            FragmentActivity activity = getActivity();
            if (activity != null && (activity instanceof MusicContentPagersActivity)) {
                BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
            }
        }
    }

    @Override
    public final void loadOptions() {
        // Clears and rebuilds optionItems on each call. Track mode yields FAVORITE, PLAYLIST,
        // PLAY_NEXT and SEE_ARTIST; album mode yields FAVORITE, PLAYLIST, SEE_ARTIST and
        // SHOW_DESCRIPTION. The handlers look entries up by list position, so this order is what
        // they index.
        if (isActive()) {
            if (this.optionItems != null) {
                this.optionItems.clear();
            }
            if (this.showingTracks) {
                DeviceStatus item = new DeviceStatus();
                item.hidden = true;
                item.visible = true;
                item.type = FAVORITE;
                // A current favorite shows icon_option0 with the delete label; otherwise
                // icon_option1 with the add label.
                if (this.isFavorite) {
                    item.index = R.drawable.icon_option0;
                    item.name = this.resources.getString(R.string.Delete_from_Favorites);
                } else {
                    item.index = R.drawable.icon_option1;
                    item.name = this.resources.getString(R.string.add_to_favorites);
                }
                this.optionItems.add(item);
                item = new DeviceStatus();
                item.hidden = true;
                item.visible = true;
                item.type = PLAYLIST;
                item.index = R.drawable.icon_option2;
                item.name = this.resources.getString(R.string.Add_to_Playlists);
                this.optionItems.add(item);
                item = new DeviceStatus();
                item.hidden = true;
                item.visible = true;
                item.type = PLAY_NEXT;
                item.index = R.drawable.icon_option3;
                item.name = this.resources.getString(R.string.Play_next);
                // PLAY_NEXT is visible only when there is an active device whose track source
                // contains SONGLIST-NETWORK or SONGLIST-LOCAL. Otherwise it is still added, with
                // visible false, so the positions of later entries stay the same.
                DeviceItem device = WAApplication.instance.activeDevice;
                if (device == null || !(device.playerStatus.getTrackSource().contains("SONGLIST-NETWORK") || device.playerStatus.getTrackSource().contains("SONGLIST-LOCAL"))) {
                    item.visible = false;
                } else {
                    item.visible = true;
                }
                this.optionItems.add(item);
                item = new DeviceStatus();
                item.hidden = true;
                item.visible = true;
                item.type = SEE_ARTIST;
                item.index = R.drawable.icon_option4_an;
                item.name = this.resources.getString(R.string.see_artist);
                this.optionItems.add(item);
                // Returning here keeps the album-mode entries below from being appended after the
                // track-mode ones.
                return;
            }
            DeviceStatus item = new DeviceStatus();
            item.hidden = true;
            item.visible = true;
            item.type = FAVORITE;
            if (this.isFavorite) {
                item.index = R.drawable.icon_option0;
                item.name = this.resources.getString(R.string.Delete_from_Favorites);
            } else {
                item.index = R.drawable.icon_option1;
                item.name = this.resources.getString(R.string.add_to_favorites);
            }
            this.optionItems.add(item);
            item = new DeviceStatus();
            item.hidden = true;
            item.visible = true;
            item.type = PLAYLIST;
            item.index = R.drawable.icon_option2;
            item.name = this.resources.getString(R.string.Add_to_Playlists);
            this.optionItems.add(item);
            item = new DeviceStatus();
            item.hidden = true;
            item.visible = true;
            item.type = SEE_ARTIST;
            item.index = R.drawable.icon_option4_an;
            item.name = this.resources.getString(R.string.see_artist);
            this.optionItems.add(item);
            item = new DeviceStatus();
            item.hidden = true;
            item.visible = true;
            item.type = SHOW_DESCRIPTION;
            item.index = R.drawable.intercome_intercomhome_006;
            item.name = this.resources.getString(R.string.description);
            this.optionItems.add(item);
        }
    }

    // Helpers below are called from the listener and callback classes of this package.

    static void loadAlbumDetail(AlbumDetailFragment fragment) {
        // Clears pendingFavorite before the request; with no album set, no request is made.
        fragment.pendingFavorite = false;
        if (fragment.album != null) {
            CatalogJsonParser.loadAlbumDetail(fragment.album.infoText, fragment.deleteCallback);
        }
    }

    static void loadArtistAlbums(AlbumDetailFragment fragment) {
        // Clears pendingPlaylist, then requests the artist's albums from offset 0 when an album is
        // set.
        fragment.pendingPlaylist = false;
        if (fragment.album != null) {
            CatalogJsonParser.getArtistAlbums(fragment.album.artistId, 0, fragment.favoriteCallback);
        }
    }

    static void checkTrackFavorite(AlbumDetailFragment fragment) {
        // Switches to track mode and marks the fragment loaded before fetching the user's favorite
        // tracks; FavoritesCallback receives the result.
        fragment.showingTracks = true;
        fragment.loaded = true;
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.resources.getString(R.string.loading));
        CatalogJsonParser.fetchUserFavorites("tracks", new FavoritesCallback(fragment));
    }

    static void handleClick(AlbumDetailFragment fragment, View view) {
        // Only acts when the album has tracks: it switches to album mode and fetches the user's
        // favorite albums through the same FavoritesCallback type.
        if (view == fragment.moreButton) {
            if (fragment.tracks != null && fragment.tracks.size() > 0) {
                fragment.showingTracks = false;
                fragment.loaded = true;
                WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.resources.getString(R.string.loading));
                CatalogJsonParser.fetchUserFavorites("albums", new FavoritesCallback(fragment));
            }
        } else if (view == fragment.backButton) {
            // Back pops the support fragment back stack when the activity and its fragment manager
            // exist.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (view == fragment.playButton) {
            fragment.playTrackAt(0);
        } else if (view == fragment.playModeButton) {
            // Toggles shuffle when there is at least one track. With 8 tracks and shuffle turned
            // on, loop mode 2 is set and play starts at a random index from 0 to 7; turned off,
            // mode 0 is set and play starts at 0. The device loop mode is set before the queue
            // starts.
            int count = fragment.tracks == null ? 0 : fragment.tracks.size();
            if (count > 0) {
                fragment.shuffleOn = !fragment.shuffleOn;
                // 0 plays the list in order, 2 shuffles it
                int playMode = 0;
                int startIndex;
                String modeText;
                if (fragment.shuffleOn) {
                    playMode = 2;
                    startIndex = new Random().nextInt(count);
                    modeText = "mode shuffle";
                } else {
                    modeText = "mode list";
                    startIndex = 0;
                }
                WAApplication.instance.getDeviceListener().setQueueLoopMode(playMode);
                fragment.playTrackAt(startIndex);
                // Sends the chosen mode text to the handler under the key "play mode".
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("play mode", modeText);
                message.setData(bundle);
                fragment.handler.sendMessage(message);
            }
        } else if (view == fragment.presetButton) {
            fragment.showPlayDialog();
        } else if (view == fragment.groupMoreView) {
            // Opens the album list with the current album, the label text of group1View and the
            // albums list, replacing this fragment.
            SimilarAlbumsFragment albumList = new SimilarAlbumsFragment();
            albumList.setArtistAndTitle(fragment.album, fragment.group1View.getText().toString());
            albumList.setAlbums(fragment.albums);
            replaceFragment(fragment.getActivity(), albumList);
        }
    }

    static void handleTrackOption(AlbumDetailFragment fragment, int position) {
        // position indexes the track-mode optionItems built by loadOptions. FAVORITE deletes when
        // isFavorite is set and adds otherwise.
        DeviceStatus option = fragment.optionItems.get(position);
        if (option.type == FAVORITE) {
            if (fragment.isFavorite) {
                fragment.toggleFavorite();
            } else {
                fragment.addToFavorites();
            }
        } else if (option.type == PLAYLIST) {
            Intent intent = new Intent(fragment.getActivity(), TabQobuzMgtActivity.class);
            intent.putExtra("TabQobuzMgtActivity_data_item", fragment.album);
            // Sends the album and a one-element list holding the track at trackIndex;
            // Arrays.asList supplies the list that is cast to Serializable.
            intent.putExtra("TabQobuzMgtActivity_tracks",
                    (Serializable) Arrays.asList(new DeviceModelBase[]{fragment.tracks.get(fragment.trackIndex)}));
            fragment.startActivity(intent);
        } else if (option.type == PLAY_NEXT) {
            // request is a shared field reused across calls, so reset runs before its name,
            // source, URL, radio flag and quality are filled for the queue append.
            SourceItemBase.reset(fragment.request);
            fragment.request.name = "CurrentQueue";
            fragment.request.source = "Qobuz";
            SourceItemBase source = fragment.request;
            Object[] objArr = new Object[3];
            objArr[0] = fragment.album.infoText;
            objArr[1] = "YOUR_QOBUZ_APP_ID";
            UserCache.getInstance();
            objArr[2] = UserCache.loadForCurrentUser().authToken;
            source.searchUrl = String.format("https://www.qobuz.com/api.json/0.2/album/get?album_id=%s&app_id=%s&user_auth_token=%s", objArr);
            fragment.request.radio = false;
            SourceItemBase queueSource = fragment.request;
            UserCache.getInstance();
            queueSource.quality = "" + UserCache.getCachedIndex();
            fragment.appendToQueue(option);
        } else if (option.type == SEE_ARTIST) {
            SeeArtistFragment artistFragment = new SeeArtistFragment();
            artistFragment.setArtist(fragment.album);
            replaceFragment(fragment.getActivity(), artistFragment);
        }
    }

    static void handleAlbumOption(AlbumDetailFragment fragment, int position) {
        // position indexes the album-mode optionItems. Unlike the track handler, PLAYLIST here
        // sends the whole tracks list, and SHOW_DESCRIPTION opens a description page.
        DeviceStatus option = fragment.optionItems.get(position);
        if (option.type == FAVORITE) {
            if (fragment.isFavorite) {
                fragment.toggleFavorite();
            } else {
                fragment.addToFavorites();
            }
        } else if (option.type == PLAYLIST) {
            Intent intent = new Intent(fragment.getActivity(), TabQobuzMgtActivity.class);
            intent.putExtra("TabQobuzMgtActivity_data_item", fragment.album);
            intent.putExtra("TabQobuzMgtActivity_tracks", (Serializable) fragment.tracks);
            ((MusicContentPagersActivity) fragment.getActivity()).startActivity(intent);
        } else if (option.type == SEE_ARTIST) {
            SeeArtistFragment artistFragment = new SeeArtistFragment();
            artistFragment.setArtist(fragment.album);
            replaceFragment(fragment.getActivity(), artistFragment);
        } else if (option.type == SHOW_DESCRIPTION) {
            // The description page gets both albumInfo and album before it replaces this fragment.
            QobuzDescriptionFragment descriptionFragment = new QobuzDescriptionFragment();
            descriptionFragment.setItem(fragment.albumInfo);
            descriptionFragment.setTrack(fragment.album);
            replaceFragment(fragment.getActivity(), descriptionFragment);
        }
    }

    static boolean containsCurrentTrack(AlbumDetailFragment fragment, List list) {
        // Returns false for a null or empty list or when there are no tracks. Otherwise it
        // compares the current track's trackId with the id of each SearchTrack entry, skips
        // entries of any other type, and stops at the first match.
        if (list != null && list.size() > 0 && fragment.tracks != null && fragment.tracks.size() > 0) {
            QobuzTrackEntry track = (QobuzTrackEntry) fragment.tracks.get(fragment.trackIndex);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                DeviceModelBase item = (DeviceModelBase) list.get(i);
                if (item instanceof SearchTrack) {
                    SearchTrack favorite = (SearchTrack) item;
                    if (track.trackId.equals(favorite.id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static boolean containsCurrentAlbum(AlbumDetailFragment fragment, List list) {
        // Returns false for a null or empty list or a null albumInfo. Otherwise it compares
        // albumInfo.id with the id of each Track entry, skips other types, and returns true on the
        // first match.
        if (list != null && list.size() > 0 && fragment.albumInfo != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                DeviceModelBase item = (DeviceModelBase) list.get(i);
                if (item instanceof Track) {
                    Track favorite = (Track) item;
                    if (fragment.albumInfo.id.equals(favorite.id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static void postAlbumList(AlbumDetailFragment fragment, List list) {
        // Posts the list to the handler inside a SongListUpdateTask; nothing is posted if the
        // handler is null.
        if (fragment.handler != null) {
            fragment.handler.post(new SongListUpdateTask(fragment, list));
        }
    }

    static void playFrom(AlbumDetailFragment fragment, int position) {
        fragment.playTrackAt(position);
    }

    final void showPlayDialog() {
        // Converts each QobuzTrackEntry into an AlbumInfo filled with the album name, artist and
        // art. Entries of other types are skipped, so the dialog list can be shorter than tracks.
        // albumId and singerId are parsed as longs from the qobuzId and artistId strings.
        if (this.tracks != null && this.tracks.size() > 0) {
            List<AlbumInfo> list = new ArrayList();
            for (int i = 0; i < this.tracks.size(); i++) {
                DeviceModelBase model = this.tracks.get(i);
                AlbumInfo album = new AlbumInfo();
                if (model instanceof QobuzTrackEntry) {
                    QobuzTrackEntry track = (QobuzTrackEntry) this.tracks.get(i);
                    album = track.toAlbumInfo(this.tracks.get(i));
                    album.album = this.album.name == null ? "" : this.album.name;
                    album.albumId = Long.parseLong(this.albumInfo == null ? "" : this.albumInfo.qobuzId);
                    album.albumArtUri = this.albumInfo == null ? "" : this.albumInfo.largeImageUrl;
                    album.artist = this.albumInfo == null ? "" : this.albumInfo.artistName;
                    album.creator = this.albumInfo == null ? "" : this.albumInfo.artistName;
                    album.singerId = Long.parseLong(this.albumInfo == null ? "" : this.albumInfo.artistId);
                    list.add(album);
                }
            }
            // Bundles the activity, view, converted songs and album labels for showItemsDialog.
            // tag holds the cover sourceId and description holds the album/get URL built the same
            // way as in playTrackAt.
            ActivityContext ac = new ActivityContext();
            ac.activity = getActivity();
            ac.view = this.contentView;
            ac.lastTime = 0L;
            ac.subtitle = "";
            ac.state = 0;
            ac.flags = 0;
            ac.songs = list;
            ac.extraB = "Qobuz";
            ac.extraC = null;
            ac.selected = false;
            ac.name = this.album.name;
            ac.tag = this.album.sourceId;
            ac.extraA = this.album.name;
            Object[] objArr = new Object[3];
            objArr[0] = this.album.infoText;
            objArr[1] = "YOUR_QOBUZ_APP_ID";
            UserCache.getInstance();
            objArr[2] = UserCache.loadForCurrentUser().authToken;
            ac.description = String.format("https://www.qobuz.com/api.json/0.2/album/get?album_id=%s&app_id=%s&user_auth_token=%s", objArr);
            showItemsDialog(ac);
        }
    }

    final void toggleFavorite() {
        String idType;
        String id;
        // Deletes a favorite: track mode sends "track_ids" with the current trackId, album mode
        // sends "album_ids" with albumInfo.id, or an empty id when albumInfo is null.
        if (this.showingTracks) {
            QobuzTrackEntry track = (QobuzTrackEntry) this.tracks.get(this.trackIndex);
            idType = "track_ids";
            id = track.trackId;
        } else {
            idType = "album_ids";
            id = this.albumInfo == null ? "" : this.albumInfo.id;
        }
        CatalogJsonParser.deleteFavorite(idType, id, new FavoriteAddCallback(this));
    }

    final void addToFavorites() {
        String idType;
        String id;
        String name;
        // Uses the same id choice as toggleFavorite, and also passes the track title or album
        // title to CollectCallback with the add request.
        if (this.showingTracks) {
            QobuzTrackEntry track = (QobuzTrackEntry) this.tracks.get(this.trackIndex);
            idType = "track_ids";
            id = track.trackId;
            name = track.title;
        } else {
            idType = "album_ids";
            id = this.albumInfo == null ? "" : this.albumInfo.id;
            name = this.albumInfo == null ? "" : this.albumInfo.title;
        }
        CatalogJsonParser.addFavorite(idType, id, new CollectCallback(this, name));
    }

    final void refreshView() {
        // Posts an AdapterRefreshTask only once the handler and list adapter exist; the adapter
        // exists only after setupViews.
        if (this.handler != null && this.listAdapter != null) {
            this.handler.post(new AdapterRefreshTask(this));
        }
    }

    public final void setAlbum(SongInfo songInfo) {
        // setupViews reads this album only once, when the view is first created, so a later call
        // does not update the header.
        this.album = songInfo;
    }

    @Override
    public final void setupListeners() {
        // One ClickListener serves six views. The adapter row and more listeners need listAdapter,
        // so this must run after setupViews.
        this.backButton.setOnClickListener(this.clickListener);
        this.moreButton.setOnClickListener(this.clickListener);
        this.groupMoreView.setOnClickListener(this.clickListener);
        this.playButton.setOnClickListener(this.clickListener);
        this.playModeButton.setOnClickListener(this.clickListener);
        this.presetButton.setOnClickListener(this.clickListener);
        this.listAdapter.setRowListener(new ProgressListener(this));
        this.listAdapter.setMoreListener(new IndexListener(this));
        this.gridView.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    public final void applyTheme() {
    }

    @Override
    public final void showOptions(View v) {
        List<AlbumInfo> songs = new ArrayList();
        // Track mode builds one AlbumInfo per track, parsing albumId from album.infoText and
        // singerId from album.lyricsId, and highlights trackIndex. Album mode shows a single entry
        // at index 0.
        if (this.showingTracks) {
            for (int i = 0; i < this.tracks.size(); i++) {
                QobuzTrackEntry track = (QobuzTrackEntry) this.tracks.get(i);
                AlbumInfo songItem = track.toAlbumInfo(track);
                songItem.title = track.title;
                songItem.artist = this.album.artistName;
                songItem.albumArtUri = this.album.sourceId;
                songItem.albumId = Long.parseLong(this.album.infoText);
                songItem.singerId = Long.parseLong(this.album.lyricsId);
                songItem.creator = this.album.artistName;
                if (this.tracks != null && !StringUtils.isEmpty(track.trackId)) {
                    songItem.album = this.album.name == null ? "" : this.album.name;
                }
                // Every built item is non-null here, so each track adds exactly one entry.
                if (songItem != null) {
                    songs.add(songItem);
                }
            }
            showSongs(songs, this.trackIndex);
        } else {
            AlbumInfo si = new AlbumInfo();
            si.title = this.album.name;
            si.artist = this.album.artistName;
            si.albumArtUri = this.album.sourceId;
            songs.add(si);
            showSongs(songs, 0);
        }
        // loadOptions rebuilds the entries for the current mode and favorite state before the
        // dialog receives them; the cancel and select listeners are attached after the dialog is
        // shown.
        loadOptions();
        this.optionsDialog.updateOptions(this.optionItems);
        this.optionsDialog.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        this.optionsDialog.setCancelListener(new DialogCancelListener(this));
        this.optionsDialog.setOptionListener(new DialogSelectListener(this));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // resources is assigned before super.onCreate so anything reached from the base class
        // during creation already finds it set.
        this.resources = WAApplication.instance.getResources();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is kept across calls, so the views and listeners are set up only on the
        // first call and later calls return the same view.
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.frag_newrelease_detail, null);
            setupViews();
            setupListeners();
        }
        return this.contentView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
        // Only a MenuEvent of type TYPE_FRAGMENT_HIDE refreshes the track list; every event is
        // first passed to the base class.
        if (data instanceof MenuEvent && ((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE) {
            refreshView();
        }
    }
}
