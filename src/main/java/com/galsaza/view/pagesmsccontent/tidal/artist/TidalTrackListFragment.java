/*
 * Shows an artist's tracks split into up to three category tabs, each paged in from the Tidal API.
 * setData must run before the view is built, because setupViews labels the tabs and
 * onActivityCreated starts the first load from the categories it stores. loadTracks sends one
 * request at a time, guarded by the loading flag, and TrackLoadCallback merges each page into the
 * current tab's cached list and counters. UI changes go through the fragment's handler as small
 * Runnables, and the listener classes in this package read and write the fragment's
 * package-private fields directly.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import config.ThemeColors;
import com.skin.DrawableUtils;
import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TracksDetailAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class TidalTrackListFragment extends TidalBaseFragment implements Observer {
    Button backButton = null;
    Button moreButton = null;
    private TextView titleText = null;
    Handler handler = new Handler();
    private RadioGroup tabGroup = null;
    RadioButton radioOne = null;
    RadioButton radioTwo = null;
    RadioButton radioThree = null;
    /**
     * Number of categories stored by setData; setupViews reads this many entries when labelling
     * tabs.
     */
    public int itemCount = 0;
    /**
     * Index of the visible tab, 0 to 2; it picks which cache, counters and API call loadTracks and
     * TrackLoadCallback use.
     */
    int tabIndex = 0;
    TracksDetailAdapter adapter = null;
    String searchKey = "";
    String artistId = "";
    /**
     * Copy of the list passed to setData; null until setData receives a non-empty list. Entries 0
     * to 2 feed the three tabs.
     */
    List<PlaybackInfo> categories = null;
    Resources resources = null;
    /**
     * Per-tab caches of loaded tracks; each is null until the tab's first non-empty page arrives
     * and then grows with later pages.
     */
    List<TidalMediaItem> firstTabTracks = null;
    List<TidalMediaItem> secondTabTracks = null;
    List<TidalMediaItem> thirdTabTracks = null;
    LinearLayout tabLayout;
    /**
     * True while a request is in flight; loadTracks ignores calls until TrackLoadCallback or
     * NoResultsRunnable clears it.
     */
    boolean loading = false;
    /**
     * Each tab keeps two counters: the Page field holds the offset the API reported for the last
     * page, and the Offset field holds the total items received, which is sent as the next
     * request's offset.
     */
    int firstTabPage = 0;
    int firstTabOffset = 0;
    int secondTabPage = 0;
    int secondTabOffset = 0;
    int thirdTabPage = 0;
    int thirdTabOffset = 0;
    View.OnClickListener clickListener = new NavClickListener(this);
    Drawable highlightDrawable = null;
    /**
     * Replaced on every loadTracks call, so each callback records the tab that was current when
     * its request started.
     */
    ListCallback loadCallback = new TrackLoadCallback(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first tab's load starts only when setData supplied categories; otherwise the empty
        // view is shown at once.
        if (categories != null && categories.size() > 0) {
            loadTracks(categories.get(0).codec, artistId, firstTabOffset);
        } else {
            this.setEmptyState(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupViews() {
        resources = WAApplication.instance.getResources();
        backButton = (Button) contentView.findViewById(com.galsaza.MusicMecca.R.id.vback);
        titleText = (TextView) contentView.findViewById(com.galsaza.MusicMecca.R.id.vtitle);
        moreButton = (Button) contentView.findViewById(com.galsaza.MusicMecca.R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        style(contentView);
        tabLayout = (LinearLayout) contentView.findViewById(com.galsaza.MusicMecca.R.id.tabhost_layout);
        tabLayout.setVisibility(View.GONE);
        tabGroup = (RadioGroup) contentView.findViewById(com.galsaza.MusicMecca.R.id.radiogroup);
        radioOne = (RadioButton) contentView.findViewById(com.galsaza.MusicMecca.R.id.radio_one);
        radioTwo = (RadioButton) contentView.findViewById(com.galsaza.MusicMecca.R.id.radio_two);
        radioThree = (RadioButton) contentView.findViewById(com.galsaza.MusicMecca.R.id.radio_three);
        // Only the first three categories get a label; with more than three, the rest have no tab.
        for (int i = 0; i < itemCount; ++i) {
            String tabString = categories.get(i).streamUrl;
            if (i == 0) {
                radioOne.setText(tabString);
            } else if (i == 1) {
                radioTwo.setText(tabString);
            } else if (i == 2) {
                radioThree.setText(tabString);
            }
        }

        // Hides the category tabs when there is at most one category
        if (itemCount <= 1 && handler != null) {
            handler.post(new HideTabRunnable(this));
        }

        listView = (PTRListView) contentView.findViewById(com.galsaza.MusicMecca.R.id.vlist);
        // Pull-from-end makes the pull gesture load the next page instead of reloading the top.
        listView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
        listView.getLoadingLayoutProxy().setLoadingTextColor(resources.getColorStateList(com.galsaza.MusicMecca.R.color.gray_light));
        listView.getRefreshableView().setScrollingCacheEnabled(false);

        titleText.setText(searchKey);
        showEmptyText(contentView, resources.getString(com.galsaza.MusicMecca.R.string.txt_msg_search_empty));
        this.setEmptyState(false);

        // The adapter is kept when the view is rebuilt, so tracks already loaded survive view
        // recreation.
        if (adapter == null) {
            adapter = new TracksDetailAdapter(getActivity());
        }
        adapter.setHideMore(alarmMode);
        adapter.setShowIcon(true);
        listView.setAdapter(adapter);
    }

    @Override
    public void applyTheme() {
        tabLayout.setBackgroundColor(ThemeColors.backgroundColor);
        tabGroup.setBackgroundColor(ThemeColors.backgroundColor);

        int unselectedColor = ThemeColors.textColorNormal;
        int selectedColor = ThemeColors.textColorSelected;
        radioOne.setTextColor(DrawableUtils.createColorStateList(unselectedColor, selectedColor));
        radioTwo.setTextColor(DrawableUtils.createColorStateList(unselectedColor, selectedColor));
        radioThree.setTextColor(DrawableUtils.createColorStateList(unselectedColor, selectedColor));

        // Always highlights the first tab, whatever tabIndex holds.
        highlightTab(0);
    }

    @Override
    public void setupListeners() {
        moreButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        listView.setOnRefreshListener(new PullDownRefreshListener(this));
        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        adapter.setTrackListener(new TrackClickListener(this));
        adapter.setMoreListener(new TrackLoadListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused; a View can have only one parent, so it is detached
        // from its old parent first, otherwise adding it to the new container would throw.
        if (contentView == null) {
            contentView = inflater.inflate(com.galsaza.MusicMecca.R.layout.frag_tidal_mymusic_listview_tracks, null);
        } else {
            ViewParent parent = contentView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(contentView);
            }
        }
        // Order matters: the listeners and theme use the views and adapter that setupViews looks
        // up or creates.
        setupViews();
        setupListeners();
        applyTheme();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the pull mode and loading text colour each time the fragment resumes.
        if (listView != null) {
            listView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
            listView.getLoadingLayoutProxy().setLoadingTextColor(resources.getColorStateList(com.galsaza.MusicMecca.R.color.gray_light));
            listView.setJustScrolling(false);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if (data instanceof MenuEvent) {
            MenuEvent event = (MenuEvent) data;
            // When this fragment is hidden, the adapter's own items are reposted through
            // RefreshRunnable, which also ends any pull-to-refresh animation still running.
            if (event.getType() == EventType.TYPE_FRAGMENT_HIDE) {
                if (adapter != null) {
                    List<TidalMediaItem> items = adapter.getItems();
                    if (items != null && items.size() > 0 && handler != null) {
                        handler.post(new RefreshRunnable(this, items));
                    }
                }
            }
        }
    }

    /**
     * Starts loading one page for the current tab at the given offset. It shows a wait message,
     * posts HideLoadingRunnable as a twenty-second fallback, then either requests the page or, if
     * the tab looks exhausted, calls finishLoading. The first tab calls getFolderPage with the
     * first category's durationMs and ignores the codec and artistId arguments; the other tabs
     * pass them to getFavoritesPage.
     */
    void loadTracks(String codec, String artistId, int offset) {
        if (!loading) {
            loading = true;
            loadCallback = new TrackLoadCallback(this);
            WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(com.galsaza.MusicMecca.R.string.pleasewait));
            handler.postDelayed(new HideLoadingRunnable(this), 20000);
            this.setEmptyState(false);

            if (tabIndex == 0) {
                // A tab counts as exhausted when the offset reported for its last page equals its
                // received-item total and is non-zero: page 40 with offset 40 stops, while 0 with
                // 0 does not, so a tab's first page is always requested.
                if (firstTabPage == firstTabOffset && firstTabPage != 0) {
                    this.finishLoading();
                } else {
                    TidalApi.getFolderPage("artists", categories.get(0).durationMs + "", "320x320", "Tracks", offset, loadCallback);
                }
            } else if (tabIndex == 1) {
                if (secondTabPage == secondTabOffset && secondTabPage != 0) {
                    this.finishLoading();
                } else {
                    TidalApi.getFavoritesPage("genres", codec, artistId, "320x320", offset, loadCallback);
                }
            } else if (tabIndex == 2) {
                if (thirdTabPage == thirdTabOffset && thirdTabPage != 0) {
                    this.finishLoading();
                } else {
                    TidalApi.getFavoritesPage("genres", codec, artistId, "320x320", offset, loadCallback);
                }
            }
        }
    }

    /**
     * Ends a load without sending a request. Clearing every pending handler message also cancels
     * the twenty-second HideLoadingRunnable before NoResultsRunnable resets the loading flag.
     */
    void finishLoading() {
        if (handler == null) {
            WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            stopLoading();
        } else {
            handler.removeCallbacksAndMessages(null);
            handler.post(new NoResultsRunnable(this));
        }
    }

    /**
     * Stores the tab categories, the title text and the artist id. A null or empty list leaves
     * categories and itemCount unchanged; otherwise the entries are copied into a new list, so
     * later adds or removes on the caller's list don't reach the tabs.
     */
    public final void setData(List<PlaybackInfo> categories, String searchKey, String artistId) {
        this.searchKey = searchKey;
        this.artistId = artistId;
        if (categories != null && categories.size() > 0) {
            int size = categories.size();
            this.categories = new ArrayList<PlaybackInfo>();
            for (int i = 0; i < size; ++i) {
                PlaybackInfo category = categories.get(i);
                this.categories.add(category);
            }
            itemCount = this.categories.size();
        }
    }

    /**
     * Moves the highlight background to the tab at index and builds the tinted drawable only on
     * the first call. All three backgrounds are cleared first, so the one drawable sits on at most
     * one button; an index outside 0 to 2 leaves none highlighted.
     */
    void highlightTab(int index) {
        if (highlightDrawable == null) {
            Resources resources = WAApplication.instance.getResources();
            Drawable drawable = resources.getDrawable(com.galsaza.MusicMecca.R.drawable.select_tabs_radiobtn_color);
            highlightDrawable = DrawableUtils.mutate(drawable);
            DrawableCompat.setTint(highlightDrawable, ThemeColors.highlightColor);
        }

        radioOne.setBackground(null);
        radioTwo.setBackground(null);
        radioThree.setBackground(null);

        if (highlightDrawable != null) {
            if (index == 0) {
                radioOne.setBackground(highlightDrawable);
            } else if (1 == index) {
                radioTwo.setBackground(highlightDrawable);
            } else if (2 == index) {
                radioThree.setBackground(highlightDrawable);
            }
        }
    }
}
