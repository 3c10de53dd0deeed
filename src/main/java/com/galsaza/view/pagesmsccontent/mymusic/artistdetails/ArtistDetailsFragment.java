/*
 * Shows the tracks matching one title string in a pull-to-refresh list, and lets a row be played
 * or opened for options. onActivityCreated installs a MusicFolderListAdapter, builds a PageLoader
 * from the title and starts a background thread that runs loadTracks. loadTracks merges the new
 * tracks with those the adapter already holds, sorts them by track number, caches pinyin for their
 * names, stores the result in items and posts ListUpdateRunnable to handler, which installs the
 * list on the handler's thread. initViews and onActivityCreated read title, so setTitle takes
 * effect only when called before the view is created. getAdapter is how the helper classes reach
 * the adapter, and it returns null once onDestroy has cleared listView.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.pulltolist.pulltorefresh.pullableview.PullableListViewWithControl;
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

public final class ArtistDetailsFragment extends BaseMusicFragment
{

    // Pinyin spelling of each loaded name, keyed by the name itself
    public static final Map<String, String> cache = Collections.synchronizedMap(new HashMap<String, String>());
    private Button backButton;
    protected TextView emptyView;
    View header;
    /**
     * Created by the no-argument Handler constructor, so it posts to the looper of the thread that
     * constructs the fragment; loadTracks and update both send their UI work through it.
     */
    protected Handler handler;
    /**
     * Written by loadTracks on the background thread and read by ListUpdateRunnable after the
     * post, which carries the finished list across threads.
     */
    List<AlbumInfo> items;
    private Button moreButton;
    /**
     * Built in onActivityCreated; loadTracks passes it to AudioLibrary.queryTracks and advances
     * its page after each non-empty result, and its type picks which name cacheNames reads.
     */
    PageLoader query;
    private Resources resources;
    private String title;
    private TextView titleView;

    public ArtistDetailsFragment()
    {
        backButton = null;
        moreButton = null;
        titleView = null;
        emptyView = null;
        handler = new Handler();
        resources = null;
        items = null;
        // Empty rather than null, so initViews and onActivityCreated can call toUpperCase and
        // replace on it even when setTitle was never called.
        title = "";
        query = null;
    }

    /**
     * For each non-null track, picks a name by query.type (2 title, 0 artist, 1 album, any other
     * value none) and puts its pinyin into cache. It looks first in cache, then in PinyinDao, and
     * computes the value with PinyinUtils only when neither has it, saving a computed value to
     * PinyinDao. For example, a name already in cache costs nothing, while one stored by an
     * earlier run needs a single findPinyin call.
     */
    private void cacheNames(Collection<AlbumInfo> collection)
    {
        for (Iterator<AlbumInfo> iterator = collection.iterator(); iterator.hasNext();)
        {
            AlbumInfo albuminfo = iterator.next();
            if (query != null && albuminfo != null)
            {
                String name = null;
                int type = query.type;
                if (type == 2)
                {
                    name = albuminfo.title;
                } else
                if (type == 0)
                {
                    name = albuminfo.artist;
                } else
                if (type == 1)
                {
                    name = albuminfo.album;
                }
                if (name != null && !cache.containsKey(name))
                {
                    String stored = PinyinDao.findPinyin(name);
                    String pinyin = stored;
                    if (stored == null)
                    {
                        pinyin = PinyinUtils.toPinyin(name, "");
                        if (pinyin != null)
                        {
                            PinyinDao.savePinyin(name, pinyin);
                        }
                    }
                    // A null result is kept out of cache, so the same name is looked up and
                    // computed again on the next load.
                    if (pinyin != null)
                    {
                        cache.put(name, pinyin);
                    }
                }
            }
        }

    }

    // Runs off the UI thread: appends the next page of tracks and hands the sorted list to the UI thread
    final void loadTracks()
    {
        // Null when onDestroy has cleared listView, in which case nothing is queried or posted.
        MusicFolderListAdapter musicfolderlistadapter = getAdapter();
        if (musicfolderlistadapter != null)
        {
            Collection<AlbumInfo> tracks = AudioLibrary.queryTracks(query);
            List list = musicfolderlistadapter.getItems();
            List arraylist = new ArrayList();
            // Tracks the adapter already holds are copied into a fresh list, and the new page is
            // appended to that copy, so the adapter's own list is not changed on this thread.
            if (list != null)
            {
                arraylist.addAll(list);
            }
            list = arraylist;
            if (tracks != null)
            {
                list.addAll(tracks);
                cacheNames(tracks);
            }
            // The whole combined list is sorted again, so a later page interleaves with earlier
            // rows instead of being appended: rows numbered 1 and 5 plus a new page holding 3 end
            // up as 1, 3, 5.
            Collections.sort(list, new TrackNumberComparator(this));
            items = list;
            // The page advances only when something came back, so an empty result leaves the query
            // on the same page.
            if (tracks != null && tracks.size() > 0)
            {
                query.page++;
            }
            musicfolderlistadapter.setScrolling(false);
            // ListUpdateRunnable reads items later on handler's thread and hides the wait message
            // shown in onActivityCreated.
            handler.post(new ListUpdateRunnable(this, musicfolderlistadapter));
        }
    }

    /**
     * When header or footer views are attached, the list view's adapter is a
     * HeaderViewListAdapter, so the MusicFolderListAdapter is unwrapped from it.
     */
    final MusicFolderListAdapter getAdapter()
    {
        if (listView == null)
        {
            return null;
        }
        if (listView.getAdapter() instanceof HeaderViewListAdapter)
        {
            return (MusicFolderListAdapter)((HeaderViewListAdapter)listView.getAdapter()).getWrappedAdapter();
        }
        return (MusicFolderListAdapter)listView.getAdapter();
    }

    // Lets the helper classes of this package reach the inherited empty-view toggle
    final void updateEmptyView(boolean show)
    {
        showEmptyView(show);
    }

    /**
     * backButton is looked up in initViews, so this must run after it, as onCreateView does.
     */
    @Override
    public final void bindListeners()
    {
        backButton.setOnClickListener(new com.galsaza.view.pagesmsccontent.mymusic.FolderBackClickListener(this));
        refreshLayout.setOnRefreshListener(new ArtistRefreshListener(this));
        listView.setOnScrollListener(new ArtistScrollListener(this));
    }

    @Override
    public final void initData()
    {
    }

    @Override
    public final void initViews()
    {
        resources = WAApplication.instance.getResources();
        header = rootView.findViewById(R.id.vheader);
        backButton = (Button)rootView.findViewById(R.id.vback);
        titleView = (TextView)rootView.findViewById(R.id.vtitle);
        moreButton = (Button)rootView.findViewById(R.id.vmore);
        style(rootView);
        emptyView = (TextView)rootView.findViewById(R.id.emtpy_textview);
        bindViews(rootView);
        titleView.setText(title.toUpperCase());
        showEmptyText(rootView, resources.getString(R.string.txt_msg_search_empty));
        // The empty view stays hidden until ListUpdateRunnable or EmptyStateRunnable decides from
        // the loaded items.
        showEmptyView(false);
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        ((PullableListViewWithControl)listView).setCanPullDown(false);
        ((PullableListViewWithControl)listView).setCanPullUp(false);
        PullableListView view = listView;
        // The adapter's more-button callback opens the options through showItem, while its row
        // callback plays the list through ArtistPlayListener.
        MusicFolderListAdapter musicfolderlistadapter = new MusicFolderListAdapter(getActivity());
        musicfolderlistadapter.setMoreClickListener(new ArtistItemClickListener(this));
        musicfolderlistadapter.setRowClickListener(new ArtistPlayListener(this));
        view.setAdapter(musicfolderlistadapter);
        // Each single quote is doubled, the way SQL string literals escape it, so it's becomes
        // it''s.
        query = new PageLoader(0, title.replace("'", "''"));
        // The wait message stays up until ListUpdateRunnable hides it after the load.
        WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
        (new Thread(new ArtistLoadRunnable(this))).start();
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The inflated view is kept and reused when the view is recreated; a reused view is first
        // detached from its old parent, because a View can have only one parent and adding it
        // again would throw.
        if (rootView == null)
        {
            rootView = layoutinflater.inflate(R.layout.frag_normal_local_music_artist_details, null);
        } else
        if (rootView.getParent() != null)
        {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
        // Runs on every call, so views are looked up and listeners bound again even for a reused
        // rootView.
        initViews();
        bindListeners();
        return rootView;
    }

    @Override
    public final void onDestroy()
    {
        // Clearing listView makes getAdapter return null, so EmptyStateRunnable and
        // ArtistScrollListener stop touching the list.
        super.onDestroy();
        rootView = null;
        contentView = null;
        listView = null;
        refreshLayout = null;
        gridView = null;
        footerView = null;
        backButton = null;
        titleView = null;
        moreButton = null;
        emptyView = null;
        resources = null;
        title = null;
        query = null;
    }

    public final void setTitle(String s)
    {
        title = s;
    }

    /**
     * Opens the options for row i of list, where i must be a valid index. Save is always disabled.
     * The artist and album options are enabled only when that field is non-null, not blank and not
     * <UNKNOWN> in any letter case, so an artist of "<unknown>" or "  " disables the artist
     * option.
     */
    public final void showItem(int i, List<AlbumInfo> list)
    {
        showSongs(list, i);
        setSaveEnabled(false);
        updateFavoriteOption();
        AlbumInfo albuminfo = list.get(i);
        if (albuminfo.artist == null || albuminfo.artist.toUpperCase().equals("<UNKNOWN>") || albuminfo.artist.trim().length() == 0)
        {
            setArtistsEnabled(false);
        } else
        {
            setArtistsEnabled(true);
        }
        if (albuminfo.album == null || albuminfo.album.toUpperCase().equals("<UNKNOWN>") || albuminfo.album.trim().length() == 0)
        {
            setAlbumsEnabled(false);
        } else
        {
            setAlbumsEnabled(true);
        }
        showOptions(listView);
    }

    /**
     * On a fragment-hide menu event, posts EmptyStateRunnable to refresh the list and the empty
     * view on handler's thread; other events are ignored.
     */
    @Override
    public final void update(Observable observable, Object data)
    {
        if (data instanceof MenuEvent
                && ((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE && handler != null)
        {
            handler.post(new EmptyStateRunnable(this));
        }
    }
}
