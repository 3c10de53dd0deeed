/*
 * It adds no behaviour: both constructors pass straight through, and layout inflation from XML
 * uses the one that takes attributes.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Title strip above the tab pager of RUDY_IndicatorFragmentActivity.
 */
public class RUDY_TitleIndicator extends LinearLayout {
	public RUDY_TitleIndicator(Context context) {
		super(context);
	}

	public RUDY_TitleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
