/*
 * Paged list of channels for one category, which setCategory must supply before the view is
 * created, because initViews reads its label and loadStations reads its sequence.
 * onActivityCreated clears the loading flag and starts the first load. StationsLoadCallback
 * records the first reported value and a running item count and posts each page for appending. A
 * load-more pull advances pageIndex when hasMore is set, and the loading flag prevents a second
 * request from starting while one is outstanding.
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
import com.galsaza.listing.adapter.StationDetailAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.o.QingtingItem;
import com.galsaza.model.o.QingtingSchedule;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class QingtingStationsFragment extends BaseFragment implements Observer {
    Button backButton = null;
    Button moreButton = null;
    private TextView titleView = null;
    private QingtingSchedule category = null;
    StationDetailAdapter stationAdapter = null;
    Handler handler = new Handler();
    /**
     * pageIndex is the 1-based page to request next; currentPage holds the first value reported by
     * onPageLoaded, and itemCount holds the total number of items received.
     */
    int pageIndex = 1;
    boolean loading = false;
    boolean hasMore = false;
    int currentPage = 0;
    int itemCount = 0;
    List<QingtingItem> items = null;
    private Resources resources = null;
    View.OnClickListener clickListener = new StationsClickListener(this);
    PagedListener loadCallback = new StationsLoadCallback(this);

    final void loadStations() {
        if (!loading) {
            loading = true;
            WAApplication.instance.showMessageOnUi(getActivity(), true, WAApplication.instance.getResources().getString(R.string.pleasewait));
            handler.postDelayed(new HideLoadingStationsRunnable(this), 15000);
            setRefreshing(false);
            // The list counts as exhausted when currentPage equals itemCount and is non-zero; for
            // example, 20 and 20 after one 20-item page means no request is sent.
            if (currentPage == itemCount && currentPage != 0) {
                if (handler == null) {
                    WAApplication.instance.showMessageOnUi(getActivity(), false, null);
                    finishLoading();
                } else {
                    // Removing all callbacks also cancels the pending 15-second hide, because
                    // NoMoreStationsRunnable hides the message itself.
                    handler.removeCallbacksAndMessages(null);
                    handler.post(new NoMoreStationsRunnable(this));
                }
            } else {
                AccessTokenManager.getInstance();
                // Both category and a stored token are dereferenced here; the result arrives on
                // loadCallback.
                QingtingApi.loadChannelsByCategory(AccessTokenManager.loadToken().id, category.sequence, pageIndex, loadCallback);
            }
        }
    }

    @Override
    public final void initViews() {
        resources = WAApplication.instance.getResources();
        backButton = (Button) rootView.findViewById(R.id.vback);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        setupRefreshLayout(rootView);
        // Needs the category from setCategory; toUpperCase uses the default locale.
        titleView.setText(category.label.toUpperCase());
        setupListView(rootView);
        setupEmptyView(rootView, WAApplication.instance.getResources().getString(R.string.txt_msg_search_empty));
        setRefreshing(false);
        stationAdapter = new StationDetailAdapter(getActivity());
        listView.setAdapter(stationAdapter);
    }

    public final void setCategory(QingtingSchedule schedule) {
        category = schedule;
    }

    @Override
    public final void bindListeners() {
        moreButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        refreshLayout.setOnRefreshListener(new StationsRefreshListener(this));
        listView.setOnItemClickListener(new StationItemClickListener(this));
        refreshLayout.setOnRefreshListener(new StationsPullListener(this));
    }

    @Override
    public final void applyTheme() {
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The flag is cleared before the first load so that a leftover true value cannot block it.
        loading = false;
        loadStations();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // A reused root view is detached from its old parent, because an Android View can have
        // only one parent.
        if (rootView == null) {
            rootView = layoutinflater.inflate(R.layout.frag_qingting_stations_details, null);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        initViews();
        bindListeners();
        return rootView;
    }

    @Override
    public final void update(Observable observable, Object data) {
        if (data instanceof MenuEvent) {
            EventType hideType = EventType.TYPE_FRAGMENT_HIDE;
        }
    }
}
