/*
 * Builds a vertical tab widget in code: a horizontal header row of equally weighted TextViews sits
 * above a content row holding one FrameLayout per tab. Every constructor runs init, which creates
 * the views, sets default text and background drawables for each index, and attaches a
 * TabHeaderClickListener that carries the tab's index. selectTabAtIndex switches header
 * backgrounds between the pressed and status drawables, and showTabFrameAtIndex shows one frame
 * and hides the others. Drawable ids are stored per tab in maps keyed by index, and the setters
 * ignore indexes outside 0 to tabCount-1.
 */
package com.views.view.tabframe;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;

import java.util.HashMap;
import java.util.Map;

public class TabFramelayout extends LinearLayout {
	OnTabChangedListener onTabChangedListener;
	LinearLayout vtabheader;
	LinearLayout vtabcontent;
	TextView[] vtabs;
	FrameLayout[] vtabFrames;
	/**
	 * init sizes both arrays from this value, and bgColors has exactly three entries, one per
	 * frame.
	 */
	int tabCount = 3;
	Map<Integer, Integer> tabFoucusedRes = new HashMap<Integer, Integer>();
	Map<Integer, Integer> tabPressedRes = new HashMap<Integer, Integer>();
	Map<Integer, Integer> tabStatusRes = new HashMap<Integer, Integer>();
	
	public TabFramelayout(Context context) {
		this(context, null);
	}

	public TabFramelayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TabFramelayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context){
		int count = getTabCount();
		vtabheader = new LinearLayout(context);
		// The weight sum equals the count and each tab has weight 1, so with 3 tabs each tab takes
		// a third of the header width.
		vtabheader.setWeightSum(1f*count);
		vtabheader.setOrientation(LinearLayout.HORIZONTAL);
		vtabheader.setBackgroundColor(Color.LTGRAY);
		vtabs = new TextView[count];
		vtabFrames = new FrameLayout[count];
		setOrientation(LinearLayout.VERTICAL);
		
		int[] bgColors = new int[]{
			Color.GRAY, Color.YELLOW, Color.GREEN
		};
		for(int i=0;i<count;i++){
			vtabs[i] = new TextView(context);
			// A width of 0 lets the weight alone decide the width; the height is a fixed 100
			// pixels.
			LayoutParams params = new LayoutParams(0, 100);
			params.weight = 1f;
			vtabheader.addView(vtabs[i],params);
			vtabs[i].setTextColor(Color.RED);
			setTabText(i, R.string.volume_ling);
			setTabStatusRes(i, R.drawable.abs_dialog_btn_selector);
			setTabPressedRes(i, R.drawable.abs_dialog_btn_press);
		}
		addView(vtabheader);
		
		// The same params object is reused below for each frame, so every frame also asks for
		// MATCH_PARENT in both directions.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		vtabcontent = new LinearLayout(context);
		vtabcontent.setBackgroundColor(Color.MAGENTA);
		addView(vtabcontent,params);
		
		for(int i=0;i<count;i++){
			vtabFrames[i] = new FrameLayout(context);
			vtabcontent.addView(vtabFrames[i],params);
			vtabFrames[i].setBackgroundColor(bgColors[i]);
		}
		for(int i=0;i<count;i++){
			// Each listener keeps its own index i, so a click can report which tab was chosen.
			vtabs[i].setOnClickListener(new TabHeaderClickListener(this, i));
		}
		
		invalidate();
	}
	
	@Override protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override protected void onLayout(boolean changed,
			int left,
			int top,
			int right,
			int bottom){
		super.onLayout(changed, left, top, right, bottom);
	}
	
	final TabFramelayout selectTabAtIndex(int index){
		if(isValidIndex(index)){
			// The chosen tab gets its pressed drawable and all others their status drawable; for
			// example, index 1 sets tabs 0 and 2 to status and tab 1 to pressed.
			for(int i=0;i<getTabCount();i++){
				if(i!=index){
					vtabs[i].setBackgroundResource(getTabStatusResID(i));
				}
			}
			vtabs[index].setBackgroundResource(getTabPressedResID(index));
			
		}
		return this;
	}
	
	final TabFramelayout showTabFrameAtIndex(int index){
		if(isValidIndex(index)){
			// The chosen frame is made visible first, then every other visible frame is set to
			// GONE; for example, index 2 hides frames 0 and 1.
			if(vtabFrames[index].getVisibility()!= View.VISIBLE){
				vtabFrames[index].setVisibility(View.VISIBLE);
			}
			
			for(int i=0;i<getTabCount();i++){
				if(i!=index){
					if(vtabFrames[i].getVisibility()== View.VISIBLE)
						vtabFrames[i].setVisibility(View.GONE);
				}
			}
		
		}
		return this;
	}
	
	
	public void setOnTabChangedListener(OnTabChangedListener onTabChangedListener){
		this.onTabChangedListener = onTabChangedListener;
	}
	
	TextView getTabViewAtIndex(int index){
		return vtabs[index];
	}
	
	TabFramelayout setTabText(int i, String text){
		if(isValidIndex(i))
			getTabViewAtIndex(i).setText(text);
			
		return this;
	}
	
	TabFramelayout setTabText(int i, int resid){
		if(isValidIndex(i))
			getTabViewAtIndex(i).setText(resid);
			
		return this;
	}
	
	

	/**
	 * The argument is ignored and VERTICAL is always applied, so the header always stays above the
	 * content; init's own call also lands here.
	 */
	@Override public void setOrientation(int orientation){
		super.setOrientation(VERTICAL);
	}
	
	int getTabCount(){
		return tabCount;
	}
	
	private boolean isValidIndex(int i){
		return i>=0 && i < getTabCount();
	}
	
	private boolean isValidResID(int resID){
		// Only positive ids count as valid; zero and negative values are rejected.
		return resID>0;
	}
	
	/**
	 * The setters skip indexes out of range without error and return this, so calls can be
	 * chained.
	 */
	TabFramelayout setTabFocusedRes(int i, int resID){
		if(isValidIndex(i))
			tabFoucusedRes.put(i, resID);
		return this;
	}
	int getTabFocusedResID(int i){
		// For an index that was never stored, get returns null, and unboxing that null to int
		// throws NullPointerException.
		return tabFoucusedRes.get(i);
	}
	TabFramelayout setTabStatusRes(int i, int resID){
		if(isValidIndex(i))
			tabStatusRes.put(i, resID);
		return this;
	}
	int getTabStatusResID(int i){
		return tabStatusRes.get(i);
	}
	TabFramelayout setTabPressedRes(int i, int resID){
		if(isValidIndex(i))
			tabPressedRes.put(i, resID);
		return this;
	}
	int getTabPressedResID(int i){
		return tabPressedRes.get(i);
	}
	
	
}
