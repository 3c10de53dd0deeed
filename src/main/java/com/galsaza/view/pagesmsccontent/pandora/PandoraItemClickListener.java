/*
 * Plays the tapped Pandora entry by passing its name to the queue utility, then expands the bottom
 * play panel.
 */
package com.galsaza.view.pagesmsccontent.pandora;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.service.QueueUtils;

final class PandoraItemClickListener
  implements AdapterView.OnItemClickListener
{
  final PandoraMenuFragment owner;

  PandoraItemClickListener(PandoraMenuFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Position 0 is the list's pull header, so position 1 is item 0.
    QueueUtils.advanceQueue(this.owner.browseAdapter.getItems().get(position - 1).name, 0);
    // Does nothing unless the host activity is a MusicContentPagersActivity.
    PandoraMenuFragment.expandPlayPanel(this.owner);
  }
}
