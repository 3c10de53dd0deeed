/*
 * SwipeRefreshLayout whose pull-to-refresh check can be forced off, or tied to a given list view,
 * rather than to its own direct child.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

public class RefreshLayout extends SwipeRefreshLayout {
 
    /**
     * While true, canChildScrollUp always returns true, which blocks the refresh gesture.
     */
    public boolean isDrag = false;
    private View view;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout(Context context) {
        super(context);
    }

    @Override
    public boolean canChildScrollUp() {
        if (isDrag) {
         return true;
        }else if (view != null && (view instanceof AbsListView)) {
            final AbsListView absListView = (AbsListView) view;
            // The list counts as scrollable upward when its first visible row is past position 0,
            // or when row 0's top sits above the top padding. An empty list returns false, so
            // refresh can start.
            return absListView.getChildCount() > 0
                    && (absListView.getFirstVisiblePosition() > 0 || absListView
                            .getChildAt(0).getTop() < absListView
                            .getPaddingTop());
        }else {
            return super.canChildScrollUp();
        }

    }

    /**
     * The view set here is checked only if it is an AbsListView; any other view falls back to the
     * default check.
     */
    public void setViewGroup(View view) {
        this.view = view;
    }
}
