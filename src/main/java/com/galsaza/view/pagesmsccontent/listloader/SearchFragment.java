/*
 * Search screen with three result tabs, 0 for songs, 1 for albums and 2 for lists, each with its
 * own page number, end flag and cached result list. A search call restarts paging and clears the
 * adapter when the keyword changes and rejects a blank keyword with a toast. Otherwise it sets the
 * shared searching flag, shows a loading message with a 15-second dismiss task and calls
 * MusicSearchApi with that tab's callback. UI work is posted to handler as Runnable classes that
 * read the package-private fields. onCreateView runs initViews, bindListeners and applyTheme in
 * that order, then onActivityCreated installs the adapter and may start the first search.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import config.RuntimeConfig;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.MusicSearchApi;
import com.galsaza.action.SongListResultCallback;
import com.galsaza.adapter.MusicSearchAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.service.QueueUtils;
import com.galsaza.utils.InputMethodUtils;
import com.galsaza.view.dialog.MoreMenuDialog;
import com.galsaza.view.dialog.MoreMenuListener;
import com.galsaza.view.dialog.SearchHistoryPopup;
import com.galsaza.view.pagesmsccontent.BaseFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.mymusic.TabMusicRecentlyMgtActivity;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

public final class SearchFragment extends BaseFragment
{
    /**
     * Shown and enabled only by updateMoreButton's rule: song tab with a non-empty adapter.
     */
    Button moreButton;
    /**
     * Status text whose wording depends on whether Wi-Fi is on; hidden when a search shows its
     * loading message.
     */
    TextView searchMsg;
    /**
     * Sent as the flags value in the parameters showResultsMenu builds.
     */
    int sortOrder;

    /**
     * Replaced by a new dialog on every more-button click.
     */
    MoreMenuDialog menuPopup;
    /**
     * Search-history popup, created in onCreate and dismissed in onPause.
     */
    SearchHistoryPopup menuDialog;

    /**
     * Created with the fragment, so it is bound to the constructing thread's looper; tab redraws,
     * adapter clears and loading timeouts are posted here.
     */
    Handler handler;
    TextView emptyHint;

    private View tabHeaderView;
    private RelativeLayout searchBox;

    /**
     * Header tab strip; hidden until enableTabs and RuntimeConfig.searchRadioTabs are both set, or
     * until a history entry is picked.
     */
    LinearLayout tabHeaderLayout;
    private boolean showRadioTabs;

    /**
     * Header copy of the tabs, whose third button is hidden in initViews.
     */
    RadioGroup headerRadioGroup;

    /**
     * Hidden by initViews every time views are set up.
     */
    LinearLayout tabHostLayout;
    RadioGroup radioGroup;
    RadioButton songRadio;
    RadioButton albumRadio;
    RadioButton listRadio;

    /**
     * Selects what a history pick searches, what a row tap does and whether the more button can
     * show.
     */
    int currentTab;

    /**
     * Per-tab caches: onTabChecked redisplays a non-empty list instead of searching again, and
     * resets empty them in place.
     */
    List<AlbumInfo> songResults;
    List<AlbumInfo> albumResults;
    List<AlbumInfo> listResults;

    /**
     * 1-based page sent with each request; back to 1 when the keyword changes or the search state
     * is reset.
     */
    int songPage;
    int albumPage;
    int listPage;
    String keyword;

    /**
     * End-of-results flags, cleared together with the page numbers on each reset.
     */
    boolean songEnd;
    boolean albumEnd;
    boolean listEnd;

    /**
     * Toast text for a blank keyword, loaded in initViews.
     */
    private String noKeyHint;
    Resources resources;
    /**
     * Fixed at 50, the same size written into the search URLs.
     */
    private final int pageSize;

    /**
     * Built once in the constructor and handed to each new MoreMenuDialog.
     */
    MoreMenuListener menuListener;

    private TextView titleView;
    Button backButton;

    PullToRefreshLayout pullRefreshView;
    PullableListView listView;

    /**
     * Set just before a request is sent; while true, every search method returns early after
     * hiding the empty hint.
     */
    boolean searching;
    /**
     * Set in onCreate and consumed by onActivityCreated, so the startup search runs once per
     * fragment creation.
     */
    private boolean initialSearch;
    /**
     * One-shot request: markSortPending sets it and playSortedResults consumes it.
     */
    boolean sortPending;

    /**
     * Each tab reuses one callback object for all of its requests.
     */
    final SongListResultCallback songCallback;
    final SongListResultCallback albumCallback;
    final SongListResultCallback listCallback;

    /**
     * Only plain state is set here; views and resources stay null until initViews, so no search
     * method may run before onCreateView.
     */
    public SearchFragment()
    {
        emptyHint = null;
        songPage = 1;
        albumPage = 1;
        listPage = 1;
        keyword = "";
        noKeyHint = "";
        pageSize = 50;
        sortOrder = 0;
        menuPopup = null;
        handler = new Handler();
        tabHeaderView = null;
        tabHeaderLayout = null;
        showRadioTabs = false;
        headerRadioGroup = null;
        radioGroup = null;
        songRadio = null;
        albumRadio = null;
        listRadio = null;
        currentTab = 0;
        songResults = null;
        albumResults = null;
        listResults = null;
        songEnd = false;
        albumEnd = false;
        listEnd = false;
        resources = null;
        searching = false;
        initialSearch = false;
        sortPending = false;
        menuListener = new ConfirmDialogListener(this);
        songCallback = new SongListCallback(this);
        albumCallback = new AlbumResultCallback(this);
        listCallback = new SingerResultCallback(this);
    }

    /**
     * Becomes the startup search term when called before onActivityCreated.
     */
    public final void setKeyword(String key)
    {
        keyword = key;
    }

    public final void markSortPending()
    {
        sortPending = true;
    }

    /**
     * Must run before initViews. The header tabs are shown only if this was called and
     * RuntimeConfig.searchRadioTabs is also set.
     */
    public final void enableTabs()
    {
        showRadioTabs = true;
    }

    /**
     * Expects a RadioButton id; ids other than the song, album and list buttons change nothing.
     * Example: checking albumRadio while albumResults holds 20 items sets currentTab to 1, hides
     * the empty hint and posts a SearchResultUpdater for those 20. With nothing cached it calls
     * searchAlbums with the current keyword, which keeps albumPage because the keyword is
     * unchanged.
     */
    void onTabChecked(int checkedId)
    {
        if (checkedId == songRadio.getId())
        {
            currentTab = 0;
            if (songResults != null && songResults.size() > 0)
            {
                if (emptyHint != null)
                {
                    emptyHint.setVisibility(View.GONE);
                }
                if (handler != null)
                {
                    handler.post(new SearchResultUpdater(this, currentTab, songResults));
                }
            }
            else
            {
                searchSongs(keyword, false);
            }
        }
        else if (checkedId == albumRadio.getId())
        {
            currentTab = 1;
            if (albumResults != null && albumResults.size() > 0)
            {
                if (emptyHint != null)
                {
                    emptyHint.setVisibility(View.GONE);
                }
                if (handler != null)
                {
                    handler.post(new SearchResultUpdater(this, currentTab, albumResults));
                }
            }
            else
            {
                searchAlbums(keyword);
            }
        }
        else if (checkedId == listRadio.getId())
        {
            currentTab = 2;
            if (listResults != null && listResults.size() > 0)
            {
                if (emptyHint != null)
                {
                    emptyHint.setVisibility(View.GONE);
                }
                if (handler != null)
                {
                    handler.post(new SearchResultUpdater(this, currentTab, listResults));
                }
            }
            else
            {
                searchLists(keyword);
            }
        }
    }

    /**
     * Keeps the keyword; null caches are skipped rather than created.
     */
    void resetSearchState()
    {
        songPage = 1;
        albumPage = 1;
        listPage = 1;
        songEnd = false;
        albumEnd = false;
        listEnd = false;
        if (songResults != null)
        {
            songResults.clear();
        }
        if (albumResults != null)
        {
            albumResults.clear();
        }
        if (listResults != null)
        {
            listResults.clear();
        }
    }

    /**
     * Does nothing unless the adapter holds at least one item. Otherwise it passes the items,
     * keyword, current song page and sort order to showItemsDialog, with the song search URL for
     * that page as description. URLEncoder.encode turns a space into '+', so keyword "a b" on page
     * 2 gives q=a+b&size=50&page=2.
     */
    void showResultsMenu()
    {
        MusicSearchAdapter adapter = getListAdapter();
        if (adapter != null)
        {
            List<AlbumInfo> items = adapter.getItems();
            if (items != null && items.size() > 0)
            {
                ActivityContext params = new ActivityContext();
                String searchUrl = String.format("http://so.ard.iyyin.com/s/song_with_out?q=%s&size=%s&page=%s",
                        URLEncoder.encode(keyword), "50", String.valueOf(songPage));
                params.activity = getActivity();
                params.view = rootView;
                params.lastTime = 0L;
                params.description = searchUrl;
                params.name = keyword;
                params.state = songPage;
                params.flags = sortOrder;
                params.tag = "";
                params.songs = items;
                params.extraA = keyword + ActivityContext.buildTimestampTag();
                params.extraB = org.teleal.cling.support.c.a.f.SourceNames.TTPOD_SEARCH;
                params.selected = false;
                showItemsDialog(params);
            }
        }
    }

    /**
     * Sorts the given list in place with SongDescendingComparator, then plays it from index 0. An empty list
     * still uses up the pending flag but plays nothing.
     */
    void playSortedResults(List list)
    {
        // The flag is cleared before the null check, so a null list consumes it too.
        if (sortPending)
        {
            sortPending = false;
            if (list != null)
            {
                Collections.sort(list, new SongDescendingComparator(this));
                if (list.size() > 0)
                {
                    String searchUrl = String.format("http://so.ard.iyyin.com/s/song_with_out?q=%s&size=%s&page=%s",
                            URLEncoder.encode(keyword), "50", String.valueOf(songPage));
                    list.get(0);
                    SourceItemBase playlist = new SourceItemBase();
                    playlist.name = keyword;
                    playlist.source = org.teleal.cling.support.c.a.f.SourceNames.TTPOD_SEARCH;
                    playlist.searchUrl = searchUrl;
                    playlist.radio = false;
                    // The queue starts at the first item after sorting and carries the song search
                    // URL for the current page.
                    QueueUtils.playQueueFrom(playlist, list, 0, new Object[0]);
                    // Only when hosted by MusicContentPagersActivity: switches it to tab 1 and
                    // expands the bottom play panel.
                    if (getActivity() != null && getActivity() instanceof MusicContentPagersActivity)
                    {
                        ((MusicContentPagersActivity) getActivity()).selectTab(1);
                        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) getActivity(), true);
                    }
                    FragmentActivity activity = getActivity();
                    if (activity != null && activity instanceof MusicContentPagersActivity)
                    {
                        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
                    }
                }
            }
        }
    }

    /**
     * No-op when detached, with a null activity, or hosted by any other activity.
     */
    void expandPlayPanel()
    {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MusicContentPagersActivity)
        {
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
        }
    }

    /**
     * key must not be null, since equals is called on it; noLoading true skips the list reveal,
     * loading message and 15-second timeout. Example: with keyword "rock", searchSongs("  ",
     * false) sets songPage to 1 and keyword to "  ", posts a ClearAdapterTask, then finds the
     * trimmed keyword empty. It posts LoadMoreCompleteTask after 100 ms and shows noKeyHint
     * without sending a request.
     */
    void searchSongs(final String key, final boolean noLoading)
    {
        // Runs before the busy check, so even an ignored call hides the hint.
        emptyHint.setVisibility(View.GONE);
        if (searching)
        {
            return;
        }
        else
        {
            // Of the three searches, only this one reveals the radio group.
            radioGroup.setVisibility(View.VISIBLE);
            if (!key.equals(keyword))
            {
                songPage = 1;
                keyword = key;
                // If there is no handler the keyword is already updated, but no search starts.
                if (handler == null)
                {
                    return;
                }
                handler.post(new ClearAdapterTask(this));
            }
            // searching stays false on this path, so the next call is not blocked.
            if (keyword.trim().length() == 0)
            {
                handler.postDelayed(new LoadMoreCompleteTask(this), 100L);
                WAApplication.instance.showToast(getActivity(), noKeyHint);
                return;
            }
        }
        // While this stays true, later search calls are ignored.
        searching = true;

        if (!noLoading)
        {
            listView.setVisibility(View.VISIBLE);
            searchMsg.setVisibility(View.GONE);
            String pleaseWait = resources.getString(R.string.pleasewait);
            WAApplication.instance.showMessageOnUi(getActivity(), true,
                    pleaseWait);
            // DismissLoadingTask is queued whether or not the response has arrived by then.
            handler.postDelayed(new DismissLoadingTask(this), 15000L);
        }
        // Requests songPage for the current keyword; the result comes back through songCallback.
        MusicSearchApi.searchSongsOrSingers(keyword, songPage, songCallback);
    }

    /**
     * Always shows the loading message, unlike searchSongs. updateMoreButton runs first, which
     * hides the more button whenever currentTab is not 0.
     */
    void searchAlbums(final String key)
    {
        emptyHint.setVisibility(View.GONE);
        updateMoreButton();
        if (searching)
        {
            return;
        }
        // A new keyword restarts at page 1 and posts ResetAdapterTask.
        if (!key.equals(keyword))
        {
            albumPage = 1;
            keyword = key;
            if (handler == null)
            {
                return;
            }
            handler.post(new ResetAdapterTask(this));
        }
        if (keyword.trim().length() == 0)
        {
            handler.postDelayed(new LoadMoreFinishTask(this), 100L);
            WAApplication.instance.showToast(getActivity(), noKeyHint);
            return;
        }
        else
        {
            searching = true;

            listView.setVisibility(View.VISIBLE);
            searchMsg.setVisibility(View.GONE);
            String pleaseWait = resources.getString(R.string.pleasewait);
            WAApplication.instance.showMessageOnUi(getActivity(), true,
                    pleaseWait);
            handler.postDelayed(new HideLoadingTask(this), 15000L);
            // The result comes back through albumCallback.
            MusicSearchApi.searchAlbums(keyword, albumPage, albumCallback);
            return;
        }
    }

    /**
     * Same flow as searchAlbums without the more-button update, using listPage,
     * ClearAdapterRefreshTask, LoadMoreEndTask and CloseLoadingTask, and requesting playlists
     * through listCallback.
     */
    void searchLists(final String key)
    {
        emptyHint.setVisibility(View.GONE);
        if (searching)
        {
            return;
        }
        if (!key.equals(keyword))
        {
            listPage = 1;
            keyword = key;
            if (handler == null)
            {
                return;
            }
            handler.post(new ClearAdapterRefreshTask(this));
        }
        if (keyword.trim().length() == 0)
        {
            handler.postDelayed(new LoadMoreEndTask(this), 100L);
            WAApplication.instance.showToast(getActivity(), noKeyHint);
            return;
        }
        else
        {
            searching = true;

            listView.setVisibility(View.VISIBLE);
            searchMsg.setVisibility(View.GONE);
            String pleaseWait = resources.getString(R.string.pleasewait);
            WAApplication.instance.showMessageOnUi(getActivity(), true,
                    pleaseWait);
            handler.postDelayed(new CloseLoadingTask(this), 15000L);
            MusicSearchApi.searchPlaylists(keyword, listPage, listCallback);
            return;
        }
    }

    /**
     * Runs after onCreateView, so listView is set; each call installs a fresh MusicSearchAdapter.
     */
    @Override
    public final void onActivityCreated(Bundle savedState)
    {
        super.onActivityCreated(savedState);

        PullableListView listView = this.listView;
        MusicSearchAdapter adapter = new MusicSearchAdapter(getActivity());
        adapter.setItemSelectedListener(new ItemSelectedCallback(this));
        adapter.setItemClickCallback(new SongItemClickListener(this));
        listView.setAdapter(adapter);

        // Only the first call after onCreate runs the startup search. Example: keyword "  jazz "
        // becomes "jazz", and searchSongs sees it as unchanged, so songPage stays 1 and no clear
        // task is posted.
        if (!initialSearch)
        {
            listView.setVisibility(View.VISIBLE);
        }
        else
        {
            if (keyword != null && keyword.trim().length() > 0)
            {
                keyword = keyword.trim();
                searchSongs(keyword, false);
            }
            initialSearch = false;
        }
    }

    /**
     * initViews adds header rows before the adapter is set, so ListView wraps the adapter in a
     * HeaderViewListAdapter, which this unwraps. Returns null before views exist; the cast assumes
     * a MusicSearchAdapter was installed.
     */
    final MusicSearchAdapter getListAdapter()
    {
        if (listView == null)
        {
            return null;
        }
        else if (listView.getAdapter() instanceof HeaderViewListAdapter)
        {
            return (MusicSearchAdapter) ((HeaderViewListAdapter) listView
                    .getAdapter()).getWrappedAdapter();
        }
        else
        {
            return (MusicSearchAdapter) listView.getAdapter();
        }
    }

    @Override
    public final void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        // Needs the activity, which is attached by the time onCreate runs.
        menuDialog = new SearchHistoryPopup(getActivity(), "ttpod_search");
        initialSearch = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedState)
    {
        // rootView outlives the fragment's view; when reused it is first removed from its old
        // parent, because a View that has a parent cannot be added to another.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.frag_menu_search, null);
        }
        else if (rootView.getParent() != null)
        {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        // Order matters: bindListeners uses views found by initViews, and applyTheme needs the
        // resources set there.
        initViews();
        bindListeners();
        applyTheme();
        return rootView;
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        InputMethodUtils.clearInputMethodLeak(getActivity());
    }

    @Override
    public final void onPause()
    {
        super.onPause();

        // Closes the history popup so it is not left showing while the fragment is paused.
        if (menuDialog != null && menuDialog.isShowing())
        {
            menuDialog.dismiss();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        bundle.putString("TTPodSearch", "TTPodSearch:saveKey");
    }

    /**
     * Opens the recent-list screen with the current adapter items. The list is cast to
     * Serializable, so a list class that is not serializable throws ClassCastException.
     */
    void openRecentList()
    {
        MusicSearchAdapter adapter = getListAdapter();
        if (adapter != null) {
            Intent intent = new Intent(getActivity(), TabMusicRecentlyMgtActivity.class);
            intent.putExtra("recently_key", 1);
            intent.putExtra("recently_list", (Serializable) adapter.getItems());
            startActivity(intent);
        }
    }

    @Override
    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);
        // Only a fragment-hide menu event triggers a redraw, posted through handler; other
        // notifications reach only the base class.
        if (data instanceof MenuEvent
                && ((MenuEvent) data)
                        .getType() == EventType.TYPE_FRAGMENT_HIDE
                && handler != null)
        {
            handler.post(new AdapterRefresher(this));
        }
    }

    @Override
    public final void initViews()
    {
        // Resources come from the application object, so they do not depend on an attached
        // activity.
        resources = WAApplication.instance.getResources();
        noKeyHint = resources
                .getString(R.string.msg_ttpod_search_no_key);

        backButton = (Button)rootView.findViewById(R.id.vback);
        titleView = (TextView)rootView.findViewById(R.id.vtitle);
        emptyHint = (TextView) rootView.findViewById(R.id.vemptyHint);
        tabHostLayout = (LinearLayout) rootView
                .findViewById(R.id.tabhost_layout);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.radiogroup);
        songRadio = (RadioButton) rootView.findViewById(R.id.radio_one);
        albumRadio = (RadioButton) rootView.findViewById(R.id.radio_two);
        listRadio = (RadioButton) rootView.findViewById(R.id.radio_three);

        songRadio.setText(resources
                .getString(R.string.txt_ttpod_search_song));
        albumRadio.setText(resources
                .getString(R.string.txt_ttpod_search_album));
        listRadio.setText(resources
                .getString(R.string.txt_ttpod_search_list));
        searchMsg = (TextView) rootView.findViewById(R.id.vsearch_msg);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        // Stays hidden and disabled until updateMoreButton finds song results.
        moreButton.setEnabled(false);
        moreButton.setVisibility(View.INVISIBLE);

        // Must run before the header code below, which uses listView.
        setupHeader(rootView);

        WifiManager wifiManager = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
        // Text and icon depend only on whether Wi-Fi is switched on: the available message is a
        // head line, a line break, then the tail in grey.
        if (wifiManager.isWifiEnabled()){
            searchMsg.setText(Html.fromHtml(String.format("%s <br> %s",
                    new Object[] { resources
                            .getString(R.string.music_search_available_head).toString(),
                            "<font color=#999999>" + resources
                            .getString(R.string.music_search_available_end).toString()
                            + "</font>" })));
            Drawable searchIcon = getResources().getDrawable(
                    R.drawable.icon_available_search_an);
            // setCompoundDrawables draws only within a drawable's bounds, so the bounds are set to
            // its minimum size.
            searchIcon.setBounds(0, 0,
                    searchIcon.getMinimumWidth(), searchIcon
                            .getMinimumHeight());
            searchMsg.setCompoundDrawables(null, searchIcon, null, null);
        }else{
            searchMsg.setText(resources.getString(R.string.music_search_not_available).toString());
            Drawable drawable = getResources().getDrawable(
                    R.drawable.icon_not_available_search);
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(), drawable
                    .getMinimumHeight());
            searchMsg.setCompoundDrawables(null, drawable, null, null);
        }

        // The reused root view keeps its list headers, so they are only added to a fresh list.
        if (listView.getHeaderViewsCount() == 0)
        {
        View view = View.inflate(getActivity(),
                R.layout.item_ttpod_search_box, null);
        searchBox = (RelativeLayout) view.findViewById(R.id.vsearch_box);
        listView.addHeaderView(view);

        listView.setHeaderDividersEnabled(false);
        tabHeaderView = LayoutInflater.from(getActivity()).inflate(
                R.layout.item_tab_radiogroup_3_radiobtns, null);
        tabHeaderLayout = (LinearLayout) tabHeaderView
                .findViewById(R.id.tabhost_layout);
        headerRadioGroup = (RadioGroup) tabHeaderView
                .findViewById(R.id.radiogroup);

        ((RadioButton) headerRadioGroup.getChildAt(0)).setText(resources
                .getString(R.string.txt_ttpod_search_song));
        ((RadioButton) headerRadioGroup.getChildAt(1)).setText(resources
                .getString(R.string.txt_ttpod_search_album));
        ((RadioButton) headerRadioGroup.getChildAt(2)).setText(resources
                .getString(R.string.txt_ttpod_search_list));
        ((RadioButton) headerRadioGroup.getChildAt(2))
                .setVisibility(View.GONE);
        // The third header tab is hidden, so the header offers songs and albums only; the strip
        // itself starts hidden. On a reused view this block is skipped and the header fields keep
        // their earlier references.
        tabHeaderLayout.setVisibility(View.GONE);
        listView.addHeaderView(tabHeaderView);
        }

        // Hidden on every pass; only the header strip can become visible.
        tabHostLayout.setVisibility(View.GONE);
        emptyHint.setVisibility(View.GONE);

        titleView.setText(resources.getString(R.string.title_search).toUpperCase());
        if (RuntimeConfig.searchRadioTabs && showRadioTabs)
        {
            tabHeaderLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs initViews to have run, since every target comes from fields it sets; menuDialog must
     * also exist, which onCreate ensures.
     */
    @Override
    public final void bindListeners()
    {
        bindBackClick(backButton);
        headerRadioGroup.setOnCheckedChangeListener(new PrimaryTabListener(this));
        radioGroup.setOnCheckedChangeListener(new SecondaryTabListener(this));
        moreButton.setOnClickListener(new MoreButtonClickListener(this));
        menuDialog.setResultListener(new MenuSelectListener(this));
        searchBox.setOnClickListener(new SearchBoxClickListener(this));
        menuDialog.setOnDismissListener(new PopupDismissListener(this));
        pullRefreshView.setOnRefreshListener(new PullRefreshListener(this));
        listView.setOnScrollListener(new ScrollVisibilityListener(this));
    }

    @Override
    public final void applyTheme()
    {
        emptyHint.setTextColor(resources.getColor(R.color.white));
        rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
    }

    /**
     * Example: the song tab with 12 rows shows and enables the button; any other tab, or an empty
     * or missing adapter, hides and disables it.
     */
    final void updateMoreButton()
    {
        MusicSearchAdapter adapter = getListAdapter();

        if (currentTab != 0){
            moreButton.setEnabled(false);
            moreButton.setVisibility(View.INVISIBLE);
        }else if ((adapter == null) || (adapter.getCount() == 0)){
            moreButton.setEnabled(false);
            moreButton.setVisibility(View.INVISIBLE);
        }else{
            moreButton.setEnabled(true);
            moreButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the pull-to-refresh layout and its result list.
     */
    private void setupHeader(View view)
    {
        pullRefreshView = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        listView = (PullableListView) view.findViewById(R.id.content_view);
    }

    /**
     * Ends a pending load-more of the result list.
     */
    final void completeRefresh()
    {
        // No-op until setupHeader has found the refresh layout.
        if (pullRefreshView != null)
        {
            pullRefreshView.loadmoreCompleted();
        }
    }
}
