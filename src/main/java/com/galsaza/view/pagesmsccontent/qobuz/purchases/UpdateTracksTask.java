/*
 * Runs on the fragment's handler with the favourite tracks reply. It sets inFavorites by comparing
 * ids against the selected row, clears the loading message and opens the options menu.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.search.SearchTrack;

import java.util.List;

final class UpdateTracksTask
  implements Runnable
{
  final TracksCallback owner;
  final List tracks;
  
  UpdateTracksTask(TracksCallback owner, List tracks)
  {
    this.owner = owner;
    this.tracks = tracks;
  }
  
  @Override
  public final void run()
  {
    // the selected track is a favourite if its id occurs in the loaded list
    boolean found = false;
    // A null or empty reply, or an empty filtered list, leaves found false, so the menu offers
    // Add.
    if ((this.tracks != null) && (this.tracks.size() > 0)
        && (this.owner.owner.filteredItems != null) && (this.owner.owner.filteredItems.size() > 0))
    {
      DeviceModelBase selected = this.owner.owner.filteredItems.get(this.owner.owner.selectedIndex);
      if (selected instanceof SearchTrack)
      {
        SearchTrack selectedTrack = (SearchTrack)selected;
        int size = this.tracks.size();
        // The loop stops at the first match, and entries that are not SearchTrack are skipped.
        for (int i = 0; (i < size) && (!found); i++)
        {
          DeviceModelBase entry = (DeviceModelBase)this.tracks.get(i);
          if ((entry instanceof SearchTrack) && (selectedTrack.id.equals(((SearchTrack)entry).id))) {
            found = true;
          }
        }
      }
    }
    if (found) {
      this.owner.owner.inFavorites = true;
    } else {
      this.owner.owner.inFavorites = false;
    }
    // The menu opens either way; ClearLoadingTask does the same on error, with inFavorites false.
    WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
    this.owner.owner.showOptions(this.owner.owner.contentView);
  }
}
