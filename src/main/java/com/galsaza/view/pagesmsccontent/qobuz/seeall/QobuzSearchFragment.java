/*
 * Runs a Qobuz catalogue search page. startSearch sends the query through CatalogJsonParser with
 * searchCallback, and showResults rebuilds items into a status row followed by album, track,
 * artist and playlist sections, each with a header and an optional see-all row. The searching flag
 * and the stored query decide whether new text starts a request, and view updates are posted
 * through handler. Per-track options built by loadOptions are dispatched by type code in
 * onOptionSelected, against searchResults.results at selectedIndex.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.adapter3.SearchResultAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceStatus;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.QobuzTrackEntry;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.model.data.search.AlbumList;
import com.galsaza.model.data.search.ArtistList;
import com.galsaza.model.data.search.PlaylistList;
import com.galsaza.model.data.search.SongSummary;
import com.galsaza.model.data.search.Playlist;
import com.galsaza.model.data.search.SearchResults;
import com.galsaza.model.data.search.SearchResult;
import com.galsaza.model.data.search.SearchTrack;
import com.galsaza.model.data.search.Status;
import com.galsaza.model.data.search.Track;
import com.galsaza.model.data.search.TrackList;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dialog.SearchHistoryPopup;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.TabQobuzMgtActivity;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;
import com.galsaza.view.pagesmsccontent.qobuz.similar.SeeArtistFragment;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

/**
 * Fragment for searching the Qobuz catalogue.
 */
public final class QobuzSearchFragment extends BaseChartsFragment {
    /**
     * Shared by every instance and used in several places: the request limit for searches and
     * queue URLs, the size appendResults treats as a full page, and the total above which
     * showResults adds a see-all row (a total of 4 adds one, a total of 3 does not).
     */
    static int pageSize = 3;
    /**
     * The view that shows the result of search.
     */
    PTRListView listView = null;
    /**
     * The button to go back to previous view.
     */
    Button backButton = null;
    /**
     * The view showing "QOBUZ SEARCH"
     */
    private TextView titleView = null;
    /**
     * The info bar underneath title bar.
     */
    RelativeLayout infoLayout = null;
    /**
     * The view showing the message for empty results.
     */
    TextView emptyHintView = null;
    /**
     * The view showing whether search is available.
     */
    TextView searchMessageView = null;
    /**
     * The more button; hidden on this page.
     */
    private Button moreButton;
    /**
     * Popup used for entering search queries.
     */
    SearchHistoryPopup historyPopup;

    /**
     * Bound to the looper of the thread that constructs the fragment; every view update in this
     * class is posted through it.
     */
    Handler handler = new Handler();

    Resources resources = null;

    /**
     * True from the moment startSearch sends a request until resetSearching clears it; while it is
     * true, startSearch ignores new text.
     */
    boolean searching = false;

    /**
     * Last text sent to the search; startSearch skips the request when new text equals it.
     */
    String query = "";

    /**
     * Created in setupViews; refreshList and update post nothing while it is still null.
     */
    SearchResultAdapter adapter = null;
    String noResultsText = "";
    /**
     * Position in searchResults.results of the track whose options are open; onOptionSelected,
     * isFavoriteTrack and showOptions all read it.
     */
    int selectedIndex = 0;
    /**
     * Rows handed to the adapter; showResults rebuilds them with statusItem always first.
     */
    List<DeviceModelBase> items = new ArrayList<>();

    /**
     * Section pages from the latest response; showResults replaces each one whose section is
     * present in that response.
     */
    TrackList trackList = new TrackList();
    ArtistList artistList = new ArtistList();
    SearchResult searchResults = new SearchResult();
    AlbumList albumList = new AlbumList();
    PlaylistList playlistList = new PlaylistList();
    /**
     * Status row kept at the top of items; setupViews sets its error code to 0.
     */
    DeviceModelBase statusItem = new Status();

    View.OnClickListener backClickListener = new ClickListener(this);

    /**
     * Decides whether option type 3 is labelled and acts as delete from favorites (true) or add to
     * favorites (false).
     */
    boolean isFavorite = false;

    /**
     * Whether the last page handed to appendResults was full, so another page may follow.
     */
    boolean hasMore = false;

    /**
     * Appends a loaded page to the list items. Returns true when the page was full.
     */
    boolean appendResults(List list) {
        // A null or empty page adds nothing and reports that no further page follows.
        if (list == null || list.isEmpty()) {
            return false;
        }
        items.addAll(list);
        // With pageSize 3, a page of 3 returns true and a page of 2 returns false.
        return list.size() >= pageSize;
    }

    /**
     * Load available options for each item on the list.
     */
    @Override
    public void loadOptions() {
        if (!isActive()) {
            return;
        }

        if (optionItems != null) {
            optionItems.clear();
        }

        DeviceStatus option0 = new DeviceStatus();
        option0.hidden = true;
        option0.visible = true;
        // Type codes 3 to 7 are the values onOptionSelected dispatches on: favorite, add to
        // playlists, play next, see artist and see album.
        option0.type = 3;
        if (isFavorite) {
            option0.index = R.drawable.icon_option0;
            option0.name = resources.getString(R.string.Delete_from_Favorites);
        } else {
            option0.index = R.drawable.icon_option1;
            option0.name = resources.getString(R.string.add_to_favorites);
        }
        optionItems.add(option0);

        DeviceStatus option1 = new DeviceStatus();
        option1.hidden = true;
        option1.visible = true;
        option1.type = 4;
        option1.index = R.drawable.icon_option2;
        option1.name = resources.getString(R.string.Add_to_Playlists);
        optionItems.add(option1);

        DeviceStatus option2 = new DeviceStatus();
        option2.hidden = true;
        option2.visible = true;
        option2.type = 5;
        option2.index = R.drawable.icon_option3;
        option2.name = resources.getString(R.string.Play_next);
        DeviceItem deviceItem = WAApplication.instance.activeDevice;
        // Play next is visible only when the active device's source contains one of the two
        // SONGLIST strings; with no active device it is hidden.
        if (deviceItem != null && (deviceItem.playerStatus.getSource().contains("SONGLIST-NETWORK") || deviceItem.playerStatus.getSource().contains("SONGLIST-LOCAL"))) {
            option2.visible = true;
        } else {
            option2.visible = false;
        }
        optionItems.add(option2);

        DeviceStatus option3 = new DeviceStatus();
        option3.hidden = true;
        option3.visible = true;
        option3.type = 6;
        option3.index = R.drawable.icon_option4_an;
        option3.name = resources.getString(R.string.see_artist);
        optionItems.add(option3);

        DeviceStatus option4 = new DeviceStatus();
        option4.hidden = true;
        option4.visible = true;
        option4.type = 7;
        option4.index = R.drawable.icon_option5_an;
        option4.name = resources.getString(R.string.See_Album);
        optionItems.add(option4);
    }

    /**
     * Plays the found tracks as a queue starting at the given index.
     */
    static void playSearchTracks(QobuzSearchFragment fragment, int index) {
        // Describes the whole search as the queue source, with the query as its name and the
        // cached quality index converted to text.
        SourceItemBase source = new SourceItemBase();
        source.source = "Qobuz";
        source.name = fragment.query;
        UserCache.getInstance();
        source.quality = "" + UserCache.getCachedIndex();
        Object[] args = new Object[5];
        args[0] = pageSize;
        args[1] = 0;
        // Uri.encode percent-encodes the query and the token so spaces or '&' cannot split the
        // URL's query string; "a b&c" becomes "a%20b%26c".
        args[2] = Uri.encode(fragment.query);
        args[3] = "YOUR_QOBUZ_APP_ID";
        UserCache.getInstance();
        args[4] = Uri.encode(UserCache.loadForCurrentUser().authToken);
        // The URL asks for the first page: limit is pageSize and offset is 0.
        source.searchUrl = String.format("https://www.qobuz.com/api.json/0.2/catalog/search?limit=%d&offset=%d&query=%s&app_id=%s&user_auth_token=%s",
                args);
        // Holds one new, empty AlbumInfo per track result, so its size equals
        // searchResults.results.size() and index counts in the same positions as the results.
        List<AlbumInfo> list = new ArrayList<>();
        for (int i = 0; i < fragment.searchResults.results.size(); i++) {
            list.add(new AlbumInfo());
        }
        QueueUtils.playQueueFrom(source, list, index, new Object[0]);
        FragmentActivity activity = fragment.getActivity();
        // Expands the bottom player panel only when the host is a MusicContentPagersActivity;
        // under other hosts playback starts without it.
        if (activity != null && activity instanceof MusicContentPagersActivity) {
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
        }
    }

    /**
     * Marks the fragment loaded, shows the loading message and requests the user's favorite
     * tracks, whose result goes to FavoriteTracksCallback.
     */
    static void loadFavoriteTracks(QobuzSearchFragment fragment) {
        fragment.loaded = true;
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.resources.getString(R.string.loading));
        CatalogJsonParser.fetchUserFavorites("tracks", new FavoriteTracksCallback(fragment));
    }

    /**
     * Starts a search for the given text unless a search is running or the text is unchanged.
     */
    static void startSearch(QobuzSearchFragment fragment, String text) {
        // Text is ignored while a search is in flight or when there is no handler.
        if (!fragment.searching && fragment.handler != null) {
            // Empty text posts the empty-hint update instead of searching, and the stored query is
            // left as it was.
            if (StringUtils.isEmpty(text)) {
                fragment.handler.post(new EmptyHintRunnable(fragment, text));
            } else if (!text.equals(fragment.query)) {
                // The clear is posted, so it runs on the handler's thread after this method
                // returns rather than immediately.
                fragment.handler.post(new ClearAdapterRunnable(fragment));
                fragment.searching = true;
                fragment.query = text;
                String message = fragment.resources.getString(R.string.pleasewait);
                WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, message);
                // The response goes to searchCallback; searching stays true until resetSearching
                // runs.
                CatalogJsonParser.searchCatalog(pageSize, fragment.query, fragment.searchCallback);
            }
        }
    }

    /**
     * Handles only the back button, which pops the activity's fragment back stack.
     */
    static void handleClick(QobuzSearchFragment fragment, View view) {
        if (fragment.backButton == view) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Dispatches on the chosen option's type. Types 3, 4, 6 and 7 read searchResults.results at
     * selectedIndex, which must be in range, and do nothing when that entry is not a SearchTrack.
     */
    static void onOptionSelected(QobuzSearchFragment fragment, int position) {
        DeviceStatus option = fragment.optionItems.get(position);
        if (option.type == 3) {
            // isFavorite picks the action that matches the label loadOptions showed: delete when
            // true, add when false. Both actions are keyed by "track_ids".
            if (fragment.isFavorite) {
                DeviceModelBase item = fragment.searchResults.results.get(fragment.selectedIndex);
                if (item instanceof SearchTrack) {
                    CatalogJsonParser.deleteFavorite("track_ids", ((SearchTrack) item).id, new EmptyListCallback(fragment));
                }
            } else {
                DeviceModelBase item = fragment.searchResults.results.get(fragment.selectedIndex);
                if (item instanceof SearchTrack) {
                    SearchTrack track = (SearchTrack) item;
                    String trackId = track.id;
                    String title = track.title;
                    CatalogJsonParser.addFavorite("track_ids", trackId, new CollectCallback(fragment, title));
                }
            }
        } else if (option.type == 4) {
            Intent intent = new Intent(fragment.getActivity(), TabQobuzMgtActivity.class);
            DeviceModelBase item = fragment.searchResults.results.get(fragment.selectedIndex);
            if (item instanceof SearchTrack) {
                SearchTrack track = (SearchTrack) item;
                SongInfo dataItem = new SongInfo();
                dataItem.artistId = track.performerId;
                dataItem.name = track.title;
                dataItem.infoText = track.id;
                QobuzTrackEntry trackInfo = new QobuzTrackEntry();
                trackInfo.trackId = track.id;
                intent.putExtra("TabQobuzMgtActivity_data_item", dataItem);
                // Arrays.asList returns a serializable list, so the one-track list can travel as
                // an Intent extra.
                intent.putExtra("TabQobuzMgtActivity_tracks",
                        (Serializable) Arrays.asList(new QobuzTrackEntry[]{trackInfo}));
                fragment.startActivity(intent);
            }
        } else if (option.type == 5) {
            // The shared request object is reset, named "CurrentQueue" and given the same search
            // URL that playSearchTracks builds, and only then does appendToQueue use it.
            SourceItemBase.reset(fragment.request);
            fragment.request.name = "CurrentQueue";
            fragment.request.source = "Qobuz";
            Object[] args = new Object[5];
            args[0] = pageSize;
            args[1] = 0;
            args[2] = Uri.encode(fragment.query);
            args[3] = "YOUR_QOBUZ_APP_ID";
            UserCache.getInstance();
            args[4] = Uri.encode(UserCache.loadForCurrentUser().authToken);
            fragment.request.searchUrl = String.format("https://www.qobuz.com/api.json/0.2/catalog/search?limit=%d&offset=%d&query=%s&app_id=%s&user_auth_token=%s",
                    args);
            fragment.request.radio = false;
            UserCache.getInstance();
            fragment.request.quality = "" + UserCache.getCachedIndex();
            fragment.appendToQueue(option);
        } else if (option.type == 6) {
            DeviceModelBase item = fragment.searchResults.results.get(fragment.selectedIndex);
            if (item instanceof SearchTrack) {
                SearchTrack track = (SearchTrack) item;
                // The artist page is given only the performer id and the artist name.
                SeeArtistFragment artistFragment = new SeeArtistFragment();
                SongInfo dataItem = new SongInfo();
                dataItem.artistId = track.performerId;
                dataItem.artistName = track.artistName;
                artistFragment.setArtist(dataItem);
                replaceFragment(fragment.getActivity(), artistFragment);
            }
        } else if (option.type == 7) {
            DeviceModelBase item = fragment.searchResults.results.get(fragment.selectedIndex);
            if (item instanceof SearchTrack) {
                AlbumDetailFragment albumFragment = new AlbumDetailFragment();
                albumFragment.setAlbum(SearchTrack.toSongInfo((SearchTrack) item));
                replaceFragment(fragment.getActivity(), albumFragment);
            }
        }
    }

    /**
     * Returns whether the selected track is contained in the given favorites list.
     */
    static boolean isFavoriteTrack(QobuzSearchFragment fragment, List list) {
        // Returns false for a null or empty list, for a selectedIndex past the end of the results,
        // and for a selected entry that is not a SearchTrack.
        boolean found;
        if (list != null && list.size() > 0) {
            // selectedIndex 3 with only 3 results fails this check and yields false.
            if (fragment.searchResults != null && fragment.searchResults.results != null
                    && fragment.searchResults.results.size() > fragment.selectedIndex) {
                DeviceModelBase item = fragment.searchResults.results.get(fragment.selectedIndex);
                if (item instanceof SearchTrack) {
                    SearchTrack selected = (SearchTrack) item;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DeviceModelBase favorite = (DeviceModelBase) list.get(i);
                        if (favorite instanceof SearchTrack) {
                            SearchTrack favoriteTrack = (SearchTrack) favorite;
                            // Tracks match by id string, and the first match ends the scan with
                            // true; for example, a selected id "42" found at list position 5
                            // returns when i is 5.
                            if (selected.id.equals(favoriteTrack.id)) {
                                return true;
                            }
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

    /**
     * Rebuilds the list items from a search response: a header, the results and a "see all" row per section.
     */
    static void showResults(QobuzSearchFragment fragment, List list) {
        // Each call drops the previous rows and then puts statusItem back first.
        if (fragment.items != null) {
            fragment.items.clear();
        }
        fragment.items.add(fragment.statusItem);
        // The first element must be a SearchResults; when its hasResults is false, only the status
        // row remains.
        SearchResults response = (SearchResults) list.get(0);
        if (response.hasResults) {
            if (response.hasAlbum) {
                Track header = new Track();
                // Header rows carry itemId 1 and see-all rows itemId 2. Each section uses its own
                // row type and stores the label in that type's text field.
                header.itemId = 1;
                header.name = fragment.resources.getString(R.string.Albums);
                fragment.items.add(header);
                if (fragment.trackList == null) {
                    fragment.trackList = new TrackList();
                }
                // The section page is kept on the fragment as well as being added to items.
                fragment.trackList = response.albumsPage;
                fragment.items.addAll(fragment.trackList.tracks);
                // A see-all row follows only when the total exceeds one page: a total of 10 with
                // pageSize 3 shows the album rows of this page and then a see-all row.
                if (fragment.trackList.total > pageSize) {
                    Track seeAll = new Track();
                    seeAll.itemId = 2;
                    seeAll.name = fragment.resources.getString(R.string.See_all_albums);
                    fragment.items.add(seeAll);
                }
            }
            if (response.hasTrack) {
                SearchTrack header = new SearchTrack();
                header.itemId = 1;
                header.artistName = fragment.resources.getString(R.string.Tracks);
                fragment.items.add(header);
                if (fragment.searchResults == null) {
                    fragment.searchResults = new SearchResult();
                }
                // searchResults changes only when the response has tracks; otherwise it keeps the
                // earlier search's tracks, which option handling and playback still read.
                fragment.searchResults = response.trackPage;
                fragment.items.addAll(fragment.searchResults.results);
                if (fragment.searchResults.total > pageSize) {
                    SearchTrack seeAll = new SearchTrack();
                    seeAll.itemId = 2;
                    seeAll.artistName = fragment.resources.getString(R.string.See_all_tracks);
                    fragment.items.add(seeAll);
                }
            }
            if (response.hasArtists) {
                SongSummary header = new SongSummary();
                header.itemId = 1;
                header.title = fragment.resources.getString(R.string.Artists);
                fragment.items.add(header);
                if (fragment.artistList == null) {
                    fragment.artistList = new ArtistList();
                }
                fragment.artistList = response.artistsPage;
                fragment.items.addAll(fragment.artistList.artists);
                if (fragment.artistList.total > pageSize) {
                    SongSummary seeAll = new SongSummary();
                    seeAll.itemId = 2;
                    seeAll.title = fragment.resources.getString(R.string.See_all_artists);
                    fragment.items.add(seeAll);
                }
            }
            if (response.hasPlaylist) {
                Playlist header = new Playlist();
                header.itemId = 1;
                header.playlistName = fragment.resources.getString(R.string.Playlists);
                fragment.items.add(header);
                if (fragment.playlistList == null) {
                    fragment.playlistList = new PlaylistList();
                }
                fragment.playlistList = response.playlistPage;
                fragment.items.addAll(fragment.playlistList.playlists);
                if (fragment.playlistList.total > pageSize) {
                    Playlist seeAll = new Playlist();
                    seeAll.itemId = 2;
                    seeAll.playlistName = fragment.resources.getString(R.string.See_all_playlists);
                    fragment.items.add(seeAll);
                }
            }
        }
    }

    /**
     * Posts a view refresh only once the adapter exists, so calls made before setupViews are
     * dropped.
     */
    static void refreshList(QobuzSearchFragment fragment) {
        if (fragment.handler != null && fragment.adapter != null) {
            fragment.handler.post(new RefreshViewRunnable(fragment));
        }
    }

    /**
     * Clears the in-flight flag so startSearch accepts new text; the result is always false.
     */
    static boolean resetSearching(QobuzSearchFragment fragment) {
        fragment.searching = false;
        return false;
    }

    /**
     * Find views for later use.
     */
    @Override
    public void setupViews() {
        resources = WAApplication.instance.getResources();

        listView = (PTRListView) contentView.findViewById(R.id.vlist);
        backButton = (Button) contentView.findViewById(R.id.vback);
        moreButton = (Button) contentView.findViewById(R.id.vmore);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        searchMessageView = (TextView) contentView.findViewById(R.id.vsearch_msg);
        emptyHintView = (TextView) contentView.findViewById(R.id.vemptyHint);
        infoLayout = (RelativeLayout) contentView.findViewById(R.id.vinfolayout);

        titleView.setText((resources.getString(R.string.Qobuz) + " "
                + resources.getString(R.string.Search)).toUpperCase());

        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) WAApplication.instance.getSystemService(android.content.Context.WIFI_SERVICE);

        // The availability text and icon reflect the WiFi state at the moment the view is built.
        if (wifi.isWifiEnabled()) {
            searchMessageView.setText(resources.getString(R.string.Search_the_entire_Qobuz_catalogue));
            Drawable topDrawable1 = getResources().getDrawable(R.drawable.icon_available_search);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            topDrawable1.setBounds(0, 0, topDrawable1.getMinimumWidth(), topDrawable1.getMinimumHeight());
            searchMessageView.setCompoundDrawables(null, topDrawable1, null, null);
        } else {
            searchMessageView.setText(resources.getString(R.string.music_search_not_available).toString());
            Drawable topDrawable1 = getResources().getDrawable(R.drawable.icon_not_available_search);
            topDrawable1.setBounds(0, 0, topDrawable1.getMinimumWidth(), topDrawable1.getMinimumHeight());
            searchMessageView.setCompoundDrawables(null, topDrawable1, null, null);
        }

        noResultsText = resources.getString(R.string.No_matching_results_for);
        emptyHintView.setVisibility(View.GONE);
        ((Status) statusItem).errorCode = 0;
        // The status row is the only item before any search has run.
        items.add(statusItem);
        moreButton.setVisibility(View.INVISIBLE);

        style(contentView);

        // The adapter receives this fragment and the items list that showResults and appendResults
        // later fill.
        adapter = new SearchResultAdapter(getActivity(), this);
        adapter.setItems(items);
        listView.setAdapter(adapter);
    }

    /**
     * Set up listeners on views.
     */
    @Override
    public void setupListeners() {
        // adapter and historyPopup must already exist here: setupViews runs just before this, and
        // onCreate creates the popup before any view is made.
        backButton.setOnClickListener(backClickListener);
        adapter.setItemListener(new TracksItemClickListener(this));
        adapter.setMoreListener(new ItemClickListener(this));

        historyPopup.setResultListener(new ErrorCallback(this));
        historyPopup.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Pop up available options
     *
     * @param parent the parent view
     */
    @Override
    public void showOptions(final View parent) {
        // Only SearchTrack results are converted to AlbumInfo; other entries and null conversions
        // are skipped.
        List<AlbumInfo> list = new ArrayList<>();
        for (int i = 0; i < searchResults.results.size(); i++) {
            DeviceModelBase item = searchResults.results.get(i);
            if (item instanceof SearchTrack) {
                SearchTrack track = (SearchTrack) item;
                AlbumInfo info = track.toSongInfo(track);
                if (info != null) {
                    list.add(info);
                }
            }
        }
        showSongs(list, selectedIndex);

        // Options are rebuilt before each showing, so the favorite label and the play-next
        // visibility follow the current isFavorite value and device source.
        loadOptions();
        optionsDialog.updateOptions(optionItems);
        optionsDialog.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Cancel and option listeners are attached after the dialog is shown, and new listener
        // objects are made each time.
        optionsDialog.setCancelListener(new PopupCancelListener(this));
        optionsDialog.setOptionListener(new PopupConfirmListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * @param savedInstanceState the old state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // resources is assigned before super.onCreate, so it is already set for anything that call
        // reaches.
        resources = WAApplication.instance.getResources();

        super.onCreate(savedInstanceState);
        // getActivity() is available here because a fragment is attached before onCreate runs.
        historyPopup = new SearchHistoryPopup(getActivity(), "qobuz_search");
    }

    /**
     * Inflate the view from layout file.
     *
     * @param inflater           the tool to manipulate layout xml
     * @param container          the parent view
     * @param savedInstanceState the old state
     * @return the parent view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only once; later calls, such as on returning from the
        // back stack, reuse it with its rows intact.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_qobuz_search_main, container, false);

            setupViews();
            setupListeners();
            applyTheme();
        }

        return contentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the search popup whenever the fragment pauses, so it does not stay on screen over
        // another page.
        if (historyPopup != null && historyPopup.isShowing()) {
            historyPopup.dismiss();
        }
    }

    /**
     * Posts an update when the fragment gets hidden.
     *
     * @param observable
     * @param data
     */
    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        // Only a fragment-hide menu event triggers the posted data refresh, and only once the
        // handler and adapter exist.
        if (data instanceof MenuEvent && ((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE) {
            if (handler != null && adapter != null) {
                handler.post(new NotifyDataRunnable(this));
            }
        }
    }

    /**
     * Initialized together with the instance, so startSearch can pass this same callback to every
     * request.
     */
    ListListener searchCallback = new LoadCallback(this);
}
