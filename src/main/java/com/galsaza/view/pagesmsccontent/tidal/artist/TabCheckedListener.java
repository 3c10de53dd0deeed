/*
 * Switches TidalTabsFragment between three tabs when a radio button is checked. A tab whose cached
 * list holds items has that list posted again. Otherwise the first page is requested with offset
 * 0, using the codec of the matching items entry, and the tab is then selected.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.widget.RadioGroup;

final class TabCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {
  final TidalTabsFragment owner;

  TabCheckedListener(TidalTabsFragment tidaltabsfragment) {
    owner = tidaltabsfragment;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radiogroup, int i) {
    // Buttons one, two and three map to tabIndex and items index 0, 1 and 2, so items must hold
    // enough entries for the chosen tab.
    if (i == owner.radioOne.getId()) {
      owner.tabIndex = 0;
      if (owner.artistsList != null && owner.artistsList.size() > 0) {
        TidalTabsFragment.postResults(owner, owner.artistsList);
      } else {
        TidalTabsFragment.requestTab(owner, owner.items.get(0).codec, owner.sourceId, 0);
      }
    } else if (i == owner.radioTwo.getId()) {
      owner.tabIndex = 1;
      if (owner.genresList != null && owner.genresList.size() > 0) {
        TidalTabsFragment.postResults(owner, owner.genresList);
      } else {
        TidalTabsFragment.requestTab(owner, owner.items.get(1).codec, owner.sourceId, 0);
      }
    } else if (i == owner.radioThree.getId()) {
      owner.tabIndex = 2;
      if (owner.tracksList != null && owner.tracksList.size() > 0) {
        TidalTabsFragment.postResults(owner, owner.tracksList);
      } else {
        TidalTabsFragment.requestTab(owner, owner.items.get(2).codec, owner.sourceId, 0);
      }
    }
    // An unknown id leaves tabIndex unchanged, so the previously selected tab is selected again.
    TidalTabsFragment.selectTabAt(owner, owner.tabIndex);
  }
}
