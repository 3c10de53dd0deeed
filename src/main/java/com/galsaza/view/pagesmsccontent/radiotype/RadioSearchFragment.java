/*
 * Runs a keyword search over four tabs (stations, songs, podcasts and playlists) and shows the
 * pages that come back in one pull-to-refresh list. A search method first checks the searching
 * flag, stores a changed keyword and posts a clear of the list adapter. It then shows a wait
 * prompt and asks ContentLoader for the tab's next page; the tab's callback records the total,
 * advances the page and posts runnables that update the list on the UI thread. Those helpers share
 * the package-private fields: keyword, per-tab page, total and result list, and the flag. onCreate
 * must run before onCreateView, whose setupViews precedes setupListeners and applyTheme.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.ThemeColors;
import com.imageloader.core.DiskCacheMode;
import com.image.loader.ImageLoadConfig;
import com.image.loader.ImageLoader;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.player.PlayerEvent;
import com.galsaza.model.player.PlayerEventType;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.view.dialog.SearchHistoryPopup;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.galsaza.view.pagesmsccontent.radio.model.SortTypes;
import com.galsaza.view.pagesmsccontent.radio.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.radio.ContentLoader;
import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class RadioSearchFragment extends BaseContentFragment
        implements Observer
{
    RelativeLayout contentLayout;
    private Button backButton;
    private TextView titleView;
    private LinearLayout tabLayout;
    LinearLayout headerTabLayout;
    private RelativeLayout searchBox;
    Button searchButton;
    private Button moreButton = null;
    TextView searchMessageView;
    TextView emptyHintView = null;
    /**
     * Created in onCreate; every search method sends its request through it.
     */
    ContentLoader radioSearchLoader;
    /**
     * True from onCreate until the first onActivityCreated; a later view rebuild on the same
     * instance skips the initial search.
     */
    private boolean firstLoad = false;
    /**
     * Set just before a request and cleared by a response; while it is true every search method
     * returns at once, so a tab change or load-more during a request is dropped, not queued.
     */
    boolean searching = false;
    /**
     * The last searched text; a search call with different text replaces it and posts a clear of
     * the list adapter.
     */
    String keyword = "";
    private String noKeywordMessage = "";
    private final int pageSize;
    int songsPageSize;
    int stationsPageSize;
    /**
     * Created in onCreate and dismissed in onPause; setupListeners hangs the history result and
     * dismiss listeners on it.
     */
    SearchHistoryPopup loadingDialog;
    /**
     * Bound to the looper of the thread that builds the fragment, so every runnable posted here
     * runs there, in posting order.
     */
    Handler handler;
    FragmentActivity activity;
    Resources resources;
    View headerView;
    RadioGroup headerRadioGroup;
    RadioGroup radioGroup;
    RadioButton stationRadio;
    RadioButton songRadio;
    RadioButton podcastRadio;
    RadioButton playlistRadio;
    /**
     * 0 stations, 1 songs, 2 podcasts, 3 playlists, as set by onTabChecked.
     */
    int currentType;
    /**
     * Per tab: page fields start at 1 and name the page to request next; total fields start at 0
     * and are compared with the page to stop paging.
     */
    int stationTotal;
    int stationPage;
    int songTotal;
    int songPage;
    int podcastTotal;
    int podcastPage;
    int playlistTotal;
    int playlistPage;
    /**
     * Per-tab results, null until the tab's first page arrives; AddResultsRunnable fills
     * stationResults by appending pages.
     */
    List<RadioStation> songResults;
    List<RadioStation> podcastResults;
    List<RadioStation> playlistResults;
    List<RadioStation> stationResults;
    /**
     * searchStations passes stationCallback, searchSongs passes podcastCallback and searchPodcasts
     * passes playlistCallback to the loader.
     */
    RadioStationListCallback stationCallback;
    final RadioStationListCallback songCallback;
    final RadioStationListCallback podcastCallback;
    final RadioStationListCallback playlistCallback;
    /**
     * Set as the adapter's listener in onActivityCreated.
     */
    ItemClickCallback dataSource;
    /**
     * Null until setupHeader binds it, so getResultAdapter and the clear runnables check it first.
     */
    PullableListView listView;
    PullToRefreshLayout refreshLayout;


    /**
     * Every callback and listener built here holds this fragment, so they all read and write the
     * same paging fields.
     */
    public RadioSearchFragment()
    {
        pageSize=50;
        handler = new Handler();
        resources = null;
        headerView =null;
        headerRadioGroup=null;
        radioGroup=null;
        stationRadio=null;
        songRadio=null;
        podcastRadio=null;
        playlistRadio=null;
        currentType=0;
        stationTotal=0;
        stationPage=1;
        songTotal=0;
        songPage=1;
        podcastTotal=0;
        podcastPage=1;
        playlistTotal=0;
        playlistPage=1;
        songResults=null;
        podcastResults=null;
        playlistResults=null;
        stationResults=null;
        stationCallback=new SearchResultCallback(this);
        songCallback=new RadioPlaylistSearchCallback(this);
        podcastCallback=new MoreResultCallback(this);
        playlistCallback=new AlbumResultCallback(this);
        dataSource= new SearchStationClickListener(this);
    }

    /**
     * A tab with a non-empty cached list is redrawn from that list with no request; otherwise the
     * tab's search runs with the current keyword, which the searching flag can drop. Example:
     * switching to songs with songResults empty sets currentType to 1 and calls
     * searchSongs(keyword).
     */
    void onTabChecked(int checkedId) {
        if (checkedId == stationRadio.getId()) {
            currentType = 0;
            if (stationResults != null && stationResults.size() > 0) {
                showResults(stationResults);
            } else {
                searchStations(keyword);
            }
        } else if (checkedId == songRadio.getId()) {
            currentType = 1;
            if (songResults != null && songResults.size() > 0) {
                showResults(songResults);
            } else {
                searchSongs(keyword);
            }
        } else if (checkedId == podcastRadio.getId()) {
            currentType = 2;
            if (podcastResults != null && podcastResults.size() > 0) {
                showResults(podcastResults);
            } else {
                searchPodcasts(keyword);
            }
        } else if (checkedId == playlistRadio.getId()) {
            currentType = 3;
            if (playlistResults != null && playlistResults.size() > 0) {
                showResults(playlistResults);
            } else {
                searchPlaylists(keyword);
            }
        }
    }

    /**
     * Every tab goes back to page 1 and its list is emptied in place, not set to null, so later
     * pages are appended to the same list objects. Totals go back to 0, so the new keyword's first
     * request is sent whatever the last keyword's total was.
     */
    void clearSearchResults() {
        stationTotal = songTotal = podcastTotal = playlistTotal = 0;
        stationPage = 1;
        songPage = 1;
        podcastPage = 1;
        playlistPage = 1;
        if (stationResults != null) {
            stationResults.clear();
        }
        if (songResults != null) {
            songResults.clear();
        }
        if (podcastResults != null) {
            podcastResults.clear();
        }
        if (playlistResults != null) {
            playlistResults.clear();
        }
        if (listView != null) {
            RadioListAdapter adapter = getResultAdapter();
            if (adapter != null) {
                if (adapter.getItems() != null) {
                    adapter.getItems().clear();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads icons for list children from index 2 on, pairing child 2 with item start. Example:
     * start 3, end 8 loops while start < 6, filling children 2, 3 and 4 from items 3, 4 and 5.
     * Items past the list's size and children without a vicon view are skipped. Needs the adapter
     * attached, since getItems is called on it directly.
     */
    void loadVisibleIcons(int start, int end) {
        List<RadioStation> items = getResultAdapter().getItems();
        int childIndex = 0;
        while (start < end - 2) {
            ImageView icon = (ImageView) listView.getChildAt(childIndex + 2).findViewById(R.id.vicon);
            if (items.size() > start && icon != null) {
                // Placeholder and error images are the same drawable, and the disk cache keeps the
                // source image.
                ImageLoadConfig config = ImageLoadConfig.newBuilder(ImageLoader.DEFAULT_CONFIG).diskCache(DiskCacheMode.SOURCE)
                        .placeholder(Integer.valueOf(R.drawable.global_images))
                        .error(Integer.valueOf(R.drawable.global_images)).build();
                ImageLoader.load(activity, icon, items.get(start).imageUrl, config);
            }
            start++;
            childIndex++;
        }
    }

    /**
     * Points the adapter at the given cached list; a null or empty list shows the empty hint.
     * Nothing happens before an adapter exists.
     */
    private void showResults(List<RadioStation> stations)
    {
        RadioListAdapter adapter = getResultAdapter();

        if (adapter != null)
        {

            if (stations == null || stations.size() <= 0)
            {
                emptyHintView.setVisibility(View.VISIBLE);
            }
            else
            {
                emptyHintView.setVisibility(View.GONE);
            }
            adapter.setItems(stations);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A changed keyword here clears only the adapter's items; stationPage and stationTotal keep
     * their values until clearSearchResults runs.
     */
    void searchStations(String str) {
        if (searching) {
            return;
        }
        if (!str.equals(keyword)) {
            keyword = str;
            if (handler == null)
                return;
            // Posted, not run now, so the clear follows anything already queued on the handler.
            handler.post(new ClearAdapterRunnable(this));
        }
        // A blank or all-space keyword sends nothing and leaves searching false; the no-keyword
        // message is toasted and the load-more indicator closes 100 ms later.
        if (keyword.trim().length() == 0) {
            handler.postDelayed(new ReloadRunnable(this), 100L);
            WAApplication.instance.showToast(getActivity(), noKeywordMessage);
        } else {
            // Set before the request so any call arriving while it is in flight returns early.
            searching = true;
            listView.setVisibility(View.VISIBLE);
            searchMessageView.setVisibility(View.GONE);
            WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
            // stationTotal holds the total from the keyword's last response. When it is non-zero
            // and equals the next page number, no request is sent and finishLoading runs instead.
            if (stationTotal == stationPage && stationTotal != 0) {
                finishLoading();
            } else {
                // The page number goes as a string and the page size as the literal 50; the
                // station callback advances stationPage when the page arrives.
                radioSearchLoader.load("stations", keyword, stationPage + "", "50", SortTypes.DEFAULT, stationCallback);
            }
        }
    }

    /**
     * Same flow as searchStations for the songs tab, using stationsbysong, songPage and songTotal.
     * The empty hint is hidden first, even when the call then returns because a search is running.
     */
    void searchSongs(String str) {
        emptyHintView.setVisibility(View.GONE);
        if (searching) {
            return;
        }
        if (!str.equals(keyword)) {
            keyword = str;
            if (handler == null)
                return;

            handler.post(new ClearResultsRunnable(this));
        }
        if (keyword.trim().length() == 0) {
            handler.postDelayed(new RetrySearchRunnable(this), 100L);
            WAApplication.instance.showToast(getActivity(), noKeywordMessage);
        } else {
            searching = true;
            listView.setVisibility(View.VISIBLE);
            searchMessageView.setVisibility(View.GONE);
            String msg =resources.getString(R.string.pleasewait);
            WAApplication.instance.showMessageOnUi(getActivity(), true, msg);
            if (songTotal == songPage && songTotal != 0) {
                finishLoading();
            } else {
                radioSearchLoader.load("stationsbysong", keyword, songPage + "", "50", SortTypes.DEFAULT, podcastCallback);
            }
        }
    }

    /**
     * Same flow for the podcasts tab, using the podcasts type with podcastPage and podcastTotal.
     */
    void searchPodcasts(String str) {
        emptyHintView.setVisibility(View.GONE);
        if (searching) {
            return;
        }
        if (!str.equals(keyword)) {
            keyword = str;
            if (handler == null)
                return;
            handler.post(new ClearAdapterOnRunnable(this));
        }
        if (keyword.trim().length() == 0) {
            handler.postDelayed(new RefreshPageRunnable(this), 100L);
            WAApplication.instance.showToast(getActivity(), noKeywordMessage);
        } else {
            searching = true;
            listView.setVisibility(View.VISIBLE);
            searchMessageView.setVisibility(View.GONE);
            String msg =resources.getString(R.string.pleasewait);
            WAApplication.instance.showMessageOnUi(getActivity(), true, msg);
            if (podcastTotal == podcastPage && podcastTotal != 0) {
                finishLoading();
            } else {
                radioSearchLoader.load("podcasts", keyword, podcastPage + "", "50", SortTypes.DEFAULT, playlistCallback);
            }
        }
    }

    /**
     * Same guard, keyword and prompt steps for the playlists tab, checked against playlistPage and
     * playlistTotal.
     */
    void searchPlaylists(String str) {
        emptyHintView.setVisibility(View.GONE);
        if (searching) {
            return;
        }
        if (!str.equals(keyword)) {
            keyword = str;
            if (handler == null)
                return;

            handler.post(new ClearAdapterOffRunnable(this));
        }
        if (keyword.trim().length() == 0) {
            handler.postDelayed(new RefreshPageOffRunnable(this), 100L);
            WAApplication.instance.showToast(getActivity(), noKeywordMessage);
        } else {
            searching = true;
            listView.setVisibility(View.VISIBLE);
            searchMessageView.setVisibility(View.GONE);
            String msg =resources.getString(R.string.pleasewait);
            WAApplication.instance.showMessageOnUi(getActivity(), true, msg);
            // Delayed by 15000 ms; finishLoading's removeCallbacksAndMessages drops it if that
            // runs first.
            handler.postDelayed(new ShowLoadingRunnable(this), 15000L);
            if (playlistTotal == playlistPage && playlistTotal != 0) {
                finishLoading();
            }
        }
    }

    /** a keyword was picked from the history: every tab starts again at page 1 */
    static void updateTabState(RadioSearchFragment fragment) {
        fragment.clearSearchResults();
    }

    /** a search page answered: the next request may go out */
    static void clearLoadingState(RadioSearchFragment fragment) {
        fragment.searching = false;
    }

    /**
     * With a handler, every pending post on it is removed, including delayed ones such as
     * ShowLoadingRunnable and any clear not yet run, before ShowNoMoreResultsRunnable is posted.
     * Without one, the wait prompt and load-more indicator are closed at once.
     */
    private void finishLoading() {
        if (handler == null) {
            WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            hideLoading();
        } else {
            handler.removeCallbacksAndMessages(null);
            handler.post(new ShowNoMoreResultsRunnable(this));
        }
    }

    /** binds the pull-to-refresh layout and its list */
    private void setupHeader(View view) {
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        listView = (PullableListView) view.findViewById(R.id.content_view);
    }

    /** closes the load-more indicator of the list */
    void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.loadmoreCompleted();
        }
    }

    /**
     * ListView wraps its adapter in a HeaderViewListAdapter once header views exist, so the
     * wrapped RadioListAdapter is unwrapped here; returns null before setupHeader.
     */
    final RadioListAdapter getResultAdapter() {
        if (listView == null) {
            return null;
        }

        if (listView.getAdapter() instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) listView.getAdapter();
            return (RadioListAdapter) headerViewListAdapter.getWrappedAdapter();
        } else {
            return (RadioListAdapter) listView.getAdapter();
        }
    }

    /**
     * Runs on every onCreateView, binding views from contentView; on a reused contentView the
     * header views from the first run stay in place and their fields keep the earlier values.
     */
    @Override
    public final void setupViews()
    {
        resources = WAApplication.instance.getResources();
        noKeywordMessage =resources.getString(R.string.msg_ttpod_search_no_key);
        contentLayout= ((RelativeLayout)contentView.findViewById(R.id.vcontent));
        backButton = ((Button)contentView.findViewById(R.id.vback));
        titleView = ((TextView)contentView.findViewById(R.id.vtitle));
        emptyHintView = ((TextView)contentView.findViewById(R.id.vemptyHint));
        tabLayout = ((LinearLayout)contentView.findViewById(R.id.tabhost_layout));
        radioGroup = ((RadioGroup)contentView.findViewById(R.id.radiogroup));
        stationRadio=((RadioButton)contentView.findViewById(R.id.radio_one));
        songRadio=((RadioButton)contentView.findViewById(R.id.radio_two));
        podcastRadio=((RadioButton)contentView.findViewById(R.id.radio_three));
        playlistRadio=((RadioButton)contentView.findViewById(R.id.radio_four));
        stationRadio.setText(resources.getString(R.string.sourcemanage_radiode_station));
        songRadio.setText(resources.getString(R.string.sourcemanage_radiode_songs));
        podcastRadio.setText(resources.getString(R.string.sourcemanage_radiode_027));
        playlistRadio.setText(resources.getString(R.string.sourcemanage_tidal_005).toUpperCase());
        searchMessageView = ((TextView)contentView.findViewById(R.id.vsearch_msg));
        moreButton = ((Button)contentView.findViewById(R.id.vmore));
        moreButton.setEnabled(false);
        moreButton.setVisibility(View.INVISIBLE);

        style(contentView);
        moreButton.setBackgroundResource(R.drawable.select_icon_more);

        setupHeader(contentView);
        // The search message and its top icon depend on whether Wi-Fi is enabled when the views
        // are set up.
        WifiManager wifiManager = (WifiManager)WAApplication.instance.getSystemService("wifi");
        if (wifiManager.isWifiEnabled())
        {
            searchMessageView.setText(resources.getString(R.string.music_search_available_head_radionet));

            Drawable top = getResources().getDrawable(R.drawable.icon_available_search_an);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            searchMessageView.setCompoundDrawables(null, top, null, null);
        }
        else
        {
            searchMessageView.setText(resources.getString(R.string.music_search_not_available).toString());
            Drawable top = getResources().getDrawable(R.drawable.icon_not_available_search_an);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            searchMessageView.setCompoundDrawables(null, top, null, null);
        }

        // The search box header is added first and the tab header second. These two headers are
        // the leading children skipped by loadVisibleIcons. The reused view keeps its list headers,
        // so they are only added to a fresh list.
        if (listView.getHeaderViewsCount() == 0)
        {
        View header = View.inflate(getActivity(), R.layout.item_ttpod_search_box, null);
        searchBox = ((RelativeLayout)header.findViewById(R.id.vsearch_box));
        searchButton = ((Button)header.findViewById(R.id.vearch_btn));
        listView.addHeaderView(header);
        listView.setHeaderDividersEnabled(false);

        // Only children 0 to 2 of this header's radio group get labels.
        headerView=LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_radiogroup_3_radiobtns, null);

        headerTabLayout = ((LinearLayout)headerView.findViewById(R.id.tabhost_layout));
        headerRadioGroup= ((RadioGroup)headerView.findViewById(R.id.radiogroup));
        ((RadioButton)headerRadioGroup.getChildAt(0)).setText(resources.getString(R.string.sourcemanage_radiode_station));
        ((RadioButton)headerRadioGroup.getChildAt(1)).setText(resources.getString(R.string.sourcemanage_radiode_songs));
        ((RadioButton)headerRadioGroup.getChildAt(2)).setText(resources.getString(R.string.sourcemanage_radiode_027));
        headerTabLayout.setVisibility(View.GONE);
        listView.addHeaderView(headerView);
        }
        // The bottom tab bar and empty hint start hidden on every setup.
        tabLayout.setVisibility(View.GONE);
        emptyHintView.setVisibility(View.GONE);
        titleView.setText(resources.getString(R.string.sourcemanage_radiode_search).toUpperCase());
    }

    /**
     * Needs setupViews first, since every view it touches is bound there, and onCreate first for
     * loadingDialog. Observable ignores an observer already added, so repeated view setups
     * register the fragment once.
     */
    @Override
    public final void setupListeners() {
        backButton.setOnClickListener(new BackClickListener(this));

        PlayerNotifier.getInstance().addObserver(this);
        headerRadioGroup.setOnCheckedChangeListener(new TopRadioCheckListener(this));
        radioGroup.setOnCheckedChangeListener(new BottomRadioCheckListener(this));
        loadingDialog.setResultListener(new DeviceSelectListener(this));
        searchBox.setOnClickListener(new ClickListener(this));
        loadingDialog.setOnDismissListener(new PopupDismissListener(this));
        listView.setCanPullDown(false);
        refreshLayout.setOnRefreshListener(new RadioSearchRefreshListener(this));
        listView.setOnScrollListener(new ListPositionScrollListener(this));
    }

    /**
     * firstLoad set here lets the first onActivityCreated run the initial station search.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new SearchHistoryPopup(getActivity(), "radiode_search");
        activity = getActivity();
        radioSearchLoader = new ContentLoader(activity);
        firstLoad = true;
    }

    /**
     * A kept contentView is detached from its old parent first, since a view with a parent cannot
     * be added to another; then views, listeners and theme are set up again.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup grop, Bundle savedInstanceState)
    {
        if (contentView == null)
        {
            contentView = inflater.inflate(R.layout.frag_radiode_search_main, null);
        }
        else
        {
            ViewGroup parent = (ViewGroup)contentView.getParent();
            if (parent != null)
            {
                parent.removeView(contentView);
            }
        }

        setupViews();
        setupListeners();

        applyTheme();

        return contentView;
    }

    /**
     * An adapter surviving from an earlier view keeps its items; a new one is made only when none
     * is found. Only the first pass after onCreate searches, and only for a non-blank keyword.
     * Example: keyword " jazz " is trimmed to "jazz", stored and searched; since it now equals
     * keyword, no clear is posted.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        PullableListView listView = this.listView;
        RadioListAdapter adapter = getResultAdapter();
        if (adapter == null)
            adapter = new RadioListAdapter(getActivity());
        adapter.setListener(dataSource);
        listView.setAdapter(adapter);
        listView.setTag("FragSearchMain");
        listView.setOnItemClickListener(new SearchItemClickListener(this));
        if (!firstLoad) {
            listView.setVisibility(View.VISIBLE);
            return;
        }
        if (keyword != null) {
            String str = keyword.trim();
            if (str.length() > 0) {
                keyword = str;
                searchStations(keyword);
            }
        }
        firstLoad = false;
    }

    /**
     * Ends the PlayerNotifier registration made in setupListeners.
     */
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        PlayerNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public final void onDetach()
    {
        super.onDetach();
        getActivity();
    }

    /**
     * Dismisses the search history popup if it is showing, so it is not left open while paused.
     */
    @Override
    public final void onPause()
    {
        super.onPause();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Observable calls this on the thread that notifies, so both events reach the list through the
     * UI thread: a fragment-hide menu event by a handler post, a play-status event by
     * runOnUiThread. Data that is neither is ignored.
     */
    @Override
    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);
        if ((data instanceof MenuEvent))
        {
            MenuEvent evt = (MenuEvent)data;
            if (evt.getType() == EventType.TYPE_FRAGMENT_HIDE) {
                handler.post(new NotifyAdapterRunnable(this));
            }
        }
        if ((data instanceof PlayerEvent)) {
           PlayerEvent playerEvent = (PlayerEvent)data;
            if (playerEvent.getType().equals(PlayerEventType.TYPE_UPDATE_PLAYSTATUS)) {
                activity.runOnUiThread(new NotifyAdapterDirectRunnable(this));
            }
        }
    }

    /**
     * Needs setupViews first; headerTabLayout is assigned only when the list headers are first
     * added.
     */
    @Override
    public final void applyTheme()
    {
        emptyHintView.setTextColor(ThemeColors.textColor);
        searchMessageView.setTextColor(ThemeColors.textColor);
        tabLayout.setBackgroundColor(ThemeColors.backgroundColor);
        contentLayout.setBackgroundColor(ThemeColors.backgroundColor);
        headerTabLayout.setBackgroundColor(ThemeColors.backgroundColor);
    }
}
