/*
 * Receives a detail entry paired with its key string and caches it on the fragment under that key.
 * With the add-to-queue flag set, it builds a source item named after the entry whose search URL
 * lists the first playlist's tracks. In alarm mode the item becomes the alarm source; otherwise
 * queue playback starts from it and the fragment starts its loading timeout.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.PairCallback;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.rhapsody.DetailModel;
import com.galsaza.service.QueueUtils;

import java.util.Arrays;

final class PlaylistItemCallback
  implements PairCallback {

  PlaylistItemCallback(MusicListFragment musiclistfragment, boolean flag) {
    super();
    fragment = musiclistfragment;
    addToQueue = flag;
  }

  @Override
  public final void onPair(Object result, Object key) {
    DetailModel detailmodel = (DetailModel)result;
    String pla = (String)key;
    // An entry with no playlists is neither cached nor played, because building the URL reads
    // playlists.get(0).
    if(detailmodel.playlists==null || detailmodel.playlists.size()==0) return;
	fragment.detailsById.put(pla, detailmodel);
    if (addToQueue) {
      org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItemBase = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
      sourceItemBase.name = detailmodel.name;
      sourceItemBase.source = "Rhapsody";
      sourceItemBase.searchUrl = String.format("http://api.rhapsody.com/v1/playlists/%s/tracks?apikey=%s", detailmodel.playlists.get(0).id, "YOUR_RHAPSODY_API_KEY");
      if (fragment.alarmMode) {
        fragment.selectAlarmSource(sourceItemBase);
        return;
      } else {
        QueueUtils.playQueueFrom(sourceItemBase, Arrays.asList(new AlbumInfo()), 0, new Object[0]);
        fragment.startLoadingTimeout();
        return;
      }
    }
  }

  @Override
  public final void onValue(Object key) {
  }
  
  final MusicListFragment fragment;
  private final boolean addToQueue;
}
