/*
 * Brings the check in radioGroup in line with the fragment's search type after any tab change.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * TidalSearchFragment
 * 
 *
 */
final class SecondTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final TidalSearchFragment fragment;

	SecondTabCheckedListener(TidalSearchFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
    	// 更新选择类型索引
    	this.fragment.onTabChecked(checkedId);
        
    	// searchType is used as a child position in radioGroup. A missing child returns null and
    	// nothing is checked, while a child that is not a RadioButton would fail the cast.
    	RadioButton radioBtn = (RadioButton)this.fragment.radioGroup.getChildAt(this.fragment.searchType);
    	if (radioBtn != null){
    		radioBtn.setChecked(true);
    	}
	}

}
