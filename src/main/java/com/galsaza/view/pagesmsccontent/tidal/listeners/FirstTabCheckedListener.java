/*
 * Keeps the header radio group in step with the fragment's search type each time a tab is checked.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * TidalSearchFragment
 * 
 * 第一个tab
 */
final class FirstTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final TidalSearchFragment fragment;

	FirstTabCheckedListener(TidalSearchFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
    	// 更新选择类型索引
    	this.fragment.onTabChecked(checkedId);
    	
    	// searchType doubles as a child index: the button at that position in headerRadioGroup is
    	// checked. An index with no child returns null and is skipped, and a child that is not a
    	// RadioButton would fail the cast.
    	RadioButton radioBtn = (RadioButton)this.fragment.headerRadioGroup.getChildAt(this.fragment.searchType);
    	if (radioBtn != null){
    		radioBtn.setChecked(true);
    	}
	}

}
