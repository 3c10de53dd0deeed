package com.galsaza.view.pagesmsccontent.pandora;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.service.QueueUtils;
import org.teleal.cling.support.c.a.b.d.a_2;

final class PandoraItemClickListener
  implements AdapterView.OnItemClickListener
{
  final PandoraMenuFragment owner;

  PandoraItemClickListener(PandoraMenuFragment paramPandoraMenuFragment)
  {
    this.owner = paramPandoraMenuFragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // List position 1 maps to item 0; position 0 would give index -1 and throw.
    QueueUtils.advanceQueue(((a_2)this.owner.browseAdapter.getItems().get(paramInt - 1)).b, 0);
    PandoraMenuFragment.expandPlayPanel(this.owner);
  }
}
