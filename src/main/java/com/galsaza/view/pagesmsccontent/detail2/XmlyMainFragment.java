/*
 * Top-level Ximalaya page that lists categories and opens one of them in XmlyClassifyFragment.
 * onActivityCreated asks XimalayaApi for the categories only when the application has a device
 * listener; otherwise it shows the empty state. The reply replaces the FolderAdapter's rows, and
 * tapping a row hands that Category to a new XmlyClassifyFragment. The more button opens the
 * search page, and the pull gestures only complete without reloading.
 */
package com.galsaza.view.pagesmsccontent.detail2;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.Category;
import com.galsaza.action.ximalaya.CategoryListener;
import com.galsaza.action.ximalaya.XimalayaApi;
import com.galsaza.adapter4.FolderAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.InputMethodUtils;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.album.ximalaya.XmlySearchFragment;

import java.util.List;

public final class XmlyMainFragment extends BaseListFragment {
    View headerView;
    private TextView titleView = null;
    private Button backButton = null;
    private Button moreButton = null;
    private Resources resources = null;
    FolderAdapter adapter = null;
    Handler handler = new Handler();
    /**
     * Both paths hide the please-wait message. An error only turns on the empty state and keeps
     * whatever rows were already shown.
     */
    CategoryListener callback = new CategoryListener() {
        @Override
        public final void onError(Throwable throwable) {
            WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            setEmptyState(true);
        }

        @Override
        public final void onItems(List<Category> list) {
            WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            if (list == null || (list != null && list.size() <= 0))
                setEmptyState(true);
            else
                setEmptyState(false);
            // The reply replaces the adapter's rows even when it is null or empty.
            adapter.setFolders(list);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no device listener, no request is made and the page shows the empty state right
        // away.
        if (WAApplication.instance.getDeviceListener() == null) {
            setEmptyState(true);
        } else {
            WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
            XimalayaApi.fetchCategories(callback);
        }
    }

    @Override
    public final void initViews() {
        resources = WAApplication.instance.getResources();
        headerView = rootView.findViewById(R.id.vheader);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        backButton = (Button) rootView.findViewById(R.id.vback);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        style(rootView);

        titleView.setText(WAApplication.instance.getResources().getString(R.string.title_ximalaya).toUpperCase());

        showEmptyText(rootView, WAApplication.instance.getResources().getString(R.string.txt_label_nothing));
        setEmptyState(false);

        initViews(rootView);

        adapter = new FolderAdapter(getActivity());

        listView.setAdapter(adapter);
    }

    //描述：bind全部的listeners.
    @Override
    public final void bindListeners() {
        bindBackClick(backButton);

        // Both pull gestures complete at once; the category list is loaded only in
        // onActivityCreated.
        refreshLayout.setOnRefreshListener(new PullRefreshCallback() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pullToRefreshLayout.refreshCompleted();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                pullToRefreshLayout.loadmoreCompleted();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as an index into the adapter's current list.
                Category folder = adapter.getFolders().get(position);
                XmlyClassifyFragment classifyFrag = new XmlyClassifyFragment();
                // Set before the fragment is added, because XmlyClassifyFragment reads
                // selectedCategory in initViews and onActivityCreated.
                classifyFrag.selectedCategory = folder;
                FragmentNavigator.addFragment(getActivity(), R.id.vfrag, classifyFrag, true);
                getActivity();
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                XmlySearchFragment searchFragment = new XmlySearchFragment();
                FragmentNavigator.addFragment(getActivity(), R.id.vfrag, searchFragment, true);
                getActivity();
            }
        });
    }

    @Override
    public final void loadData() {
        // Shows the loading state until the category callback updates the page.
        setLoading(true);
    }

    @Override
    public final boolean isLazy() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.frag_menu_xmly_main;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        InputMethodUtils.clearInputMethodLeak(getActivity());
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
