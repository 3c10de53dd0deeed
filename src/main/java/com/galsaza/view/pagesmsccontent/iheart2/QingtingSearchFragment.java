/*
 * Sends keyword searches to QingtingApi and shows the results in a pull-to-refresh list. The
 * list's headers hold a search box and a four-button tab group, and a second tab group in the
 * layout tracks the same selection. The Android lifecycle drives setup: initViews builds the views
 * once for each inflated rootView, bindListeners and applyTheme run on every onCreateView, and
 * onActivityCreated attaches a fresh NiSearchAdapter. searchKeyword and its three type-specific
 * siblings share the keyword, a searching flag that lets one request out at a time, and per-type
 * page counters. SearchCallback fills allResults and splits it into three typed lists, and a tab
 * change swaps one of those lists into the adapter.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.AppConfig;
import config.ThemeColors;
import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qingting.AccessTokenManager;
import com.galsaza.action.qingting.ChannelListListener;
import com.galsaza.action.qingting.QingtingApi;
import com.galsaza.app.WAApplication;
import com.galsaza.listing.adapter.NiSearchAdapter;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.event.EventType;
import com.galsaza.model.playlist2.MediaItemBase;
import com.galsaza.view.dialog.SearchHistoryPopup;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.qingting.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class QingtingSearchFragment extends BaseFragment {
   
    /**
     * Clickable row inside the search-box header; bindListeners sends its clicks to
     * ActionClickListener.
     */
    RelativeLayout searchBox;
    RelativeLayout searchBoxLayout;
    /**
     * initViews disables moreButton and makes it invisible.
     */
    Button backButton, moreButton = null;
    TextView titleView;
    TextView searchMsgView;
    PTRListView listView;
    View rootView;
	/**
	 * Made visible when the list being shown is null or empty, and hidden again when a search
	 * starts.
	 */
	TextView emptyHintView = null;
	LinearLayout tabhostLayout;
    /**
     * Created in onCreate, so it already exists when bindListeners sets its result and dismiss
     * listeners during onCreateView.
     */
    SearchHistoryPopup dialog;
    /**
     * Set in onCreate and cleared at the end of the first onActivityCreated, so only that first
     * call can run the initial keyword search.
     */
    private boolean needsInitialLoad = false;
	/**
	 * Lets one request out at a time: each search method sets it just before its API call and
	 * returns early while it is true, and SearchCallback or onSearchFinished clears it.
	 */
	boolean searching = false;
    /**
     * Each search method resets its own counter to 0 when it receives a keyword different from the
     * stored one, and clearResults resets all four.
     */
    int keywordPage = 0;
    int categoryPage = 0;
    int albumPage = 0;
    int programPage = 0;
    private final int pageSize = 50;
    /**
     * The last keyword searched; each search method compares its argument with it to decide
     * whether to reset its page counter and empty the adapter.
     */
    String keyword = "";
    /**
     * Read in onCreate and shown as a toast whenever a search is asked for with a blank keyword.
     */
    String emptyKeywordMessage = "";
    /**
     * Bound to the Looper of the thread that constructs the fragment; it runs the delayed tasks
     * and the list updates that the callbacks post.
     */
    Handler handler = new Handler();

    /**
     * tab info *
     */
    View radioHeaderView = null;
    /**
     * The tab group inside the list header; radioGroup is the group in the layout, and
     * updateTabSelection highlights the same index in both.
     */
    RadioGroup headerRadioGroup = null;
    RadioGroup radioGroup = null;
    RadioButton radioOne = null;
    RadioButton radioTwo = null;
    RadioButton radioThree = null;
    RadioButton radioFour = null;
    /**
     * Index 0 to 3 of the selected tab, also passed to the adapter as its mode.
     */
    int currentTab = 0;

    /**
     * Every item the searchAll callback has received; SearchCallback appends to it and sorts each
     * new item into typeBResults (PlaybackItem), typeCResults (SimpleItem) or typeEResults
     * (ChannelItem).
     */
    List<MediaItemBase> allResults = new ArrayList<>();
    List<MediaItemBase> typeBResults = new ArrayList<>();
    List<MediaItemBase> typeCResults = new ArrayList<>();
    List<MediaItemBase> typeEResults = new ArrayList<>();

    /**
     * SearchCallback sets hasDataA to whether the last searchAll answer held any items;
     * clearResults resets all four flags to false.
     */
    boolean hasDataA = false;
    boolean hasDataB = false;
    boolean hasDataC = false;
    boolean hasDataD = false;

    private Resources resources = null;

    /*************************
     * TAB DRAWABLE SELECTION *
     ************************/
    Drawable tabBackground = null;

    // result callbacks for each search type
    ChannelListListener searchCallback = new SearchCallback(this);

    /**
     * Passed to searchPrograms by searchProgram.
     */
    final ChannelListListener albumCallback = new ProgramSearchCallback(this);

    /**
     * Passed to searchLiveChannels by searchCategory.
     */
    final ChannelListListener programCallback = new TabOneLoadCallback(this);

    /**
     * Passed to searchOndemandChannels by searchAlbum.
     */
    final ChannelListListener artistCallback = new TabTwoLoadCallback(this);

    /**
     * Android needs a public no-argument constructor to re-create a fragment.
     */
    public QingtingSearchFragment() {

    }

    /**
     * 获取Adapter
     *
     * @return the search adapter behind the list, or null if there is none
     */
    NiSearchAdapter getSearchAdapter() {
       // Returns null before initViews has found the list.
       if (listView == null) {
            return null;
       }
       // Before onActivityCreated calls setAdapter, getAdapter returns null; the cast lets null
       // through, so callers get null.
       ListAdapter la = listView.getRefreshableView().getAdapter();
        // initViews adds header views before the adapter is set, so ListView wraps the
        // NiSearchAdapter in a HeaderViewListAdapter, and it must be unwrapped.
        if (la instanceof HeaderViewListAdapter) {
           HeaderViewListAdapter ril = (HeaderViewListAdapter) listView.getRefreshableView().getAdapter();
            la = ril.getWrappedAdapter();
           NiSearchAdapter adapter = (NiSearchAdapter) la;

            return adapter;
        } else {
           NiSearchAdapter adapter = (NiSearchAdapter) listView.getRefreshableView().getAdapter();
            return adapter;
        }

    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);

        // Only a MenuEvent of type TYPE_FRAGMENT_HIDE is handled here; it posts NotifyAdapterTask
        // to the handler instead of running it inline, and every other event reaches only the
        // superclass.
        if (data instanceof MenuEvent) {
            MenuEvent event = (MenuEvent) data;
            if (event.getType() == EventType.TYPE_FRAGMENT_HIDE) {
                handler.post(new NotifyAdapterTask(this));
                return;
            }

        }
    }

    /**********************
     * OVERRIDE FUNCS **
     *********************/

    @Override
    public void initViews() {
        resources = WAApplication.instance.getResources();
        backButton = (Button) rootView.findViewById(R.id.vback);
        listView = (PTRListView) rootView.findViewById(R.id.vlist);
       titleView = (TextView) rootView.findViewById(R.id.vtitle);
        emptyHintView = (TextView) rootView.findViewById(R.id.vemptyHint);
        tabhostLayout = (LinearLayout) rootView.findViewById(R.id.tabhost_layout);
       // The layout's tab strip and the empty hint start hidden; search results decide when they
       // appear.
       tabhostLayout.setVisibility(View.GONE);
        emptyHintView.setVisibility(View.GONE);
        /**
         * tab info *
         */
       radioGroup = (RadioGroup) rootView.findViewById(R.id.radiogroup);
        radioOne = (RadioButton) rootView.findViewById(R.id.radio_one);
        radioTwo = (RadioButton) rootView.findViewById(R.id.radio_two);
        radioThree = (RadioButton) rootView.findViewById(R.id.radio_three);
        radioFour = (RadioButton) rootView.findViewById(R.id.radio_four);
        // These four labels are the same strings set on the header group's buttons, so both tab
        // groups read alike.
        radioOne.setText(resources.getString(R.string.sourcemanage_qingting_search_002));
        radioTwo.setText(resources.getString(R.string.sourcemanage_qingting_search_003));
        radioThree.setText(resources.getString(R.string.sourcemanage_qingting_search_004));
        radioFour.setText(resources.getString(R.string.sourcemanage_qingting_search_005));

        searchMsgView = (TextView) rootView.findViewById(R.id.vsearch_msg);

       moreButton = (Button) rootView.findViewById(R.id.vmore);
       moreButton.setEnabled(false);
        moreButton.setVisibility(View.INVISIBLE);
        initCommonViews(rootView);
        moreButton.setBackgroundResource(R.drawable.select_icon_more);

        listView.setMode(com.pulltorefresh.library.view.p.DISABLED);
        WifiManager wifiManager = (WifiManager) WAApplication.instance.getSystemService(Activity.WIFI_SERVICE);
        // Wi-Fi state is read once, when rootView is inflated, and picks both the hint text and its icon.
        if (wifiManager.isWifiEnabled()) {
            // Two lines: the first message, then the second in grey (#999999), joined by an HTML
            // line break.
            searchMsgView
                    .setText(Html
                            .fromHtml(String
                                    .format("%s <br> %s",
                                            getString(R.string.sourcemanage_qingting_search_007).toString(),
                                            "<font color=#999999>"
                                                    + getString(R.string.sourcemanage_qingting_search_008).toString()
                                                    + "</font>")));

            Drawable drawable = DrawableLoader.loadDrawable("icon_available_search_an");
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's own bounds, unlike the
                // WithIntrinsicBounds variant, so without this step the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                searchMsgView.setCompoundDrawables(null, drawable, null, null);
            }
        } else {
            // With Wi-Fi off, the hint shows the not-available text and icon instead.
            searchMsgView.setText(getString(R.string.music_search_not_available).toString());

            Drawable drawable = DrawableLoader.loadDrawable("icon_not_available_search_an");
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                searchMsgView.setCompoundDrawables(null, drawable, null, null);
            }
        }

        //set search box
        View view = View.inflate(getActivity(), R.layout.item_ttpod_search_box, null);
       searchBox = (RelativeLayout) view.findViewById(R.id.vsearch_box);
       searchBoxLayout = (RelativeLayout) view.findViewById(R.id.relayout1);
       listView.getRefreshableView().addHeaderView(view);
       listView.getRefreshableView().setHeaderDividersEnabled(false);

        //RadioButton
        radioHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_radiogroup_4_radiobtns, null);
       headerRadioGroup = (RadioGroup) radioHeaderView.findViewById(R.id.radiogroup);
        ((RadioButton) headerRadioGroup.getChildAt(0)).setText(resources.getString(R.string.sourcemanage_qingting_search_002));
        ((RadioButton) headerRadioGroup.getChildAt(1)).setText(resources.getString(R.string.sourcemanage_qingting_search_003));
        ((RadioButton) headerRadioGroup.getChildAt(2)).setText(resources.getString(R.string.sourcemanage_qingting_search_004));
        ((RadioButton) headerRadioGroup.getChildAt(3)).setText(resources.getString(R.string.sourcemanage_qingting_search_005));
        radioHeaderView.setVisibility(View.GONE);
        listView.getRefreshableView().addHeaderView(radioHeaderView);
       listView.getRefreshableView().setHeaderDividersEnabled(false);
        // The title is shown in upper case.
        titleView.setText(getString(R.string.sourcemanage_qingting_search_001).toUpperCase());
    }

    @Override
    public void applyTheme() {
        // Looked up on each call, so its null check covers a layout that lacks the view.
        RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(R.id.vcontent);
        if (emptyHintView != null) {
            emptyHintView.setTextColor(ThemeColors.hintTextColor);
        }
        if (searchMsgView != null) {
            searchMsgView.setTextColor(ThemeColors.hintTextColor);
        }
        if (radioHeaderView != null) {
            radioHeaderView.setBackgroundColor(ThemeColors.backgroundColor);
        }
        if (contentLayout != null) {
            contentLayout.setBackgroundColor(ThemeColors.backgroundColor);
        }
        if (listView != null) {
            listView.setBackgroundColor(ThemeColors.backgroundColor);
        }
        if (searchBoxLayout != null) {
            searchBoxLayout.setBackgroundColor(ThemeColors.searchBoxBackground);
        }
        // These views have no null check, so applyTheme depends on initViews having run for this
        // rootView.
        headerRadioGroup.setBackgroundColor(ThemeColors.backgroundColor);
        radioGroup.setBackgroundColor(ThemeColors.backgroundColor);
        tabhostLayout.setBackgroundColor(ThemeColors.backgroundColor);
        // Each button gets a color list built from the tab and normal text colors, so the checked
        // state changes the label color.
        radioOne.setTextColor(DrawableUtils.createColorStateList(ThemeColors.tabTextColor, ThemeColors.textNormal));
        radioTwo.setTextColor(DrawableUtils.createColorStateList(ThemeColors.tabTextColor, ThemeColors.textNormal));
        radioThree.setTextColor(DrawableUtils.createColorStateList(ThemeColors.tabTextColor, ThemeColors.textNormal));
        radioFour.setTextColor(DrawableUtils.createColorStateList(ThemeColors.tabTextColor, ThemeColors.textNormal));
        ((RadioButton) headerRadioGroup.getChildAt(0)).setTextColor(DrawableUtils.createColorStateList(ThemeColors.tabTextColor, ThemeColors.textNormal));
        ((RadioButton) headerRadioGroup.getChildAt(1)).setTextColor(DrawableUtils.createColorStateList(ThemeColors.tabTextColor, ThemeColors.textNormal));
        ((RadioButton) headerRadioGroup.getChildAt(2)).setTextColor(DrawableUtils.createColorStateList(ThemeColors.tabTextColor, ThemeColors.textNormal));
        ((RadioButton) headerRadioGroup.getChildAt(3)).setTextColor(DrawableUtils.createColorStateList(ThemeColors.tabTextColor, ThemeColors.textNormal));
        // Highlights tab 0 on every call, even after another tab was picked; currentTab is left as
        // it was.
        updateTabSelection(0);
    }

    @Override
    public void bindListeners() {
        // Runs on every onCreateView; each setter holds a single listener, so the old one is
        // replaced rather than stacked.
        backButton.setOnClickListener(new BackClickListener(this));
        headerRadioGroup.setOnCheckedChangeListener(new PrimaryTabCheckListener(this));
        radioGroup.setOnCheckedChangeListener(new SecondaryTabCheckListener(this));
        dialog.setResultListener(new SelectionCallback(this));
        searchBox.setOnClickListener(new ActionClickListener(this));
       dialog.setOnDismissListener(new PopupDismissListener(this));
        // Pull-to-refresh events from the list go to PullUpLoadListener.
        listView.setOnRefreshListener(new PullUpLoadListener(this));
        listView.getRefreshableView().setOnScrollListener(new ScrollVisibilityListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // The popup is built once per fragment instance, before any view exists, with the fixed key
       // "qingting_search".
       dialog = new SearchHistoryPopup(getActivity(), "qingting_search");
        emptyKeywordMessage = getActivity().getString(R.string.msg_ttpod_search_no_key);

        needsInitialLoad = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so a fragment coming back from the back stack reuses
        // the inflated tree and its headers.
        boolean freshView = rootView == null;
        if (freshView) {
            rootView = inflater.inflate(R.layout.frag_qingting_search_main, null);
        } else {
            // A View can have only one parent, and adding a view that still has one throws
            // IllegalStateException, so the reused root is first removed from its old container.
            ViewParent vp = rootView.getParent();
            if (vp != null) {
                ViewGroup vg = (ViewGroup) vp;
                vg.removeView(rootView);
            }
        }
        // initViews runs only for a freshly inflated rootView and must come first, since the other
        // two dereference the views it looks up; a reused rootView keeps those views and headers.
        if (freshView) {
            initViews();
        }
        bindListeners();
        applyTheme();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        PTRListView lv = listView;
        // A new adapter is built and attached on every call, replacing the one from an earlier
        // view.
        NiSearchAdapter adapter = new NiSearchAdapter(getActivity());
        adapter.setListener(new ItemClickHandler(this));
        adapter.setCallback(new EmptyContentListener(this));



        // By now initViews has added both headers, which is why getSearchAdapter has to unwrap a
        // HeaderViewListAdapter.
        lv.setAdapter(adapter);
        // After the first call, only the list is made visible and no search starts.
        if (!needsInitialLoad) {
            listView.setVisibility(View.VISIBLE);
            return;
        }

        // perform initial search if keyword exists
        if (this.keyword != null && this.keyword.trim().length() > 0) {
            keyword = keyword.trim();
            // keyword was just stored trimmed, so searchKeyword sees an equal keyword: for " jazz
            // " it gets "jazz" on both sides, keeps keywordPage and skips clearing the new
            // adapter.
            searchKeyword(keyword);
        }

        needsInitialLoad = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The popup is dismissed only once an adapter is attached, so a pause before
        // onActivityCreated leaves it alone.
        if (getSearchAdapter() != null) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**********************
     * FUNCTION CALLS **
     *********************/

    /**
     * Shows the result list of the tab whose radio button was checked.
     *
     * @param checkedId id of the checked radio button
     */
    void onTabChecked(int checkedId) {
        // Tab 0 shows the saved results; when they are empty it searches again with the current
        // keyword, and a blank keyword produces only the toast.
        if (checkedId == radioOne.getId()) {
            currentTab = 0;
            if (allResults != null && allResults.size() > 0) {
                updateResults(currentTab, allResults);
            } else {
                searchKeyword(keyword);
            }
        } else if (checkedId == radioTwo.getId()) {
            currentTab = 1;
            // Tabs 1 to 3 show PlaybackItem, SimpleItem and ChannelItem results, with the tab
            // index as the adapter mode.
            updateResults(currentTab, typeBResults);
        } else if (checkedId == radioThree.getId()) {
            currentTab = 2;
            updateResults(currentTab, typeCResults);
        } else if (checkedId == radioFour.getId()) {
            currentTab = 3;
            updateResults(currentTab, typeEResults);
        }
        // Moves the highlight in both tab groups to the tab chosen above; an unknown checkedId
        // leaves currentTab and the highlight on the previous tab.
        updateTabSelection(currentTab);
    }

    /**
     * Resets paging, data flags and all result lists.
     */
    void clearResults() {
        keywordPage = 0;
        categoryPage = 0;
        albumPage = 0;
        programPage = 0;
        hasDataA = false;
        hasDataB = false;
        hasDataC = false;
        hasDataD = false;
        // The lists are created with the fragment and are never set to null in this class, so the
        // checks are only defensive.
        if (allResults != null) {
            allResults.clear();
        }
        if (typeBResults != null) {
            typeBResults.clear();
        }
        if (typeCResults != null) {
            typeCResults.clear();
        }
        if (typeEResults != null) {
            typeEResults.clear();
        }
    }

    void showLoadingWithTimeout() {
        // Casts the activity to MusicContentPagersActivity, so calling this from any other host
        // activity throws ClassCastException.
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) getActivity(), true);
        WAApplication.instance.showMessageOnUi(getActivity(), true,
                getActivity().getString(R.string.pleasewait));
        // DismissLoadingTask is posted to run 5 seconds after the wait message appears.
        handler.postDelayed(new DismissLoadingTask(this), 5000L);
    }

    /** a search answered or failed: the next one may go out */
    static void onSearchFinished(QingtingSearchFragment fragment) {
        // Static, so a callback holding a fragment reference can clear the flag without an
        // instance method.
        fragment.searching = false;
    }

    /**
     * Package-level entry point to the private searchKeyword for the listener classes in this
     * package.
     */
    void requestKeywordSearch(String keyword) {
        searchKeyword(keyword);
    }

    /**
     * Updates the radio button drawables
     *
     * @param selection index of the selected tab
     */
    private void updateTabSelection(int selection) {
        // The drawable is built and tinted only once, so the AppConfig.isDarkTheme value at the
        // first call decides its tint for the fragment's lifetime.
        if (null == tabBackground) {
            tabBackground = DrawableUtils.mutateDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color));
            if (AppConfig.isDarkTheme) {
                DrawableCompat.setTint(tabBackground, ThemeColors.textNormal);
            } else
                DrawableCompat.setTint(tabBackground, ThemeColors.accent);
        }

        // All eight buttons are cleared first, so at most one button per group keeps the
        // highlight.
        radioOne.setBackground(null);
        radioTwo.setBackground(null);
        radioThree.setBackground(null);
        radioFour.setBackground(null);

        ((RadioButton) headerRadioGroup.getChildAt(0)).setBackground(null);
        ((RadioButton) headerRadioGroup.getChildAt(1)).setBackground(null);
        ((RadioButton) headerRadioGroup.getChildAt(2)).setBackground(null);
        ((RadioButton) headerRadioGroup.getChildAt(3)).setBackground(null);
        if (null != tabBackground) {
            // A selection outside 0 to 3 leaves every button without a background.
            if(selection == 0) {
                radioOne.setBackground(tabBackground);
                ((RadioButton) headerRadioGroup.getChildAt(0)).setBackground(tabBackground);
            } else if (1 == selection) {
                radioTwo.setBackground(tabBackground);
                ((RadioButton) headerRadioGroup.getChildAt(1)).setBackground(tabBackground);
            } else if (2 == selection) {
                radioThree.setBackground(tabBackground);
                ((RadioButton) headerRadioGroup.getChildAt(2)).setBackground(tabBackground);
            } else if (3 == selection) {
                radioFour.setBackground(tabBackground);
                ((RadioButton) headerRadioGroup.getChildAt(3)).setBackground(tabBackground);
            }
        }
    }

    /**************************************
     * FUNCTION CALLS - Search **
     *************************************/

    private void updateResults(int mode, List<MediaItemBase> results) {
        // With no adapter, nothing changes, not even the empty hint.
        NiSearchAdapter adapter = getSearchAdapter();
        if (adapter != null) {
            // The hint tracks the list handed in; for example, tab 2 with an empty typeCResults
            // shows the hint.
            if (null != results && results.size() > 0) {
                emptyHintView.setVisibility(View.GONE);
            } else {
                emptyHintView.setVisibility(View.VISIBLE);
            }
            // The mode is set before the items, so the adapter draws the new items for the right
            // tab.
            adapter.setMode(mode);
            adapter.setItems(results);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Perform a keyword search across all result types
     *
     * @param keyword The keyword to search for
     */
    private void searchKeyword(String keyword) {
        // The hint is hidden before the busy check, so it disappears even when this call returns
        // early.
        emptyHintView.setVisibility(View.GONE);
       // A request is already out, so this keyword is dropped and not queued.
       if (searching) {
           return;
       }
        // A new keyword resets only keywordPage and empties the adapter's items; the fragment's
        // result lists stay as they are, and clearResults is what clears them.
        if (!keyword.equals(this.keyword)) {
            this.keywordPage = 0;
            this.keyword = keyword;
            // Returning here keeps the new keyword but sends no request.
            if (this.listView == null) {
                return;
            }

            NiSearchAdapter adapter = getSearchAdapter();
            if (adapter == null)
                return;
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
        }

        // A keyword of only spaces, such as "   ", trims to length 0, so the request is dropped
        // and the toast is shown.
        if (this.keyword.trim().length() == 0) {
            handler.postDelayed(new RefreshCompleteRunnable(this), 100);
            WAApplication.instance.showToast(getActivity(), emptyKeywordMessage);
            return;
        }
        // Set before the request goes out, so a second call made before the answer arrives returns
        // at the busy check.
        searching = true;
        listView.setVisibility(View.VISIBLE);
        searchMsgView.setVisibility(View.GONE);
        WAApplication.instance.showMessageOnUi(getActivity(), true, WAApplication.instance.getResources().getString(com.galsaza.MusicMecca.R.string.pleasewait));
        // HideSearchLoadingRunnable hides the wait message after 15 seconds even if no answer has
        // come; it leaves the searching flag as it is.
        handler.postDelayed(new HideSearchLoadingRunnable(this), 15000);
        AccessTokenManager.getInstance();
           // Sends the stored keyword and the loaded token's id; the answer arrives through
           // searchCallback's onListLoaded or onError.
           QingtingApi.searchAll(this.keyword, AccessTokenManager.loadToken().id, searchCallback);
    }

    /**
     * Follows the same steps as searchKeyword, but tracks categoryPage, posts
     * KeywordRefreshRunnable for a blank keyword, sets no 15-second timer and queries live
     * channels.
     */
    void searchCategory(String keyword) {
        emptyHintView.setVisibility(View.GONE);
        if (searching) {
            return;
        }
        if (!keyword.equals(this.keyword)) {
            this.categoryPage = 0;
            this.keyword = keyword;
            if (this.listView == null) {
                return;
            }

            NiSearchAdapter adapter = getSearchAdapter();
            if (adapter == null)
                return;
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
        }

        if (this.keyword.trim().length() == 0) {
            handler.postDelayed(new KeywordRefreshRunnable(this), 100);
            WAApplication.instance.showToast(getActivity(), emptyKeywordMessage);
            return;
        }
        searching = true;
        listView.setVisibility(View.VISIBLE);
        searchMsgView.setVisibility(View.GONE);
        // Unlike searchKeyword, this reads the string through getActivity(), so the fragment must
        // be attached when it is called.
        WAApplication.instance.showMessageOnUi(getActivity(), true, getActivity().getString(R.string.pleasewait));
        AccessTokenManager.getInstance();
        QingtingApi.searchLiveChannels(this.keyword, AccessTokenManager.loadToken().id, programCallback);
    }

    /**
     * Follows the same steps as searchKeyword with albumPage and CategoryRefreshRunnable, queries
     * on-demand channels and has no 15-second timer.
     */
    void searchAlbum(String keyword) {
        emptyHintView.setVisibility(View.GONE);
        if (searching) {
            return;
        }
        if (!keyword.equals(this.keyword)) {
            this.albumPage = 0;
            this.keyword = keyword;
            if (this.listView == null) {
                return;
            }

            NiSearchAdapter adapter = getSearchAdapter();
            if (adapter == null)
                return;
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
        }

        if (this.keyword.trim().length() == 0) {
            handler.postDelayed(new CategoryRefreshRunnable(this), 100);
            WAApplication.instance.showToast(getActivity(), emptyKeywordMessage);
            return;
        }
        searching = true;
        listView.setVisibility(View.VISIBLE);
        searchMsgView.setVisibility(View.GONE);
        WAApplication.instance.showMessageOnUi(getActivity(), true, getActivity().getString(R.string.pleasewait));
        AccessTokenManager.getInstance();
        // On-demand channel answers go to artistCallback.
        QingtingApi.searchOndemandChannels(this.keyword, AccessTokenManager.loadToken().id, artistCallback);
    }

    /**
     * Follows the same steps as searchKeyword with programPage and AlbumRefreshRunnable, and
     * queries programs without a 15-second timer.
     */
    void searchProgram(String keyword) {
        emptyHintView.setVisibility(View.GONE);
        if (searching) {
            return;
        }
        if (!keyword.equals(this.keyword)) {
            this.programPage = 0;
            this.keyword = keyword;
            if (this.listView == null) {
                return;
            }

            NiSearchAdapter adapter = getSearchAdapter();
            if (adapter == null)
                return;
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
        }

        if (this.keyword.trim().length() == 0) {
            handler.postDelayed(new AlbumRefreshRunnable(this), 100);
            WAApplication.instance.showToast(getActivity(), emptyKeywordMessage);
            return;
        }
        searching = true;
        listView.setVisibility(View.VISIBLE);
        searchMsgView.setVisibility(View.GONE);
        WAApplication.instance.showMessageOnUi(getActivity(), true, getActivity().getString(R.string.pleasewait));
        AccessTokenManager.getInstance();
        // Program answers go to albumCallback.
        QingtingApi.searchPrograms(this.keyword, AccessTokenManager.loadToken().id, albumCallback);
    }

}
