/*
 * Fragment that lists the radio stations of one category with an alphabet side bar. onCreateView
 * builds the view once, creating the loader and item lists before setupViews and setupListeners
 * run. setupListeners gives allItems to the adapter and, when it is empty, starts dataLoader.load
 * for sourceId with ListDataCallback. setParams must therefore come before the view is created,
 * since title and sourceId are read there. The section methods map list positions to the
 * upper-cased first letter of each item's category, and openStation pushes a RadioGenreFragment
 * for a chosen station.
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
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.SideBar;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.radio.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.radio.ContentLoader;
import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioTypeAdapter;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class RadioTypeFragment extends BaseContentFragment implements Observer {
    FragmentActivity activity;
    List<RadioStation> allItems;
    LinearLayout catalogLayout;
    TextView catalogTitle;
    String categoryId;
    RadioStation currentItem;
    ContentLoader dataLoader;
    com.galsaza.browse.adapter.TrackListAdapter dataBean = null;
    RadioTypeAdapter listAdapter;
    View.OnClickListener clickListener = new ListClickListener(this);
    PullableListViewWithControl listView;
    RadioStationListCallback loadListener = new ListDataCallback(this);
    PullToRefreshLayout refreshLayout;
    int selectedPosition = -1;
    String sourceId = "";
    /**
     * Only state 1 makes setupListeners select the first tab and start the initial load; it starts
     * at 1.
     */
    int tabState = 1;
    private String title = "";
    List<RadioStation> visibleItems;
    private SideBar letterSideBar;

    @Override
    protected final void goBack() {
        if (getActivity() instanceof MusicContentPagersActivity) {
            ((MusicContentPagersActivity) getActivity()).selectTab(0);
        } else {
            getActivity().finish();
        }
    }

    /**
     * list must hold RadioStation items and index must be in range, because the element is fetched
     * and cast without checks. The new fragment receives this fragment's categoryId, the station
     * and its title, and is added into the vfrag container.
     */
    static void openStation(RadioTypeFragment fragment, int index, List list) {
        RadioGenreFragment itemFragment = new RadioGenreFragment();
        RadioStation station = (RadioStation) list.get(index);
        itemFragment.setCategory(fragment.categoryId, station, station.title);
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, itemFragment, true);
        fragment.getActivity();
    }

    /**
     * Must run before onCreateView, since setupViews upper-cases title for the header and
     * setupListeners loads by sourceId.
     */
    public final void setParams(String categoryId2, String sourceId2, String title2) {
        this.categoryId = categoryId2;
        this.sourceId = sourceId2;
        this.title = title2;
    }

    /**
     * Takes a list position, not a section. It returns the upper-cased first character of that
     * item's category as an int, or -1 for an empty list or an out-of-range position. Example:
     * category rock at position 2 gives 'R', which is 82. An empty category string would throw at
     * charAt(0).
     */
    public final int getSectionForPosition(int section) {
        if (this.listAdapter.getItems() == null || this.listAdapter.getItems().size() == 0 || section < 0 || section >= this.listAdapter.getItems().size()) {
            return -1;
        }
        return this.listAdapter.getItems().get(section).getCategory().toUpperCase().charAt(0);
    }

    /**
     * Linear scan that returns the first position whose upper-cased category starts with the given
     * character, or -1 if none does. A lower-case letter code therefore finds nothing.
     */
    public final int getPositionForSection(int section) {
        if (this.listAdapter.getItems() == null || this.listAdapter.getItems().size() == 0) {
            return -1;
        }
        for (int i = 0; i < this.listAdapter.getItems().size(); i++) {
            if (this.listAdapter.getItems().get(i).getCategory().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
    }

    @Override
    public final void setupViews() {

        this.catalogTitle = (TextView) this.contentView.findViewById(R.id.title_layout_catalog);
        this.resources = WAApplication.instance.getResources();
        this.backButton = (Button) this.contentView.findViewById(R.id.vback);
        this.titleView = (TextView) this.contentView.findViewById(R.id.vtitle);
        this.moreButton = (Button) this.contentView.findViewById(R.id.vmore);
        this.moreButton.setVisibility(View.VISIBLE);
        initHeader(this.contentView);
        this.titleView.setText(this.title.toUpperCase());
        this.listView = (PullableListViewWithControl) this.contentView.findViewById(R.id.content_view);
        this.listAdapter = new RadioTypeAdapter(this.activity);
        this.listView.setAdapter(this.listAdapter);
        this.refreshLayout = (PullToRefreshLayout) this.contentView.findViewById(R.id.refresh_view);
        initRefreshLayout(this.contentView);
        this.listView.setCanPullDown(false);
        this.tabGroup = (RadioGroup) this.contentView.findViewById(R.id.rg_tab);
        this.radioOne = (RadioButton) this.contentView.findViewById(R.id.radio_one);
        this.radioTwo = (RadioButton) this.contentView.findViewById(R.id.radio_two);
        this.catalogLayout = (LinearLayout) this.contentView.findViewById(R.id.title_layout);
        this.letterSideBar = (SideBar) this.contentView.findViewById(R.id.sidrbar);
        this.letterSideBar.setVisibility(View.VISIBLE);
        this.tabGroup.setVisibility(View.GONE);
    }

    /**
     * Bound to the looper of the thread that creates the fragment, so runnables posted from update
     * run on that thread.
     */
    private Handler handler22 = new Handler();

    @Override
    public final void setupListeners() {

        this.backButton.setOnClickListener(this.clickListener);
        this.moreButton.setOnClickListener(this.clickListener);
        this.listView.setCanPullDown(false);
        this.listView.setCanPullUp(false);
        this.listView.setOnItemClickListener(new ListItemClickListener(this));
        this.listView.setOnScrollListener(new ListScrollListener(this));
        this.tabGroup.setOnCheckedChangeListener(new SectionRadioCheckListener(this));
        this.letterSideBar.setOnTouchingLetterChangedListener(new ListSideBarListener(this));
        this.pullRefreshLayout.setOnRefreshListener(new ListRefreshListener(this));
        if (this.tabState == 1) {
            // The check listener is attached above, so this selection also reaches
            // SectionRadioCheckListener.
            this.tabGroup.check(this.radioOne.getId());
            // The adapter is given allItems itself. When it is still empty a load is started;
            // otherwise the existing items are only redrawn.
            this.listAdapter.setItems(this.allItems);
            if (this.listAdapter.getItems().size() == 0) {
                this.dataLoader.load(this.sourceId, this.loadListener);
            } else {
                this.listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView persists across onCreateView calls, so coming back to this fragment reuses
        // the built view and its loaded items instead of reloading.
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.frag_radiode_type, null);
            // The activity, loader and lists must exist before setupViews and setupListeners run,
            // because both read them.
            this.activity = getActivity();
            this.dataLoader = new ContentLoader(this.activity);
            this.allItems = new ArrayList();
            this.visibleItems = new ArrayList();
            setupViews();
            setupListeners();
            applyTheme();
        }
        return this.contentView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
        // Only fragment-hide menu events refresh the list, and the refresh is posted to the
        // handler rather than run inline.
        if ((data instanceof MenuEvent) && ((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE && this.handler22 != null) {
            this.handler22.post(new ListAdapterRefreshRunnable(this));
        }
    }

    private RadioGroup tabGroup = null;
    RadioButton radioOne = null;
    RadioButton radioTwo = null;
    Button backButton = null;
    Button moreButton = null;
    private TextView titleView = null;
    private Resources resources = null;
    private TextView headerTitle = null;
    private TextView headerSubtitle = null;
    private TextView footerText = null;
    private TextView footerHint = null;
    private TextView moreText = null;
    private TextView moreHint = null;
    private ExpendListView expandableList = null;
    int pageOne = 1;
    int pageTwo = 1;
}
