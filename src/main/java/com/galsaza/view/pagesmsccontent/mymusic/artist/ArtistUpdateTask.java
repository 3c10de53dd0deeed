/*
 * Applies one loaded page on the handler. It ends the refresh and sets whether more pages can be
 * pulled, then toggles the empty view. Finally it appends artists whose titles are not yet listed
 * and calls showMessageOnUi with false.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artist;

import com.pulltorefresh.library.view.p;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.download.ExtraBase;
import com.galsaza.model.download.ExtraItem;

import java.util.ArrayList;
import java.util.List;

final class ArtistUpdateTask implements Runnable {
  final ArtistLoadCallback owner;
  final List items;
  
  ArtistUpdateTask(ArtistLoadCallback owner, List items) {
    this.owner = owner;
    this.items = items;
  }
  
  @Override
  public final void run() {
    if (owner.fragment.listView.isRefreshing()) {
      owner.fragment.listView.onRefreshComplete();
    }
    
    // Further pages are pulled from the end only while currentPage is below sortMode: page 2 of 5
    // keeps PULL_FROM_END, and page 3 of 3 gives DISABLED.
    final p mode = owner.fragment.currentPage >= owner.fragment.sortMode ? p.DISABLED : p.PULL_FROM_END;
    owner.fragment.listView.setMode(mode);
    
    // The empty view follows this page alone, not the items already listed.
    if (items != null && items.size() != 0) {
      owner.fragment.setEmptyViewVisible(false);
    } else {
      owner.fragment.setEmptyViewVisible(true);
    }
    
    final List deviceList = new ArrayList();
    
    for (int index = 0; items != null && index < items.size(); index++) {
      // Entries that toMusicItem turns into null are dropped.
      final AlbumInfo item = ArtistFragment.toMusicItem((ExtraBase) items.get(index));
      if (item != null) {
        deviceList.add(item);
      }
    }
    
    final List realList = new ArrayList();
    final List filteredList = owner.fragment.items;
    if (deviceList.size() > 0) {
      for (int i = 0; i < deviceList.size(); i++) {
        final ExtraItem candidate = (ExtraItem) deviceList.get(i);
        
        boolean flag = false;
        // A candidate is skipped if any listed item already has its title; candidates from the
        // same page are not compared with each other.
        for (int j = filteredList.size() - 1; j >= 0; j--) {
          if (((ExtraItem) filteredList.get(j)).title.equals(candidate.title)) {
            flag = true;
            break;
          }
        }
        
        if (!flag) {
          realList.add(candidate);
        }
      }
    }
    
    owner.fragment.items.addAll(realList);
    owner.fragment.postItems(owner.fragment.items);
    
    WAApplication.instance.showMessageOnUi(owner.fragment.getActivity(), false, null);
  }
}
