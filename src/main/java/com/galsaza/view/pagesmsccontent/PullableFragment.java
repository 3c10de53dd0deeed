/*
 * Base fragment for screens built around a pull-to-refresh layout that holds a list or grid.
 * initViews must be called with the inflated root before listView, gridView or refreshLayout are
 * used. It finds the refresh layout and content view by id and colors them from ThemeColors. It
 * then stores the content in listView or gridView by its type and leaves the other field null.
 * finishLoadMore acts on the refresh layout, hideLoadingDelayed schedules hiding the activity's
 * progress message, and findImageViewByTag is a static helper usable without an instance.
 */
package com.galsaza.view.pagesmsccontent;

import config.ThemeColors;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableGridView;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.galsaza.MusicMecca.R;

import java.util.Observable;
import java.util.Observer;

public class PullableFragment
		extends Fragment
		implements Observer {

	/**
	 * Created in the constructor, so delayed posts run on the looper of the thread that built the
	 * fragment.
	 */
	private Handler handler;
	public  PullableListView  listView   = null;
    protected PullableGridView gridView   = null;
	public  PullToRefreshLayout  refreshLayout = null;
	protected View               contentView = null;

	public PullableFragment() {
		super();
		this.refreshLayout = null;
		this.listView = null;
        this.gridView = null;
		this.contentView = null;
		this.handler = new Handler();
	}

	@Override
	public void update(Observable observable, Object data) {
	}

	/**
	 * rootView must not be null, because the first two lookups use it directly.
	 */
	protected final void initViews(View rootView) {
        this.refreshLayout = ((PullToRefreshLayout) rootView.findViewById(R.id.refresh_view));
        this.contentView = rootView.findViewById(R.id.content_view);
        if (rootView != null) {
            // The refresh view is fetched again to color its load-more and refreshing headers.
            // requestLayout then makes it measure and draw again with the new backgrounds.
            View refresh_view = rootView.findViewById(R.id.refresh_view);
            if (refresh_view != null) {
                PullToRefreshLayout header = (PullToRefreshLayout) refresh_view;
                int backColor = ThemeColors.background;
                int textColor = ThemeColors.textColor;
                header.setLoadStateTextViewColor(textColor);
                header.setRefreshStateTextViewColor(textColor);
                header.setLoadmoreViewBackground(new ColorDrawable(backColor));
                header.setRefreshingViewBackground(new ColorDrawable(backColor));
                header.requestLayout();
            }
        }
        // Scrolling cache and smooth scrollbar apply to any AbsListView, so both list and grid
        // content get them.
        if ((this.contentView != null) && ((this.contentView instanceof AbsListView))) {
            AbsListView listView = (AbsListView) this.contentView;
            listView.setScrollingCacheEnabled(true);
            listView.setSmoothScrollbarEnabled(true);
        }
        // Content that is neither a PullableListView nor a PullableGridView leaves both fields
        // null. A later call to initViews resets both from the new root.
        if ((this.contentView instanceof PullableListView)) {
            this.listView = ((PullableListView) this.contentView);
        } else {
            this.listView = null;
        }
        if ((this.contentView instanceof PullableGridView)) {
            this.gridView = ((PullableGridView) this.contentView);
        } else {
            this.gridView = null;
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.setBackgroundColor(ThemeColors.background);
        }
        if (this.listView != null) {
            this.listView.setBackgroundColor(ThemeColors.background);
        }
        if (this.gridView != null) {
            this.gridView.setBackgroundColor(ThemeColors.background);
        }
    }

    /**
     * Finds the view carrying tag inside container and then looks up imageId under that view's
     * parent, so it can reach an image that sits beside the tagged view in the same row. It
     * returns the result only if it is an ImageView. A null container or tag, a tag that is not
     * found, a tagged view without a parent, or an id match of another view type all give null.
     */
    public static ImageView findImageViewByTag(View container, Object tag, int imageId) {
        ImageView iv = null;
        if ((container != null) && (tag != null)) {
            View result = container.findViewWithTag(tag);
            if (result == null) {
                iv = null;
            } else {
                ViewGroup parent = (ViewGroup) result.getParent();
                if (parent != null) {
                    result = parent.findViewById(imageId);
                    if ((result instanceof ImageView)) {
                        iv = (ImageView) result;
                    }
                }
            }
        } else {
            iv = null;
        }
        return iv;
    }

	/**
	 * Marks the load-more of the refresh layout as completed.
	 */
	public final void finishLoadMore() {
		// Does nothing until initViews has found a refresh layout.
		if (this.refreshLayout != null) {
			this.refreshLayout.loadmoreCompleted();
		}
	}

	/**
	 * Hides the loading screen after a delay of 1 second.
	 */
	public final void hideLoadingDelayed() {
		// Each call posts a separate runnable, so two calls 500 ms apart hide the progress message
		// at about 1000 ms and again at about 1500 ms.
		this.handler.postDelayed(new HideLoadingRunnable(this), 1000L);
	}
}
