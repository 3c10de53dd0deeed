package com.galsaza.view.pagesmsccontent.pandora;

import com.galsaza.action.pandora.QueueOnlineListener;
import com.galsaza.app.WAApplication;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;
import org.teleal.cling.support.c.a.b.d.SourceItemPandora;
import org.teleal.cling.support.c.a.b.d.SourceItemGroup;

import java.util.ArrayList;
import java.util.List;

final class PandoraQueueListener
  implements QueueOnlineListener
{
  final PandoraMenuFragment owner;

  PandoraQueueListener(PandoraMenuFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onError()
  {
    WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    if (this.owner.handler != null)
      this.owner.handler.removeCallbacksAndMessages(null);
  }

  @Override
  public final void onQueueLoaded(SourceItemGroup result)
  {
    List pandoraItems = new ArrayList();
    // Keeps only entries whose source is "Pandora"; entries with a null source are skipped.
    for (SourceItemBase item : result.items)
    {
      if ((item.source != null) && (item.source.equals("Pandora")))
        pandoraItems.add(item);
    }
    // Polling goes on while any Pandora entry still has an empty value
    for (SourceItemBase entry : (List<SourceItemBase>)pandoraItems)
    {
      // Each kept entry must be a SourceItemPandora with a non-null picUrl. With no kept entries
      // polling is left as it was.
      if (((SourceItemPandora)entry).picUrl.trim().length() == 0)
      {
        this.owner.polling = true;
        break;
      }
      this.owner.polling = false;
    }
    WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    // Cancels the pending 25 second hide task and any other queued work.
    if (this.owner.handler != null)
      this.owner.handler.removeCallbacksAndMessages(null);
    if (this.owner.handler != null)
      this.owner.handler.post(new PandoraQueueResultTask(this, pandoraItems));
  }
}
