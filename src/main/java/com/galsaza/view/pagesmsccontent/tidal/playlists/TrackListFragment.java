/*
 * Shows the tracks of one playlist, loaded in pages. setPlaylist must run before the fragment is
 * attached, because onActivityCreated either starts the first load from the stored playlist or,
 * when there is none, shows the empty state. loadTracks sends each request to TrackLoadCallback,
 * which appends results to tracks, advances loadedCount and posts UpdateTracksRunnable. The
 * refresh listener's load-more callback calls loadTracks again with loadedCount as the offset, and
 * loadTracks ignores calls while the loading flag is set.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.MoodPlaylistAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class TrackListFragment extends TidalBaseFragment implements Observer {
    Button backButton = null;
    Button moreButton = null;
    private TextView titleView = null;
    Handler handler = new Handler();
    /**
     * Kept across view re-creation, because setupViews only creates it when null, so its items
     * survive a return to this page.
     */
    MoodPlaylistAdapter trackAdapter = null;
    private String title = "";
    /**
     * Holds the title passed to setPlaylist; loadTracks receives it as its playlistId argument,
     * and TrackItemListener forwards it.
     */
    String searchQuery = "";
    PlaybackInfo playlist = null;
    Resources resources = null;
    List<TidalMediaItem> tracks = null;
    boolean loading = false;
    /**
     * The last currentPage value TrackLoadCallback received; it stays zero until the first
     * non-empty page.
     */
    int currentPage = 0;
    /**
     * Number of tracks received so far, used as the offset of the next request; for example, pages
     * of 20 and 15 tracks give 35.
     */
    int loadedCount = 0;
    private int headerOffset = 0;
    private int lastVisibleIndex = 0;
    private int firstVisibleIndex = 0;
    private int scrollState = 0;
    View.OnClickListener clickListener = new TrackHeaderClickListener(this);
    ListCallback trackCallback = new TrackLoadCallback(this);

    /**
     * Stores the playlist and uses its streamUrl as the header title, while the title argument
     * becomes searchQuery; a null playlist leaves every field unchanged.
     */
    public final void setPlaylist(PlaybackInfo playlist, String title) {
        if (playlist != null) {
            this.playlist = playlist;
            this.title = playlist.streamUrl;
            searchQuery = title;
        }
    }

    // Init
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Load list
        if (playlist != null) {
            loadTracks(playlist.codec, searchQuery, loadedCount);
        } else {
            setEmptyState(true);
        }
    }

    // Views
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(
                    R.layout.frag_tidal_playlists_listview_tracks,
                    null);
        } else if (contentView.getParent() != null) {
            ViewGroup parent = (ViewGroup) contentView
                    .getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        setupViews();
        setupListeners();
        return contentView;
    }

    @Override
    public final void setupViews() {
        resources = WAApplication.instance.getResources();
        backButton = (Button) contentView.findViewById(R.id.vback);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        moreButton = (Button) contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);

        style(contentView);
        bindPullViews(contentView);
        titleView.setText(title.toUpperCase());

        // Empty text
        showEmptyText(contentView, resources.getString(R.string.txt_msg_search_empty));
        setEmptyState(false);

        if (trackAdapter == null) {
            trackAdapter = new MoodPlaylistAdapter(getActivity());
        }
        listView.setAdapter(trackAdapter);
    }

    @Override
    public final void setupListeners() {
        moreButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        trackAdapter.setListener(new TrackItemListener(this));
    }


    @Override
    public final void applyTheme() {

    }

    void loadTracks(String codec, String playlistId, int offset) {
        if (!loading) {
            loading = true;

            // Loading..
            WAApplication.instance.showMessageOnUi(getActivity(),
                    true, resources.getString(R.string.pleasewait));
            // Fallback that hides the message after 20000 ms if no callback does.
            handler.postDelayed(new HideTrackLoadingRunnable(this), 20000);
            setEmptyState(false);
            // Request more unless the loaded count already matches the reported one
            if (currentPage != loadedCount || currentPage == 0) {
                TidalApi.getFavoritesPage("moods", codec, playlistId, "320x214", offset, trackCallback);
            } else if (handler == null) {
                WAApplication.instance.showMessageOnUi(getActivity(), false, null);
                stopLoading();
            } else {
                // Removing every pending message also cancels the 20000 ms fallback posted above;
                // NoMoreResultsRunnable hides the message itself.
                handler.removeCallbacksAndMessages(null);
                handler.post(new NoMoreResultsRunnable(this));
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if (data instanceof MenuEvent) {
            MenuEvent event = (MenuEvent) data;
            // When the page is hidden, the adapter's current items are posted back to it, which
            // sets the same list again and refreshes the rows.
            if (event.getType() == EventType.TYPE_FRAGMENT_HIDE) {
                if (trackAdapter != null) {
                    List categories = trackAdapter.getItems();
                    if (categories != null && categories.size() > 0 && handler != null) {
                        handler.post(new UpdateTracksRunnable(this, categories));
                    }
                }
            }
        }
    }

    // Lets the callbacks of this package toggle the empty view
    void updateEmptyView(boolean visible) {
        setEmptyState(visible);
    }
}
