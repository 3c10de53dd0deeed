/*
 * Shows the tracks for one name, set with setArtistName, loaded from AudioLibrary page by page.
 * onActivityCreated installs a MusicFolderListAdapter, builds a PageLoader for that name, shows a
 * wait message and starts TabRefreshRunnable on a new thread. loadNextPage queries a page, merges
 * it into the adapter's list, caches pinyin for the names, sorts with NumericComparator, advances
 * the page when results came back, and posts ListLoadRunnable to the handler. onCreateView reuses
 * one root view across re-creation. onDestroy drops the view and request references, after which
 * loadNextPage does nothing.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.dalradex.AudioLibrary;
import org.dalradex.PageLoader;

public final class ArtistDetailFragment extends BaseMusicFragment
{
    private Button backButton = null;
    private Button moreButton = null;
    private TextView titleView = null;
    protected TextView emptyTextView = null;
    protected Handler handler = new Handler();
    private Resources resources = null;
    /**
     * The latest merged and sorted list produced by loadNextPage.
     */
    List<AlbumInfo> songList = null;
    
    private String artistName = "";
    /**
     * A static name-to-pinyin map shared by every instance, so it outlives any single fragment.
     * synchronizedMap serializes each get, put and containsKey call.
     */
    public static final Map<String, String> artistCache = Collections.synchronizedMap(new HashMap<>());
    /**
     * Holds the query and the page counter. onDestroy nulls it, and from then on cacheItemNames
     * skips every item.
     */
    PageLoader pagingRequest = null;
    View headerView;

    @Override
	public final void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		MusicFolderListAdapter aa = new MusicFolderListAdapter(this.getActivity());
    	aa.setMoreClickListener(new PageItemsForwarder(this));
    	// Row taps go to PlayItemsCallback and more-button taps go to PageItemsForwarder.
    	aa.setRowClickListener(new PlayItemsCallback(this));
    	listView.setAdapter(aa);
    	((PullableListViewWithControl)listView).setCanPullDown(false);
    	((PullableListViewWithControl)listView).setCanPullUp(false);

        // Single quotes are doubled, so "O'Neil" becomes "O''Neil", the form a quote takes inside
        // an SQL string literal.
        pagingRequest = new PageLoader(1, artistName.replace("'", "''"));
        
        final WAApplication aa2 = WAApplication.instance;
        final FragmentActivity activity = this.getActivity();
		// The wait message goes up before the loading thread starts. It is hidden by whatever code
		// finishes the load.
		aa2.showMessageOnUi(activity, true, this.getString(R.string.pleasewait));
		TabRefreshRunnable tabRefreshRunnable = new TabRefreshRunnable(this);
		// The load runs on its own thread, which keeps the query off the thread that called
		// onActivityCreated.
		Thread th = new Thread(tabRefreshRunnable);
		th.start();
	}

	@Override
	public final void update(
	    final Observable o,
	    final Object arg)
	{
		Object a = arg;
		// Only a MenuEvent of type TYPE_FRAGMENT_HIDE does anything here. Every other argument is
		// ignored, and super.update is not called.
		if (a instanceof MenuEvent)
		{
			MenuEvent me = (MenuEvent)a;
			if (me.getType() == EventType.TYPE_FRAGMENT_HIDE)
			{
				Handler localHandler = handler;
				if (localHandler != null)
				{
					localHandler.post(new EmptyCheckRunnable(this));
				}
			}
		}
	}

	// Queries the next page, caches the pinyin of the names and hands the sorted list to the adapter
	final void loadNextPage()
	{
		MusicFolderListAdapter adapter = getListAdapter();
		if (adapter != null)
		{
			// A null collection leaves the list unchanged, but the list is still sorted and
			// posted.
			Collection<AlbumInfo> collection = AudioLibrary.queryTracks(pagingRequest);
			List list = adapter.getItems();
			List newList = new ArrayList<>();
			// If the adapter already has items, new results are appended to the adapter's own list
			// in place. For example, 20 held plus 20 returned gives 40. Otherwise a fresh list is
			// used.
			if (list == null || list.size() <= 0)
			{
				list = newList;
			}
			if (collection != null)
			{
				list.addAll(collection);
				cacheItemNames(collection);
			}
			// The whole list is sorted again on every page, so new rows interleave with earlier
			// ones rather than landing at the end.
			Collections.sort(list, new NumericComparator(this));
			songList = list;
			// The page advances only on a non-empty result. An empty page is asked for again at
			// the same number next time.
			if (collection != null && collection.size() > 0)
			{
				pagingRequest.page++;
			}
			adapter.setScrolling(false);
			// The adapter refresh is queued on the handler rather than run on the calling thread.
			handler.post(new ListLoadRunnable(this, adapter));
		}
	}
    
	/**
	 * Returns null once listView is gone, for example after onDestroy. A HeaderViewListAdapter is
	 * unwrapped because ListView wraps the adapter in one when headers or footers are added. Any
	 * other adapter type fails the cast.
	 */
	final MusicFolderListAdapter getListAdapter()
	{
		if (listView == null)
		{
			return null;
		}
		Object myAdapter = listView.getAdapter();
		if (myAdapter instanceof HeaderViewListAdapter)
		{
			return (MusicFolderListAdapter)((HeaderViewListAdapter)myAdapter).getWrappedAdapter();
		}
		else
		{
			return (MusicFolderListAdapter)myAdapter;
		}
	}

	private void cacheItemNames(final Collection<AlbumInfo> items)
	{
		for (AlbumInfo next : items)
		{
			if (this.pagingRequest == null || next == null)
			{
				continue;
			}
			String n = null;
			// The request type picks the field to cache: 2 uses title, 0 uses artist, 1 uses
			// album. Any other type caches nothing.
			int tab = this.pagingRequest.type;
			if (tab == 2)
			{
				n = next.title;
			}
			else if (tab == 0)
			{
				n = next.artist;
			}
			else if (tab == 1)
			{
				n = next.album;
			}
			// Names already in the map skip both the database lookup and the conversion.
			if (n == null || artistCache.containsKey(n))
			{
				continue;
			}
			// The database is tried first. A freshly computed pinyin is saved there, so later runs
			// find it without converting.
			String s = PinyinDao.findPinyin(n);
			if (s == null)
			{
				s = PinyinUtils.toPinyin(n, "");
				if (s != null)
				{
					PinyinDao.savePinyin(n, s);
				}
			}
			
			// A null pinyin is not cached, so that name is looked up again on the next page.
			if (s != null)
			{
				artistCache.put(n, s);
			}
		}
	}
	
	@Override
	public final void initViews()
    {
		resources = WAApplication.instance.getResources();
		headerView = rootView.findViewById(R.id.vheader);
     	backButton = (Button) rootView.findViewById(R.id.vback);
     	titleView = (TextView) rootView.findViewById(R.id.vtitle);
     	moreButton = (Button) rootView.findViewById(R.id.vmore);
     	moreButton.setVisibility(View.INVISIBLE);
     	bindViews(rootView);
     	emptyTextView = (TextView) rootView.findViewById(R.id.emtpy_textview);
     	
     	style(rootView);
		// artistName must be set before the view is created. The default empty string gives an
		// empty title.
		titleView.setText(artistName.toUpperCase());
		showEmptyText(rootView, resources.getString(R.string.txt_msg_search_empty));
		setLoading(false);
    }
    

	/**
	 * position must index into alist. The artist and album options are turned off when the value
	 * is null, blank, or "<unknown>" in any case, so "<Unknown>" upper-cases to "<UNKNOWN>" and
	 * matches.
	 */
	public final void onItemSelected(int position, List<AlbumInfo> alist)
	{
		showSongs(alist, position);
		setSaveEnabled(false);
		updateFavoriteOption();
		AlbumInfo mItem = alist.get(position);
		if (mItem.artist == null || mItem.artist.toUpperCase().equals("<UNKNOWN>") == true || (mItem.artist.trim().length() == 0))
		{
			setArtistsEnabled(false);
		}
		else
		{
			setArtistsEnabled(true);
		}
		if (mItem.album == null || mItem.album.toUpperCase().equals("<UNKNOWN>") == true || (mItem.album.trim().length() == 0))
		{
			setAlbumsEnabled(false);
		}
		else
		{
			setAlbumsEnabled(true);
		}
		showOptions(listView);
	}
    
	@Override
	public final void bindListeners()
	{
		backButton.setOnClickListener(new com.galsaza.view.pagesmsccontent.mymusic.FolderBackClickListener(this));
		refreshLayout.setOnRefreshListener(new PageRefreshCallback(this));
		listView.setOnScrollListener(new ImageScrollListener(this));
	}


	public final void setArtistName(String artistName)
	{
		this.artistName = artistName;
	}

	@Override
	public final void applyTheme()
    {
    }

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * The layout is inflated only once. On later calls the cached root is first removed from its
	 * old parent, because a view can have only one parent. initViews and bindListeners still run
	 * on every call.
	 */
	@Override
	public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle aSavedState)
	{
		if (rootView == null)
		{
			rootView = layoutInflater.inflate(R.layout.frag_normal_local_music_artist_details, null);
		}
		else if (rootView.getParent() != null)
		{
			((ViewGroup)rootView.getParent()).removeView(rootView);
		}
		
		initViews();
		bindListeners();
		return rootView;
	}
    
    @Override
    public final void onDestroy()
    {
    	super.onDestroy();
		// Releasing these references makes getListAdapter return null, which turns later
		// loadNextPage calls into no-ops.
		loadMoreView = null;
		listView = null;
		pagingRequest = null;
		rootView = null;
		resources = null;
		backButton = null;
		moreButton = null;
		titleView = null;
		emptyTextView = null;
		refreshLayout = null;
		refreshHeader = null;
		refreshLayout = null;
		listView = null;
		emptyStateView = null;
		loadMoreView = null;
    }
}
