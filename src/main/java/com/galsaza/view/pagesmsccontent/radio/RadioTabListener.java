/*
 * Swaps RadioFragment's content area when a tab is checked. The first tab shows the
 * RadioNetFragment child and the second the MyRadioFragment child. Either child is created when
 * missing and kept on the fragment for reuse. The swap is skipped when the activity or its
 * R.id.content view is missing.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.widget.RadioGroup;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class RadioTabListener implements RadioGroup.OnCheckedChangeListener {

	final RadioFragment fragment;
	
	RadioTabListener(RadioFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		
		// An id that matches neither button changes nothing.
		if(checkedId == fragment.radioOneButton.getId()){
			
	        if(fragment.radioListFragment == null){
				fragment.radioListFragment = new RadioNetFragment();
			}
	        if(fragment.activity != null && fragment.activity.findViewById(R.id.content)!=null ){
		        FragmentNavigator.replaceFragment(fragment.activity, R.id.content, fragment.radioListFragment, false);
	        } 
			
		} else if(checkedId == fragment.radioTwoButton.getId()){
			if( fragment.myRadioFragment == null ) {
				fragment.myRadioFragment = new MyRadioFragment();
			}
	        if(fragment.activity != null && fragment.activity.findViewById(R.id.content)!=null ){
	        	FragmentNavigator.replaceFragment(fragment.activity, R.id.content, fragment.myRadioFragment, false);	
	        }
		} 
    
	}
}
