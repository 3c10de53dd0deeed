/*
 * Routes taps on DeezerFragment's buttons by comparing view identity: back goes back, more opens
 * DeezerSearchFragment, and play starts a queue from the flow entry.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;

import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.Arrays;
import java.util.List;

final class DeezerClickListener
  implements View.OnClickListener
{
  final DeezerFragment fragment;
  
  DeezerClickListener(DeezerFragment deezerF)
  {
    fragment = deezerF;
  }
  
  @Override
  public final void onClick(View target)
  {
    if (target == fragment.backButton) {
      fragment.goBack();
    }else if (target == fragment.moreButton){
      DeezerSearchFragment dsf = new DeezerSearchFragment();
      TrackListFragment.pushFragment(fragment.getActivity(), dsf);
    }else if (target == fragment.playButton){
      // Play does nothing until applyEntries has stored a flow entry, whose subtitle becomes the
      // queue's searchUrl.
      if(fragment.flowEntry!=null){
        SourceItemBase sib = new SourceItemBase();
        sib.name = "Deezer flow";
        sib.source = "Deezer";
        sib.searchUrl = fragment.flowEntry.subtitle;
        // The queue is one freshly constructed AlbumInfo started at index 0, and showLoading runs
        // only after the queue call.
        List<AlbumInfo> list = Arrays.asList(new AlbumInfo[]{new AlbumInfo()});
        QueueUtils.playQueueFrom(sib, list, 0, new Object[0]);
        fragment.showLoading();
      }
    }
  }
}
