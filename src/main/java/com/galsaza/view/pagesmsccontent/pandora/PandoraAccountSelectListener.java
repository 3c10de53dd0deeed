package com.galsaza.view.pagesmsccontent.pandora;

import com.galsaza.action.pandora.BrowseListener;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.List;

final class PandoraAccountSelectListener
  implements BrowseListener
{
  final PandoraMenuFragment owner;

  PandoraAccountSelectListener(PandoraMenuFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onItemSelected(int paramInt, List<SourceItemBase> paramList)
  {
    // Stored first, because showSelectedSource reads it; paramInt must be a valid index into the
    // list.
    this.owner.selectedSource = paramList.get(paramInt);
    PandoraMenuFragment.showSelectedSource(this.owner);
  }
}
