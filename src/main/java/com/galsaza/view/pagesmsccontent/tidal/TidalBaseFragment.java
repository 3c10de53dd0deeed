/*
 * Base for the Tidal pages. It holds the pull views a page may use: a list, grid or scroll view
 * found at content_view, plus the refresh layout. On each resume it sets up whichever of these are
 * bound for pulling and for the loading text style, and stopLoading ends a running refresh on the
 * same views. The static isLoading flag is shared by all pages, and the home load tasks set and
 * clear it.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.os.Handler;
import android.view.View;

import com.pulltorefresh.library.view.PTRGridView;
import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.PTRScrollView;
import com.pulltorefresh.library.view.p;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.state.EventType;
import com.galsaza.model.state.TrackState;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;

import java.util.Observable;

/**
 * 基类
 */
public class TidalBaseFragment extends MusicSelectFragment {
    private static OkDialog dialog = null;
    /**
     * Static, so every instance sees one value; HomeResultTask sets it to true and HomeErrorTask
     * to false.
     */
    public static boolean isLoading = false;
    protected PTRGridView gridView;
    public PTRListView listView;
    protected PTRScrollView scrollView;
    public PullToRefreshLayout refreshLayout;
    /**
     * Created with the fragment, so posted tasks run on the looper of the thread that built it;
     * the callbacks of this package post their UI work here.
     */
    public Handler handler = new Handler();

    /**
     * 显示
     */
    @Override
    public void onResume() {
        super.onResume();
        // bindPullViews sets at most one of the three views, so each is checked before use.
        if (gridView != null) {
            gridView.getLoadingLayoutProxy(false, true).setLoadingTextColor(WAApplication.instance.getResources().getColorStateList(R.color.percent_40_white));
            gridView.setMode(p.BOTH);
            gridView.setJustScrolling(true);
        }
        if (listView != null) {
            listView.setMode(p.BOTH);
            listView.setJustScrolling(true);
            listView.getLoadingLayoutProxy(false, true).setLoadingTextColor(WAApplication.instance.getResources().getColorStateList(R.color.percent_40_white));
            listView.getLoadingLayoutProxy(false, true).setLoadingTextSize(14);
        }
        if (scrollView != null) {
            scrollView.setMode(p.BOTH);
            scrollView.setJustScrolling(true);
        }
    }

    /**
     * Binds the pull views of the page below view: the refresh layout (refresh_view) and, by its
     * type, the list, grid or scroll view at content_view.
     */
    protected void bindPullViews(View view) {
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        View content = view.findViewById(R.id.content_view);
        // The content view's type decides which field is filled. If it is none of the three, no
        // field changes, and fields set by an earlier call are kept.
        if (content instanceof PTRListView) {
            listView = (PTRListView) content;
        } else if (content instanceof PTRGridView) {
            gridView = (PTRGridView) content;
        } else if (content instanceof PTRScrollView) {
            scrollView = (PTRScrollView) content;
        }
    }

    /**
     * Ends a running pull-to-refresh on whichever pull view this page uses.
     */
    public void stopLoading() {
        if (listView != null) {
            listView.onRefreshComplete();
        }
        if (gridView != null) {
            gridView.onRefreshComplete();
        }
        if (scrollView != null) {
            scrollView.onRefreshComplete();
        }
    }

    /**
     * 初始化view
     */
    @Override
    public final void style(View view) {
        super.style(view);
    }

    /**
     * 更新
     */
    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if (data instanceof TrackState) {
            int code = EventType.CODE;
        }
    }
}
