/*
 * Puts a filtered Pandora entry list into the menu adapter and the account username on the title
 * bar button, on the handler's thread.
 */
package com.galsaza.view.pagesmsccontent.pandora;

import com.galsaza.action.pandora.PandoraAccount;

import java.util.List;

final class PandoraQueueResultTask
  implements Runnable
{
  final List items;
  final PandoraQueueListener listener;

  PandoraQueueResultTask(PandoraQueueListener listener, List items)
  {
    this.listener = listener;
    this.items = items;
  }

  @Override
  public final void run()
  {
    this.listener.owner.moreButton.setText(PandoraAccount.username);
    // The adapter is given this list object itself and is then told to redraw.
    this.listener.owner.browseAdapter.setItems(this.items);
    this.listener.owner.browseAdapter.notifyDataSetChanged();
  }
}
