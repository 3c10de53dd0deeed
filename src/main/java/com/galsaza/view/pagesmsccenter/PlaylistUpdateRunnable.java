/*
 * Copies a fetched queue listing into CurrPlayListActivity, reached through its PlayListCallback.
 * It sets the current index, refills the activity's playList and tags each track. It then shows or
 * hides the empty view, sets a fresh adapter and selects the item that matches the player's album
 * cover.
 */
package com.galsaza.view.pagesmsccenter;

import android.util.Log;
import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;

final class PlaylistUpdateRunnable
  implements Runnable
{
  final PlayListCallback owner;
  final org.teleal.cling.support.c.a.b.a.QueueContextItem playlist;
  
  @Override
  public final void run()
  {
    // A null listing leaves the current list, adapter and selection untouched; an empty one shows the empty text.
    if (playlist != null)
    {
      try
      {
        // A lastPlayIndex that does not parse, such as null or "abc", falls back to 0.
        owner.activity.currentIndex = Integer.parseInt(playlist.lastPlayIndex);
      }
      catch (Exception e)
      {
        owner.activity.currentIndex = 0;
      }
      if (owner.activity.playList != null)
      {
        // The existing list is cleared in place instead of replaced, so anything holding the same
        // list sees the new items.
        owner.activity.playList.clear();
      }
      else
      {
        owner.activity.playList = new ArrayList<>();
      }
      for (int i = 0; i < playlist.tracks.size(); i++)
      {
        AlbumInfo item = playlist.tracks.get(i);
        // Every track gets the listing's name as its sourceType before it is added.
        item.sourceType = playlist.name;
        owner.activity.playList.add(item);
      }
      if (owner.activity.playList.size() <= 0)
      {
        owner.activity.emptyView.setVisibility(View.VISIBLE);
      }
      else
      {
        owner.activity.emptyView.setVisibility(View.GONE);
      }
      // A new adapter is built on each update rather than refreshing the old one.
      owner.activity.listView.setAdapter(CurrPlayListActivity.createAdapter(owner.activity));
      Log.i("MUZO-UI", "selection: " + owner.activity.indexOfItem(WAApplication.instance.activeDevice.playerStatus.getAlbumCover()));
      // The selected index comes from indexOfItem on the player's album cover, looked up once for
      // the log and once here. It needs an active device with a player status.
      owner.activity.listView.setSelection(owner.activity.indexOfItem(WAApplication.instance.activeDevice.playerStatus.getAlbumCover()));
    }
  }
  
  PlaylistUpdateRunnable(PlayListCallback callback, org.teleal.cling.support.c.a.b.a.QueueContextItem listing)  {
      this.owner = callback;
      this.playlist = listing;
   }
   
}
