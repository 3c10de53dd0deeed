/*
 * Lists the stations of one genre and lets the user play one, or pick it as the alarm source when
 * alarmMode is set. setNode, and optionally setStations, are called before the view is built.
 * setupViews reads node for the title, and onActivityCreated either shows the stations it was
 * given or requests them with the node's first category id through StationsCallback, which fills
 * the same stationAdapter. Row taps go to StationItemClickListener, adapter station actions to
 * StationSelectHandler, and the back and more buttons to StationClickListener.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.rhapsody.StationAdapter;
import com.galsaza.rhapsody.StationSelectListener;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.rhapsody.RhapsodyArtistItem;
import com.galsaza.model.rhapsody.TrackNode;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;

import java.util.List;
import java.util.Observable;

public final class RhapsodyStationFragment extends RhapsodyContentFragment
{

    /**
     * Both listeners are created once per fragment and reused, while stationsCallback is created
     * only when the first request is made.
     */
    public RhapsodyStationFragment()
    {
        stations = null;
        node = null;
        stationSelectListener = new StationSelectHandler(this);
        clickListener = new StationClickListener(this);
        stationsCallback = null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The layout is inflated once and kept, so later calls return the same view without
        // running setup again.
        if (contentView == null)
        {
            contentView = layoutinflater.inflate(R.layout.frag_rhapsody_listview, null);
            setupViews();
            setupListeners();
            super.applyTheme();
        }
        return contentView;
    }

    /**
     * Used in alarm mode. The item's search URL is wrapped in a MediaResource, stored as a
     * KeyValueItem titled with the item's name, and announced through alarmContextChanged, after
     * which the host activity finishes. The host must be an AlarmMusicSelectActivity, because it
     * is cast before the notifier is called.
     */
    static void selectAlarmStation(RhapsodyStationFragment fragment, org.teleal.cling.support.c.a.b.d.SourceItemBase item)
    {
        org.teleal.cling.support.c.a.e.MediaResource resource = new org.teleal.cling.support.c.a.e.MediaResource();
        resource.searchUrl = item.searchUrl;
        KeyValueItem keyvalueitem = new KeyValueItem("Rhapsody", resource);
        keyvalueitem.setTitle(item.name);
        AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity)fragment.getActivity();
        PlayerNotifier.getInstance().alarmContextChanged(keyvalueitem);
        activity.finish();
    }

    @Override
    public final void applyTheme()
    {
        super.applyTheme();
    }

    public final void setNode(TrackNode tracknode)
    {
        node = tracknode;
    }

    public final void setStations(List<RhapsodyArtistItem> list)
    {
        stations = list;
    }

    @Override
    public final void setupViews()
    {
        headerView = contentView.findViewById(R.id.vheader);
        headerView.setVisibility(View.VISIBLE);
        backButton = (Button)contentView.findViewById(R.id.vback);
        titleView = (TextView)contentView.findViewById(R.id.vtitle);
        moreButton = (Button)contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        style(contentView);
        listView = (PTRListView)contentView.findViewById(R.id.vlist);
        stationAdapter = new StationAdapter(this);
        // In alarm mode the adapter is told to hide its "more" control.
        stationAdapter.setMoreHidden(alarmMode);
        stationAdapter.setListener(stationSelectListener);
        listView.setAdapter(stationAdapter);
        listView.getRefreshableView().setDivider(new ColorDrawable(resources.getColor(R.color.percent_40_white)));
        // The divider height is a fixed 2 pixels.
        listView.getRefreshableView().setDividerHeight(2);
        // A node titled "Jazz" gives a title of "Jazz" followed by a space and the upper-cased
        // stations label. Without a node, the title keeps its layout text.
        if (node != null)
            titleView.setText((new StringBuilder()).append(node.title).append(" ").append(resources.getString(R.string.stations).toUpperCase()).toString());
    }

    @Override
    public final void setupListeners()
    {
        super.setupListeners();
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        listView.setOnItemClickListener(new StationItemClickListener(this));
    }

    @Override
    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);
        if (data instanceof MenuEvent && ((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE)
        {
            handler.post(new StationRefreshRunnable(this));
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // Stations given through setStations are shown at once, and no request is sent.
        if (stations != null && stations.size() != 0)
        {
            showEmptyView(contentView, false, null);
            stationAdapter.setItems(stations);
            return;
        }
        // Otherwise the empty message is shown while the request runs. It stays shown when the
        // node has no categories, because no request is sent then.
        String s = resources.getString(R.string.no_stations_are_available_for_this_genre);
        showEmptyView(contentView, true, s);
        if (node != null && node.categories != null && node.categories.size() > 0)
        {
            if (stationsCallback == null)
                stationsCallback = new StationsCallback(this);
            // Only the first category's id is requested, and StationsCallback repeats this same
            // request on error.
            MusicServiceApi.getGenreStations(node.categories.get(0).id, stationsCallback);
        }
    }

    View headerView;
    Button backButton;
    private View.OnClickListener clickListener;
    /**
     * Set by setStations or StationsCallback.onLoaded, and read by position in
     * StationItemClickListener.
     */
    List<RhapsodyArtistItem> stations;
    StationAdapter stationAdapter;
    StationsCallback stationsCallback;
    StationSelectListener stationSelectListener;
    private TextView titleView;
    TrackNode node;
    Button moreButton;
}
