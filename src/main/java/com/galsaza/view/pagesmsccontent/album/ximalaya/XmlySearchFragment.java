/*
 * A three-tab search screen: album (searchType 0), zhubo (1) and track (2). It queries
 * XimalayaSearchApi page by page, caches one result list per tab and shows them through one
 * SearchResultAdapter. Each search method shows a wait message, posts a 15-second timeout task,
 * sets isLoading and hands its tab's callback to the API. The album and zhubo callbacks post tasks
 * to handler that append the page, clear isLoading and refill the adapter. onCreateView runs
 * initViews, bindListeners and applyTheme in that order, and onActivityCreated installs the
 * adapter.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.search.SearchCallback;
import com.galsaza.action.ximalaya.search.XimalayaSearchApi;
import com.galsaza.adapter.search.SearchResultAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.BrowseResult;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.ximalaya.convert.XimalayaObject;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.dialog.SearchHistoryPopup;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.detail2.BaseListFragment;

import config.AppConfig;
import config.ThemeColors;
import com.skin.DrawableUtils;
import com.skin.DrawableLoader;

import java.util.List;
import java.util.Observable;

public final class XmlySearchFragment extends BaseListFragment {
    /**
     * Hidden at the start of each search. The album and zhubo data tasks show it only when their
     * merged list is empty.
     */
    TextView emptyHintView = null;
    /**
     * Set in onCreate and cleared by the first onActivityCreated, so the automatic album search
     * runs once per fragment instance and not again when the view is re-created.
     */
    private boolean initialLoad = false;
    /**
     * Checked by all three search methods. While it is true, a new search call only hides the
     * empty hint and returns. The album and zhubo data tasks set it back to false.
     */
    boolean isLoading = false;

    /**
     * Page numbers sent to the API, starting at 1. Each search method resets its own index to 1
     * when the keyword changes, and resetSearchState resets all three.
     */
    int albumPageIndex = 1;
    int zhuboPageIndex = 1;
    int trackPageIndex = 1;
    /**
     * One keyword is shared by all three tabs. A search with a different keyword replaces it and
     * resets only that tab's page index.
     */
    String keyword = "";
    private String emptyKeyMessage = "";

    private final int pageSize = 50;
    /**
     * Bound to the looper of the thread that constructs the fragment. The search callbacks, the
     * timeout tasks and the reset tasks are all posted to it.
     */
    Handler handler = new Handler();

    private Button backButton;
    private Button moreButton;
    RelativeLayout headerLayout;
    private RelativeLayout contentLayout;
    private TextView titleView;
    private View headerTabsView = null;
    LinearLayout tabHostLayout;
    LinearLayout headerTabLayout = null;
    private RelativeLayout searchBoxLayout;
    private TextView searchMsgView;
    SearchHistoryPopup progressDialog;
    RadioGroup headerRadioGroup = null;
    RadioGroup radioGroup = null;
    RadioButton albumRadio = null;
    RadioButton zhuboRadio = null;
    RadioButton trackRadio = null;

    /**
     * Index of the current tab: 0 album, 1 zhubo, 2 track. It picks the list and result type in
     * onActivityCreated and the highlighted tab in updateTabSelection.
     */
    int searchType = 0;
    /**
     * Cached results per tab, null until the first page arrives. The album and zhubo data tasks
     * adopt the first page's list and append later pages to it.
     */
    List<XimalayaObject> albumList = null;
    List<XimalayaObject> zhuboList = null;
    List<XimalayaObject> trackList = null;
    /**
     * Set by the data tasks to whether the last page had any items.
     */
    boolean albumHasMore = false;
    boolean zhuboHasMore = false;
    boolean trackHasMore = false;
    private Resources resources = null;

    /**
     * Tinted highlights for the fixed tab strip and for the copy of the strip in the list header.
     * updateTabSelection builds them on first use.
     */
    Drawable radioBackground = null;
    Drawable headerRadioBackground = null;

    /**
     * One callback object per tab, reused for every request of that tab.
     */
    final SearchCallback albumCallback = new AlbumSearchCallback(this);
    final SearchCallback zhuboCallback = new ZhuboSearchCallback(this);

    final SearchCallback trackCallback = new ResultCallback(this);

    /**
     * Holds the value XimalayaSearchApi.searchTracks returned for the most recent track request.
     */
    String requestId = "";

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new adapter is built each time the activity is created, so the cached per-tab lists
        // carry results across a view re-creation, not the old adapter.
        SearchResultAdapter resultAdapter = new SearchResultAdapter(getActivity());
        // The results of the current tab are shown again.
        resultAdapter.setResultType(searchType);
        // Example: searchType 2 picks trackList, 1 picks zhuboList, and any other value falls
        // through to albumList.
        resultAdapter.setResults(searchType == 1 ? zhuboList : (searchType == 2 ? trackList : albumList));
        resultAdapter.setItemClickListener(new ItemClickListener(this));
        resultAdapter.setMoreClickListener(new ModelListCallback(this));
        listView.setAdapter(resultAdapter);
        // Only the first creation after onCreate may search, and only when the keyword is not
        // blank. Later creations just make the list visible again.
        if (initialLoad) {
            if (keyword != null && keyword.trim().length() > 0) {
                albumPageIndex = 1;
                keyword = keyword.trim();
                // The argument already equals the trimmed this.keyword, so searchAlbums skips its
                // keyword-change branch and posts no clear task.
                searchAlbums(keyword);
            }
            this.initialLoad = false;
        } else {
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void initViews() {
        resources = WAApplication.instance.getResources();
        emptyKeyMessage = resources.getString(R.string.msg_ttpod_search_no_key);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        backButton = (Button) rootView.findViewById(R.id.vback);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.vheader);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        emptyHintView = (TextView) rootView.findViewById(R.id.vemptyHint);
        tabHostLayout = (LinearLayout) rootView.findViewById(R.id.tabhost_layout);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.radiogroup);
        albumRadio = (RadioButton) rootView.findViewById(R.id.radio_one);
        zhuboRadio = (RadioButton) rootView.findViewById(R.id.radio_two);
        trackRadio = (RadioButton) rootView.findViewById(R.id.radio_three);
        moreButton.setVisibility(View.INVISIBLE);
        style(rootView);

        albumRadio.setText(resources.getString(R.string.xmly_search_albums));
        zhuboRadio.setText(resources.getString(R.string.xmly_search_zhubos));
        trackRadio.setText(resources.getString(R.string.xmly_search_tracks));

        searchMsgView = (TextView) rootView.findViewById(R.id.vsearch_msg);
        initViews(rootView);
        searchMsgView.setTextColor(ThemeColors.secondaryText);

        // Availability is judged only by whether Wi-Fi is switched on, not by whether a connection
        // exists. The message and icon in searchMsgView follow that result.
        boolean isAvailablySearch = false;
        WifiManager wifiManager = (WifiManager) WAApplication.instance
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            isAvailablySearch = true;
        }
        if (isAvailablySearch) {
            // Html.fromHtml renders the line break and the grey colour of the second line.
            searchMsgView.setText(Html.fromHtml(String.format(
                    "%s <br> %s",
                    resources.getString(
                            R.string.music_search_available_head)
                            .toString(),
                    "<font color=#999999>"
                            + resources.getString(
                            R.string.music_search_available_end)
                            .toString() + "</font>")));
            WAApplication app = WAApplication.instance;
            Drawable searcDrawable = DrawableLoader.loadDrawable("icon_available_search_an");
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set from the drawable's minimum size first. The icon sits above the text.
            if (searcDrawable != null) {
                searcDrawable.setBounds(0, 0,
                        searcDrawable.getMinimumWidth(),
                        searcDrawable.getMinimumHeight());
                searchMsgView.setCompoundDrawables(null, searcDrawable, null,
                        null);
            }
        } else {
            searchMsgView.setText(resources.getString(
                    R.string.music_search_not_available).toString());
            WAApplication app = WAApplication.instance;
            Drawable searcDrawable = DrawableLoader.loadDrawable("icon_not_available_search_an");
            if (searcDrawable != null) {
                searcDrawable.setBounds(0, 0,
                        searcDrawable.getMinimumWidth(),
                        searcDrawable.getMinimumHeight());
                searchMsgView.setCompoundDrawables(null, searcDrawable, null,
                        null);
            }
        }

        // The headers are added once; a re-created view reuses those of the kept list.
        if (headerTabsView == null) {
            // Two headers are added, in order: first the search box, then a second copy of the tab
            // strip that scrolls with the list.
            View searchBoxView = View.inflate(getActivity(), R.layout.item_ttpod_search_box, null);
            searchBoxLayout = (RelativeLayout) searchBoxView.findViewById(R.id
                    .vsearch_box);
            contentLayout = (RelativeLayout) searchBoxView.findViewById(R.id.relayout1);
            listView.addHeaderView(searchBoxView);
            listView.setHeaderDividersEnabled(false);

            headerTabsView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_radiogroup_3_radiobtns, null);
            headerTabLayout = (LinearLayout) headerTabsView.findViewById(R.id.tabhost_layout);
            headerRadioGroup = (RadioGroup) headerTabsView.findViewById(R.id.radiogroup);
            RadioButton radio1 = (RadioButton) headerRadioGroup.getChildAt(0);
            radio1.setText(resources.getString(R.string.xmly_search_albums));
            RadioButton radio2 = (RadioButton) headerRadioGroup.getChildAt(1);
            radio2.setText(resources.getString(R.string.xmly_search_zhubos));
            RadioButton radio3 = (RadioButton) headerRadioGroup.getChildAt(2);
            radio3.setText(resources.getString(R.string.xmly_search_tracks));

            // Both tab strips start hidden here: the header copy now, and the fixed tabHostLayout
            // just below.
            headerTabLayout.setVisibility(View.GONE);
            listView.addHeaderView(headerTabsView);
            listView.setHeaderDividersEnabled(false);
        }

        tabHostLayout.setVisibility(View.GONE);
        emptyHintView.setVisibility(View.GONE);

        titleView.setText(resources.getString(R.string.title_search).toUpperCase());
    }

    /**
     * Needs initViews to have run, because the radio groups and tab layouts are used without null
     * checks. It finishes by highlighting the current tab.
     */
    @Override
    public final void applyTheme() {
        if (contentLayout != null) {
            contentLayout.setBackgroundColor(ThemeColors.contentBackground);
        }

        if (emptyHintView != null) {
            emptyHintView.setTextColor(ThemeColors.secondaryText);
        }
        radioGroup.setBackgroundColor(ThemeColors.panelBackground);
        headerRadioGroup.setBackgroundColor(ThemeColors.panelBackground);
        tabHostLayout.setBackgroundColor(ThemeColors.panelBackground);
        headerTabLayout.setBackgroundColor(ThemeColors.panelBackground);
        // One ColorStateList, built from the accent and primary text colours, colours all six tab
        // buttons.
        ColorStateList colorStateList = DrawableUtils.createColorStateList(
                ThemeColors.accentColor,
                ThemeColors.primaryText);
        albumRadio.setTextColor(colorStateList);
        zhuboRadio.setTextColor(colorStateList);
        trackRadio.setTextColor(colorStateList);

        RadioButton radio1 = (RadioButton) headerRadioGroup.getChildAt(0);
        RadioButton radio2 = (RadioButton) headerRadioGroup.getChildAt(1);
        RadioButton radio3 = (RadioButton) headerRadioGroup.getChildAt(2);
        radio1.setTextColor(colorStateList);
        radio2.setTextColor(colorStateList);
        radio3.setTextColor(colorStateList);

        updateTabSelection(searchType);
    }

    // Shows the cached results of the checked tab, or starts a search for it.
    void onTabChecked(int checkedId) {
        // Each branch sets searchType first, so the posted update and the final highlight use the
        // new tab. A non-empty cache is shown without a request. A null or empty one starts a
        // search with the shared keyword, and because the keyword is unchanged, that tab's page
        // index is kept.
        if (checkedId == albumRadio.getId()) {
            searchType = 0;
            if (albumList != null && albumList.size() > 0) {
                int type = searchType;
                List<XimalayaObject> list = albumList;
                if (handler != null) {
                    handler.post(new UpdateAdapterRunnable(this, type, list));
                }
            } else {
                searchAlbums(keyword);
            }
        } else if (checkedId == zhuboRadio.getId()) {
            searchType = 1;
            if (zhuboList != null && zhuboList.size() > 0) {
                int type = searchType;
                List<XimalayaObject> list = zhuboList;
                if (handler != null) {
                    handler.post(new UpdateAdapterRunnable(this, type, list));
                }
            } else {
                searchZhubos(keyword);
            }
        } else if (checkedId == trackRadio.getId()) {
            searchType = 2;
            if (trackList != null && trackList.size() > 0) {
                int type = searchType;
                List<XimalayaObject> list = trackList;
                if (handler != null) {
                    handler.post(new UpdateAdapterRunnable(this, type, list));
                }
            } else {
                searchTracks(keyword);
            }
        }
        updateTabSelection(searchType);
    }

    // Hides the soft keyboard of whatever view holds the focus.
    void hideKeyboard() {
        // getActivity returns null once the fragment is detached, so the focus lookup is skipped
        // in that case.
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * The result adapter of the list; once header views exist, ListView wraps it in a
     * HeaderViewListAdapter, which is unwrapped here. Null while the list has no adapter.
     */
    static SearchResultAdapter getResultAdapter(XmlySearchFragment fragment) {
        if (fragment.listView == null) {
            return null;
        }
        if (fragment.listView.getAdapter() instanceof android.widget.HeaderViewListAdapter) {
            return (SearchResultAdapter) ((android.widget.HeaderViewListAdapter) fragment.listView.getAdapter()).getWrappedAdapter();
        }
        return (SearchResultAdapter) fragment.listView.getAdapter();
    }

    /**
     * Returns every tab to page 1 with no further pages, and empties the cached lists in place.
     * The list objects are kept, so any holder of one of them sees it emptied.
     */
    void resetSearchState() {
        albumPageIndex = 1;
        zhuboPageIndex = 1;
        trackPageIndex = 1;
        albumHasMore = false;
        zhuboHasMore = false;
        trackHasMore = false;
        if (albumList != null) {
            albumList.clear();
        }
        if (zhuboList != null) {
            zhuboList.clear();
        }
        if (trackList != null) {
            trackList.clear();
        }
    }

    /**
     * The host must be an AlarmMusicSelectActivity, otherwise the cast throws. The selection is
     * handed to PlayerNotifier before the activity finishes, so it is already there when the
     * picker closes.
     */
    void selectAlarmSource(org.teleal.cling.support.c.a.b.d.SourceItemBase item, List list) {
        BrowseResult content = new BrowseResult(item, list);
        // The source is labelled with the fixed key string, and its title comes from the item's
        // name.
        KeyValueItem sourceInfo = new KeyValueItem("Ximalaya", content);
        sourceInfo.setTitle(item.name);
        AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) getActivity();
        PlayerNotifier.getInstance().alarmContextChanged(sourceInfo);
        activity.finish();
    }

    /**
     * Expands the bottom player panel only when the host is a MusicContentPagersActivity. Any
     * other host, such as the alarm picker, is left alone.
     */
    void updatePagersActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MusicContentPagersActivity) {
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
        }
    }

    /**
     * Highlights the tab at index on in both tab strips. The tinted drawables, one per strip, are
     * created on the first call, with their tint chosen by the theme at that moment, and then reused. A value
     * outside 0 to 2 leaves no tab highlighted.
     */
    private void updateTabSelection(int on) {
        if (radioBackground == null) {
            radioBackground = DrawableUtils.toTintable(WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color));
            headerRadioBackground = DrawableUtils.toTintable(WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color));
            if (AppConfig.isDarkTheme) {
                DrawableCompat.setTint(radioBackground, ThemeColors.primaryText);
                DrawableCompat.setTint(headerRadioBackground, ThemeColors.primaryText);
            } else {
                DrawableCompat.setTint(radioBackground, ThemeColors.highlight);
                DrawableCompat.setTint(headerRadioBackground, ThemeColors.highlight);
            }
        }

        // All six backgrounds are cleared first, so afterwards only one pair is highlighted.
        // Example: on = 1 highlights zhuboRadio and the second header button.
        albumRadio.setBackground(null);
        zhuboRadio.setBackground(null);
        trackRadio.setBackground(null);
        RadioButton radio1 = (RadioButton) headerRadioGroup.getChildAt(0);
        RadioButton radio2 = (RadioButton) headerRadioGroup.getChildAt(1);
        RadioButton radio3 = (RadioButton) headerRadioGroup.getChildAt(2);
        radio1.setBackground(null);
        radio2.setBackground(null);
        radio3.setBackground(null);

        if (radioBackground != null) {
            if (0 == on) {
                albumRadio.setBackground(radioBackground);
                radio1.setBackground(headerRadioBackground);
            } else if (1 == on) {
                zhuboRadio.setBackground(radioBackground);
                radio2.setBackground(headerRadioBackground);
            } else if (2 == on) {
                trackRadio.setBackground(radioBackground);
                radio3.setBackground(headerRadioBackground);
            }
        }
    }

    /**
     * Requests albumPageIndex for the current keyword. A new keyword resets the album page to 1
     * and posts a ClearAdapterRunnable. A blank keyword sends no request: it only posts
     * AlbumLoadMoreDoneTask after 100 ms and shows the no-keyword toast.
     */
    void searchAlbums(String keyword) {
        emptyHintView.setVisibility(View.GONE);
        if (!isLoading) {
            // Of the three search methods, only this one makes the fixed radio group visible.
            radioGroup.setVisibility(View.VISIBLE);
            if (!keyword.equals(this.keyword)) {
                albumPageIndex = 1;
                this.keyword = keyword;
                // Without a handler the method returns after storing the new keyword, before any
                // request is sent.
                if (handler == null) {
                    return;
                }
                handler.post(new ClearAdapterRunnable(this));
            }
            // The check trims, so a keyword of only spaces counts as blank. A non-blank keyword is
            // sent with its surrounding spaces, because this.keyword itself is not trimmed here.
            if (this.keyword.trim().length() == 0) {
                handler.postDelayed(new AlbumLoadMoreDoneTask(this), 100);
                WAApplication.instance.showToast(getActivity(), emptyKeyMessage);
            } else {
                // isLoading is set before the request, so another search while waiting does
                // nothing. AlbumDataLoadedTask clears it.
                isLoading = true;
                listView.setVisibility(View.VISIBLE);
                searchMsgView.setVisibility(View.GONE);

                String msg = resources.getString(R.string
                        .pleasewait);
                WAApplication.instance.showMessageOnUi(getActivity(), true, msg);
                // hides the wait message if no answer arrives in time
                handler.postDelayed(new AlbumSearchTimeoutTask(this), 15000);
                // The answer comes back through albumCallback, which posts the matching task to
                // handler.
                XimalayaSearchApi.searchAlbums(this.keyword, albumPageIndex,
                        albumCallback);
            }
        }
    }

    /**
     * Same flow as searchAlbums for the zhubo tab. A new keyword posts ZhuboResetTask, the request
     * goes to XimalayaSearchApi.searchAnchors, and the radio group's visibility is left as it is.
     */
    void searchZhubos(String keyword) {
        emptyHintView.setVisibility(View.GONE);
        if (!isLoading) {
            if (!keyword.equals(this.keyword)) {
                zhuboPageIndex = 1;
                this.keyword = keyword;
                if (handler == null) {
                    return;
                }
                handler.post(new ZhuboResetTask(this));
            }

            if (this.keyword.trim().length() == 0) {
                handler.postDelayed(new ZhuboLoadMoreDoneTask(this), 100);
                WAApplication.instance.showToast(getActivity(), emptyKeyMessage);
            } else {
                // ZhuboDataLoadedTask, posted by zhuboCallback on success, clears this flag again.
                isLoading = true;
                listView.setVisibility(View.VISIBLE);
                searchMsgView.setVisibility(View.GONE);

                String msg = resources.getString(R.string
                        .pleasewait);
                WAApplication.instance.showMessageOnUi(getActivity(), true, msg);
                handler.postDelayed(new ZhuboSearchTimeoutTask(this), 15000);
                XimalayaSearchApi.searchAnchors(this.keyword, zhuboPageIndex,
                        zhuboCallback);
            }
        }
    }

    /**
     * Same flow for the track tab: TrackResetTask for a new keyword and TrackLoadMoreDoneTask for
     * a blank one, with the request id kept.
     */
    void searchTracks(String keyword) {
        emptyHintView.setVisibility(View.GONE);

        if (!isLoading) {
            if (!keyword.equals(this.keyword)) {
                trackPageIndex = 1;
                this.keyword = keyword;
                if (handler == null) {
                    return;
                }
                handler.post(new TrackResetTask(this));
            }

            if (this.keyword.trim().length() == 0) {
                handler.postDelayed(new TrackLoadMoreDoneTask(this), 100);
                WAApplication.instance.showToast(getActivity(), emptyKeyMessage);
            } else {
                isLoading = true;
                listView.setVisibility(View.VISIBLE);
                searchMsgView.setVisibility(View.GONE);

                String msg = resources.getString(R.string
                        .pleasewait);
                WAApplication.instance.showMessageOnUi(getActivity(), true, msg);
                handler.postDelayed(new TrackSearchTimeoutTask(this), 15000);

                // Each request overwrites requestId, so it identifies only the latest track
                // search.
                requestId = XimalayaSearchApi.searchTracks(this.keyword, trackPageIndex,
                        trackCallback);
            }
        }
    }

    @Override
    public final void bindListeners() {
        // Needs initViews to have run, since every target view is used without a null check.
        // progressDialog, created in onCreate, must exist too. Each tab strip gets its own
        // listener.
        backButton.setOnClickListener(new BackButtonListener(this));
        headerRadioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
        radioGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        progressDialog.setResultListener(new SortDialogCallback(this));
        searchBoxLayout.setOnClickListener(new OptionsClickListener(this));
        progressDialog.setOnDismissListener(new PopupDismissListener(this));
        refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
        listView.setOnScrollListener(new ScrollVisibilityListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The popup is made once per fragment instance, before any view exists, because
        // bindListeners attaches listeners to it on every onCreateView.
        progressDialog = new SearchHistoryPopup(getActivity(), "xmly_search");
        initialLoad = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused. A reused view is first removed from its old
        // parent, since a view can have only one parent. initViews, bindListeners and applyTheme
        // then run on every call, in this order.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_xmly_search_main, null);
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        initViews();
        bindListeners();
        applyTheme();

        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Only a fixed marker is written: the keyword, the tab and the results are not put in the
        // bundle.
        savedInstanceState.putString("TTPodSearch", "TTPodSearch:saveKey");
    }

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
        // Acts only on a MenuEvent of type TYPE_FRAGMENT_HIDE, by posting a
        // RefreshAdapterRunnable. Any other data goes only to the base class.
        if (data instanceof MenuEvent) {
            EventType type = ((MenuEvent) data).getType();
            if (type == EventType.TYPE_FRAGMENT_HIDE) {
                if (handler == null) {
                    return;
                }
                handler.post(new RefreshAdapterRunnable(XmlySearchFragment.this));
            }
        }
    }
}
