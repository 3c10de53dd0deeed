/*
 * Shows the tracks of one genre in up to three tabs, each filled page by page through
 * TidalApi.getFavoritesPage. setGenreData must run before the view is created, because setupViews
 * takes the tab titles from items and onActivityCreated loads the first tab from it. Each tab has
 * its own list, page value and running total held in parallel fields. TracksLoadCallback appends
 * to these fields, and UpdateTracksRunnable puts a list into the single shared adapter on the
 * handler. The loading flag lets only one request run at a time.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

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

import config.ThemeColors;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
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

//Tidal Genre Detail Fragment
public final class GenreTracksFragment extends TidalBaseFragment implements Observer {

    /**
     * This field is package-visible because HideTabLayoutRunnable hides it.
     */
    LinearLayout tabLayout;
    Button backButton = null;
    Button moreButton = null;
    private TextView titleView = null;
    /**
     * Bound to the looper of the thread that constructs the fragment. Adapter updates, the
     * 20-second dismiss and the no-more-results runnable are posted here, and handleNoMoreData
     * clears every pending post.
     */
    Handler handler = new Handler();
    private RadioGroup radioGroup = null;
    RadioButton radioOne = null;
    RadioButton radioTwo = null;
    RadioButton radioThree = null;
    /**
     * Set from the number of entries kept by setGenreData. With 0 or 1 the tab bar is hidden, and
     * only the first three entries get a radio button.
     */
    public int tabCount = 0;
    /**
     * Index 0 to 2 of the visible tab. Each TracksLoadCallback copies it when created and drops
     * its result if it has changed.
     */
    int selectedTab = 0;
    /**
     * One adapter serves all tabs; a tab switch swaps its list instead of switching adapters.
     */
    TracksDetailAdapter adapter = null;

    /**
     * Shown uppercased as the title and used as the queue source name when a track is played.
     */
    String genreName = "";
    /* Media type, e.g. "tracks" */
    String searchType = "";

    /**
     * Entries kept by setGenreData; entry i backs tab i. Its codec is the category sent to the API
     * and its streamUrl is the tab label.
     */
    List<PlaybackInfo> items = null;

    Resources resources = null;
    /**
     * Accumulated results per tab, null until the first non-empty page. A tab switch reuses them
     * instead of making a new request.
     */
    List<TidalMediaItem> firstTabItems = null;
    List<TidalMediaItem> secondTabItems = null;
    List<TidalMediaItem> thirdTabItems = null;
    /**
     * Set by loadPage and cleared by TracksLoadCallback or TracksNoMoreResultsRunnable; while it
     * is true, loadPage ignores new calls.
     */
    boolean loading = false;
    /**
     * The *Page fields hold the last total the API returned, and the *Total fields count the items
     * received, which is also the next offset. For example, pages of 50 and 50 with an API total
     * of 100 leave page 100 and total 100, and loadPage then treats the tab as finished.
     */
    int firstTabPage = 0;
    int firstTabTotal = 0;
    int secondTabPage = 0;
    int secondTabTotal = 0;
    int thirdTabPage = 0;
    int thirdTabTotal = 0;

    View.OnClickListener clickListener = new BackMoreTracksClickListener(this);

    Drawable tabDrawable = null;

    /**
     * loadPage replaces this each time so that the new callback captures the tab that is current
     * when the request is made.
     */
    ListCallback loadCallback = new TracksLoadCallback(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused; a reused view is first removed from its old
        // parent, because Android refuses to add a view that still has a parent.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_tidal_genres_listview_tracks, null);
        } else {
            if (contentView.getParent() != null) {
                ViewGroup parent = (ViewGroup) contentView.getParent();
                parent.removeView(contentView);
            }
        }

        // The order matters: setupListeners uses the buttons, radio group and adapter made by
        // setupViews, and applyTheme uses the radio buttons.
        setupViews();
        setupListeners();
        applyTheme();

        return contentView;
    }

    @Override
    public final void setupViews() {
        resources = WAApplication.instance.getResources();

        backButton = (Button) contentView.findViewById(R.id.vback);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        moreButton = (Button) contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);

        style(contentView);

        tabLayout = (LinearLayout) contentView.findViewById(R.id.tabhost_layout);
        tabLayout.setVisibility(tabCount > 1 ? View.VISIBLE : View.GONE);

        radioGroup = (RadioGroup) contentView.findViewById(R.id.radiogroup);
        radioOne = (RadioButton) contentView.findViewById(R.id.radio_one);
        radioTwo = (RadioButton) contentView.findViewById(R.id.radio_two);
        radioThree = (RadioButton) contentView.findViewById(R.id.radio_three);

        for (int i = 0; i < tabCount; i++) {
            // items always has at least tabCount entries, since setGenreData derives tabCount from
            // its size.
            String title = items.get(i).streamUrl;
            if (i == 0) {
                radioOne.setText(title);
            } else if (i == 1) {
                radioTwo.setText(title);
            } else if (i == 2) {
                radioThree.setText(title);
            }
        }

        // if only one tab is present, hide the tab layout
        if (tabCount <= 1) {
            if (handler != null) {
                handler.post(new HideTabLayoutRunnable(this));
            }
        }

        bindPullViews(contentView);
        titleView.setText(genreName.toUpperCase());
        // The empty text is prepared here but stays hidden until a request comes back with
        // nothing.
        showEmptyText(contentView, resources.getString(R.string.txt_msg_search_empty));
        setEmptyState(false);

        // The adapter is kept when the view is recreated, so its rows survive.
        if (adapter == null) {
            adapter = new TracksDetailAdapter(getActivity());
        }
        adapter.setHideMore(alarmMode);
        adapter.setShowIcon(true);
        listView.setAdapter(adapter);
    }

    @Override
    public final void applyTheme() {
        tabLayout.setBackgroundColor(ThemeColors.backgroundColor);
        radioGroup.setBackgroundColor(ThemeColors.backgroundColor);
        radioOne.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColorNormal, ThemeColors.textColorSelected));
        radioTwo.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColorNormal, ThemeColors.textColorSelected));
        radioThree.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColorNormal, ThemeColors.textColorSelected));
        // The first tab starts highlighted.
        highlightTab(0);
    }

    @Override
    public final void setupListeners() {
        // set listeners
        moreButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        // Row taps go to ItemClickListener, which plays or picks the track; the adapter's more
        // action goes to DataLoadedListener.
        adapter.setTrackListener(new ItemClickListener(this));
        adapter.setMoreListener(new DataLoadedListener(this));
    }

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);

        if (data instanceof MenuEvent) {
            MenuEvent event = (MenuEvent) data;
            // On a fragment-hide menu event, the adapter's current list is posted back to it so
            // that it redraws.
            if (event.getType() == EventType.TYPE_FRAGMENT_HIDE && adapter != null) {
                List<TidalMediaItem> tidalList = adapter.getItems();

                if (tidalList != null && tidalList.size() > 0) {
                    if (handler != null) {
                        handler.post(new UpdateTracksRunnable(this, tidalList));
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (items != null && items.size() > 0) {
            // The first load uses tab 0's category with firstTabTotal as the offset, which is 0 on
            // a fresh fragment.
            loadPage(items.get(0).codec, searchType, firstTabTotal);
        } else {
            setEmptyState(true);
        }
    }

    /**
     * category is a tab entry's codec, type is searchType, and offset is the number of items
     * already loaded for that tab.
     */
    void loadPage(String category, String type, int offset) {
        if (!loading) {
            loading = true;
            loadCallback = new TracksLoadCallback(this);

            WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
            // The wait message is cleared after 20000 ms even if no callback arrives.
            handler.postDelayed(new DismissTracksLoadingRunnable(this), 20000);

            setEmptyState(false);

            if (selectedTab == 0) {
                // The tab counts as exhausted when its item count has reached the API's last
                // total. The "!= 0" guard stops a tab that has had no response yet from matching 0
                // == 0.
                if (firstTabPage == firstTabTotal && firstTabPage != 0) {
                    handleNoMoreData();
                } else {
                    String mode = "genres";
                    String editorialCategory = category;
                    String mediaType = type;
                    // Every tab requests covers of the same fixed size.
                    String coverSize = "320x320";
                    int locationOffset = offset;
                    TidalApi.getFavoritesPage(mode, editorialCategory, mediaType, coverSize, locationOffset, loadCallback);
                }
            } else if (selectedTab == 1) {
                if (secondTabPage == secondTabTotal && secondTabPage != 0) {
                    handleNoMoreData();
                } else {

                    String mode = "genres";
                    String editorialCategory = category;
                    String mediaType = type;
                    String coverSize = "320x320";
                    int locationOffset = offset;
                    TidalApi.getFavoritesPage(mode, editorialCategory, mediaType, coverSize, locationOffset, loadCallback);
                }
            } else if (selectedTab == 2) {
                if (thirdTabPage == thirdTabTotal && thirdTabPage != 0) {
                    handleNoMoreData();
                } else {

                    String mode = "genres";
                    String editorialCategory = category;
                    String mediaType = type;
                    String coverSize = "320x320";
                    int locationOffset = offset;
                    TidalApi.getFavoritesPage(mode, editorialCategory, mediaType, coverSize, locationOffset, loadCallback);
                }
            }
        }
    }

    /**
     * Builds the tinted drawable once, removes the background from all three buttons, then gives
     * the drawable to the button at index; an index outside 0 to 2 leaves no button highlighted.
     */
    void highlightTab(int index) {
        if (tabDrawable == null) {
            tabDrawable = DrawableUtils.makeTintable(WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color));
            DrawableCompat.setTint(tabDrawable, ThemeColors.tintColor);
        }

        radioOne.setBackground(null);
        radioTwo.setBackground(null);
        radioThree.setBackground(null);

        if (tabDrawable != null) {
            if (index == 0) {
                radioOne.setBackground(tabDrawable);
            } else if (1 == index) {
                radioTwo.setBackground(tabDrawable);
            } else if (2 == index) {
                radioThree.setBackground(tabDrawable);
            }
        }
    }

    /* PRIVATE METHODS */
    private void handleNoMoreData() {
        if (handler == null) {
            WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            stopLoading();
        } else {
            // Cancels every pending post, including the 20-second dismiss, before posting the
            // runnable that clears the message, shows the toast and ends loading.
            handler.removeCallbacksAndMessages(null);
            handler.post(new TracksNoMoreResultsRunnable(this));
        }
    }

    /**
     * items and tabCount are replaced only when the input is non-empty. For example, with 5
     * entries, 2 of them flagged, and type "tracks", tabCount is 2. With any other type, items is
     * empty, tabCount is 0, and onActivityCreated shows the empty state.
     */
    public final void setGenreData(List<PlaybackInfo> items, String genreName, String searchType) {
        this.genreName = genreName;
        this.searchType = searchType;

        if (items != null && items.size() > 0) {
            int size = items.size();
            this.items = new ArrayList<PlaybackInfo>();
            // only flagged entries are kept, and only for the "tracks" type

            for (int i = 0; i < size; i++) {
                PlaybackInfo info = items.get(i);
                if (searchType.equals("tracks") && info.muted)
                    this.items.add(info);
            }

            tabCount = this.items.size();
        }
    }
}
