/*
 * Shows a list of recently played radio stations and podcasts handed in through setPlaylists, with
 * a keyword title, a tab group and a pull-to-refresh list whose pulls are switched off.
 * onCreateView builds the views once. It registers the fragment with PlayerNotifier, then runs
 * setupViews and setupListeners, which bind playlistsAll to a RadioListAdapter; onDestroy
 * unregisters it. Row taps go to RecentlyPlayedItemClickListener, which reads the adapter's items,
 * and update refreshes the adapter when the player reports a play-status change. setPlaylists must
 * run before onCreateView for the keyword and the list to show.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class RecentlyPlayedFragment extends BaseContentFragment implements Observer {
    Button backButton;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the fragment;
     * update uses it to queue SecondAdapterRefresher.
     */
    Handler handler;
    FragmentActivity activity;
    RadioListAdapter adapter;
    /**
     * Holds the list passed to setPlaylists by reference and starts as an empty list;
     * setupListeners binds whatever it holds at that moment to the adapter.
     */
    List<RadioStation> playlistsAll;
    ItemClickCallback dataListener;
    List<RadioStation> playlistsFiltered;
    PullableListViewWithControl listView;
    TrackListAdapter dataSource;
    TextView emptyText;
    Button moreButton;
    private TextView emptyLayout;
    private TextView descView;
    private TextView detailView;
    private TextView artistView;
    private ExpendListView expandableList;
    private TextView titleView;
    private String keyword;
    View.OnClickListener tabClickListener;
    ContentLoader apiClient;
    RadioStationListCallback selectionListener;
    PullToRefreshLayout refreshLayout;
    RadioButton tabOneRadio;
    RadioButton tabTwoRadio;
    RadioButton tabThreeRadio;
    /**
     * Starts at 1, which makes setupListeners check the first tab and show playlistsAll.
     */
    int currentTab;
    private RadioGroup tabGroup;
    private Resources resources;
    private TextView subtitleView;
    private TextView countView;

    public RecentlyPlayedFragment() {
        keyword = "";
        backButton = null;
        moreButton = null;
        titleView = null;
        emptyText = null;
        handler = new Handler();
        resources = null;
        tabGroup = null;
        subtitleView = null;
        countView = null;
        emptyLayout = null;
        descView = null;
        detailView = null;
        artistView = null;
        expandableList = null;
        playlistsAll = new ArrayList();
        playlistsFiltered = new ArrayList();
        dataSource = null;
        tabOneRadio = null;
        tabTwoRadio = null;
        tabThreeRadio = null;
        currentTab = 1;
        dataListener = new ItemClickListener(this);
        tabClickListener = new NavClickListener(this);
        selectionListener = new LoadMoreCallback(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // contentView is built only once. On later calls the cached view is returned and the
        // observer is not registered again, so there is one registration to match the single
        // deleteObserver in onDestroy.
        if (contentView == null) {
            contentView = layoutInflater.inflate(R.layout.frag_radiode_recently_played, null);
            PlayerNotifier.getInstance().addObserver(this);
            // activity must be set before setupViews, which hands it to RadioListAdapter and
            // ContentLoader.
            activity = getActivity();
            setupViews();
            setupListeners();
            super.applyTheme();
        }
        return contentView;
    }

    @Override
    protected final void goBack() {
        // Inside the paged content activity, going back switches to its first tab instead of
        // closing the activity.
        if (getActivity() instanceof MusicContentPagersActivity) {
            ((MusicContentPagersActivity) getActivity()).selectTab(0);
        } else {
            getActivity().finish();
        }
    }

    /**
     * Keeps, in their order, the stations whose shareUrl contains filter as a substring. For
     * example, filter "pod" keeps a shareUrl ending in "/podcast/x" and drops one ending in
     * "/station/y". Each shareUrl must be non-null or contains throws; a new list is returned and
     * the input is left unchanged.
     */
    static List<RadioStation> filterPlaylists(List<RadioStation> objectsList, String filter) {
        List<RadioStation> result = new ArrayList();
        for (RadioStation item : objectsList) {
            if (item.shareUrl.contains(filter)) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public final void setupViews() {
        resources = WAApplication.instance.getResources();
        backButton = (Button) contentView.findViewById(R.id.vback);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        moreButton = (Button) contentView.findViewById(R.id.vmore);
        emptyText = (TextView) contentView.findViewById(R.id.emtpy_textview);
        // The empty message and the upper-cased title both take keyword, so they show what
        // setPlaylists stored before the view was built, or the constructor's empty default.
        emptyText.setText(String.format(resources.getString(R.string.txt_msg_search_empty_radionet), new Object[]{keyword}));
        emptyText.setVisibility(View.GONE);
        moreButton.setVisibility(View.VISIBLE);
        initHeader(contentView);
        titleView.setText(keyword.toUpperCase());
        listView = (PullableListViewWithControl) contentView.findViewById(R.id.content_view);
        adapter = new RadioListAdapter(activity);
        listView.setAdapter(adapter);
        refreshLayout = (PullToRefreshLayout) contentView.findViewById(R.id.refresh_view);
        initRefreshLayout(contentView);
        // Both pull directions are disabled, so a pull on this list does not trigger the refresh
        // listener set in setupListeners.
        listView.setCanPullDown(false);
        listView.setCanPullUp(false);
        tabGroup = (RadioGroup) contentView.findViewById(R.id.rg_tab);
        tabOneRadio = (RadioButton) contentView.findViewById(R.id.radio_one);
        tabTwoRadio = (RadioButton) contentView.findViewById(R.id.radio_two);
        tabThreeRadio = (RadioButton) contentView.findViewById(R.id.radio_three);
        apiClient = new ContentLoader(activity);
    }

    @Override
    public final void setupListeners() {
        backButton.setOnClickListener(tabClickListener);
        moreButton.setOnClickListener(tabClickListener);
        listView.setOnItemClickListener(new RecentlyPlayedItemClickListener(this));
        tabGroup.setOnCheckedChangeListener(new FilterRadioListener(this));
        pullRefreshLayout.setOnRefreshListener(new PullRefreshListener(this));
        // The adapter is told to redraw only when playlistsAll has rows; an empty list is only set
        // on it.
        if (currentTab == 1) {
            tabGroup.check(tabOneRadio.getId());
            adapter.setItems(playlistsAll);
            if (playlistsAll.size() != 0) {
                adapter.notifyDataSetChanged();
            }
        }
        // dataListener, the ItemClickListener built in the constructor, goes to the adapter as its
        // ItemClickCallback, separate from the list's row click listener set above.
        adapter.setListener(dataListener);
    }

    public final void setPlaylists(List<RadioStation> playlists, String word) {
        // Stores the caller's list itself, not a copy. Call this before onCreateView, because
        // setupListeners binds playlistsAll to the adapter and setupViews reads keyword only once.
        playlistsAll = playlists;
        keyword = word;
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Balances the addObserver in onCreateView so PlayerNotifier stops notifying a destroyed
        // fragment.
        PlayerNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
        // A fragment-hide menu event queues SecondAdapterRefresher on the handler; a null handler
        // ends the method here.
        if ((data instanceof MenuEvent) && ((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE) {
            if (handler == null) {
                return;
            }
            handler.post(new SecondAdapterRefresher(this));
        }
        // Only play-status player events refresh the list, and runOnUiThread makes
        // AdapterRefresher run on the main thread whichever thread notified the observer.
        if (!(data instanceof PlayerEvent) || !((PlayerEvent) data).getType().equals(PlayerEventType.TYPE_UPDATE_PLAYSTATUS)) {
            return;
        }
        activity.runOnUiThread(new AdapterRefresher(this));
    }
}
