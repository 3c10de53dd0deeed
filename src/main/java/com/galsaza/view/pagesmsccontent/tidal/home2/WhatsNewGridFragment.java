/*
 * Shows featured items of one type as a paged grid, with the first three categories as radio tabs.
 * setData filters the categories before the view is built. onCreateView binds the views, listeners
 * and theme, and onActivityCreated loads the first category. loadData allows one request at a time
 * under the loading flag, and SearchResultCallback appends each page to that tab's list and
 * counters. Tab switches arrive through RadioCheckListener, more pages through
 * PullRefreshListener, and cell taps through GridItemClickListener.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TidalAlbumAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class WhatsNewGridFragment extends TidalBaseFragment implements Observer {
    Button backButton = null;
    Button moreButton = null;
    private TextView titleView = null;
    /**
     * Handler used to post UI updates and the delayed progress dismissal. finishLoading clears
     * every callback queued on it.
     */
    Handler handler = new Handler();
    LinearLayout tabLayout;
    private RadioGroup radioGroup = null;

    RadioButton radioOne = null;
    RadioButton radioTwo = null;
    RadioButton radioThree = null;
    /**
     * Number of categories kept by setData. Only the first three get radio labels, and one or
     * fewer hides the tab strip.
     */
    public int tabCount = 0;

    /**
     * Index 0, 1 or 2 of the visible tab. It is also the index into categories and picks
     * playlists, albums or tracks in that order.
     */
    int currentTab = 0;
    com.galsaza.browse.adapter.TidalAlbumAdapter adapter = null;
    private String title = "";
    String type = "";
    List<PlaybackInfo> categories = null;
    Resources resources = null;

    /**
     * Loaded items per tab. Each stays null until a first non-empty page arrives, and later pages
     * are appended in place.
     */
    List<com.galsaza.model.tidal.TidalMediaItem> playlists = null;
    List<com.galsaza.model.tidal.TidalMediaItem> albums = null;
    List<com.galsaza.model.tidal.TidalMediaItem> tracks = null;

    /**
     * True while a request is outstanding, and loadData ignores calls while it is set. The result
     * callbacks and NoMoreResultsRunnable clear it.
     */
    boolean loading = false;

    /**
     * Per-tab paging state. The next-page fields hold the value last reported by
     * SearchResultCallback, and the count fields hold the number of items kept, which is used as
     * the next offset.
     */
    int playlistNextPage = 0;
    int playlistCount = 0;
    int albumNextPage = 0;
    int albumCount = 0;
    int trackNextPage = 0;
    int trackCount = 0;
    View.OnClickListener clickListener = new BackMoreClickListener(this);
    Drawable tabDrawable = null;
    /**
     * Replaced on every loadData call, so each callback captures the tab that is current at that
     * moment.
     */
    ListCallback loadCallback = new SearchResultCallback(this);

    @Override
    public final void initViews() {
        resources = WAApplication.instance.getResources();
        backButton = (Button) contentView.findViewById(R.id.vback);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        moreButton = (Button) contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);

        style(contentView);
        tabLayout = (LinearLayout) contentView.findViewById(R.id.tabhost_layout);
        tabLayout.setVisibility(View.VISIBLE);
        radioGroup = (RadioGroup) contentView.findViewById(R.id.radiogroup);

        radioOne = (RadioButton) contentView.findViewById(R.id.radio_one);
        radioTwo = (RadioButton) contentView.findViewById(R.id.radio_two);
        radioThree = (RadioButton) contentView.findViewById(R.id.radio_three);

        // Radio labels come from each category's streamUrl. Categories beyond the third get no
        // button.
        for (int i = 0; i < tabCount; ++i) {
            String streamUrl = categories.get(i).streamUrl;
            if (i == 0) {
                radioOne.setText(streamUrl);
            } else if (i == 1) {
                radioTwo.setText(streamUrl);
            } else if (i == 2) {
                radioThree.setText(streamUrl);
            }
        }

        if (tabCount <= 1) {
            if (handler != null) {
                handler.post(new HideTabsRunnable(this));
            }
        }

        bindPullViews(contentView);
        titleView.setText(title.toUpperCase());
        showEmptyText(contentView, resources.getString(R.string.txt_msg_search_empty));
        setEmptyState(false);

        // contentView is reused across onCreateView calls, and only a missing adapter is created,
        // so the same adapter is attached again.
        if (adapter == null) {
            adapter = new TidalAlbumAdapter(getActivity(), type, -1);
        }
        gridView.setAdapter(adapter);
    }

    @Override
    public final void applyTheme() {
        tabLayout.setBackgroundColor(ThemeColors.backgroundColor);
        radioGroup.setBackgroundColor(ThemeColors.backgroundColor);

        radioOne.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColorPrimary, ThemeColors.textColorSecondary));
        radioTwo.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColorPrimary, ThemeColors.textColorSecondary));
        radioThree.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColorPrimary, ThemeColors.textColorSecondary));

        selectTab(0);
    }

    /**
     * Starts loading one page for the current tab. tabType is the category codec, offset is the
     * number of items to skip, and the third argument is the item type. The call does nothing
     * while a load is running. Otherwise it shows the wait message with a 20 second timeout and
     * sends the request, unless the tab's paging state shows every page has arrived.
     */
    void loadData(String tabType, int offset, String playlists) {
        if (!loading) {
            loading = true;
            loadCallback = new SearchResultCallback(this);
            WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
            // Dismiss the progress dialog after 20 seconds at most.
            handler.postDelayed(new DismissProgressRunnable(this), 20000L);
            setEmptyState(false);

            String artSize = "";
            if (playlists.equals("playlists")) {
                artSize = "320x214";
            } else if (playlists.equals("albums")) {
                artSize = "160x160";
            }

            if (currentTab == 0) {
                // Example: once the last page reported 40 and the count is also 40, the request is
                // skipped and finishLoading reports no more results. A value of 0 is excluded so
                // that a tab's first request still goes out.
                if ((playlistNextPage == playlistCount) && (playlistNextPage != 0)) {
                    finishLoading();
                } else {
                    TidalApi.getFavoritesPage("featured", tabType, playlists, artSize, offset, loadCallback);
                }
            } else if (currentTab == 1) {
                if ((albumNextPage == albumCount) && (albumNextPage != 0)) {
                    finishLoading();
                } else {
                    TidalApi.getFavoritesPage("featured", tabType, playlists, artSize, offset, loadCallback);
                }
            } else if (currentTab == 2) {
                if ((trackNextPage == trackCount) && (trackNextPage != 0)) {
                    finishLoading();
                } else {
                    TidalApi.getFavoritesPage("featured", tabType, playlists, artSize, offset, loadCallback);
                }
            }
        }

    }

    /**
     * Moves the tinted highlight to the given tab and clears the other two. An index outside 0 to
     * 2 leaves no tab highlighted.
     */
    void selectTab(int tab) {
        if (tabDrawable == null) {
            tabDrawable = DrawableUtils.wrapDrawable(
                    WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color));
            DrawableCompat.setTint(tabDrawable, ThemeColors.tintColor);
        }

        radioOne.setBackground(null);
        radioTwo.setBackground(null);
        radioThree.setBackground(null);
        if (tabDrawable != null) {
            if (tab == 0) {
                radioOne.setBackground(tabDrawable);

            } else if (1 == tab) {
                radioTwo.setBackground(tabDrawable);
            } else if (2 == tab) {
                radioThree.setBackground(tabDrawable);
            }
        }
    }

    /**
     * Ends a load that found no further pages. With a handler, every queued callback is removed
     * first, including the pending 20 second dismissal, and then NoMoreResultsRunnable is posted.
     */
    void finishLoading() {
        if (handler == null) {
            WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            stopLoading();
        } else {
            handler.removeCallbacksAndMessages(null);
            handler.post(new NoMoreResultsRunnable(this));
        }
    }

    /**
     * Must run before the view is created, because initViews reads tabCount and categories. A null
     * or empty list leaves both unchanged.
     */
    public final void setData(List<PlaybackInfo> data, String title, String type) {
        this.title = title;
        this.type = type;
        if (data != null && data.size() > 0) {
            int size = data.size();
            categories = new ArrayList<>();
            // Keep only the categories that offer the requested type.
            for (int i = 0; i < size; ++i) {
                PlaybackInfo info = data.get(i);
                // Example: with type albums and three entries, two of which have shuffle set,
                // categories holds those two and tabCount is 2. A type other than playlists or
                // albums keeps none.
                if (this.type.equals("playlists")) {
                    if (info.playing) {
                        categories.add(info);
                    }
                } else if (this.type.equals("albums")) {
                    if (info.shuffle) {
                        categories.add(info);
                    }
                }
            }
            tabCount = categories.size();
        }
    }

    @Override
    public final void setupListeners() {
        moreButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
        adapter.setListener(new GridItemClickListener(this));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loads the first category's codec with playlistCount as the offset. The request goes to
        // whichever tab currentTab names, which is 0 on a new fragment.
        if ((categories != null) && (categories.size() > 0)) {
            loadData(categories.get(0).codec, playlistCount, type);
        } else {
            setEmptyState(true);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is inflated only once. When it still belongs to an old parent it is detached
        // first, because a view can have only one parent.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_tidal_whatsnew_gridview_tracks, null);
        } else if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        initViews();
        setupListeners();
        applyTheme();
        return contentView;
    }

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);

        if (data instanceof MenuEvent) {
            EventType eventType = EventType.TYPE_FRAGMENT_HIDE;
        }
    }
}
