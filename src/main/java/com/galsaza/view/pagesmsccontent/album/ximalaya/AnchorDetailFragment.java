/*
 * Shows one anchor's albums as a paged list. setAnchor must be called before the views are built,
 * because initViews reads the anchor's name for the title and requestData reads its id.
 * onActivityCreated sends the first request, which passes pageIndex and the shared
 * responseListener to XimalayaSearchApi.getAnchorTracks. The static helpers take the fragment as
 * an argument so that code outside it can convert a result page with toAlbums, append it with
 * showAlbums and clear the loading flag with resetLoading. The loading flag stops a second request
 * from starting while one is out.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.Album;
import com.galsaza.action.ximalaya.Category;
import com.galsaza.action.ximalaya.search.SearchCallback;
import com.galsaza.action.ximalaya.search.XimalayaSearchApi;
import com.galsaza.adapter4.XmlyTrackAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ximalaya.convert.XimalayaAlbumInfo;
import com.galsaza.view.pagesmsccontent.detail2.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情
 */
public final class AnchorDetailFragment extends BaseListFragment {
    Handler        handler             = new Handler();
    /**
     * Guards requestData: it is set to true when a request is sent and cleared only by
     * resetLoading, so calls in between send nothing.
     */
    boolean        loading             = false;
    private TextView titleView            = null;
    private Button   backButton           = null;
    private Button   moreButton           = null;
    private Category anchor               = null;
    // 需要设置给列表的数据源
    List<Album>                   items           = new ArrayList<Album>();
    /**
     * Set by showAlbums to true when the last page it received had at least one album.
     */
    boolean                       hasMore         = false;
    /**
     * Page number sent with each request, starting at 1.
     */
    int                           pageIndex       = 1;
    XmlyTrackAdapter               adapter         = null;
    private Resources             resources       = null;
    /**
     * One callback instance, holding this fragment, serves every page request.
     */
    SearchCallback responseListener = new AlbumListLoadCallback(this);
    View headerView;

    /**
     * 初始化界面内容
     */
    @Override
    public void initViews() {
        resources = WAApplication.instance.getResources();
        headerView = rootView.findViewById(R.id.vheader);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        backButton = (Button) rootView.findViewById(R.id.vback);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        style(rootView);
        // anchor must already be set through setAnchor, or this dereference throws
        // NullPointerException; the name is upper-cased with the default locale.
        titleView.setText(anchor.name.toUpperCase());
        this.showEmptyText(rootView, WAApplication.instance.getResources().getString(R.string.txt_label_nothing));
        initViews(rootView);
        adapter = new XmlyTrackAdapter(this.getActivity());
        adapter.setTrackListener(new AlbumItemClickListener(this));
        // The adapter only exists from here on; showAlbums skips updating it while it is null.
        listView.setAdapter(adapter);
        // Starts with the empty state off; showAlbums turns it on only when a page arrives and
        // items is still empty.
        setEmptyState(false);
    }

    public void setAnchor(Category item) {
        anchor = item;
    }

    /**
     * 绑定控件事件，比如点击等待
     */
    @Override
    public void bindListeners() {
        moreButton.setOnClickListener(new OpenParentFragmentClickListener(this));
        bindBackClick(backButton);
        refreshLayout.setOnRefreshListener(new AlbumListRefreshListener(this));
        listView.setOnScrollListener(new ImageScrollListener(this));
    }

    @Override
    public void loadData() {
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    /**
     * 获取界面资源
     */
    @Override
    protected int getLayoutId() {
        return R.layout.frag_menu_xmly_anchor_detail;
    }

    /* Lifecycle */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading display is turned on before the first request is sent.
        setLoading(true);
        requestData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
	
    /* Data Requests */
    void requestData() {
        if (!loading) {
            loading = true;
            // 显示loading
            WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
            // The delay is in milliseconds: 15 * 1000 = 15000, so the posted
            // DismissLoadingRunnable runs 15 seconds later.
            handler.postDelayed(new DismissLoadingRunnable(this), 15 * 1000);
            // The numeric id becomes a string by concatenation, e.g. id 42 is sent as "42".
            XimalayaSearchApi.getAnchorTracks("" + anchor.id, pageIndex, responseListener);
        }
    }

    // 将搜索结果转换为列表数据，更新时间只保留前10个字符
    static List toAlbums(List list) {
        List albums = new ArrayList<Album>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            XimalayaAlbumInfo albumInfo = (XimalayaAlbumInfo) list.get(i);
            // Null entries are skipped, so the result can be shorter than the input.
            if (albumInfo != null) {
                Album album = new Album();
                album.coverUrl = albumInfo.coverMiddle;
                // id and tracksCount must be decimal integer strings, otherwise parseInt throws
                // NumberFormatException and the whole conversion stops.
                album.id = Integer.parseInt(albumInfo.id);
                album.title = albumInfo.title;
                album.trackCount = Integer.parseInt(albumInfo.tracksCount);
                String updatedAt = albumInfo.updatedAt;
                if (updatedAt != null) {
                    // Keeps only characters 0 through 9, so a 19-character value is cut to its
                    // first 10; shorter values are kept as they are and null becomes empty.
                    if (updatedAt.length() > 10) {
                        updatedAt = updatedAt.substring(0, 10);
                    }
                } else {
                    updatedAt = "";
                }
                album.updatedAt = updatedAt;
                albums.add(album);
            }
        }
        return albums;
    }

    // 追加一页数据并刷新列表
    static void showAlbums(AnchorDetailFragment fragment, List list) {
        // hasMore follows only this page: a null or empty page ends paging even though earlier
        // pages stay in items.
        if (list != null && list.size() != 0) {
            fragment.hasMore = true;
        } else {
            fragment.hasMore = false;
        }
        if (list != null && list.size() > 0) {
            fragment.items.addAll(list);
        }
        XmlyTrackAdapter trackAdapter = fragment.adapter;
        List<Album> albums = fragment.items;
        // The empty state is only ever turned on here, never off, so it shows only when no page so
        // far has added an album.
        if (albums == null || albums != null && albums.size() <= 0) {
            fragment.setEmptyState(true);
        }
        if (trackAdapter != null) {
            // The adapter receives the fragment's whole accumulated items list, not only this
            // page.
            trackAdapter.setItems(albums);
            trackAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the loading flag so that the next requestData call sends a request; it always returns
     * false.
     */
    static boolean resetLoading(AnchorDetailFragment fragment) {
        fragment.loading = false;
        return false;
    }

    static void onRequestFinished() {
    }

    /**
     * Turns on the base class's loading display for the given fragment.
     */
    static void showRefreshing(AnchorDetailFragment fragment) {
        fragment.setLoading(true);
    }

}
