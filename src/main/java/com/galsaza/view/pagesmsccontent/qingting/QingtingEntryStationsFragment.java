/*
 * Shows the stations under one Qingting entry and lets the user play or preset them. setStation
 * must be called before the view is built, because initViews and loadStations read the entry's
 * label. onCreateView builds the views and listeners, onActivityCreated starts the first load, and
 * further pages come through FragmentRefreshListener. Replies reach StationsCallback, which clears
 * the loading flag and posts ListUpdateTask to merge the page. The helper classes share this
 * fragment's package-private fields.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qingting.AccessTokenManager;
import com.galsaza.action.qingting.PagedListener;
import com.galsaza.action.qingting.QingtingApi;
import com.galsaza.app.WAApplication;
import com.galsaza.listing.adapter.StationAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.o.QingtingEpisode;
import com.galsaza.model.o.QingtingItem;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class QingtingEntryStationsFragment extends BaseFragment implements Observer {
    Button backButton = null;
    Button moreButton = null;
    private TextView titleView = null;

    private QingtingEpisode station = null;
    StationAdapter adapter = null;
    /**
     * The handler is created with the fragment, so posted tasks run on the thread that constructed
     * it.
     */
    Handler handler = new Handler();
    /**
     * Blocks overlapping requests; loadStations sets it, and each StationsCallback reply clears
     * it.
     */
    boolean loading = false;
    boolean hasMore = false;
    /**
     * Pages start at 1 and are sent only for non-billboard entries.
     */
    int page = 1;
    /**
     * Station count reported by the server, which ListUpdateTask compares with the listed count to
     * end paging.
     */
    int total = 0;
    Resources resources = null;
    List<QingtingItem> stations = null;
    View.OnClickListener clickListener = new BackClickListener(this);
    PagedListener stationsCallback = new StationsCallback(this);

    @Override
    public final void bindListeners() {
        this.moreButton.setOnClickListener(this.clickListener);
        this.backButton.setOnClickListener(this.clickListener);
        this.pullRefreshLayout.setOnRefreshListener(new FragmentRefreshListener(this));
        this.listView.setOnItemClickListener(new FragmentItemClickListener(this));
        this.adapter.listener = new StationPlayListener(this);
    }

    final void loadStations() {
        // A call made while a request is still pending is ignored.
        if (this.loading == true) return;
        this.loading = true;
        WAApplication.instance.showMessageOnUi(this.getActivity(), true, this.resources.getString(R.string.pleasewait));
        // Posted whatever the reply; a reply hides the message earlier through StationsCallback.
        this.handler.postDelayed(new DismissTask(this), 15000);
        setLoading(false);

        // the billboard entry has its own list; other entries are loaded page by page
        if (this.station.label.equals(this.resources.getString(R.string.sourcemanage_qingting_003))) {
            AccessTokenManager.getInstance();
            QingtingApi.loadBillboards(AccessTokenManager.loadToken().id, stationsCallback);
        } else {
            AccessTokenManager.getInstance();
            // The entry's sequence is sent as the channel attribute together with the page number.
            QingtingApi.loadChannelsByAttr(AccessTokenManager.loadToken().id, page, this.station.sequence, stationsCallback);
        }
    }

    @Override
    public final void initViews() {
        this.resources = WAApplication.instance.getResources();
        this.backButton = (Button) this.rootView.findViewById(R.id.vback);
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
        this.moreButton = (Button) this.rootView.findViewById(R.id.vmore);
        this.moreButton.setVisibility(View.VISIBLE);

        this.bindViews(this.rootView);
        this.titleView.setText(this.station.label.toUpperCase());

        this.setupHeader(this.rootView);

        this.showEmptyHint(this.rootView, resources.getString(R.string.txt_msg_search_empty));
        this.setLoading(false);
        // A new adapter is built on each call, including when onCreateView reuses the root view,
        // and it takes the preset-hidden flag before it is attached.
        this.adapter = new StationAdapter(this.getActivity());
        this.adapter.setHidePreset(this.hidePreset);
        this.listView.setAdapter(this.adapter);
    }

    public final void setStation(QingtingEpisode episode) {
        this.station = episode;
    }

    @Override
    public final void releaseResources() {

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.loadStations();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept between view creations; a reused one is first removed from its old
        // parent, because an Android view can have only one parent.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_qingting_stations_details, null);
        } else if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        // initViews must run before bindListeners, which sets a listener on the adapter that
        // initViews creates.
        this.initViews();
        this.bindListeners();
        return this.rootView;
    }

    @Override
    public final void update(Observable obv, Object arg) {
        super.update(obv, arg);

        if (arg instanceof MenuEvent) {
            // On a fragment-hide event the list is redrawn through the handler.
            if (((MenuEvent) arg).getType() == EventType.TYPE_FRAGMENT_HIDE) {
                if (this.handler != null && this.adapter != null) {
                    this.handler.post(new NotifyAdapterTask(this));
                }
            }
        }
    }
}
