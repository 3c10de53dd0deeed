/*
 * Opens the next page when a row of CategoryTabsFragment is tapped, choosing the page by the
 * current tab mode.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.galsaza.view.pagesmsccontent.radio.BrowseCategory;

import java.util.List;

 final class SectionItemClickListener implements AdapterView.OnItemClickListener {
 	final CategoryTabsFragment owner;
 	SectionItemClickListener(CategoryTabsFragment frag)
 	{
 		owner = frag;
 	}
 	
 	  @Override
 	  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // position indexes the active tab's data. Mode 1 reads typeItems, and mode 2 reads the
          // adapter's bound list, which the tab listener sets to albumItems.
          List<RadioStation> sub = owner.mode == 1 ? owner.typeItems : owner.albumItems;
          if (owner.mode == 1) {
              // First tab: a genre fragment receives the category, the tapped station and its
              // title, and is stacked into vfrag.
              RadioGenreFragment genreFragment = new RadioGenreFragment();
              RadioStation radioItem = sub.get(position);
              genreFragment.setCategory(owner.category, radioItem, radioItem.title);
              FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, genreFragment, true);
              owner.getActivity();
          } else if (owner.mode == 2) {
              // Second tab: a station-type fragment opens for the tapped station's country, always
              // with the cities category.
              RadioTypeFragment radioFrag = new RadioTypeFragment();
              RadioStation station = owner.adapter.getItems().get(position);
              String title = station.title;
              radioFrag.setParams(BrowseCategory.cities, station.country, title);
              FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, radioFrag, true);
              owner.getActivity();
          }

      }
 	
 }
