/*
 * Searches the vTuner catalogue and shows the results in a pull-to-refresh list whose first header
 * is the search box. Tapping the box opens a search history popup. A chosen entry resets paging
 * and calls search, which sends the query with resultCallback, and SearchResultCallback appends
 * each page to items before SearchListUpdater redraws the list. The view is kept between
 * onCreateView calls, so setupViews runs again on the same view.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.galsaza.action.vtuner.VtunerListCallback;
import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.vtuner.SearchAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.view.dialog.SearchHistoryPopup;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class VTunerSearchFragment extends MusicSelectFragment
{
	PullToRefreshLayout refreshLayout;
	PullableListView listView;

	/** binds the pull-to-refresh layout (refresh_view) and its list (content_view) */
	private void decorate(View view) {
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		listView = (PullableListView) view.findViewById(R.id.content_view);
	}

	/** closes the load-more indicator of the list */
	void completeLoadMore() {
		// The check is needed because refreshLayout stays null until setupViews has run decorate.
		if (refreshLayout != null) {
			refreshLayout.loadmoreCompleted();
		}
	}

    private RelativeLayout    searchBox;
    private TextView       searchMessage;
    Button backButton = null;
    Button moreButton = null;
    TextView titleView = null;
    TextView emptyHint = null;
    
    SearchAdapter       adapter;
    
    SearchHistoryPopup  searchDialog;
    
    /**
     * Replaced by the first page of a new search, then grown by appending. SearchDialogListener
     * clears and nulls it to start over.
     */
    List<VTunerItem> items = new ArrayList<VTunerItem>();
    private Resources resources = null;
    Handler handler = new Handler();
    /**
     * SearchRefreshListener increments this before each load-more request, and it is reset to 1
     * for a new search.
     */
    int page = 1;
    
    /**
     * Holds the last query sent, which load-more requests reuse.
     */
    String query = "";
    boolean hasMore = false;
    
    final VtunerListCallback resultCallback = new SearchResultCallback(this);
    
    public VTunerSearchFragment()
    {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // should we instantiate the view?
        if (contentView == null)
        {
            // inflate the basic view
            contentView = inflater.inflate(
                    R.layout.frag_tab_vtuner_search_main,
                    container,
                    false);
        }
        else
        {
            // A View can have only one parent, so the kept view is detached from its previous
            // container before being returned. Adding it again while still attached would throw
            // IllegalStateException.
            ViewGroup parentNode = (ViewGroup) contentView.getParent();
            if (parentNode != null)
            {
                parentNode.removeView(contentView);
            }
        }

        // setupViews must come first, because setupListeners uses searchBox, searchDialog,
        // refreshLayout and adapter.
        setupViews();

        setupListeners();

        return contentView;
    }
    
    @Override
    public final void setupListeners()
    {
        searchBox.setOnClickListener(new SearchClickListener(this));
        bindBackClick(backButton);
        searchDialog.setResultListener(new SearchDialogListener(this));

        refreshLayout.setOnRefreshListener(new SearchRefreshListener(this));

        adapter.rowListener = new SearchItemListener(this);
        adapter.moreListener = new SearchStationListener(this);
    }

    @Override
    public final void setupViews()
    {
        resources = WAApplication.instance.getResources();
        backButton = (Button)contentView.findViewById(R.id.vback);
        titleView = (TextView)contentView.findViewById(R.id.vtitle);
        emptyHint = (TextView)contentView.findViewById(R.id.vemptyHint);
        emptyHint.setVisibility(View.GONE);
        moreButton = (Button)contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.GONE);

        // A new popup is created on every setupViews call, so the listener set in setupListeners
        // is attached to the current popup.
        searchDialog = new SearchHistoryPopup(getActivity(), "vtuner_search");
        
        titleView.setText((resources
                .getString(R.string.vtuner)
                + " "
                + resources
                        .getString(R.string.title_search))
                .toUpperCase());
        
        decorate(contentView);

        // The search box is a list header, so it scrolls with the results. The reused view keeps
        // its list header, so it is only added to a fresh list.
        if (listView.getHeaderViewsCount() == 0)
        {
        View view = View.inflate(getActivity(),
                R.layout.item_ttpod_search_box,
                null);
        searchBox = (RelativeLayout) view.findViewById(R.id.vsearch_box);
        listView.addHeaderView(view);
        }
        searchMessage = (TextView) contentView.findViewById(R.id.vsearch_msg);

        // The same adapter instance is kept across view reuse and is reattached to the list each
        // time.
        if (adapter == null)
            adapter = new SearchAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    @Override
    public final void applyTheme()
    {
    }
    
    @Override
    public final void onPause()
    {
        if (searchDialog != null)
        {
            searchDialog.dismiss();
        }

        super.onPause();
    }
    
    final void search(String query)
    {
        // A null or empty query does nothing: no request is sent and no wait message appears.
        if (!TextUtils.isEmpty(query))
        {
            searchDialog.dismiss();

            searchMessage.setVisibility(View.GONE);

            WAApplication
                    .instance
                    .showMessageOnUi(
                            getActivity(),
                            true,
                            getString(R.string.pleasewait));
            try
            {
                // query is stored before the request so that a later load-more repeats the same
                // search. search can throw UnsupportedEncodingException, which is only printed
                // here.
                this.query = query;
                VtunerRequests.search(query, resultCallback);
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
        }
    }
}
