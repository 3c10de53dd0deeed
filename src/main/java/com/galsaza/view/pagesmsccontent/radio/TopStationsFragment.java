/*
 * Shows a list of radio stations and reloads it each time the fragment resumes. onResume first
 * shows the stored list and a wait message, then starts a ContentLoader whose
 * PlaylistRequestCallback replaces the list. Taps on rows go to TopStationClickListener for the
 * detail page, and the adapter's play callback goes to PlaylistLoadListener. The fragment observes
 * PlayerNotifier from view creation until onDestroy, redrawing rows on play status and menu
 * events. The views and listener objects live in package fields that these helper classes read
 * directly.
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
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class TopStationsFragment extends BaseContentFragment implements Observer
{

    /**
     * A new loader is created on every resume.
     */
    ContentLoader loader;

    FragmentActivity activity;
    RadioListAdapter adapter;
    PullableListViewWithControl listView;
    /**
     * Shared with the click listener and request callback, so its order must match the adapter's
     * rows.
     */
    List<RadioStation> playlists = new ArrayList<RadioStation>();
    PullToRefreshLayout refreshLayout;

    public TopStationsFragment()
    {

    }

    /**
     * Inside the pager activity, going back switches to the first tab instead of finishing the
     * activity.
     */
    @Override
    protected void goBack() {
        if(getActivity() instanceof MusicContentPagersActivity){
            ((MusicContentPagersActivity) getActivity()).selectTab(0);
        }else {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // The inflated view is cached, so setup and observer registration run once per instance
        // even if the view is requested again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_radiode_editorspicks_all,
                    null);

            // register for notifier updates
            PlayerNotifier.getInstance().addObserver(this);
            // Set before setupViews because the adapter is constructed with it.
            activity = this.getActivity();
            this.setupViews();
            this.setupListeners();
            this.applyTheme();
        }

        return contentView;
    }

    private String title = "";
    private String subtitle = "";

    /**
     * The title is only applied in setupViews, so call this before the view is created. The list
     * is shown at the next resume until a successful load replaces it.
     */
    public void setPlaylists(List<RadioStation> list, String title, String subtitle)
    {
        playlists = list;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public void setupViews()
    {
        resources = WAApplication.instance.getResources();
        backButton = (Button) contentView.findViewById(R.id.vback);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);

        moreButton = (Button) contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);

        initHeader(contentView);

        titleView.setText(title.toUpperCase());

        listView = (PullableListViewWithControl) contentView
                .findViewById(R.id.content_view);
        adapter = new RadioListAdapter(activity);

        listView.setAdapter(adapter);

        refreshLayout = (PullToRefreshLayout) contentView
                .findViewById(R.id.refresh_view);
        // Both pull directions are turned off, so the refresh layout never triggers a reload.
        listView.setCanPullDown(false);
        listView.setCanPullUp(false);
    }

    @Override
    public void setupListeners()
    {

        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        listView.setOnItemClickListener(new TopStationClickListener(this));
        adapter.setListener(loadListener);
    }

    /**
     * Field initializers run before any lifecycle call, so this exists by the time setupListeners
     * hands it to the adapter.
     */
    ItemClickCallback loadListener = new PlaylistLoadListener(this);

    @Override
    public void applyTheme()
    {
        super.applyTheme();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // unregister from notifier updates
        PlayerNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The current list is shown at once, before the reload finishes.
        adapter.setItems(playlists);
        adapter.notifyDataSetChanged();
        // PlaylistRequestCallback hides this message on success, or after its retries run out.
        WAApplication.instance.showMessageOnUi(getActivity(), true,
                resources.getString(R.string.pleasewait));

        loader = new ContentLoader(activity);
        loader.load(retryCallback, 100);
    }

    RadioStationListCallback retryCallback = new PlaylistRequestCallback(this);

    View.OnClickListener clickListener = new TopStationsButtonListener(this);
    Button backButton = null;
    Button moreButton = null;
    private TextView titleView = null;

    @Override
    public void update(Observable observable, Object data) {
        // Menu events are posted through the handler, while play status events use runOnUiThread.
        // Both refresh the adapter on the UI thread.
        super.update(observable, data);
        if (data instanceof MenuEvent) {
            MenuEvent event = (MenuEvent) data;
            if (event.getType() == EventType.TYPE_FRAGMENT_HIDE){
                if(handler == null) return;
                handler.post(new NotifyListAdapterRunnable(this));
            }
        }else if(data instanceof PlayerEvent){
            PlayerEvent event = (PlayerEvent) data;
            if(event.getType().equals(PlayerEventType.TYPE_UPDATE_PLAYSTATUS)){
                activity.runOnUiThread(new NotifyPlaylistAdapterRunnable(this));
            }
        }
    }

    TrackListAdapter listAdapter = null;
    /**
     * Created at construction, so it posts to the looper of the thread that built the fragment.
     */
    Handler handler = new Handler();

    private Resources resources = null;
    private TextView headerView = null;
    private TextView footerView = null;
    private TextView emptyView = null;
    private TextView loadingView = null;
    private TextView errorView = null;
    private TextView hintView = null;

    private ExpendListView expandListView = null;
}
