/*
 * Shows the stations of one genre in two tabs, tab 1 sorted by rank and tab 2 by station name,
 * each with its own list and page counter. setData stores a first list and title before the view
 * exists, and onResume moves that list into tab 1. The helper listeners get this fragment and read
 * and change its package-visible fields. Tab switches and pull-ups call ContentLoader, whose pages
 * come back through PagedLoadCallbackImpl and are appended on the handler by AppendItemsTask.
 */
package com.galsaza.view.pagesmsccontent.radio;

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
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class GenreTypeFragment extends BaseContentFragment implements Observer {

    /*
     * 界面元素
     */
    FragmentActivity activity;
    PullableListViewWithControl listView;
    RadioListAdapter adapter;
    PullToRefreshLayout refreshLayout;
    /**
     * Created in setupViews, so no tab switch or pull-up may reach loadPage before the view is
     * built.
     */
    ContentLoader loader;
    private String title = "";
    private RadioGroup radioGroup = null;
    RadioButton radioOne = null;
    RadioButton radioTwo = null;
    Button backButton = null;
    Button moreButton = null;
    private TextView titleView = null;
    /**
     * Created with the fragment, so posted tasks such as AppendItemsTask run on that thread's
     * looper.
     */
    Handler handler = new Handler();
    Resources resources = null;
    private TextView labelOne = null;
    private TextView labelTwo = null;
    private TextView labelThree = null;
    private TextView labelFour = null;
    private TextView labelFive = null;
    private TextView labelSix = null;
    private ExpendListView expandListView = null;
    /**
     * The first stations from setData. The first onResume moves them into tabOneItems and sets
     * this to null so they are not appended twice.
     */
    private List<RadioStation> pendingItems = new ArrayList<RadioStation>();
    List<RadioStation> tabOneItems = new ArrayList<RadioStation>();
    List<RadioStation> tabTwoItems = new ArrayList<RadioStation>();
    TrackListAdapter listAdapter = null;
    /**
     * Either 1 or 2. It picks the list the adapter shows on resume and the counter that pull-up
     * advances.
     */
    int currentTab = 1;
    /**
     * The last page requested for each tab. Example: tab 2 starts at 1, so three pull-ups request
     * pages 2, 3 and 4 in turn.
     */
    int tabOnePage = 1;
    int tabTwoPage = 1;

    /**
     * These run in field initialisers, before onCreateView, and all keep a reference to this
     * fragment.
     */
    ItemClickCallback loadListener = new GenreLoadListener(this);

    View.OnClickListener clickListener = new GenreTitleClickListener(this);
    RadioStationListCallback loadCallback = new PagedLoadCallbackImpl(this);

    /**
     * 创建界面元件
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null contentView is returned as it is, so the observer is added and the listeners
        // are wired only once.
        if (contentView == null) {
            contentView = (inflater.inflate(R.layout.frag_radiode_genre_type, null));
            PlayerNotifier.getInstance().addObserver(this);
            activity = getActivity();
            setupViews();
            setupListeners();
            applyTheme();
        }
        return contentView;
    }

    @Override
    protected final void goBack() {
        if (getActivity() instanceof MusicContentPagersActivity) {
            ((MusicContentPagersActivity) getActivity()).selectTab(0);
        } else {
            getActivity().finish();
        }
    }

    /**
     * Adds a podcast detail fragment for entry position of list on the vfrag container. position
     * must be a valid index.
     */
    static void openPodcastDetail(GenreTypeFragment fragment, int position, List list) {
        RadioPodcastDetailFragment detail = new RadioPodcastDetailFragment();
        detail.setData((RadioStation) list.get(position), "playlists");
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, detail, true);
    }

    /**
     * 绑定界面
     */
    @Override
    public final void setupViews() {
        resources = WAApplication.instance.getResources();
        backButton = ((Button) contentView.findViewById(R.id.vback));
        titleView = ((TextView) contentView.findViewById(R.id.vtitle));
        moreButton = ((Button) contentView.findViewById(R.id.vmore));
        moreButton.setVisibility(View.VISIBLE);
        style(contentView);
        // The title comes from setData, so that call must come before the view is built.
        titleView.setText(title.toUpperCase());
        listView = ((PullableListViewWithControl) contentView.findViewById(R.id.content_view));
        adapter = new RadioListAdapter(activity);
        listView.setAdapter(adapter);
        refreshLayout = (PullToRefreshLayout) contentView.findViewById(R.id.refresh_view);
        initRefreshLayout(contentView);
        // Only pull-down is disabled. Pull-up stays on and pages through GenrePullRefreshListener.
        listView.setCanPullDown(false);
        radioGroup = ((RadioGroup) contentView.findViewById(R.id.rg_tab));
        radioOne = ((RadioButton) contentView.findViewById(R.id.radio_one));
        radioTwo = ((RadioButton) contentView.findViewById(R.id.radio_two));
        // The loader is created last. Tab switches and pull-ups depend on it.
        loader = new ContentLoader(activity);
    }

    public final void setData(List<RadioStation> items, String title) {
        // Not shown until the next onResume appends it to tab 1.
        pendingItems = items;
        this.title = title;
    }

    @Override
    public final void setupListeners() {
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        listView.setOnItemClickListener(new GenreItemClickListener(this));
        // The pull listener goes on pullRefreshLayout, not on the refreshLayout field found above.
        pullRefreshLayout.setOnRefreshListener(new GenrePullRefreshListener(this));
        // This listener is the only code here that requests page 1, and it fires only when the
        // checked button changes.
        radioGroup.setOnCheckedChangeListener(new GenreTabCheckedListener(this));
        adapter.setListener(loadListener);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
    }

    /**
     * 移除事件监听
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        PlayerNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A null list is skipped, and nulling pendingItems stops a repeat on later resumes.
        // Example: setData with 20 stations leaves tabOneItems holding 20 after the first resume
        // and unchanged after that. A later setData is appended at the next resume.
        if (tabOneItems != null && pendingItems != null) {
            tabOneItems.addAll(pendingItems);
            pendingItems = null;
        }
        if (adapter != null) {
            // The adapter is bound to the selected tab's list here. GenreTabCheckedListener rebinds it when
            // the tab changes.
            adapter.setItems(currentTab == 2 ? tabTwoItems : tabOneItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 响应事件消息
     */
    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
        if (data instanceof MenuEvent) {
            MenuEvent menuEvent = (MenuEvent) data;
            if (menuEvent.getType() == EventType.TYPE_FRAGMENT_HIDE) {
                if (handler == null) {
                    return;
                }
                // Posted to the handler. The task redraws listAdapter only when it is non-null.
                handler.post(new RefreshAdapterTask(this));
            }
        }
        if (data instanceof PlayerEvent) {
            PlayerEvent event = (PlayerEvent) data;
            if (event.getType().equals(PlayerEventType.TYPE_UPDATE_PLAYSTATUS)) {
                // Moves the station list redraw onto the UI thread through the activity captured
                // in onCreateView.
                activity.runOnUiThread(new NotifyListTask(this));
            }
        }
    }
}
