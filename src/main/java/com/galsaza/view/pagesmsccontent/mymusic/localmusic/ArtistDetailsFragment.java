/*
 * Shows one artist's tracks in a pull-to-refresh list, loaded page by page from the audio library.
 * The name from setArtistName is read twice: in onCreateView for the title and in
 * onActivityCreated for the page query, so it should be set before the fragment is shown. Each
 * load merges the new tracks into the adapter's items, sorts them, advances the page only when
 * tracks came back, and posts FragmentLoadRunnable to bind them. Display names of loaded tracks
 * are converted to pinyin and kept in a static map shared by all instances, backed by PinyinDao.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import android.app.Activity;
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
import java.util.List;
import java.util.Map;
import java.util.Observable;

public final class ArtistDetailsFragment extends BaseMusicFragment {
	
	/**
	 * Maps a display name to its pinyin string; being static, its entries outlive one fragment and
	 * are shared by every instance.
	 */
	public static final Map<String, String> coverCache = Collections
			.synchronizedMap(new HashMap<String, String>());

	private View headerView;

	private Button backButton = null;
	private Button moreButton = null;
	private TextView titleView = null;

	protected TextView emptyView = null;
	/**
	 * Created with the fragment, so posts run on the looper of the thread that built it.
	 */
	protected Handler handler = new Handler();
	private Resources resources = null;

	List<AlbumInfo> items = null;

	private String artistName = "";

	private PageLoader query = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated once and reused; on later calls it is detached from its old parent
		// first, because an Android view may have only one parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_local_music_artist_details, null);
		} else {
			ViewGroup p = (ViewGroup) rootView.getParent();
			if (p != null) {
				p.removeView(rootView);
			}
		}

		initViews();
		bindListeners();
		applyTheme();
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		PullableListView listview = listView;
		MusicFolderListAdapter adapter = new MusicFolderListAdapter(
				getActivity());
		adapter.setMoreClickListener(new ListLoadCallback(this));
		adapter.setRowClickListener(new PlaylistCallback(this));
		listview.setAdapter(adapter);
		// Single quotes in the name are doubled, so a'b becomes a''b; a new query is built here,
		// so a page count from an earlier load is dropped.
		query = new PageLoader(1, artistName.replace("'", "''"));
		loadArtists();
	}

	void loadArtists() {
		Activity ca = getActivity();
		// The wait message is shown before the blocking queryTracks call and hidden right after
		// it.
		WAApplication.instance.showMessageOnUi(ca, true, getString(R.string.pleasewait));
		MusicFolderListAdapter adapter = getListAdapter();
		if (adapter != null) {
			Collection<AlbumInfo> urls = AudioLibrary
					.queryTracks(query);

			WAApplication.instance.showMessageOnUi(ca, false, null);
			List<AlbumInfo> list = adapter.getItems();
			List<AlbumInfo> list2 = new ArrayList<AlbumInfo>();
			// When the adapter already has items, new tracks are appended to the adapter's own
			// list, not a copy; otherwise a fresh list is used.
			if (list != null && list.size() > 0) {
				list2 = list;
			}
			if (urls != null) {
				list2.addAll(urls);
				// insert pinyin into pinyinDAO.
				cacheDisplayNames(urls);
			}
			Collections.sort(list2, new TrackNumberComparator(this));
			items = list2;
				// The page advances only when tracks came back, so an empty page is requested
				// again on the next load.
				if (urls != null && urls.size() > 0) {
					query.page ++;
				}
			adapter.setScrolling(false);
			handler.post(new FragmentLoadRunnable(this,adapter));
		}

	}

	@Override
	public void update(Observable observable, Object data) {
		if (data instanceof MenuEvent) {
			MenuEvent me = (MenuEvent) data;
			if (me.getType() == EventType.TYPE_FRAGMENT_HIDE) {
				if (null != handler) {
					handler.post(new FragmentRefreshRunnable(this));
				}
			}
		}
	}

	private void cacheDisplayNames(Collection<AlbumInfo> albums) {
		for (AlbumInfo info : albums) {
			// query.type picks the name to cache: 0 uses artist, 1 album, 2 title; any other type,
			// a null query or a null item adds nothing.
			if (query != null && info != null) {
				String originalName = null;
				int qt = query.type;
				if (qt == 2) {
					originalName = info.title;
				} else if (qt == 0) {
					originalName = info.artist;
				} else if (qt == 1) {
					originalName = info.album;
				}
				if (originalName != null) {
					// Lookup order is the shared map, then PinyinDao, then a fresh conversion that
					// is saved to PinyinDao; a null result is never put in the map, so it is tried
					// again next load.
					if (!coverCache.containsKey(originalName)) {
						String pinyin = PinyinDao.findPinyin(originalName);
						if (pinyin == null) {
							pinyin = PinyinUtils.toPinyin(originalName, "");
							if (pinyin != null) {
								PinyinDao.savePinyin(originalName, pinyin);
							}
						}
						if (pinyin != null) {
							coverCache.put(originalName, pinyin);
						}
					}
				}
			}
		}

	}

	MusicFolderListAdapter getListAdapter() {
		// Returns null before the list view exists; when header or footer views are present,
		// ListView wraps the adapter in HeaderViewListAdapter, so that wrapper is removed first.
		if (listView == null) {
			return null;
		} else {
			if (listView.getAdapter() instanceof HeaderViewListAdapter) {
				return (MusicFolderListAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
			} else {
				return (MusicFolderListAdapter) listView.getAdapter();
			}
		}

	}

	@Override
	public void initViews() {
		resources = WAApplication.instance.getResources();
		headerView = rootView.findViewById(R.id.vheader);
		backButton = (Button) rootView.findViewById(R.id.vback);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		moreButton = (Button) rootView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.INVISIBLE);

		bindViews(rootView);
		emptyView = (TextView) rootView.findViewById(R.id.emtpy_textview);
		style(rootView);
		titleView.setText(artistName.toUpperCase());

		showEmptyText(rootView, resources.getString(R.string.txt_msg_search_empty));

		showEmptyView(false);
		
	}

	/**
	 * Shows the options for the item at the given index.
	 */
	public void showItem(int index, List<AlbumInfo> items) {
		showSongs(items, index);
		setSaveEnabled(false);
		updateFavoriteOption();
		AlbumInfo info = items.get(index);
		// Artist and album options are turned off when the value is null, blank, or <UNKNOWN> in
		// any letter case.
		if (info.artist == null
				|| info.artist.toUpperCase().equals("<UNKNOWN>")
				|| info.artist.trim().length() == 0) {
			setArtistsEnabled(false);
		} else {
			setArtistsEnabled(true);
		}
		if (info.album == null
				|| info.album.toUpperCase().equals("<UNKNOWN>")
				|| info.album.trim().length() == 0) {
			setAlbumsEnabled(false);
		} else {
			setAlbumsEnabled(true);
		}
		showOptions(listView);

	}

	@Override
	public void bindListeners() {
		// Must run after initViews, which looks up backButton.
		backButton.setOnClickListener(new com.galsaza.view.pagesmsccontent.mymusic.FolderBackClickListener(this));
		refreshLayout.setOnRefreshListener(new FragmentPullListener(this));
		listView.setOnScrollListener(new FragmentImageScrollListener(this));
	}

	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}
	
	@Override
	public void applyTheme() {
		super.applyTheme();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}



}
