/*
 * Lists the stations saved in one fixed AlbumInfoDao folder, with an empty-state label when that
 * folder holds nothing. The DAO is created in onCreate, the views are looked up in initViews, and
 * onActivityCreated runs the first load, so loadStations needs both to have run. A fragment-hide
 * MenuEvent posts a MyStationRefreshTask to the handler, which reloads the list. A tapped row is
 * played by MyStationItemClickListener, the per-item action goes to MyStationActionListener, and
 * the More button opens search.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.AlbumInfoDao;
import com.galsaza.adapter.StationListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;

import config.ThemeColors;

import java.util.List;
import java.util.Observable;

public final class MyStationFragment extends BaseFragment
{

    Button backButton;
    Handler handler;
    View headerView;
    ListView listView;
    Button moreButton;
    TextView titleView;
    /**
     * The station last acted on, set by MyStationActionListener before it builds the track dialog
     * context.
     */
    AlbumInfo selectedStation;
    AlbumInfoDao stationStore;
    TextView emptyView;
    /**
     * Application resources, fetched in initViews and used for the empty-state text.
     */
    private Resources resources;

    public MyStationFragment()
    {
        listView = null;
        emptyView = null;
        resources = null;
        stationStore = null;
        selectedStation = null;
        // A Handler made with no arguments binds to the looper of the thread that constructs the
        // fragment; hide events post refreshes to it.
        handler = new Handler();
    }

    @Override
    public final void applyTheme()
    {
        emptyView.setTextColor(ThemeColors.highlightColor);
    }

    @Override
    public final void initViews()
    {
        resources = WAApplication.instance.getResources();
        headerView = rootView.findViewById(R.id.vheader);
        emptyView = (TextView)rootView.findViewById(R.id.id_lable_empty);
        listView = (ListView)rootView.findViewById(R.id.vlist);
        titleView = (TextView)rootView.findViewById(R.id.vtitle);
        backButton = (Button)rootView.findViewById(R.id.vback);
        moreButton = (Button)rootView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        initHeader(rootView);
        titleView.setText(getString(R.string.tunein_my_location).toUpperCase());
        emptyView.setText(resources.getString(R.string.msg_tunein_empty_station));
        emptyView.setVisibility(View.GONE);
    }

    public final void loadStations()
    {
        // Returns without doing anything until initViews has found the list, so a refresh that
        // runs before the views exist does nothing.
        if(listView != null)
        {
            ListView listview = listView;
            List<AlbumInfo> list = stationStore.getItemsByFolder("@TuneInStation5_@_2_@_0Default");
            // An empty folder still gets an adapter with the empty list, so rows from a previous
            // load are cleared and only the empty label shows.
            if(list.size() == 0)
            {
                emptyView.setText(resources.getString(R.string.msg_tunein_empty_station));
                emptyView.setVisibility(View.VISIBLE);
            } else
            {
                emptyView.setVisibility(View.GONE);
            }
            StationListAdapter stationlistadapter = new StationListAdapter(getActivity());
            stationlistadapter.setStations(list);
            listView.setAdapter(stationlistadapter);
            stationlistadapter.setListener(new MyStationActionListener(this));
            listview.setAdapter(stationlistadapter);
        }
    }

    @Override
    public final void bindListeners()
    {
        moreButton.setOnClickListener(new MyStationMoreClickListener(this));
        backButton.setOnClickListener(new MyStationBackClickListener(this));
        listView.setOnItemClickListener(new MyStationItemClickListener(this));
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.frag_tunein_mystation;
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        setLoading(true);
        loadStations();
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        stationStore = new AlbumInfoDao();
    }

    @Override
    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);
        // Only fragment-hide menu events trigger a reload, and the reload is posted to the handler
        // instead of running inside update.
        if(data instanceof MenuEvent && ((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE)
            handler.post(new MyStationRefreshTask(this));
    }
}
