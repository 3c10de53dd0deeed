/*
 * A ScrollView that passes every scroll position change, with the new and old offsets, to one
 * optional listener.
 */
package com.galsaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObserveScrollView extends ScrollView {

    private ScrollListener mListener;

    public ObserveScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObserveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserveScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Until setScrollListener is called, scrolling behaves exactly as in ScrollView, and a
        // later call replaces the listener.
        if(mListener!=null){
            mListener.onScroll(l, t, oldl, oldt);
        }
    }

    public void setScrollListener(ScrollListener listener){
        this.mListener = listener;
    }
}
