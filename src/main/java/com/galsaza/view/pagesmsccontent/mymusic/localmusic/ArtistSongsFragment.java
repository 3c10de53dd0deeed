package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.musicfolder.MusicFolderListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.storage.PinyinDao;
import com.galsaza.utils.pinyin.PinyinUtils;
import com.galsaza.view.pagesmsccontent.mymusic.BaseMusicFragment;
import org.dalradex.AudioLibrary;
import org.dalradex.PageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * Shows one artist's local tracks page by page. onActivityCreated installs a
 * MusicFolderListAdapter and a PageLoader for the artist, then loadSongs queries AudioLibrary,
 * merges the new page into the adapter's current items, sorts them, caches pinyin and posts
 * ShowArtistSongsRunnable. Load-more from ArtistPullListener calls loadSongs again for the next
 * page, while ArtistImageScrollListener fetches art as rows appear. setArtistName must run before
 * the view and activity are created, because the title and the query both read artistName.
 */
public final class ArtistSongsFragment extends BaseMusicFragment
{

    /**
     * Static and synchronized, so every instance and thread shares one table from source string to
     * pinyin; this class only adds entries.
     */
    private static final Map<String, String> pinyinCache = Collections.synchronizedMap(new HashMap<>());
    private View headerView;
    private Button backButton;
    private Button moreButton;
    private TextView titleView;
    private TextView emptyView;
    private Handler handler;
    private Resources resources;
    /**
     * Holds the merged, sorted list from the latest loadSongs; it stays null until a load runs
     * with an adapter present.
     */
    List<AlbumInfo> songs;
    private String artistName;
    /**
     * Created in onActivityCreated; loadSongs advances its page and cachePinyin reads its type.
     */
    private PageLoader query;

    public ArtistSongsFragment()
    {
        backButton = null;
        moreButton = null;
        titleView = null;
        emptyView = null;
        handler = new Handler();
        resources = null;
        songs = null;
        // Defaults to an empty string, so the replace and toUpperCase calls on it work even if
        // setArtistName is never called.
        artistName = "";
        query = null;
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // The adapter goes onto listView before loadSongs runs, because getSongAdapter reads it
        // back from the list view and loadSongs does nothing without it.
        MusicFolderListAdapter musicfolderlistadapter = new MusicFolderListAdapter(getActivity());
        musicfolderlistadapter.setMoreClickListener(new ListCallbackAdapter(this));
        musicfolderlistadapter.setRowClickListener(new PlayCallback(this));
        listView.setAdapter(musicfolderlistadapter);
        // single quotes are doubled before the name goes into the query
        query = new PageLoader(0, artistName.replace("'", "''"));
        loadSongs();
    }

    final void loadSongs()
    {
        // The wait message is shown before the adapter check, and the query runs on the calling
        // thread; the message is hidden right after queryTracks returns.
        WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
        MusicFolderListAdapter musicfolderlistadapter = getSongAdapter();
        if (musicfolderlistadapter != null)
        {
            Collection<AlbumInfo> collection = AudioLibrary.queryTracks(query);
            WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            List list = musicfolderlistadapter.getItems();
            List allSongs = new ArrayList();
            // When the adapter already holds rows, the new page is appended to the list getItems
            // returned rather than to a fresh list, so the sort covers every page loaded so far.
            if (list != null && list.size() > 0)
                allSongs = list;
            if (collection != null)
            {
                allSongs.addAll(collection);
                cachePinyin(collection);
            }
            Collections.sort(allSongs, new ArtistTrackNumberComparator(this));
            // For example, a first call that returns rows moves page from 0 to 1. A later call
            // that returns nothing leaves page where it is, so the next load-more asks for the
            // same page again.
            songs = allSongs;
            // move on to the next page only when this one returned rows
            if (collection != null && collection.size() > 0)
                query.page = 1 + query.page;
            musicfolderlistadapter.setScrolling(false);
            // Adapter items are set in ShowArtistSongsRunnable on the handler's thread, which is the
            // thread that constructed this fragment.
            handler.post(new ShowArtistSongsRunnable(this, musicfolderlistadapter));
        }
    }

    @Override
    public final void update(Observable observable, Object data)
    {
        if (data instanceof MenuEvent)
        {
            MenuEvent menuevent = (MenuEvent)data;
            // Only a hide event posts PostLoadRunnable; other menu events and data of any other
            // type are ignored.
            if (menuevent.getType() == EventType.TYPE_FRAGMENT_HIDE && handler != null)
                handler.post(new PostLoadRunnable(this));
        }
    }

    // remembers the pinyin form of each item's key for the current query type
    private void cachePinyin(Collection<AlbumInfo> collection)
    {
        String s;
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); s = null)
        {
            AlbumInfo albuminfo = (AlbumInfo)iterator.next();
            if (query == null || albuminfo == null)
                continue;
            s = null;
            // Type 2 keys on title, 0 on artist and 1 on album; any other type leaves s null and
            // the item is skipped.
            int i = query.type;
            if (i == 2)
                s = albuminfo.title;
            else
            if (i == 0)
                s = albuminfo.artist;
            else
            if (i == 1)
                s = albuminfo.album;
            if (s == null || pinyinCache.containsKey(s))
                continue;
            // Lookup order is the stored PinyinDao value first, then a fresh PinyinUtils
            // conversion that is written back to PinyinDao so later lookups find it stored.
            String pinyin = PinyinDao.findPinyin(s);
            if (pinyin == null)
            {
                pinyin = PinyinUtils.toPinyin(s, "");
                if (pinyin != null)
                    PinyinDao.savePinyin(s, pinyin);
            }
            if (pinyin != null)
                pinyinCache.put(s, pinyin);
        }

    }

    final MusicFolderListAdapter getSongAdapter()
    {
        // Returns null before the list view exists; loadSongs then skips its work.
        if (listView == null)
            return null;
        // ListView wraps its adapter in a HeaderViewListAdapter when header or footer views are
        // added, so the MusicFolderListAdapter is unwrapped here.
        if (listView.getAdapter() instanceof HeaderViewListAdapter)
            return (MusicFolderListAdapter)((HeaderViewListAdapter)listView.getAdapter()).getWrappedAdapter();
        else
            return (MusicFolderListAdapter)listView.getAdapter();
    }

    static void showEmpty(ArtistSongsFragment fragment)
    {
        fragment.showEmptyView(true);
    }

    static void showContent(ArtistSongsFragment fragment)
    {
        fragment.showEmptyView(false);
    }

    @Override
    public final void initViews()
    {
        resources = WAApplication.instance.getResources();
        headerView = rootView.findViewById(R.id.vheader);
        backButton = (Button)rootView.findViewById(R.id.vback);
        titleView = (TextView)rootView.findViewById(R.id.vtitle);
        moreButton = (Button)rootView.findViewById(R.id.vmore);
        // The button keeps its space in the header but is not drawn.
        moreButton.setVisibility(View.INVISIBLE);
        style(rootView);
        emptyView = (TextView)rootView.findViewById(R.id.emtpy_textview);
        bindViews(rootView);
        titleView.setText(artistName.toUpperCase());
        showEmptyText(rootView, resources.getString(R.string.txt_msg_search_empty));
        showEmptyView(false);
    }

    public final void showItem(int i, List<AlbumInfo> list)
    {
        showSongs(list, i);
        setSaveEnabled(false);
        updateFavoriteOption();
        AlbumInfo albuminfo = list.get(i);
        // A field counts as usable when it is non-null, not "<unknown>" in any letter case and not
        // blank; for example, "  " or "<Unknown>" disables the entry.
        if (albuminfo.artist != null && !albuminfo.artist.toUpperCase().equals("<UNKNOWN>") && albuminfo.artist.trim().length() != 0)
            setArtistsEnabled(true);
        else
            setArtistsEnabled(false);
        if (albuminfo.album != null && !albuminfo.album.toUpperCase().equals("<UNKNOWN>") && albuminfo.album.trim().length() != 0)
            setAlbumsEnabled(true);
        else
            setAlbumsEnabled(false);
        showOptions(listView);
    }

    @Override
    public final void bindListeners()
    {
        backButton.setOnClickListener(new com.galsaza.view.pagesmsccontent.mymusic.FolderBackClickListener(this));
        refreshLayout.setOnRefreshListener(new ArtistPullListener(this));
        listView.setOnScrollListener(new ArtistImageScrollListener(this));
    }

    public final void setArtistName(String s)
    {
        artistName = s;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The inflated root is kept across view recreations. When it is reused, it is first
        // detached from its old parent, because an Android view can have only one parent.
        if (rootView == null)
            rootView = layoutinflater.inflate(R.layout.frag_local_music_artist_details, null);
        else
        if (rootView.getParent() != null)
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        initViews();
        bindListeners();
        applyTheme();
        return rootView;
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }


}
