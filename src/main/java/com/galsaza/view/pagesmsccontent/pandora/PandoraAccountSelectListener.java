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
  public final void onItemSelected(int position, List<SourceItemBase> items)
  {
    // Stored first, because showSelectedSource reads it; position must be a valid index into the
    // list.
    this.owner.selectedSource = items.get(position);
    PandoraMenuFragment.showSelectedSource(this.owner);
  }
}
