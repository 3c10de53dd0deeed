/*
 * Shows the stations of one category in two tabs, the first sorted by rank and the second by
 * station name. Both tabs share one RadioListAdapter whose item list is swapped on each tab
 * change. Each tab keeps its own list and page counter, and pages load through ContentLoader into
 * loadCallback and are appended on the handler by AppendGenreItemsTask. setCategory must be called
 * before the view is created, because setupViews reads the title and the first load reads
 * category.country. The fragment also observes PlayerNotifier so it can redraw rows when the play
 * status changes.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListViewWithControl;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TrackListAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.player.PlayerEvent;
import com.galsaza.model.player.PlayerEventType;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.radio.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.radio.ContentLoader;
import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.galsaza.view.pagesmsccontent.radio.model.SortTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class RadioGenreFragment extends BaseContentFragment implements
        Observer {
    /**
     * Shared by the back and more buttons; GenreClickListener compares the clicked view against
     * both.
     */
    View.OnClickListener clickListener;
    Button backButton;
    Button moreButton;
    ContentLoader dataSource;
    /**
     * The last page requested for each tab. Both start at 1, and LoadMoreListener increments one
     * before each load-more request.
     */
    int firstTabPage;
    int secondTabPage;
    RadioButton firstTab;
    RadioButton secondTab;
    /**
     * The station lists for the two tabs, appended to by AppendGenreItemsTask. The adapter is
     * given one of them at a time.
     */
    List<RadioStation> firstTabItems;
    List<RadioStation> secondTabItems;
    /**
     * 1 means the first tab and 2 the second. The same numbers are passed as the position argument
     * of loadStations.
     */
    int selectedTab;
    /**
     * Its country field is passed to every loadStations call.
     */
    RadioStation category;
    PullableListViewWithControl listView;
    RadioListAdapter adapter;
    RadioStationListCallback loadCallback;
    ItemClickCallback itemListener;
    TextView emptyView;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the fragment.
     */
    Handler handler;
    Resources resources;
    FragmentActivity activity;
    String sourceId;
    /**
     * RefreshGenreTask redraws this adapter only when it is non-null.
     */
    TrackListAdapter moreAdapter;
    PullToRefreshLayout refreshLayout;

    private RadioGroup tabGroup;
    private TextView titleView;
    private TextView footerText;
    private TextView subtitleText;
    private TextView hintText;
    private TextView headerText;
    private String title;

    private TextView secondaryText;

    private ExpendListView expandableList;

    private TextView tertiaryText;

    /**
     * The listeners and callbacks are created here with a reference to this fragment, so they
     * exist before setupListeners attaches them.
     */
    public RadioGenreFragment() {
        this.backButton = null;
        this.moreButton = null;
        this.title = "";
        this.tabGroup = null;
        this.firstTab = null;
        this.secondTab = null;
        this.firstTabItems = new ArrayList<RadioStation>();
        this.secondTabItems = new ArrayList<RadioStation>();
        this.moreAdapter = null;
        this.firstTabPage = 1;
        this.secondTabPage = 1;
        this.selectedTab = 1;
        this.titleView = null;
        this.handler = new Handler();
        this.resources = null;
        this.itemListener = new ItemSelectListener(this);
        this.tertiaryText = null;
        this.headerText = null;
        this.footerText = null;
        this.subtitleText = null;
        this.secondaryText = null;
        this.hintText = null;
        this.expandableList = null;
        this.clickListener = new GenreClickListener(this);
        this.loadCallback = new GenreLoadCallback(this);
    }

    @Override
    public final View onCreateView(
            final LayoutInflater layoutInflater, ViewGroup viewGroup,
            final Bundle bundle) {
        // Views are built only on the first call, and later calls return the same root view. This
        // way the loading and the observer registration are not repeated.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.frag_radiode_genre_type,
                    null);
            // Added here and removed in onDestroy.
            PlayerNotifier.getInstance().addObserver(this);
            // Must be set before setupViews, which creates the adapter and the ContentLoader from
            // it.
            this.activity = this.getActivity();
            this.setupViews();
            this.setupListeners();
            super.applyTheme();
        }
        return this.rootView;
    }

    @Override
    protected final void goBack() {
        // Selects the first pager tab inside MusicContentPagersActivity and otherwise finishes the
        // host activity.
        if (this.getActivity() instanceof MusicContentPagersActivity) {
            ((MusicContentPagersActivity) this.getActivity()).selectTab(0);
        } else {
            this.getActivity().finish();
        }
    }

    /**
     * Must run before the view is created, because a null category would fail at category.country
     * during the first load.
     */
    public final void setCategory(final String sourceId,
            final RadioStation category, final String title) {
        this.sourceId = sourceId;
        this.category = category;
        this.title = title;
    }

    @Override
    public final void setupViews() {
        this.resources = WAApplication.instance.getResources();
        this.backButton = (Button) this.rootView.findViewById(R.id.vback);
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
        this.moreButton = (Button) this.rootView.findViewById(R.id.vmore);
        this.emptyView = (TextView) this.rootView.findViewById(R.id.emtpy_textview);
        // The empty message is formatted with the title, so the title has to be set before this
        // runs.
        this.emptyView.setText(String.format(
                this.resources
                        .getString(R.string.txt_msg_search_empty_radionet),
                this.title));
        this.emptyView.setVisibility(View.GONE);
        this.moreButton.setVisibility(View.VISIBLE);
        this.initHeader(this.rootView);
        // The title is shown upper-cased, and it stays "" when setCategory was never called.
        this.titleView.setText(this.title.toUpperCase());
        this.listView = (PullableListViewWithControl) this.rootView
                .findViewById(R.id.content_view);
        // The one adapter is created here and later given a single tab list at a time.
        this.listView.setAdapter(this.adapter = new RadioListAdapter(
                this.activity));
        this.refreshLayout = (PullToRefreshLayout) this.rootView
                .findViewById(R.id.refresh_view);
        this.initRefreshLayout(this.rootView);
        // Only pull-up paging is used; pull-down is turned off.
        this.listView.setCanPullDown(false);
        this.tabGroup = (RadioGroup) this.rootView
                .findViewById(R.id.rg_tab);
        this.firstTab = (RadioButton) this.rootView
                .findViewById(R.id.radio_one);
        this.secondTab = (RadioButton) this.rootView
                .findViewById(R.id.radio_two);
        this.dataSource = new ContentLoader(this.activity);
    }

    @Override
    public final void setupListeners() {
        this.backButton.setOnClickListener(this.clickListener);
        this.moreButton.setOnClickListener(this.clickListener);
        this.listView
                .setOnItemClickListener(new GenreItemClickListener(
                        this));
        this.tabGroup
                .setOnCheckedChangeListener(new TabCheckedListener(
                        this));
        // LoadMoreListener drives paging on pullRefreshLayout, which AppendGenreItemsTask marks
        // complete after each page.
        this.pullRefreshLayout.setOnRefreshListener(new LoadMoreListener(
                this));
        // On setup the first tab is checked and its list attached to the adapter. Page 1 by rank
        // is requested only while that list is empty; otherwise the adapter is just redrawn.
        if (this.selectedTab == 1) {
            this.tabGroup.check(this.firstTab.getId());
            this.adapter.setItems(this.firstTabItems);
            if (this.firstTabItems.size() == 0) {
                WAApplication.instance.showMessageOnUi(
                        this.activity, true,
                        this.resources.getString(R.string.pleasewait));
                this.dataSource.loadStations(this.sourceId, this.category.country,
                        SortTypes.RANK, "1", 1, this.loadCallback);
            } else {
                this.adapter.notifyDataSetChanged();
            }
        }
        // Row callbacks from the adapter go to ItemSelectListener, which resolves the station and
        // plays it.
        this.adapter.setListener(this.itemListener);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the addObserver in onCreateView, so no player events arrive after the
        // fragment is destroyed.
        PlayerNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void update(final Observable observable, final Object o) {
        super.update(observable, o);
        // A fragment-hide menu event redraws moreAdapter through the handler. The null check skips
        // posting when there is no handler.
        if (o instanceof MenuEvent && ((MenuEvent) o).getType() == EventType.TYPE_FRAGMENT_HIDE){
            if (this.handler == null){
                return;
            }
            this.handler.post(new RefreshGenreTask(this));
        }
        // Play-status changes redraw the station list on the UI thread. This relies on activity,
        // which is set in onCreateView.
        if (o instanceof PlayerEvent && ((PlayerEvent) o).getType().equals(PlayerEventType.TYPE_UPDATE_PLAYSTATUS)) {
            this.activity.runOnUiThread(new RefreshGenreListTask(this));
        }
    }

}
