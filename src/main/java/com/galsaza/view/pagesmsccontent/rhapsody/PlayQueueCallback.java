/*
 * Places one track into the play queue. onResult copies the current queue into the fragment's
 * albumInfos and searches it for the track. A match leads to a setPlayRange call handled by
 * QueueRetryCallback, and no match sends the track through playFromRadio with a
 * QueueAppendCallback. A failed queue request is posted to the fragment's handler, which shows the
 * failure toast.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.service.QueueCallback;

import java.util.Iterator;

final class PlayQueueCallback
  implements QueueCallback
{
  
  final RhapsodyContentFragment fragment;
  final AlbumInfo track;
  final RhapsodyMediaItem item;
  
  PlayQueueCallback(final RhapsodyContentFragment aw, AlbumInfo b_, RhapsodyMediaItem h1)
  {
    fragment = aw;
    track = b_;
    item = h1;
  }
  
  @Override
  public final void onFailure(Throwable throwable)
  {
    // Posting to the handler runs the toast on the handler's thread instead of the callback's.
    fragment.handler.post(new ShowPlayFailedRunnable(this));
  }
  
  @Override
  public final void onResult(org.teleal.cling.support.c.a.b.a.QueueContextItem sourceitemlisting)
  {
    if (fragment.albumInfos != null)
    {
      fragment.albumInfos.clear();
    }
    for (int i = 0; i < sourceitemlisting.tracks.size(); i++)
    {
      AlbumInfo albumInfo = sourceitemlisting.tracks.get(i);
      fragment.albumInfos.add(albumInfo);
    }

    // An empty queue ends here, so no queue call is made and no message is shown.
    if (fragment.albumInfos == null || fragment.albumInfos.size() <= 0)
    {
      return;
    }
    // 1-based position of the track in the current queue
    int j = 1;
    Iterator iterator = fragment.albumInfos.iterator();
    boolean flag = false;
    do
    {
      if (!iterator.hasNext())
      {
        break;
      }
      AlbumInfo albumInfo = (AlbumInfo)iterator.next();
      // A match needs an equal title and album plus an equal artist or an equal creator. For a
      // queue [A, B, C] where B matches, j becomes 2 and setPlayRange(2, 2) is called.
      if (!albumInfo.title.equals(track.title) || !albumInfo.album.equals(track.album) || !albumInfo.artist.equals(track.artist) && !albumInfo.creator.equals(track.creator))
      {
        j++;
      } else
      {
        flag = true;
        break;
      }
    } while (true);

    boolean flag1;
    if (flag)
    {
      flag1 = true;
    } else
    {
      flag1 = false;
    }
    if (!flag1)
    {
      // The source item is named CurrentQueue, with quality "2", radio off and an empty search
      // URL, the same fields QueueRetryCallback sets.
      org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItemBase = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
      sourceItemBase.name = "CurrentQueue";
      sourceItemBase.source = "Rhapsody";
      sourceItemBase.searchUrl = "";
      sourceItemBase.radio = false;
      sourceItemBase.quality = "2";
      QueueUtils.playFromRadio(sourceItemBase, track, new QueueAppendCallback(this));
      return;
    } else
    {
      QueueUtils.setPlayRange(j, j, new QueueRetryCallback(this));
      return;
    }
  }
}
