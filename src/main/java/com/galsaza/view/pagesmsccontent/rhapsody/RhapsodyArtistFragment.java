/*
 * Shows a Rhapsody artist's detail page: header artwork, name, genre, biography, and sections for
 * top tracks, albums and similar artists. It also has buttons to play the top tracks, start an
 * artist station or save the top tracks as a preset. onCreateView builds the layout once, and the
 * callbacks created in the constructor receive loaded data. Each callback sets one of six static
 * flags through a mark method and then calls showContentIfLoaded, which reveals the content only
 * once all six are set. The inflate methods turn view stubs into section layouts that start
 * invisible. In alarm mode, play choices go to the alarm screen instead of the device queue.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRScrollView;
import com.skin.SkinDrawables;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.ItemCallback;
import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.action.rhapsody.RhapsodyCache;
import com.galsaza.action.rhapsody.LoginStore;
import com.galsaza.rhapsody.PageLoadListener;
import com.galsaza.rhapsody.RhapsodyAlbumAdapter;
import com.galsaza.rhapsody.RhapsodyArtistAdapter;
import com.galsaza.rhapsody.TrackAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.Artist;
import com.galsaza.model.rhapsody.Category;
import com.galsaza.model.rhapsody.SearchResults;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.ExpendGridView;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.preset.PresetEditFragment;
import config.AppConfig;
import config.ThemeColors;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;
import org.teleal.cling.support.c.a.e.MediaResource;

import java.util.Arrays;
import java.util.List;
import java.util.Observable;

public final class RhapsodyArtistFragment extends RhapsodyContentFragment {

    // Set by each section once it has loaded; the page is shown when all are set.
    static boolean albumsLoaded;
    /**
     * Being static, these flags are shared by every instance of this fragment, and this class only
     * ever sets them to true.
     */
    static boolean artistLoaded;
    static boolean bioLoaded;
    static boolean genreLoaded;
    static boolean similarArtistsLoaded;
    static boolean topTracksLoaded;
    View albumsLayout;
    ExpendGridView albumsGrid;
    RhapsodyAlbumAdapter albumsAdapter;
    Button albumsButton;
    /**
     * Read by setupViews for the title, artwork and name when the view is first built, so it must
     * be set through setArtist before then for those to show. ArtistCallback later overwrites it
     * with the fully loaded artist.
     */
    Artist artist;
    private TextView artistNameView;
    View artistInfoView;
    TextView bioView;
    ItemCallback bioCallback;
    Button backButton;
    ListCallback albumsCallback;
    ItemCallback artistCallback;
    /**
     * Raw biography HTML from the last successful BioCallback; it starts as an empty string and
     * keeps the unformatted text.
     */
    String bio;
    View.OnClickListener clickListener;
    TextView genreView;
    ItemCallback genreCallback;
    RhapsodyArtistAdapter similarArtistsAdapter;
    ExpendGridView similarArtistsGrid;
    View similarArtistsLayout;
    Button similarArtistsButton;
    ItemCallback similarArtistsCallback;
    List<Album> albums;
    private View headerImageContainer;
    private ImageView headerImage;
    Button moreButton;
    private TextView titleView;
    Button playButton;
    ImageButton playImageButton;
    Button presetButton;
    private Button optionButton;
    /**
     * Top tracks shown in the list; play, preset and refresh logic act only when this is non-null
     * and non-empty.
     */
    List<Track> tracks;
    PageLoadListener trackListCallback;
    Button topTracksButton;
    ListCallback topTracksCallback;
    ExpendListView topTracksList;
    TrackAdapter topTracksAdapter;
    View topTracksLayout;
    SearchResults sourceInfo;

    /**
     * Runs only when an artist is known: it shows a five-second loading notice and posts a
     * RefreshRunnable to run 150 ms later. With no artist, only the superclass behavior happens.
     */
    @Override
    protected final void onEmptyAction() {
        super.onEmptyAction();
        if (artist != null) {
            showLoadingToast(resources.getString(R.string.loading), 5000L);
            handler.postDelayed(new RefreshRunnable(this), 150L);
        }
    }

    /**
     * The section callbacks and listeners are built once here, so every view wired later shares
     * the same instances, each bound to this fragment.
     */
    public RhapsodyArtistFragment() {
        artist = null;
        backButton = null;
        titleView = null;
        moreButton = null;
        headerImageContainer = null;
        optionButton = null;
        presetButton = null;
        playButton = null;
        headerImage = null;
        artistInfoView = null;
        genreView = null;
        artistNameView = null;
        bioView = null;
        bio = "";
        playImageButton = null;
        topTracksLayout = null;
        topTracksButton = null;
        topTracksList = null;
        topTracksAdapter = null;
        tracks = null;
        albumsLayout = null;
        albumsButton = null;
        albumsGrid = null;
        albumsAdapter = null;
        albums = null;
        similarArtistsLayout = null;
        similarArtistsButton = null;
        similarArtistsGrid = null;
        similarArtistsAdapter = null;
        sourceInfo = null;
        trackListCallback = new TopTrackOptionsListener(this);
        clickListener = new FragmentClickListener(this);
        similarArtistsCallback = new TopContentCallback(this);
        albumsCallback = new AlbumListCallback(this);
        topTracksCallback = new TrackListCallback(this);
        bioCallback = new BioCallback(this);
        artistCallback = new ArtistCallback(this);
        genreCallback = new GenreCallback(this);
    }

    /**
     * Depth-first search by id over a category tree. Each category is checked before its
     * subcategories, and the first match wins, so among duplicate ids the earliest in that order
     * is returned. Example: for id "g2" in [A{g1, subs [B{g2}]}, C{g2}], B is returned before C is
     * reached. Returns null when nothing matches at any depth.
     */
    private Category findGenre(String id, List<Category> list) {
        Category category = null;
        for (int i = 0; i < list.size(); i++) {
            Category category2 = list.get(i);
            if (category2.id.equals(id)) {
                return category2;
            }

            if (category2.subcategories != null && category2.subcategories.size() > 0) {
                category = findGenre(id, category2.subcategories);
                if (category != null) {
                    return category;
                }
            }
        }
        return null;
    }

    /**
     * Builds a station source from the artist id and either hands it to the alarm or queues it on
     * the device. Nothing happens without an artist. In alarm mode the expiry check is skipped
     * entirely by short-circuit; otherwise showUpgradeDialogIfExpired must return false before
     * anything plays.
     */
    static void playArtistStation(RhapsodyArtistFragment fragment) {
        if (fragment.artist != null && (fragment.alarmMode || !fragment.showUpgradeDialogIfExpired())) {
            SourceItemBase source = new SourceItemBase();
            source.name = fragment.artist.name + " Stations";
            source.source = "Rhapsody";
            source.searchUrl = String.format("https://api.rhapsody.com/v1/stations/%s/tracks", fragment.artist.id);
            source.radio = false;
            if (fragment.alarmMode) {
                fragment.addTrackToAlarm(source, 0);
            } else {
                // Playback starts from position 0 of a one-element list holding a new AlbumInfo,
                // and the loading timeout starts right after the request.
                QueueUtils.playQueueFrom(source, Arrays.asList(new AlbumInfo()), 0, new Object[0]);
                fragment.startLoadingTimeout();
            }
        }
    }

    /**
     * Works as a play/pause toggle for the top tracks. In alarm mode, a non-empty track list
     * becomes an alarm source. Otherwise an active device is required. If one of these tracks is
     * current, the device state cycles: STOPPED and PAUSED_PLAYBACK play, PLAYING pauses. If none
     * is current, tracks exist and the account is not expired, the top tracks are queued from
     * position 0.
     */
    static void playTopTracks(RhapsodyArtistFragment fragment) {
        if (fragment.alarmMode) {
            if (fragment.tracks != null && fragment.tracks.size() != 0) {
                SourceItemBase source = new SourceItemBase();
                source.name = fragment.artist.name;
                source.source = "Rhapsody";
                // The request asks for up to 100 of the artist's top tracks.
                source.searchUrl = String.format("http://api.rhapsody.com/v1/artists/%s/tracks/top?apikey=%s&limit=%s",
                        fragment.artist.id, "YOUR_RHAPSODY_API_KEY", 100, 0);
                fragment.addTrackToAlarm(source, 0);
            }
        } else {
            DeviceItem device = WAApplication.instance.activeDevice;
            if (device != null) {
                PlayerStatus deviceStatus = device.playerStatus;
                // isTrackPlaying also sets the play button from the device's current state, before
                // the cycle below changes it again.
                if (fragment.isTrackPlaying(fragment.tracks)) {
                    String playState = deviceStatus.getPlayStatus();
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
                    // The local player status is set to the expected new state right away, and the
                    // button follows it; a state string other than the three handled is passed on
                    // unchanged.
                    deviceStatus.updatePlayStatusFromDevice(playState);
                    fragment.updatePlayButton(playState);
                } else if (fragment.tracks != null && fragment.tracks.size() != 0 && !fragment.showUpgradeDialogIfExpired()) {
                    SourceItemBase source = new SourceItemBase();
                    source.name = fragment.artist.name;
                    source.source = "Rhapsody";
                    source.searchUrl = String.format("http://api.rhapsody.com/v1/artists/%s/tracks/top?apikey=%s&limit=%s",
                            fragment.artist.id, "YOUR_RHAPSODY_API_KEY", 100, 0);
                    QueueUtils.playQueueFrom(source, Arrays.asList(new AlbumInfo()), 0, new Object[0]);
                    fragment.startLoadingTimeout();
                }
            }
        }
    }

    /**
     * Saves the top tracks as a preset. It needs an artist and at least one loaded track. An
     * ActivityContext is filled with the top-tracks request, the artist name and artwork address,
     * the source label and the username stored for this fragment's sourceName, then passed to a
     * new PresetEditFragment.
     */
    static void presetTopTracks(RhapsodyArtistFragment fragment) {
        if (fragment.artist != null && fragment.tracks != null && fragment.tracks.size() != 0) {
            ActivityContext preset = new ActivityContext();
            preset.activity = fragment.getActivity();
            preset.view = fragment.contentView;
            preset.lastTime = 0L;
            preset.description = String.format("http://api.rhapsody.com/v1/artists/%s/tracks/top?apikey=%s&limit=%s",
                    fragment.artist.id, "YOUR_RHAPSODY_API_KEY", 100, 0);
            preset.name = fragment.artist.name;
            preset.state = 0;
            preset.flags = 0;
            preset.tag = String.format("http://direct.rhapsody.com/imageserver/v2/artists/%s/images/500x500.png?montage=1x1",
                    fragment.artist.id);
            preset.songs = null;
            preset.extraA = fragment.artist.name + " top tracks";
            preset.extraB = "Rhapsody";
            preset.subtitle = null;
            preset.extraC = null;
            preset.selected = false;
            LoginStore.getInstance();
            preset.extraE = LoginStore.loadLoginInfo(fragment.sourceName).username;
            new PresetEditFragment().onReplacePreset(preset);
        }
    }

    /**
     * Reveals the content areas only once all six flags are set, so earlier calls do nothing and
     * whichever callback finishes last triggers the reveal. Each section is null-checked because
     * its stub may not have been inflated.
     */
    static void showContentIfLoaded(RhapsodyArtistFragment fragment) {
        if (bioLoaded && artistLoaded && topTracksLoaded && similarArtistsLoaded && albumsLoaded && genreLoaded) {
            if (fragment.artistInfoView != null) {
                fragment.artistInfoView.setVisibility(View.VISIBLE);
            }
            if (fragment.topTracksLayout != null) {
                fragment.topTracksLayout.setVisibility(View.VISIBLE);
            }
            if (fragment.albumsLayout != null) {
                fragment.albumsLayout.setVisibility(View.VISIBLE);
            }
            if (fragment.similarArtistsLayout != null) {
                fragment.similarArtistsLayout.setVisibility(View.VISIBLE);
            }
            // Called only after the reveal, with false and null as its arguments.
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        }
    }

    /**
     * Replaces the similar-artists stub with its layout and wires a two-column grid limited to two
     * items. Run it once per content view: after inflation the stub id no longer resolves, so a
     * second call gets null from findViewById. The layout starts invisible until
     * showContentIfLoaded reveals it.
     */
    static void inflateSimilarArtists(RhapsodyArtistFragment fragment) {
        ((ViewStub) fragment.contentView.findViewById(R.id.viewstub_view_similar_artists)).inflate();
        fragment.similarArtistsLayout = fragment.contentView.findViewById(R.id.layout_view_similar_artists);
        fragment.similarArtistsLayout.setVisibility(View.INVISIBLE);
        fragment.similarArtistsButton = (Button) fragment.contentView.findViewById(R.id.btn_similar_artists);
        fragment.similarArtistsButton.append(">");
        fragment.similarArtistsGrid = (ExpendGridView) fragment.contentView.findViewById(R.id.vgrid_similar_artists);
        fragment.similarArtistsGrid.setNumColumns(2);
        fragment.similarArtistsGrid.setFocusable(false);
        fragment.similarArtistsGrid.setHorizontalSpacing(fragment.resources.getDimensionPixelSize(R.dimen.px20));
        fragment.similarArtistsGrid.setVerticalSpacing(0);
        fragment.similarArtistsGrid.setPadding(fragment.resources.getDimensionPixelSize(R.dimen.px20), 0,
                fragment.resources.getDimensionPixelSize(R.dimen.px20), 0);
        fragment.similarArtistsAdapter = new RhapsodyArtistAdapter(fragment);
        fragment.similarArtistsAdapter.limitToTwo();
        fragment.similarArtistsGrid.setAdapter(fragment.similarArtistsAdapter);
        fragment.similarArtistsButton.setOnClickListener(fragment.clickListener);
        fragment.similarArtistsGrid.setOnItemClickListener(new ContentItemClickListener(fragment));
    }

    /**
     * Same pattern for albums: a two-column grid without numbering that shows artist names and at
     * most two entries. Call it once per content view, because the stub is gone after inflation.
     */
    static void inflateAlbums(RhapsodyArtistFragment fragment) {
        ((ViewStub) fragment.contentView.findViewById(R.id.viewstub_view_all_albums)).inflate();
        fragment.albumsLayout = fragment.contentView.findViewById(R.id.layout_view_all_albums);
        fragment.albumsLayout.setVisibility(View.INVISIBLE);
        fragment.albumsButton = (Button) fragment.contentView.findViewById(R.id.btn_all_albums);
        fragment.albumsButton.append(">");
        fragment.albumsGrid = (ExpendGridView) fragment.contentView.findViewById(R.id.vgrid_all_albums);
        fragment.albumsGrid.setFocusable(false);
        fragment.albumsGrid.setNumColumns(2);
        fragment.albumsGrid.setHorizontalSpacing(fragment.resources.getDimensionPixelSize(R.dimen.px20));
        fragment.albumsGrid.setVerticalSpacing(0);
        fragment.albumsGrid.setPadding(fragment.resources.getDimensionPixelSize(R.dimen.px20), 0,
                fragment.resources.getDimensionPixelSize(R.dimen.px20), 0);
        fragment.albumsAdapter = new RhapsodyAlbumAdapter(fragment);
        fragment.albumsAdapter.setNumbered(false);
        fragment.albumsAdapter.showArtistNames();
        fragment.albumsAdapter.limitToTwo();
        fragment.albumsGrid.setAdapter(fragment.albumsAdapter);
        fragment.albumsButton.setOnClickListener(fragment.clickListener);
        fragment.albumsGrid.setOnItemClickListener(new AlbumItemClickListener(fragment));
    }

    /**
     * Same pattern for top tracks: a list capped at three rows whose adapter receives the
     * alarm-mode flag and reports option requests to trackListCallback. Call it once per content
     * view.
     */
    static void inflateTopTracks(RhapsodyArtistFragment fragment) {
        ((ViewStub) fragment.contentView.findViewById(R.id.viewstub_top_tracks)).inflate();
        fragment.topTracksLayout = fragment.contentView.findViewById(R.id.layout_top_tracks);
        fragment.topTracksLayout.setVisibility(View.INVISIBLE);
        fragment.topTracksButton = (Button) fragment.contentView.findViewById(R.id.btn_top_tracks);
        fragment.topTracksButton.append(">");
        fragment.topTracksList = (ExpendListView) fragment.contentView.findViewById(R.id.vlist_top_tracks);
        fragment.topTracksList.setDivider(new ColorDrawable(fragment.resources.getColor(R.color.percent_40_white)));
        fragment.topTracksList.setDividerHeight(0);
        fragment.topTracksList.setFocusable(false);
        fragment.topTracksAdapter = new TrackAdapter(fragment);
        fragment.topTracksAdapter.setEnabled(fragment.alarmMode);
        fragment.topTracksAdapter.limitToThree();
        fragment.topTracksAdapter.setPageListener(fragment.trackListCallback);
        fragment.topTracksList.setAdapter(fragment.topTracksAdapter);
        fragment.topTracksButton.setOnClickListener(fragment.clickListener);
        fragment.topTracksList.setOnItemClickListener(new TopTrackClickListener(fragment));
    }

    /**
     * Ignores a missing view or a null text, so callbacks arriving before views exist, or with
     * absent fields, leave the view unchanged instead of throwing.
     */
    static void setTextSafe(TextView view, String text) {
        if (view != null && text != null) {
            view.setText(text);
        }
    }

    /**
     * Resolves the genre name first from the cached category tree via findGenre, and otherwise by
     * requesting it, with genreCallback writing the result. The id comes from fragment.artist,
     * which ArtistCallback sets to loadedArtist just before calling here, so both ids match.
     */
    static void updateGenre(RhapsodyArtistFragment fragment, Artist loadedArtist) {
        String id = fragment.artist.genre.id;
        Category category = null;
        List<Category> allItems = RhapsodyCache.getInstance().getItems();
        // An empty or missing cache skips the tree search, and the genre is always fetched
        // instead.
        if (allItems != null && allItems.size() != 0) {
            category = fragment.findGenre(id, allItems);
        }
        if (category != null) {
            Log.i("AllGenres", "not null....");
            setTextSafe(fragment.genreView, category.name);
        } else {
            MusicServiceApi.getGenre(loadedArtist.genre.id, fragment.genreCallback);
        }
    }

    static void addToAlarm(RhapsodyArtistFragment fragment, SourceItemBase source, int position) {
        fragment.addTrackToAlarm(source, position);
    }

    /**
     * Gives other classes in this package, such as RefreshTask, access to the private
     * isTrackPlaying.
     */
    static boolean checkTracksPlaying(RhapsodyArtistFragment fragment, List<Track> list) {
        return fragment.isTrackPlaying(list);
    }

    /**
     * Each mark method sets its static flag and always returns true; the callers in this class
     * ignore the result.
     */
    static boolean markAlbumsLoaded() {
        albumsLoaded = true;
        return true;
    }

    static boolean markSimilarArtistsLoaded() {
        similarArtistsLoaded = true;
        return true;
    }

    static boolean markTopTracksLoaded() {
        topTracksLoaded = true;
        return true;
    }

    static boolean markBioLoaded() {
        bioLoaded = true;
        return true;
    }

    static boolean markArtistLoaded() {
        artistLoaded = true;
        return true;
    }

    static boolean markGenreLoaded() {
        genreLoaded = true;
        return true;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The view is built only on the first call; later calls return the cached contentView, so
     * setup and theming run once per fragment. setupViews must precede setupListeners, which
     * dereferences the buttons it looks up without null checks.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_rhapsody_artist_detail, null);
            setupViews();
            setupListeners();
            applyTheme();
        }
        return contentView;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Returns true when the active device plays from a Rhapsody source and isCurrentRhapsodyTrack
     * accepts the key of any given track; the button then shows the device's state. With a
     * Rhapsody source but a null or empty list, the button shows STOPPED and false is returned. A
     * non-matching list, a missing device or another source returns false without touching the
     * button.
     */
    private boolean isTrackPlaying(List<Track> tracks) {
        boolean songPlaying = false;
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device != null) {
            PlayerStatus deviceStatus = device.playerStatus;
            if (deviceStatus.getSource().contains("Rhapsody")) {
                if (tracks != null && tracks.size() != 0) {
                    for (int i = 0; i < tracks.size(); i++) {
                        if (isCurrentRhapsodyTrack(tracks.get(i).key)) {
                            updatePlayButton(deviceStatus.getPlayStatus());
                            return true;
                        }
                    }
                    return songPlaying;
                }
                updatePlayButton("STOPPED");
            }
        }
        return songPlaying;
    }

    /**
     * Hands a source to the alarm screen and closes it. The request address and position + 1 go
     * into a MediaResource (position 0 is stored as lastPlayIndex 1), labelled with the source
     * name. It works only when the host activity is AlarmMusicSelectActivity; any other host fails
     * the cast.
     */
    private void addTrackToAlarm(SourceItemBase mediaItem, int position) {
        MediaResource mediaResource = new MediaResource();
        mediaResource.searchUrl = mediaItem.searchUrl;
        mediaResource.lastPlayIndex = position + 1;
        KeyValueItem alarmItem = new KeyValueItem("Rhapsody", mediaResource);
        alarmItem.setTitle(mediaItem.name);
        AlarmMusicSelectActivity alarmActivity = (AlarmMusicSelectActivity) getActivity();
        PlayerNotifier.getInstance().alarmContextChanged(alarmItem);
        alarmActivity.finish();
    }

    /**
     * Sets the play button's background from a device state. STOPPED and PAUSED_PLAYBACK share one
     * drawable and PLAYING uses another. Alarm mode and unrecognized states leave the button
     * unchanged.
     */
    private void updatePlayButton(String playState) {
        if (!alarmMode) {
            if (playState.equals("STOPPED")) {
                playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
            } else if (playState.equals("PLAYING")) {
                playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
            } else if (playState.equals("PAUSED_PLAYBACK")) {
                playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
            }
        }

    }

    public final void setArtist(Artist artist2) {
        artist = artist2;
    }

    /**
     * Colors the text views and the play image button from ThemeColors. Each view is null-checked,
     * so this can run before setupViews. If the selector cannot be created, the button keeps its
     * current background.
     */
    @Override
    public final void applyTheme() {
        if (artistNameView != null) {
            artistNameView.setTextColor(ThemeColors.primaryTextColor);
        }
        if (genreView != null) {
            genreView.setTextColor(ThemeColors.secondaryTextColor);
        }
        if (bioView != null) {
            bioView.setTextColor(ThemeColors.secondaryTextColor);
        }
        Drawable border = SkinDrawables.createSelector("sourcehome_raphsody_003_default", ThemeColors.accentColor, "sourcehome_raphsody_003_default", ThemeColors.secondaryTextColor);
        if (playImageButton != null && border != null) {
            playImageButton.setBackgroundDrawable(border);
        }
    }

    /**
     * Every top-level control shares the one clickListener built in the constructor.
     */
    @Override
    public final void setupListeners() {
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        artistInfoView.setOnClickListener(clickListener);
        playImageButton.setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);
        presetButton.setOnClickListener(clickListener);
    }

    /**
     * Looks up the header, buttons and artist info views, and sizes the header image to the screen
     * width with a fixed height. The title, artwork and name are filled from artist when it is
     * already set. With the alternate layout or in alarm mode, the preset button is hidden and the
     * play button moves to the right edge.
     */
    @Override
    public final void setupViews() {
        contentView.findViewById(R.id.vheader).setVisibility(View.VISIBLE);
        backButton = (Button) contentView.findViewById(R.id.vback);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        titleView.setText(artist == null ? "" : artist.name.toUpperCase());
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        moreButton = (Button) contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);

        style(contentView);
        scrollView = (PTRScrollView) contentView.findViewById(R.id.vscroller);

        headerImageContainer = contentView.findViewById(R.id.image_header);
        LinearLayout.LayoutParams headerImageContainerParam = new LinearLayout.LayoutParams(WAApplication.instance.screenWidth, resources.getDimensionPixelOffset(R.dimen.px150));
        headerImageContainer.setLayoutParams(headerImageContainerParam);
        headerImage = (ImageView) contentView.findViewById(R.id.vcontent_header_img);
        optionButton = (Button) contentView.findViewById(R.id.voption);
        presetButton = (Button) contentView.findViewById(R.id.vpreset);
        playButton = (Button) contentView.findViewById(R.id.vplay);
        optionButton.setVisibility(View.GONE);

        if (AppConfig.useAlternateLayout || alarmMode) {
            presetButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playButton.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.rightMargin = resources.getDimensionPixelSize(R.dimen.px40);
            playButton.setLayoutParams(params);
        }
        if (artist != null) {
            // Artwork is requested by artist id at a fixed 500x500 size.
            String url = String.format("http://direct.rhapsody.com/imageserver/v2/artists/%s/images/500x500.png?montage=1x1", new Object[] {
                    artist.id
            });
            loadArtwork(headerImage, url);
        }
        artistInfoView = contentView.findViewById(R.id.artist_info);
        // Artist info stays invisible until showContentIfLoaded reveals it with the other
        // sections.
        artistInfoView.setVisibility(View.INVISIBLE);
        genreView = (TextView) contentView.findViewById(R.id.genre_name);
        artistNameView = (TextView) contentView.findViewById(R.id.artist_name);
        artistNameView.setFocusable(true);
        artistNameView.setFocusableInTouchMode(true);
        playImageButton = (ImageButton) contentView.findViewById(R.id.btn_play);
        bioView = (TextView) contentView.findViewById(R.id.bio);
        if (artist != null) {
            setTextSafe(artistNameView, artist.name);
        }
    }

    /**
     * On a fragment-hide menu event, posts a RefreshTask so the top-tracks list and play button
     * are refreshed through the handler, not directly in this callback.
     */
    @Override
    public final void update(Observable observable, Object arg) {
        super.update(observable, arg);
        if(arg instanceof MenuEvent){
            MenuEvent menuEvent = (MenuEvent)arg;
            if(menuEvent.getType() == EventType.TYPE_FRAGMENT_HIDE){
                handler.post(new RefreshTask(this));
            }
        }
    }
}
