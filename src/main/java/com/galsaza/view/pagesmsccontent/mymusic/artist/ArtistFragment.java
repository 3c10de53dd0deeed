/*
 * Lists USB-disk artists in pages of 50 and lets the user queue a page or save the current view as
 * a preset. onActivityCreated calls onRefreshData, which asks QueueUtils.searchService for the
 * current page. ArtistLoadCallback then posts ArtistUpdateTask or ArtistRefreshTask to the
 * fragment's handler to update the list. onSortChanged appends the page holding a position to the
 * queue. onListLoaded checks for a clashing key, rewrites the chosen entry and saves it, reporting
 * through ArtistPresetCallback.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artist;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.download.adapters.AlbumDetailAdapter;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.mymusic.tfcard.UsbMediaListFragment;

import java.util.List;

public final class ArtistFragment extends UsbMediaListFragment {
  /**
   * Splits a position into a page of 50 and an index inside it: position 120 gives page 120 / 50 +
   * 1 = 3 and index 20, and position 50 gives page 2 and index 0.
   */
  @Override
  public final void onSortChanged(int position) {
    final int currentPage = position == 0 ? 1 : position / 50 + 1;
    final int selectedIndex = position % 50;
    
    // Uses the local page, not the currentPage field, so the queued browse key names the page that
    // holds the position.
    final String objectId = String.format("local://{\"ObjectID\":\"%s\",\"BrowseFlag\":\"%s\",\"MediaType\":\"%s\",\"Filter\":\"%s\",\"PerPage\":\"%s\",\"Page\":\"%s\",\"Sort\":\"%s\"}", "USBDISK", "BrowseMedia", "Artist", filter, "50", String.valueOf(currentPage), "");
    
    final AlbumDetailAdapter adapter = getAdapter();
    // Without an adapter there are no songs to hand over, so nothing is queued.
    if (adapter == null) {
      return;
    }
    
    final org.teleal.cling.support.c.a.b.d.SourceItemBase item = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
    item.name = "USBDiskQueue";
    item.source = "USBDiskQueue";
    item.searchUrl = objectId;
    item.radio = false;
    
    QueueUtils.appendQueue(item, adapter.getSongs(), selectedIndex);
    
    final FragmentActivity activity = getActivity();
    if (activity != null && activity instanceof MusicContentPagersActivity) {
      BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
    }
  }
  
  /**
   * Stops with a preset_exists toast if another USB-disk entry already has the key. For filter
   * Jazz the key is Jazz_#~mytfcard, so an entry at index 3 with that name blocks saving at
   * position 5 but lets position 3 be saved again.
   */
  @Override
  public final void onListLoaded(int position, List<org.teleal.cling.support.c.a.c.PresetKey> songs) {
    if (getAdapter() == null) {
      return;
    }
    for (int index = 0; index < songs.size(); index++) {
      final org.teleal.cling.support.c.a.c.PresetKey item = songs.get(index);
      // Only entries for which isUsbDisk on their source field returns true are checked for a
      // clashing key.
      if (!org.teleal.cling.support.c.a.f.SourceNameChecks.isUsbDisk(item.source)) {
        continue;
      }
      
      final String newPresetKey = filter + "_#~mytfcard";
      
      final String existKey = item.name;
      if (newPresetKey.equals(existKey) && !newPresetKey.equals(songs.get(position).name)) {
        WAApplication.instance.showToast(getActivity(), getString(R.string.preset_exists));
        return;
      }
    }
    final String objectId = String.format("local://{\"ObjectID\":\"%s\",\"BrowseFlag\":\"%s\",\"MediaType\":\"%s\",\"Filter\":\"%s\",\"PerPage\":\"%s\",\"Page\":\"%s\",\"Sort\":\"%s\"}", "USBDISK", "BrowseMedia", "Artist", filter, "50", currentPage + "", "");
    
    final org.teleal.cling.support.c.a.e.MediaResource preset = new org.teleal.cling.support.c.a.e.MediaResource(filter + "_#~mytfcard", "USBDiskQueue", objectId);
    preset.currentPage = currentPage;
    // totalPages takes sortMode, the value stored by the last successful load.
    preset.totalPages = sortMode;
    
    // Name and source must be read before the entry is rewritten below, or they would already hold
    // the preset key and USBDiskQueue.
    final String title = songs.get(position).name;
    final String browseUrl = songs.get(position).source;
    if (org.teleal.cling.support.c.a.f.SourceNameChecks.isDouban(browseUrl) || org.teleal.cling.support.c.a.f.SourceNameChecks.isPandora(browseUrl)) {
      preset.setReplacedQueue("");
    } else {
      preset.setReplacedQueue(title);
    }
    
    // The entry is rewritten to the preset key before songs is handed to saveToPlaylist.
    songs.get(position).name = filter + "_#~mytfcard";
    songs.get(position).source = "USBDiskQueue";
    songs.get(position).picUrl = "";
    songs.get(position).hasUrl = false;
    
    showWaitDialog();
    saveToPlaylist(preset, items, songs, new ArtistPresetCallback(this));
  }
  
  // Lets the update task, which is not a subclass, toggle the empty view.
  void setEmptyViewVisible(boolean visible) {
    showEmptyView(visible);
  }
  
  @Override
  public final void onRefreshData() {
    WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
    // selectedKey holds the same browse key that searchService is asked for.
    selectedKey = String.format("local://{\"ObjectID\":\"%s\",\"BrowseFlag\":\"%s\",\"MediaType\":\"%s\",\"Filter\":\"%s\",\"PerPage\":\"%s\",\"Page\":\"%s\",\"Sort\":\"%s\"}", "USBDISK", "BrowseMedia", "Artist", filter, "50", currentPage + "", "");
    QueueUtils.searchService("USBDISK", "BrowseMedia", "Artist", filter, currentPage, new ArtistLoadCallback(this));
  }
  
  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    onRefreshData();
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public final View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }
}
