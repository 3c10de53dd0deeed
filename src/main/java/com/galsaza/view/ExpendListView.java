/*
 * A ListView whose height covers every row, so it shows all of them at once rather than scrolling
 * internally.
 */
package com.galsaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ExpendListView extends ListView {

    public ExpendListView(Context context) {
        super(context);
    }

    public ExpendListView(Context context, AttributeSet attrs) {
        super(context, attrs);        
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // measure with the largest possible height so every row is laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec.
        super.onMeasure(widthMeasureSpec, expandSpec);   
        
    }
}
