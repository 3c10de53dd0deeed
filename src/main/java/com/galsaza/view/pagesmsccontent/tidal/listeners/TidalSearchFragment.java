/*
 * Tidal search screen that keeps four result sets (artists, tracks, albums, playlists), each with
 * its own offset, total and callback, and shows one at a time in a pullable list chosen by
 * searchType 0 to 3. onCreate makes the history popup. onCreateView reuses or inflates the root,
 * then runs setupViews, setupListeners and applyTheme. onActivityCreated installs the adapter and
 * starts the first artist search. Tab changes show a cached set or start a search, and all four
 * searches share one loading flag that drops new searches until it is cleared.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import android.content.Context;
import android.content.res.ColorStateList;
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
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TidalSearchAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.view.dialog.SearchHistoryPopup;
import com.galsaza.view.pagesmsccontent.PullableFragment;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;

import config.ThemeColors;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class TidalSearchFragment extends TidalBaseFragment implements Observer {


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header views are added in setupViews before this, so the ListView wraps the new
        // adapter in a HeaderViewListAdapter. On a reused view the existing adapter and its items
        // are kept.
        if (this.getSearchAdapter() == null) {
            this.listView.setAdapter(new TidalSearchAdapter(this.getActivity()));
        }
        // In alarm mode the rows' more buttons are hidden. The listeners are replaced with new
        // ones bound to this fragment on every call.
        this.getSearchAdapter().setMoreButtonHidden(this.alarmMode);
        this.getSearchAdapter().setListener(new SearchResultClickListener(this));
        this.getSearchAdapter().setMoreListener(new ListLoadedCallback(this));
        // Only the first activity creation after onCreate searches. Later ones just show the list
        // again with whatever the adapter already holds.
        if (!firstLoad) {
            this.listView.setVisibility(View.VISIBLE);
        } else {
            if (keyword != null && keyword.trim().length() > 0) {
                // The field itself is trimmed and passed in, so the equals check in searchArtists
                // matches and no clearing runnable is posted.
                keyword = keyword.trim();
                searchArtists(keyword);
            }
            firstLoad = false;
        }
    }

    /**
     * Runs on every onCreateView, also when the cached rootView is reused. It binds the views and
     * builds two list headers once: the search box and a second tab row that scrolls with the list.
     */
    @Override
    public final void setupViews() {
        // Resources and the empty-keyword message are read here, so no search method may run
        // before setupViews.
        resources = WAApplication.instance.getResources();
        emptyKeywordMsg = resources.getString(R.string.msg_ttpod_search_no_key);
        backButton = (Button) rootView.findViewById(R.id.vback);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        emptyHintView = (TextView) rootView.findViewById(R.id.vemptyHint);
        tabHostLayout = (LinearLayout) rootView.findViewById(R.id.tabhost_layout);
        radioGroup = (android.widget.RadioGroup) rootView.findViewById(R.id.radiogroup);
        radioOne = (android.widget.RadioButton) rootView.findViewById(R.id.radio_one);
        radioTwo = (android.widget.RadioButton) rootView.findViewById(R.id.radio_two);
        radioThree = (android.widget.RadioButton) rootView.findViewById(R.id.radio_three);
        radioFour = (android.widget.RadioButton) rootView.findViewById(R.id.radio_four);
        radioOne.setText(resources.getString(R.string.sourcemanage_tidal_010).toUpperCase());
        radioTwo.setText(resources.getString(R.string.sourcemanage_tidal_007).toUpperCase());
        radioThree.setText(resources.getString(R.string.sourcemanage_tidal_011).toUpperCase());
        radioFour.setText(resources.getString(R.string.sourcemanage_tidal_005).toUpperCase());
        searchMsgView = (TextView) rootView.findViewById(R.id.vsearch_msg);
        moreButton = ((Button) rootView.findViewById(R.id.vmore));
        // The top-bar more button is disabled and hidden on every setup.
        moreButton.setEnabled(false);
        moreButton.setVisibility(View.INVISIBLE);
        style(rootView);
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
        listView = (PullableListView) rootView.findViewById(R.id.content_view);
        // The hint under the search box depends only on whether Wi-Fi is enabled at setup time.
        WifiManager wifiManager = ((WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE));
        if (wifiManager.isWifiEnabled()) {
            // Html.fromHtml turns the br tag into a line break and applies the font colour to the
            // second string only, giving a two-line hint.
            searchMsgView.setText(Html.fromHtml(String.format("%s <br> %s", new Object[]{resources.getString(R.string.sourcemanage_tidal_019).toString(),
                    "<font color=#999999>" + resources.getString(R.string.sourcemanage_tidal_020).toString() + "</font>"})));
            WAApplication app = WAApplication.instance;
            Drawable availableIcon = DrawableLoader.loadDrawable("icon_available_search_an");
            if (availableIcon != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; with empty bounds the icon would not show.
                availableIcon.setBounds(0, 0, availableIcon.getMinimumWidth(), availableIcon.getMinimumHeight());
                this.searchMsgView.setCompoundDrawables(null, availableIcon, null, null);
            }
        } else {
            searchMsgView.setText(resources.getString(R.string.music_search_not_available).toString());
            WAApplication app = WAApplication.instance;
            Drawable notAvailableIcon = DrawableLoader.loadDrawable("icon_not_available_search_an");
            if (notAvailableIcon != null) {
                notAvailableIcon.setBounds(0, 0, notAvailableIcon.getMinimumWidth(), notAvailableIcon.getMinimumHeight());
                searchMsgView.setCompoundDrawables(null, notAvailableIcon, null, null);
            }
        }
        // The reused root view keeps its list headers, so they are only added to a fresh list.
        if (this.listView.getHeaderViewsCount() == 0) {
        // searchBoxLayout gets its click listener in setupListeners, and headerLayout is themed in
        // applyTheme.
        View searchBoxView = View.inflate(this.getActivity(), R.layout.item_ttpod_search_box, null);
        this.headerLayout = (RelativeLayout) searchBoxView.findViewById(R.id.relayout1);
        this.searchBoxLayout = ((RelativeLayout) searchBoxView.findViewById(R.id.vsearch_box));
        this.listView.addHeaderView(searchBoxView);
        this.listView.setHeaderDividersEnabled(false);
        // The header tab row repeats the four fixed tab labels in the same order, so child index i
        // matches radio i and searchType i.
        this.tabHeaderView = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_tab_radiogroup_4_radiobtns, null);
        this.secondTabLayout = ((LinearLayout) this.tabHeaderView.findViewById(R.id.tabhost_layout));
        this.headerRadioGroup = ((RadioGroup) this.tabHeaderView.findViewById(R.id.radiogroup));
        ((RadioButton) this.headerRadioGroup.getChildAt(0)).setText(this.resources.getString(R.string.sourcemanage_tidal_010).toUpperCase());
        ((RadioButton) this.headerRadioGroup.getChildAt(1)).setText(this.resources.getString(R.string.sourcemanage_tidal_007).toUpperCase());
        ((RadioButton) this.headerRadioGroup.getChildAt(2)).setText(this.resources.getString(R.string.sourcemanage_tidal_011).toUpperCase());
        ((RadioButton) this.headerRadioGroup.getChildAt(3)).setText(this.resources.getString(R.string.sourcemanage_tidal_005).toUpperCase());
        // Both tab rows start hidden.
        this.secondTabLayout.setVisibility(View.GONE);
        this.listView.addHeaderView(this.tabHeaderView);
        }
        // The fixed tab row and the empty hint are hidden on every setup, including when the root
        // view is reused.
        tabHostLayout.setVisibility(View.GONE);
        emptyHintView.setVisibility(View.GONE);
        this.titleView.setText(this.resources.getString(R.string.sourcemanage_tidal_021).toUpperCase());
    }

    @Override
    public final void applyTheme() {
        Drawable moreDrawable = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_more));
        ColorStateList moreColors = DrawableUtils.pressedColorList(ThemeColors.buttonTextColor, ThemeColors.highlightColor);
        // Tinting is applied only when both the drawable and the colour list exist; otherwise the
        // more button keeps its layout styling.
        if (moreColors != null && moreDrawable != null) {
            DrawableCompat.setTintList(moreDrawable, moreColors);
            this.moreButton.setTextColor(moreColors);
            this.moreButton.setBackground(moreDrawable);
        }

        // headerLayout is only set when the header rows are built, hence the null check.
        // secondTabLayout and headerRadioGroup below are used unchecked and rely on setupViews
        // having built them on this or an earlier pass.
        if (this.headerLayout != null) {
            this.headerLayout.setBackgroundColor(ThemeColors.searchBarColor);
        }

        RelativeLayout contentLayout = ((RelativeLayout) rootView.findViewById(R.id.vcontent));
        this.emptyHintView.setTextColor(ThemeColors.hintTextColor);
        this.searchMsgView.setTextColor(ThemeColors.hintTextColor);
        this.tabHostLayout.setBackgroundColor(ThemeColors.backgroundColor);
        contentLayout.setBackgroundColor(ThemeColors.backgroundColor);
        this.secondTabLayout.setBackgroundColor(ThemeColors.backgroundColor);
        radioOne.setTextColor(DrawableUtils.checkedColorList(ThemeColors.highlightColor, ThemeColors.tabTextColor));
        radioTwo.setTextColor(DrawableUtils.checkedColorList(ThemeColors.highlightColor, ThemeColors.tabTextColor));
        radioThree.setTextColor(DrawableUtils.checkedColorList(ThemeColors.highlightColor, ThemeColors.tabTextColor));
        radioFour.setTextColor(DrawableUtils.checkedColorList(ThemeColors.highlightColor, ThemeColors.tabTextColor));
        ((RadioButton) this.headerRadioGroup.getChildAt(0)).setTextColor(DrawableUtils.checkedColorList(ThemeColors.highlightColor, ThemeColors.tabTextColor));
        ((RadioButton) this.headerRadioGroup.getChildAt(1)).setTextColor(DrawableUtils.checkedColorList(ThemeColors.highlightColor, ThemeColors.tabTextColor));
        ((RadioButton) this.headerRadioGroup.getChildAt(2)).setTextColor(DrawableUtils.checkedColorList(ThemeColors.highlightColor, ThemeColors.tabTextColor));
        ((RadioButton) this.headerRadioGroup.getChildAt(3)).setTextColor(DrawableUtils.checkedColorList(ThemeColors.highlightColor, ThemeColors.tabTextColor));
        // The first tab is highlighted each time the theme is applied, whatever searchType holds.
        this.updateTabSelection(0);
    }

    // Shows the cached results of the checked tab, or searches for them when none are cached.
    void onTabChecked(int checkedId) {
        if (checkedId == this.radioOne.getId()) {
            this.searchType = 0;
            // A non-empty cached list is shown without a request. A null or empty one starts a
            // search with the current keyword, which continues from the stored offset for that
            // type.
            if (this.artists != null && this.artists.size() > 0) {
                this.showResults(this.searchType, this.artists);
            } else {
                this.searchArtists(this.keyword);
            }
        } else if (checkedId == this.radioTwo.getId()) {
            this.searchType = 1;
            if (this.tracks != null && this.tracks.size() > 0) {
                this.showResults(this.searchType, this.tracks);
            } else {
                this.searchTracks(this.keyword);
            }
        } else if (checkedId == this.radioThree.getId()) {
            this.searchType = 2;
            if (this.albums != null && this.albums.size() > 0) {
                this.showResults(this.searchType, this.albums);
            } else {
                this.searchAlbums(this.keyword);
            }
        } else if (checkedId == this.radioFour.getId()) {
            this.searchType = 3;
            if (this.playlists != null && this.playlists.size() > 0) {
                this.showResults(this.searchType, this.playlists);
            } else {
                this.searchPlaylists(this.keyword);
            }
        }
        // Both tab rows are highlighted after the branch. An id that matches no radio keeps the
        // previous searchType.
        this.updateTabSelection(this.searchType);
    }

    void clearResults() {
        // Offsets return to 0 so the next search of each type asks for the first page. The totals
        // keep their values, but with an offset of 0 a request is still sent.
        this.artistOffset = 0;
        this.trackOffset = 0;
        this.albumOffset = 0;
        this.playlistOffset = 0;
        if (this.artists != null) {
            this.artists.clear();
        }
        if (this.tracks != null) {
            this.tracks.clear();
        }
        if (this.albums != null) {
            this.albums.clear();
        }
        if (this.playlists != null) {
            this.playlists.clear();
        }
        // The adapter's item list is emptied as well, and notifyDataSetChanged redraws the list
        // with no rows.
        if (this.listView != null) {
            TidalSearchAdapter adapter = this.getSearchAdapter();
            if (adapter != null) {
                if (adapter.getItems() != null) {
                    adapter.getItems().clear();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    // Looks up the icon of the row at the given position for the current tab.
    void lookupItemIcon(int position) {
        TidalSearchAdapter adapter = this.getSearchAdapter();
        if (adapter != null) {
            ImageView iconView = null;
            // The row icon is looked up by its position tag under the view id that belongs to the
            // current searchType: vicon1 to vicon4 for types 0 to 3.
            if (this.searchType == 0) {
                iconView = PullableFragment.findImageViewByTag(this.listView, Integer.valueOf(position), R.id.vicon1);
            } else if (this.searchType == 1) {
                iconView = PullableFragment.findImageViewByTag(this.listView, Integer.valueOf(position), R.id.vicon2);
            } else if (this.searchType == 2) {
                iconView = PullableFragment.findImageViewByTag(this.listView, Integer.valueOf(position), R.id.vicon3);
            } else if (this.searchType == 3) {
                iconView = PullableFragment.findImageViewByTag(this.listView, Integer.valueOf(position), R.id.vicon4);
            }
            if (iconView != null) {
                try {
                    adapter.getItems().get(position);
                } catch (Exception e) {
                }
            }
        }
    }

    private void showResults(int type, List<TidalMediaItem> items) {
        TidalSearchAdapter adapter = this.getSearchAdapter();
        if (adapter != null) {
            // Null and empty lists both show the empty hint. The adapter still receives the list
            // and redraws.
            if (items == null || items.size() <= 0) {
                emptyHintView.setVisibility(View.VISIBLE);
            } else {
                emptyHintView.setVisibility(View.GONE);
            }

            // The layout type is set before the items, so the refresh draws rows for this type.
            adapter.setLayoutType(type);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    void searchArtists(String keyword) {
        // While a search is running, each of the four search methods returns at once, so a second
        // tap or tab change is dropped, not queued.
        if (this.loading) {
            return;
        }
        // keyword must be non-null. A different keyword is stored and a ClearAdapterRunnable is
        // posted; with no handler the search stops there.
        if (!keyword.equals(this.keyword)) {
            this.keyword = keyword;
            if (this.handler != null) {
                this.handler.post(new ClearAdapterRunnable(this));
            } else {
                return;
            }
        }
        // Whitespace-only keywords count as empty: "  " trims to length 0, so a
        // RefreshPageRunnable is posted after 100 ms and the empty-keyword toast is shown, with no
        // request.
        if (this.keyword.trim().length() == 0) {
            this.handler.postDelayed(new RefreshPageRunnable(this), 100);
            WAApplication.instance.showToast(this.getActivity(), this.emptyKeywordMsg);
            return;
        }
        // loading is set before the request, and the HideLoadingTaskRunnable posted 15000 ms later
        // stays pending until it runs or hideLoading clears all handler callbacks.
        this.loading = true;
        this.listView.setVisibility(View.VISIBLE);
        this.searchMsgView.setVisibility(View.GONE);
        String message = resources.getString(R.string.pleasewait);
        WAApplication.instance.showMessageOnUi(this.getActivity(), true, message);
        this.handler.postDelayed(new HideLoadingTaskRunnable(this), 15000);
        // An offset equal to a non-zero total means every result was fetched: total 120 with
        // offset 120 goes to hideLoading. Total 0, the starting value, always sends a request for
        // 160x107 images from artistOffset, answered through artistCallback.
        if (this.artistTotal == this.artistOffset && this.artistTotal != 0) {
            this.hideLoading();
        } else {
            TidalApi.searchArtists(this.keyword, "artists", "160x107", this.artistOffset, this.artistCallback);
        }
    }

    /**
     * Same flow as searchArtists, using the playlist offset, total and callback. The empty hint is
     * hidden first, even when the call is then dropped as busy.
     */
    void searchPlaylists(String keyword) {
        this.emptyHintView.setVisibility(View.GONE);
        if (this.loading) {
            return;
        }
        if (keyword.equals(this.keyword)) {
        } else {
            this.keyword = keyword;
            if (this.handler != null) {
                this.handler.post(new ClearBufferRunnable(this));
            } else {
                return;
            }
        }
        if (this.keyword.trim().length() == 0) {
            this.handler.postDelayed(new ReloadListRunnable(this), 100);
            WAApplication.instance.showToast(this.getActivity(), this.emptyKeywordMsg);
            return;
        }
        this.loading = true;
        this.listView.setVisibility(View.VISIBLE);
        this.searchMsgView.setVisibility(View.GONE);
        String message = resources.getString(R.string.pleasewait);
        WAApplication.instance.showMessageOnUi(this.getActivity(), true, message);
        this.handler.postDelayed(new HideWaitRunnable(this), 15000);

        // For example, playlistTotal 40 with playlistOffset 40 ends here without a request.
        if (this.playlistTotal == this.playlistOffset && this.playlistTotal != 0) {
            this.hideLoading();
        } else {
            TidalApi.searchPlaylists(this.keyword, "playlists", "160x107", this.playlistOffset, this.playlistCallback);
        }
    }

    /**
     * Same flow for albums, requesting 320x320 images. ClearCacheRunnable and RefreshListRunnable
     * are the clearing and empty-keyword tasks.
     */
    void searchAlbums(String keyword) {
        this.emptyHintView.setVisibility(View.GONE);
        if (this.loading) {
            return;
        }
        if (keyword.equals(this.keyword)) {
        } else {
            this.keyword = keyword;
            if (this.handler != null) {
                this.handler.post(new ClearCacheRunnable(this));
            } else {
                return;
            }
        }
        if (this.keyword.trim().length() == 0) {
            this.handler.postDelayed(new RefreshListRunnable(this), 100);
            WAApplication.instance.showToast(this.getActivity(), this.emptyKeywordMsg);
            return;
        }
        this.loading = true;
        this.listView.setVisibility(View.VISIBLE);
        this.searchMsgView.setVisibility(View.GONE);
        String message = resources.getString(R.string.pleasewait);
        WAApplication.instance.showMessageOnUi(this.getActivity(), true, message);
        this.handler.postDelayed(new HideDialogRunnable(this), 15000);
        if (this.albumTotal == this.albumOffset && this.albumTotal != 0) {
            this.hideLoading();
        } else {
            TidalApi.searchAlbums(this.keyword, "albums", "320x320", this.albumOffset, this.albumCallback);
        }
    }

    /**
     * Same flow for tracks, requesting 320x320 images. trackOffset is also the offset
     * SearchResultClickListener puts into the tracks page URL.
     */
    void searchTracks(String keyword) {
        this.emptyHintView.setVisibility(View.GONE);
        if (this.loading) {
            return;
        }
        if (keyword.equals(this.keyword)) {
        } else {
            this.keyword = keyword;
            if (this.handler != null) {
                this.handler.post(new ClearListRunnable(this));
            } else {
                return;
            }
        }
        if (this.keyword.trim().length() == 0) {
            this.handler.postDelayed(new ReloadPageRunnable(this), 100);
            WAApplication.instance.showToast(this.getActivity(), this.emptyKeywordMsg);
            return;
        }
        this.loading = true;
        this.listView.setVisibility(View.VISIBLE);
        this.searchMsgView.setVisibility(View.GONE);
        String message = resources.getString(R.string.pleasewait);
        WAApplication.instance.showMessageOnUi(this.getActivity(), true, message);
        this.handler.postDelayed(new HideLoadingDialogRunnable(this), 15000);
        if (this.trackTotal == this.trackOffset && this.trackTotal != 0) {
            this.hideLoading();
        } else {
            TidalApi.searchTracks(this.keyword, "tracks", "320x320", this.trackOffset, this.trackCallback);
        }
    }

    /**
     * Ends the running search: the next search call is no longer skipped as busy.
     */
    void resetSearchState() {
        this.loading = false;
    }

    void hideLoading() {
        // With no handler, the wait message is hidden and stopLoading is called directly.
        if (this.handler == null) {
            WAApplication.instance.showMessageOnUi(this.getActivity(), false, null);
            this.stopLoading();
        } else {
            // Removing every pending callback cancels the 15000 ms hide runnables and any other
            // posted task. NoMoreResultsTask then clears loading and shows the no-more-results
            // toast.
            this.handler.removeCallbacksAndMessages(null);
            this.handler.post(new NoMoreResultsTask(this));
        }
    }

    void updateTabSelection(int selectedIndex) {
        // The tinted selector is made once and reused. The same drawable instance is set on the
        // chosen radio in both rows.
        if (this.selectorDrawable == null) {
            this.selectorDrawable = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color));
            DrawableCompat.setTint(this.selectorDrawable, ThemeColors.tabIndicatorColor);
        }

        // All eight backgrounds are cleared first, so an index outside 0 to 3 leaves no tab
        // highlighted.
        this.radioOne.setBackground(null);
        this.radioTwo.setBackground(null);
        this.radioThree.setBackground(null);
        this.radioFour.setBackground(null);
        ((RadioButton) this.headerRadioGroup.getChildAt(0)).setBackground(null);
        ((RadioButton) this.headerRadioGroup.getChildAt(1)).setBackground(null);
        ((RadioButton) this.headerRadioGroup.getChildAt(2)).setBackground(null);
        ((RadioButton) this.headerRadioGroup.getChildAt(3)).setBackground(null);
        if (this.selectorDrawable != null) {
            if (selectedIndex == 0) {
                radioOne.setBackground(this.selectorDrawable);
                ((RadioButton) this.headerRadioGroup.getChildAt(0)).setBackground(this.selectorDrawable);
            } else if (1 == selectedIndex) {
                radioTwo.setBackground(this.selectorDrawable);
                ((RadioButton) this.headerRadioGroup.getChildAt(1)).setBackground(this.selectorDrawable);
            } else if (2 == selectedIndex) {
                radioThree.setBackground(this.selectorDrawable);
                ((RadioButton) this.headerRadioGroup.getChildAt(2)).setBackground(this.selectorDrawable);
            } else if (3 == selectedIndex) {
                radioFour.setBackground(this.selectorDrawable);
                ((RadioButton) this.headerRadioGroup.getChildAt(3)).setBackground(this.selectorDrawable);
            }
        }
    }

    final TidalSearchAdapter getSearchAdapter() {

        TidalSearchAdapter adapter;
        // Once header views exist, ListView returns a HeaderViewListAdapter wrapper, so it is
        // unwrapped. The result is null before listView is bound or before any adapter is set.
        if (this.listView == null) {
            adapter = null;
        } else if (this.listView.getAdapter() instanceof HeaderViewListAdapter) {
            adapter = ((TidalSearchAdapter) ((HeaderViewListAdapter) this.listView.getAdapter()).getWrappedAdapter());
        } else {
            adapter = ((TidalSearchAdapter) this.listView.getAdapter());
        }
        return adapter;
    }

    @Override
    public final void setupListeners() {
        // Needs setupViews to have bound the views and onCreate to have created searchDialog. Each
        // run replaces the earlier listeners with new ones bound to this fragment.
        this.backButton.setOnClickListener(new BackButtonListener(this));
        this.headerRadioGroup.setOnCheckedChangeListener(new SecondTabCheckedListener(this));
        this.radioGroup.setOnCheckedChangeListener(new FirstTabCheckedListener(this));
        this.searchDialog.setResultListener(new CategorySelectedListener(this));
        this.searchBoxLayout.setOnClickListener(new HeaderClickListener(this));
        this.searchDialog.setOnDismissListener(new PopupDismissListener(this));
        this.refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
        this.listView.setOnScrollListener(new ListScrollListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The popup is made once per fragment instance under the key tidal_search. firstLoad arms
        // the one-time initial search in onActivityCreated.
        this.searchDialog = new SearchHistoryPopup(this.getActivity(), "tidal_search");
        this.firstLoad = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // The root view is kept across view recreation. A reused root is first removed from its
        // old parent, because a view that still has a parent cannot be added to another container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_tidal_search_main,
                    null);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // The order matters: setupListeners and applyTheme use the views that setupViews binds.
        this.setupViews();
        this.setupListeners();
        this.applyTheme();

        return rootView;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.getActivity();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The history popup is dismissed whenever the fragment pauses, so it is not left showing
        // over another screen.
        if (this.searchDialog != null && this.searchDialog.isShowing()) {
            this.searchDialog.dismiss();
        }
    }

    @Override
    public final void update(Observable observable, Object data) {
        // The base class handles the event first. A fragment-hide MenuEvent posts a
        // NotifyAdapterRunnable through the handler, so it runs later on the handler's looper
        // rather than inline; other data is ignored here.
        super.update(observable, data);

        if (data instanceof MenuEvent) {
            if (EventType.TYPE_FRAGMENT_HIDE == ((MenuEvent) data).getType()) {
                this.handler.post(new NotifyAdapterRunnable(this));
            }
        }
    }

    SearchHistoryPopup searchDialog;
    PullToRefreshLayout refreshLayout;
    /**
     * The search list is a plain pullable ListView, so it hides the base class's PTRListView.
     */
    PullableListView listView;
    /**
     * Current tab: 0 artists, 1 tracks, 2 albums, 3 playlists. It picks the cached list, offset,
     * icon id and click behaviour.
     */
    int searchType;
    RadioGroup radioGroup;
    RadioButton radioOne;
    RadioButton radioTwo;
    RadioButton radioThree;
    RadioButton radioFour;
    /**
     * Tab row inside the list header; its children 0 to 3 mirror radioOne to radioFour and are
     * highlighted together with them.
     */
    RadioGroup headerRadioGroup;
    LinearLayout secondTabLayout;
    LinearLayout tabHostLayout;
    TextView searchMsgView;
    TextView emptyHintView;
    /**
     * True from onCreate until the first onActivityCreated has run the initial search.
     */
    private boolean firstLoad = false;
    View tabHeaderView;
    Resources resources;
    /**
     * Busy flag shared by all four searches. It is set when a request starts and cleared by
     * resetSearchState and NoMoreResultsTask.
     */
    boolean loading;
    /**
     * Starts as the empty string. A search with a different keyword replaces it and posts a
     * clearing runnable.
     */
    String keyword;
    private String emptyKeywordMsg = "";
    private Button backButton;
    private Button moreButton;
    private TextView titleView;
    private RelativeLayout headerLayout;
    private RelativeLayout searchBoxLayout;
    final int pageSize;
    /**
     * Created in the constructor and used for every posted and delayed task. hideLoading removes
     * everything pending on it.
     */
    Handler handler;
    /**
     * Result totals per type, compared with the matching offset to detect that every result was
     * fetched. A value of 0 never stops a request.
     */
    int artistTotal;
    int trackTotal;
    int albumTotal;
    int playlistTotal;
    /**
     * Start index for each type's next request. clearResults sets all four back to 0.
     */
    int artistOffset;
    int trackOffset;
    int albumOffset;
    int playlistOffset;
    /**
     * Cached result sets per tab; onTabChecked shows a non-empty one without a new request.
     */
    List<TidalMediaItem> artists;
    List<TidalMediaItem> tracks;
    List<TidalMediaItem> playlists;
    List<TidalMediaItem> albums;
    /**
     * Tinted tab indicator, created on the first updateTabSelection call and reused afterwards.
     */
    Drawable selectorDrawable;
    /**
     * Callbacks handed to TidalApi, one per result type, all bound to this fragment.
     */
    ListCallback artistCallback;
    final ListCallback trackCallback;
    final ListCallback albumCallback;
    final ListCallback playlistCallback;

    /**
     * new Handler() binds to the looper of the constructing thread. The handler and the four
     * callbacks exist before any lifecycle method, while the views stay null until setupViews.
     */
    public TidalSearchFragment() {
        super();
        this.moreButton = null;
        this.emptyHintView = null;
        this.loading = false;
        this.keyword = "";
        this.pageSize = 50;
        this.handler = new Handler();
        this.resources = null;
        this.tabHeaderView = null;
        this.headerRadioGroup = null;
        this.radioGroup = null;
        this.radioOne = null;
        this.radioTwo = null;
        this.radioThree = null;
        this.radioFour = null;
        this.searchType = 0;
        this.artistTotal = 0;
        this.artistOffset = 0;
        this.trackTotal = 0;
        this.trackOffset = 0;
        this.albumTotal = 0;
        this.albumOffset = 0;
        this.playlistTotal = 0;
        this.playlistOffset = 0;
        this.artists = null;
        this.tracks = null;
        this.albums = null;
        this.playlists = null;
        this.selectorDrawable = null;
        // Callback classes pair as: artists SearchResultListener, playlists SecondSearchListener,
        // tracks ThirdSearchListener, albums FourthSearchListener.
        this.artistCallback = new SearchResultListener(this);
        this.playlistCallback = new SecondSearchListener(this);
        this.trackCallback = new ThirdSearchListener(this);
        this.albumCallback = new FourthSearchListener(this);
    }
}
