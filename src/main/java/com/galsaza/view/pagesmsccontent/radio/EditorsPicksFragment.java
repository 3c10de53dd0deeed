/*
 * Shows a fixed list of radio stations that is passed in through setData, under a title bar with
 * back and more buttons. setData stores the list and title before the view exists. onCreateView
 * inflates the layout once, registers with the player notifier and wires the views and listeners.
 * onResume then gives the stored list to the adapter. Pulling down and pulling up are both turned
 * off, so this screen never loads more pages. Play-status and fragment-hide events come in through
 * update and are posted as redraw tasks.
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

public final class EditorsPicksFragment extends BaseContentFragment implements Observer {

    /*
	 * 界面元素
	 */
    FragmentActivity activity;
    PullableListViewWithControl listView;
    RadioListAdapter adapter;
    PullToRefreshLayout refreshLayout;

    /**
     * Uppercased into the title view only in setupViews, so setData must run before the view is
     * first built for the title to appear.
     */
    private String title = "";
    String subtitle = "";

    Button backButton = null;
    Button moreButton = null;
    private TextView titleView = null;
    private Handler handler = new Handler();
    private Resources resources = null;
    private TextView labelOne = null;
    private TextView labelTwo = null;
    private TextView labelThree = null;
    private TextView labelFour = null;
    private TextView labelFive = null;
    private TextView labelSix = null;
    private ExpendListView expandListView = null;
    /**
     * setData replaces this reference, and each onResume hands the current reference to the
     * adapter.
     */
    List<RadioStation> items = new ArrayList<RadioStation>();

    TrackListAdapter headerAdapter = null;

    /**
     * 创建界面元件
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null contentView is returned as it is, so inflation, observer registration and
        // listener wiring happen only on the first call.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_radiode_editorspicks_all, null);
            // Paired with deleteObserver in onDestroy; without that removal the notifier would
            // keep calling update on this fragment.
            PlayerNotifier.getInstance().addObserver(this);
            activity = getActivity();
            setupViews();
            // setupListeners uses the buttons, list view and adapter that setupViews creates, so
            // this order must hold.
            setupListeners();
            applyTheme();
        }
        return contentView;
    }

    @Override
    protected final void goBack() {
        // Inside the pager activity, going back selects tab 0 instead of closing. Any other host
        // activity is finished.
        if (getActivity() instanceof MusicContentPagersActivity) {
            ((MusicContentPagersActivity) getActivity()).selectTab(0);
        } else {
            getActivity().finish();
        }
    }

    /**
     * Adds a station detail fragment for entry position of list on top of the vfrag container.
     * position must be a valid index or list.get throws.
     */
    static void openStationDetail(EditorsPicksFragment fragment, int position, List list) {
        StationDetailFragment detail = new StationDetailFragment();
        detail.setStation((RadioStation) list.get(position), "playlists");
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, detail, true);
        fragment.getActivity();
    }

    /**
     * Same as openStationDetail but opens the podcast detail fragment for the entry.
     */
    static void openPodcastDetail(EditorsPicksFragment fragment, int position, List list) {
        RadioPodcastDetailFragment detail = new RadioPodcastDetailFragment();
        detail.setData((RadioStation) list.get(position), "playlists");
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, detail, true);
        fragment.getActivity();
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
        // The more button is forced visible whatever the layout declares.
        moreButton.setVisibility(View.VISIBLE);

        style(contentView);

        // Reads title only here, so a setData call after the view is built leaves the shown title
        // unchanged.
        titleView.setText(title.toUpperCase());
        listView = ((PullableListViewWithControl) contentView.findViewById(R.id.content_view));
        adapter = new RadioListAdapter(activity);
        listView.setAdapter(adapter);
        refreshLayout = (PullToRefreshLayout) contentView.findViewById(R.id.refresh_view);
        // With both pull directions off, the refresh layout never triggers a load.
        listView.setCanPullDown(false);
        listView.setCanPullUp(false);
    }

    public final void setData(List<RadioStation> items, String title, String subtitle) {
        // The new list reaches the adapter only at the next onResume.
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final void setupListeners() {
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        listView.setOnItemClickListener(new ItemClickListener(this));
        adapter.setListener(loadListener);
    }

    /**
     * Field initialisers run before onCreateView, so both listeners exist by the time
     * setupListeners attaches them.
     */
    ItemClickCallback loadListener = new PlaylistsLoadCallback(this);

    View.OnClickListener clickListener = new FragmentClickListener(this);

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
        // Rebinds on every resume so that a list swapped in by setData is picked up.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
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
                // Handler was created with the fragment, so the task runs on that thread's looper
                // and not inside the notifier's call.
                handler.post(new HeaderRefresher(this));
            }
        }

        if (data instanceof PlayerEvent) {
            PlayerEvent event = (PlayerEvent) data;
            if (event.getType().equals(PlayerEventType.TYPE_UPDATE_PLAYSTATUS)) {
                // runOnUiThread runs the redraw at once when already on the UI thread and queues
                // it otherwise. It uses the activity captured in onCreateView.
                activity.runOnUiThread(new AdapterRefresher(this));
            }
        }
    }
}
