/*
 * Fragment that browses radio categories as a two-tab list with a floating letter header and a
 * letter side bar. onCreateView inflates the layout once, creates the loader and both station
 * lists, then runs setupViews, setupListeners and applyTheme in that order, since the listeners
 * need the views that setupViews finds. Its package-private fields are state shared with the
 * helper listeners and runnables in this package: mode picks which list the adapter shows,
 * typePage and albumPage count requested pages, and dataCallback carries loaded pages back through
 * handler. The tab group is shown only for the cities category.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListViewWithControl;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TrackListAdapter;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.event.EventType;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.SideBar;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.galsaza.view.pagesmsccontent.radio.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.radio.BrowseCategory;
import com.galsaza.view.pagesmsccontent.radio.ContentLoader;
import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 电台浏览-国家，城市界面
 */
public final class CategoryTabsFragment extends BaseContentFragment implements Observer {
    /**
     * Set by setCategory. It must be set before the view is created, because setupViews and the
     * listeners call equals on it.
     */
    String category;
    FragmentActivity activity;
    LinearLayout titleLayout;
    /**
     * Redrawn by AdapterRefreshRunnable when a hide event arrives. The constructor sets it to
     * null.
     */
    TrackListAdapter mediaAdapter;
    ContentLoader loader;
    /**
     * Stations of the first tab (mode 1), filled by results with page code 1. Created in
     * onCreateView.
     */
    List<RadioStation> typeItems;
    /**
     * Stations of the second tab (mode 2), filled by results with page code 2.
     */
    List<RadioStation> albumItems;
    /**
     * One adapter shared by both tabs. The tab listener rebinds it to typeItems or albumItems.
     */
    RadioTypeAdapter adapter;
    PullableListViewWithControl listView;
    /**
     * Its country is passed to page loads, and setCategory resets it to null.
     */
    RadioStation currentItem;
    PullToRefreshLayout refreshLayout;
    TextView catalogTitle;
    private String title = "";
    private RadioGroup tabGroup = null;
    RadioButton typeRadio = null;
    RadioButton albumRadio = null;
    Button backButton = null;
    Button moreButton = null;
    private TextView titleText = null;
    /**
     * Created with no looper argument, so it is bound to the constructing thread's looper. Loaded
     * pages and hide refreshes are posted here, so list changes run on that thread.
     */
    Handler handler = new Handler();
    /**
     * Null until setupViews runs. The listeners read the wait text through it.
     */
    Resources resources = null;
    private TextView subtitleText = null;
    private TextView hintText = null;
    private TextView headerText = null;
    private TextView footerText = null;
    private TextView emptyText = null;
    /**
     * lastFirstVisibleItem starts at -1, so the first scroll always sets the header text. typePage
     * and albumPage count requested pages per tab. mode is 1 for the first tab and 2 for the
     * second.
     */
    int lastFirstVisibleItem, typePage, albumPage, mode;
    private TextView noResultsText = null;
    private ExpendListView expandListView = null;
    private SideBar sideBar;

    /**
     * Starts on the first tab with both page counters at 1, so the first load-more requests page
     * 2.
     */
    public CategoryTabsFragment() {
        super();
        lastFirstVisibleItem = -1;
        mediaAdapter = null;

        typePage = 1;
        albumPage = 1;

        mode = 1;
    }

    /**
     * A single instance serves both the back and more buttons.
     */
    View.OnClickListener clickListener = new BackOrMoreClickListener(this);

    /**
     * Receives loader results. Its onUpdate posts each page to handler instead of changing the
     * lists on the caller's thread.
     */
    RadioStationListCallback dataCallback = new DataCallback(this);

    @Override
    protected void goBack() {
        if (getActivity() instanceof MusicContentPagersActivity) {
            ((MusicContentPagersActivity) getActivity()).selectTab(0);
        } else
            getActivity().finish();
    }

    @Override
    public void setupViews() {
        catalogTitle = (TextView) contentView.findViewById(R.id.title_layout_catalog);
        resources = WAApplication.instance.getResources();
        backButton = (Button) contentView.findViewById(R.id.vback);
        titleText = (TextView) contentView.findViewById(R.id.vtitle);
        moreButton = (Button) contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        initHeader(contentView);

        // title comes from setCategory, and the empty default shows no title.
        titleText.setText(title.toUpperCase());

        listView = (PullableListViewWithControl) contentView.findViewById(R.id.content_view);
        adapter = new RadioTypeAdapter(activity);
        listView.setAdapter(adapter);

        refreshLayout = (PullToRefreshLayout) contentView.findViewById(R.id.refresh_view);
        initRefreshLayout(contentView);

        listView.setCanPullDown(false);

        tabGroup = (RadioGroup) contentView.findViewById(R.id.rg_tab);
        typeRadio = (RadioButton) contentView.findViewById(R.id.radio_one);
        albumRadio = (RadioButton) contentView.findViewById(R.id.radio_two);
        titleLayout = (LinearLayout) contentView.findViewById(R.id.title_layout);
        sideBar = (SideBar) contentView.findViewById(R.id.sidrbar);
        sideBar.setVisibility(View.VISIBLE);

        // Only a cities category shows the tab group. For any other category the group is gone and
        // the page stays on the first tab.
        if (category.equals(BrowseCategory.cities)) {
            tabGroup.setVisibility(View.VISIBLE);
        } else {
            tabGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called before the view is created. It sets the category used for loads and the title
     * that setupViews upper-cases, and it clears currentItem.
     */
    public void setCategory(String strSource, String name) {
        this.category = strSource;
        this.currentItem = null;
        this.title = name;
    }

    /**
     * Returns the character code of the category's upper-cased first letter, or -1 for an
     * empty list or out-of-range position. For example, "Asia" gives 65.
     */
    public int getSectionForPosition(int position) {
        // The -1 result matches no character in getPositionForSection, so callers get -1 there
        // too.
        if (adapter.getItems() == null || adapter.getItems().size() == 0) {
            return -1;
        }

        if (position < 0 || position >= adapter.getItems().size()) {
            return -1;
        }

        RadioStation station = adapter.getItems().get(position);
        String category = station.getCategory();
        return category.toUpperCase().charAt(0);
    }

    /**
     * The layout checks the first tab, so check() notifies the tab listener only when another tab
     * was checked; the page itself then binds typeItems and may start a load.
     */
    @Override
    public void setupListeners() {
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);

        listView.setCanPullDown(false);
        listView.setCanPullUp(false);
        listView.setOnItemClickListener(new SectionItemClickListener(this));

        listView.setOnScrollListener(new SectionScrollListener(this));
        tabGroup.setOnCheckedChangeListener(new CategoryTabCheckedListener(this));
        sideBar.setOnTouchingLetterChangedListener(new SideBarTouchListener(this));
        pullRefreshLayout.setOnRefreshListener(new CategoryLoadMoreListener(this));

        // mode starts at 1, so this branch runs on first creation. Later tab switches are handled
        // by CategoryTabCheckedListener.
        if (mode == 1) {
            tabGroup.check(typeRadio.getId());
            adapter.setItems(typeItems);
            if (adapter.getItems().size() == 0) {
                WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
                loader.loadByType(category, 1, dataCallback);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Linear scan that returns the first row whose category starts with the given character code
     * after upper-casing, or -1 when the list is empty or no row matches. For example, 65 finds
     * the first category starting with "A" or "a". The floating header treats this first match as
     * the start of that letter's section.
     */
    public int getPositionForSection(int section) {
        if (adapter.getItems() == null || adapter.getItems().size() == 0) {
            return -1;
        }

        for (int i = 0; i < adapter.getItems().size(); i++) {
            RadioStation station = adapter.getItems().get(i);
            String category = station.getCategory();
            char firstChar = category.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // When contentView already exists it is returned as is. View setup, listener wiring and
        // the first load therefore happen once per fragment instance, and the lists and page
        // counters are kept.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_radiode_type, null);
            activity = getActivity();
            loader = new ContentLoader(activity);
            typeItems = new ArrayList<RadioStation>();
            albumItems = new ArrayList<RadioStation>();

            setupViews();
            setupListeners();
            applyTheme();
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if (data instanceof MenuEvent) {
            // A fragment-hide menu event redraws the media adapter on the handler's thread rather
            // than on the observer's calling thread.
            if (((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE) {
                if (handler != null) {
                    handler.post(new AdapterRefreshRunnable(this));
                }
            }
        }
    }
}
