/*
 * Builds the radio For You page with two station lists: recently played on top and recommended
 * below. The view tree is inflated only once. On that first creation the fragment subscribes to
 * PlayerNotifier, sets up its views and listeners, starts both loads through ContentLoader and
 * asks the base class to refresh. The listener objects created in bindListeners receive the load
 * results and the item clicks. openStationDetail and openStationTracks are static helpers that
 * push a detail fragment for the station at a given list position. Fragment-hide and play-status
 * events trigger adapter refreshes on the UI thread.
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
import android.widget.TextView;

import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TrackListAdapter;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.radio.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.radio.ContentLoader;
import com.galsaza.view.pagesmsccontent.radio.StationDetailFragment;
import com.galsaza.view.pagesmsccontent.radio.RadioPodcastDetailFragment;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class ForYouFragment extends BaseContentFragment implements Observer
{
    FragmentActivity activity;
    int sourceType = 2;
    ContentLoader contentLoader;
    private ExpendListView listView2;
    private String title = "";
    Button backButton = null;
    Button moreButton = null;
    TextView emptyRecentlyView;
    TextView emptyRecommendedView;
    TextView seeAllView1;
    TextView seeAllView2;
    private TextView titleView = null;
    /**
     * A Handler made without a Looper binds to the thread that constructs the fragment, so the
     * tasks posted in update run on that thread.
     */
    private Handler handler = new Handler();
    Resources resources = null;
    private ExpendListView listView1 = null;
    RadioListAdapter adapter1 = null;
    RadioListAdapter adapter2 = null;
    /**
     * stations1 and stations2 are the lists handed to adapter1 and adapter2 in initViews;
     * recentStations and recommendedStations are separate lists.
     */
    List<RadioStation> stations1 = new ArrayList();
    List<RadioStation> stations2 = new ArrayList();
    List<RadioStation> recentStations = new ArrayList();
    List<RadioStation> recommendedStations = new ArrayList();
    android.view.View.OnClickListener clickListener = new HeaderClickListener(this);
    TrackListAdapter selectedItem = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // rootView outlives view destruction, so inflation, subscription, setup and loading happen
        // only on the first call, and later calls return the same tree.
        if (rootView == null)
        {
            rootView = inflater.inflate(com.galsaza.MusicMecca.R.layout.frag_radiode_for_you, null);
            // Pairs with deleteObserver in onDestroy, so the notifier stops referencing this
            // fragment once it is destroyed.
            com.galsaza.model.player.PlayerNotifier.getInstance().addObserver(this);
            // activity must be set before the ContentLoader and the adapters are created, because
            // both receive it.
            activity = getActivity();
            contentLoader = new ContentLoader(activity);
            // initViews has to run before bindListeners, which attaches listeners to the views and
            // adapters that initViews creates.
            initViews();
            bindListeners();
            super.refreshContent();
        }
        return rootView;
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        com.galsaza.model.player.PlayerNotifier.getInstance().deleteObserver(this);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void initViews()
    {
        // resources must be set here, because bindListeners reads the please-wait string from it.
        resources = WAApplication.instance.getResources();
        backButton = (Button)rootView.findViewById(com.galsaza.MusicMecca.R.id.vback);
        titleView = (TextView)rootView.findViewById(com.galsaza.MusicMecca.R.id.vtitle);
        moreButton = (Button)rootView.findViewById(com.galsaza.MusicMecca.R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        initHeader(rootView);
        // title holds whatever setTitle stored before the view was created; if setTitle was never
        // called, the empty title stays blank.
        titleView.setText(title.toUpperCase());
        emptyRecentlyView = (TextView)rootView.findViewById(com.galsaza.MusicMecca.R.id.empty_recently);
        emptyRecommendedView = (TextView)rootView.findViewById(com.galsaza.MusicMecca.R.id.empty_recommended);
        seeAllView1 = (TextView)rootView.findViewById(com.galsaza.MusicMecca.R.id.foryou_seeall1);
        seeAllView2 = (TextView)rootView.findViewById(com.galsaza.MusicMecca.R.id.foryou_seeall2);
        listView1 = (ExpendListView)rootView.findViewById(com.galsaza.MusicMecca.R.id.listview_station1);
        listView2 = (ExpendListView)rootView.findViewById(com.galsaza.MusicMecca.R.id.listview_station2);
        // Each list gets its own adapter, both filled from the lists above before they are
        // attached to their list views.
        adapter1 = new RadioListAdapter(activity);
        adapter2 = new RadioListAdapter(activity);
        adapter1.setItems(stations1);
        adapter2.setItems(stations2);
        listView1.setAdapter(adapter1);
        listView2.setAdapter(adapter2);
    }
    
    @Override
    public void bindListeners()
    {
        // All four header and see-all views share the single HeaderClickListener, which has to
        // tell them apart by the view it receives.
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        seeAllView1.setOnClickListener(clickListener);
        seeAllView2.setOnClickListener(clickListener);
        listView1.setOnItemClickListener(new FirstListItemClickListener(this));
        adapter1.setListener(new FirstLoadListener(this));

        listView2.setOnItemClickListener(new SecondListItemClickListener(this));
        adapter2.setListener(new SecondLoadListener(this));
        // Shows the please-wait text before the two loads are started.
        WAApplication.instance.showMessageOnUi(activity, true, resources.getString(com.galsaza.MusicMecca.R.string.pleasewait));
        sourceType = 2;
        // Recently played loads through this fragment's ContentLoader instance, while recommended
        // uses a static ContentLoader method; each result goes to its own page listener.
        contentLoader.loadRecentlyPlayed(activity, new FirstPageListener(this));
        ContentLoader.loadRecommended(activity, new SecondPageListener(this));
    }
    
    public void setTitle(String title1)
    {
        title = title1;
    }
    
    @Override
    protected void goBack()
    {
        // Inside the pager, back switches to tab 0 and closes nothing; in any other host the
        // activity is finished.
        if (getActivity() instanceof MusicContentPagersActivity)
        {
            ((MusicContentPagersActivity)getActivity()).selectTab(0);
        }
        else
        {
            getActivity().finish();
        }
    }

    /**
     * position must be a valid index into list, and that element must be a RadioStation or the
     * cast fails. The detail fragment is added to the vfrag container of the fragment's activity.
     */
    static void openStationDetail(ForYouFragment fragment, int position, List list)
    {
        StationDetailFragment detailFragment = new StationDetailFragment();
        detailFragment.setStation((RadioStation)list.get(position), "playlists");
        FragmentNavigator.addFragment(fragment.getActivity(), com.galsaza.MusicMecca.R.id.vfrag, detailFragment, true);
    }

    /**
     * Same contract as openStationDetail, but pushes a RadioPodcastDetailFragment filled through
     * setData.
     */
    static void openStationTracks(ForYouFragment fragment, int position, List list)
    {
        RadioPodcastDetailFragment tracksFragment = new RadioPodcastDetailFragment();
        tracksFragment.setData((RadioStation)list.get(position), "playlists");
        FragmentNavigator.addFragment(fragment.getActivity(), com.galsaza.MusicMecca.R.id.vfrag, tracksFragment, true);
    }
    
    @Override
    public void refreshContent()
    {
        super.refreshContent();
    }
    
    @Override
    public void update(Observable observable, Object data)
    {
        // The base class handles the event first; this fragment then adds its own refreshes.
        super.update(observable, data);
        if ((data instanceof com.galsaza.model.event.MenuEvent) && ((com.galsaza.model.event.MenuEvent)data).getType() == com.galsaza.model.event.EventType.TYPE_FRAGMENT_HIDE)
        {
            if (handler == null)
            {
                return;
            }
            // On a fragment-hide menu event, RefreshAdapterTask is posted to handler instead of
            // running on the notifying thread.
            handler.post(new RefreshAdapterTask(this));
        }
        if ((data instanceof com.galsaza.model.player.PlayerEvent))
        {
            com.galsaza.model.player.PlayerEvent event = (com.galsaza.model.player.PlayerEvent)data;
            // Play-status updates refresh the adapters through runOnUiThread on the activity
            // captured in onCreateView.
            if (event.getType().equals(com.galsaza.model.player.PlayerEventType.TYPE_UPDATE_PLAYSTATUS))
            {
                activity.runOnUiThread(new RefreshAdaptersTask(this));
            }
        }
    }
}
