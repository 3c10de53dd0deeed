/*
 * Browses music on the USB disk source in three tabs (songs, albums and artists), each with its
 * own cached rows, page number and page count. When the activity is created a SongListAdapter is
 * installed and QueueUtils.clearQueue is called with a BrowseCallbackListener, whose
 * CheckStatusTask loads the song tab if the reply reports tracks. Each load method shows a wait
 * message and calls QueueUtils.searchService with the USBDISK source, a Total query and the tab's
 * current page, and a per-tab callback receives the result. RadioCheckChangeListener switches
 * tabs, PullRefreshListener advances pages and showList pushes rows into the adapter, all sharing
 * currentTab, the page counters and handler.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pulltorefresh.library.view.Mode;
import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.songlist.SongListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.download.ExtraBase;
import com.galsaza.model.download.ExtraEntry;
import com.galsaza.model.download.ExtraItem;
import com.galsaza.model.download.ExtraRecord;
import com.galsaza.model.download.DiskTrack;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.mymusic.BaseMusicFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public final class TfCardMusicFragment extends BaseMusicFragment implements Observer {
    private Button backButton = null;
    /**
     * Selected tab: 0 for songs, 1 for albums, 2 for the song-list tab filled from artist queries.
     * RadioCheckChangeListener and CheckStatusTask set it.
     */
    int currentTab = 0;
    private View headerView;
    /**
     * Created with the fragment, so it is bound to the Looper of the constructing thread; the
     * device-reply listeners post their tasks here.
     */
    Handler handler = new Handler();
    List<AlbumInfo> albums = new ArrayList();
    /**
     * Page numbers start at 1 and hold the last page requested. A page count of 0 means no total
     * is known, and the tab and pull listeners then disable pulling.
     */
    int albumPage = 1;
    int albumPageCount = 0;
    List<AlbumInfo> songLists = new ArrayList();
    int songListPage = 1;
    int songListPageCount = 0;
    List<AlbumInfo> songs = new ArrayList();
    int songPage = 1;
    int songPageCount = 0;
    RadioButton songRadio = null;
    RadioButton songListRadio = null;
    private TextView titleView = null;
    private LinearLayout tabHostLayout = null;
    private RadioGroup radioGroup = null;
    PTRListView listView = null;
    RadioButton albumRadio = null;
    boolean loading = false;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations. A view still attached to its previous
        // parent is detached first, because Android throws IllegalStateException when a view that
        // has a parent is added again.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.frag_tfcard_main, null);
        } else if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        // initViews must run before bindListeners, since the listeners are set on the views it
        // looks up.
        initViews();
        bindListeners();
        super.applyTheme();
        return this.rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PTRListView listView = this.listView;
        SongListAdapter songListAdapter = new SongListAdapter(getActivity());
        songListAdapter.setItemClickListener(new ItemClickListener(this));
        songListAdapter.setListener(new AdapterListener(this));
        // The adapter is set before clearQueue, because that reply can lead through
        // CheckStatusTask to loadSongs and later reads through getRefreshAdapter.
        listView.setAdapter(songListAdapter);
        // Clearing the queue is the first device call, and its reply decides whether the song tab
        // is loaded automatically.
        QueueUtils.clearQueue(new BrowseCallbackListener(this));
    }

    /**
     * Does nothing when no adapter is reachable. Otherwise tab becomes the adapter's mode, so the
     * tab and list must match, for example tab 1 with albums.
     */
    static void showList(TfCardMusicFragment fragment, int tab, List list) {
        SongListAdapter adapter = fragment.getRefreshAdapter();
        if (adapter != null) {
            adapter.setMode(tab);
            adapter.setSongs(list);
            adapter.notifyDataSetChanged();
        }
    }

    static void loadSongs(TfCardMusicFragment fragment) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), true,
                WAApplication.instance.getResources().getString(R.string.pleasewait));
        // The search uses fragment.songPage as it stands, so callers set the page first; on
        // PullRefreshListener's first pull that is page 2.
        QueueUtils.searchService("USBDISK", "BrowseMedia", "TotalMusic", "", fragment.songPage, new FirstPageLoadCallback(fragment));
    }

    static void loadAlbums(TfCardMusicFragment fragment) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.getString(R.string.pleasewait));
        // Uses the same request shape as loadSongs, with the TotalAlbum query, albumPage and
        // SecondPageLoadCallback.
        QueueUtils.searchService("USBDISK", "BrowseMedia", "TotalAlbum", "", fragment.albumPage, new SecondPageLoadCallback(fragment));
    }

    static void loadArtists(TfCardMusicFragment fragment) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.getString(R.string.pleasewait));
        // The artist query is paged with songListPage and answered by ThirdPageLoadCallback.
        QueueUtils.searchService("USBDISK", "BrowseMedia", "TotalArtist", "", fragment.songListPage, new ThirdPageLoadCallback(fragment));
    }

    // Returns null for entries without a play URI
    static AlbumInfo toSongInfo(ExtraBase entry) {
        // The cast throws ClassCastException for any entry that is not a DiskTrack.
        DiskTrack song = (DiskTrack) entry;
        // A track with a null path yields null, so callers must skip null rows.
        AlbumInfo info = null;
        if (song.path != null) {
            info = new ExtraItem();
            info.album = song.album;
            info.playUri = song.path;
            info.artist = song.artist;
            info.title = song.title;
            // The row is tagged with source type USBDiskQueue and, as an ExtraItem, keeps the
            // track's fileId in position.
            info.sourceType = "USBDiskQueue";
            info.albumArtUri = song.albumUrl;
            ((ExtraItem) info).position = song.fileId;
        }
        return info;
    }

    // Returns null for entries without an album name
    static AlbumInfo toAlbumInfo(ExtraBase entry) {
        // The cast throws ClassCastException for any entry that is not an ExtraRecord.
        ExtraRecord album = (ExtraRecord) entry;
        AlbumInfo info = null;
        // Only the album name, art path and size are copied; artist, title and play URI stay
        // unset.
        if (album.name != null) {
            info = new ExtraItem();
            info.album = album.name;
            info.albumArtUri = album.path;
            info.count = album.size;
        }
        return info;
    }

    // Returns null for entries without an artist name
    static AlbumInfo toArtistInfo(ExtraBase entry) {
        // The cast throws ClassCastException for any entry that is not an ExtraEntry.
        ExtraEntry artist = (ExtraEntry) entry;
        AlbumInfo info = null;
        // The label fills both artist and creator, note becomes the art URI and level the count; a
        // null label gives null.
        if (artist.label != null) {
            info = new ExtraItem();
            info.artist = artist.label;
            info.creator = artist.label;
            info.albumArtUri = artist.note;
            info.count = artist.level;
        }
        return info;
    }

    static void notifyPagersActivity(TfCardMusicFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // The bottom play panel is expanded only when the host is a MusicContentPagersActivity; a
        // detached fragment or any other host is ignored.
        if (activity != null && activity instanceof MusicContentPagersActivity) {
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
        }
    }

    final SongListAdapter getRefreshAdapter() {
        // Returns null until initViews has found the list.
        if (this.listView == null) {
            return null;
        }
        ListAdapter la = this.listView.getRefreshableView().getAdapter();
        // A ListView with header or footer views wraps its adapter in a HeaderViewListAdapter, so
        // the wrapper is opened. In both branches the result is cast to SongListAdapter, the type
        // onActivityCreated installs.
        if (la instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter ha = (HeaderViewListAdapter) this.listView.getRefreshableView().getAdapter();
            return (SongListAdapter) ha.getWrappedAdapter();
        }
        return (SongListAdapter) this.listView.getRefreshableView().getAdapter();
    }

    @Override
    public final void initViews() {
        // Views are looked up in rootView, so onCreateView must have inflated it first.
        this.headerView = this.rootView.findViewById(R.id.vheader);
        this.backButton = (Button) this.rootView.findViewById(R.id.vback);
        this.listView = (PTRListView) this.rootView.findViewById(R.id.vlist);
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
        bindViews(this.rootView);
        this.tabHostLayout = (LinearLayout) this.rootView.findViewById(R.id.tabhost_layout);
        this.radioGroup = (RadioGroup) this.rootView.findViewById(R.id.vradiogroup);
        this.songRadio = (RadioButton) this.rootView.findViewById(R.id.radio_song);
        this.albumRadio = (RadioButton) this.rootView.findViewById(R.id.radio_album);
        this.songListRadio = (RadioButton) this.rootView.findViewById(R.id.radio_songlist);
        this.songRadio.setText(WAApplication.instance.getResources().getString(R.string.sourcemanage_tfcard_001));
        this.albumRadio.setText(WAApplication.instance.getResources().getString(R.string.sourcemanage_tfcard_002));
        this.songListRadio.setText(WAApplication.instance.getResources().getString(R.string.sourcemanage_tfcard_003));
        this.titleView.setText(WAApplication.instance.getResources().getString(R.string.sourcemanage_home_004).toUpperCase());
        // Pulling from the end starts enabled; RadioCheckChangeListener and PullRefreshListener
        // switch it to DISABLED when a tab has no further page.
        this.listView.setMode(Mode.PULL_FROM_END);
        this.listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(-1));
        showEmptyText(this.rootView, WAApplication.instance.getResources().getString(R.string.txt_empty));
        // CheckStatusTask later calls setLoading(true) when the card reports no tracks.
        setLoading(false);
    }

    @Override
    public final void bindListeners() {
        // Each listener keeps a reference to this fragment and reads or changes its
        // package-visible fields directly.
        this.backButton.setOnClickListener(new BackButtonListener(this));
        this.radioGroup.setOnCheckedChangeListener(new RadioCheckChangeListener(this));
        this.listView.setOnRefreshListener(new PullRefreshListener(this));
        this.listView.setOnScrollListener(new ListScrollListener(this));
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
