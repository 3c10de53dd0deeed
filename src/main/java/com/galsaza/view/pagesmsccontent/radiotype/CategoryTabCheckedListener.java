/*
 * Switches CategoryTabsFragment between its two tabs when the radio group's selection changes.
 * Each tab keeps its own station list. The listener sets mode, binds that list to the shared
 * adapter, and then either starts a first load or only redraws when the list already holds
 * stations.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.widget.RadioGroup;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.BrowseCategory;

final class CategoryTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final CategoryTabsFragment owner;
	CategoryTabCheckedListener(CategoryTabsFragment rf)
	{
		owner = rf;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	      if (checkedId == owner.typeRadio.getId()) {
	          owner.mode = 1;
	          owner.adapter.setItems(owner.typeItems);
	          // An empty list means this tab has not loaded yet. The request uses page code 1, so
	          // DataCallback's result is appended to typeItems.
	          if (owner.typeItems.size() == 0) {
	        	  WAApplication.instance.showMessageOnUi(owner.getActivity(), true, owner.resources.getString(R.string.pleasewait));
	              owner.loader.loadByType(owner.category, 1, owner.dataCallback);
	          } else {
	              owner.adapter.notifyDataSetChanged();
	          }
	      } else if (checkedId == owner.albumRadio.getId()) {
	          owner.mode = 2;
	          owner.adapter.setItems(owner.albumItems);
	          if (owner.albumItems.size() == 0) {
	              // For a cities category the second tab shows countries, so it loads
	              // BrowseCategory.countries instead. Results come back with page code 2 and go
	              // into albumItems.
	              String type = owner.category;
	              if (owner.category.equals(BrowseCategory.cities)) {
	                  type = BrowseCategory.countries;
	              }
	              WAApplication.instance.showMessageOnUi(owner.getActivity(), true, owner.resources.getString(R.string.pleasewait));
	              owner.loader.loadByType(type, 2, owner.dataCallback);
	          } else {
	              owner.adapter.notifyDataSetChanged();
	          }
	      }

	  }
	
}
