/*
 * Receives the genre list from TidalApi for a GenresFragment. A failure posts ShowListRunnable,
 * which decides the empty state from what the adapter already holds. A non-empty result is stored
 * on the fragment, wrapped in one list and handed to GenresFragment.postResults.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.action.tidal.DetailCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.MediaList;
import com.galsaza.model.tidal.PlaybackInfo;

import java.util.ArrayList;
import java.util.List;

final class TidalListCallback
  implements DetailCallback
{
  final GenresFragment fragment;
  
  TidalListCallback(GenresFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onFailure()
  {
    // With no handler the failure is ignored.
    if (fragment.handler != null) {
      fragment.handler.post(new ShowListRunnable(this));
    }
  }
  
  @Override
  public final void onSuccess(List<PlaybackInfo> items)
  {
    // A null handler makes a success do nothing, not even turn off the message.
    if (fragment.handler != null) {
      if ((items != null) && (items.size() > 0))
      {
        fragment.setEmptyState(false);
        fragment.genres = items;
        List lists = new ArrayList();
        if (fragment.genres != null)
        {
          // All genres go into a single MediaList with index -1 and title "genres", so the adapter
          // receives a one-element list.
          MediaList list = new MediaList();
          list.index = -1;
          list.title = "genres";
          list.playbackInfos.addAll(fragment.genres);
          lists.add(list);
        }
       
        GenresFragment.postResults(fragment, lists);
      }
      else
      {
        // A null or empty reply turns off the wait message and shows the empty state at once.
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        fragment.setEmptyState(true);
      }
    }
  }
}
