/*
 * Posts a RefreshRunnable to the owner's handler, so the adapter refresh runs later on that
 * handler's thread.
 */
package com.galsaza.view.pagesmsccontent.tunein;

final class RefreshTask
    implements Runnable
{

    final NetRadioMenuFragment owner;

    RefreshTask(NetRadioMenuFragment netradiomenufragment)
    {
        owner = netradiomenufragment;
    }

    @Override
    public final void run()
    {
        owner.handler.post(new RefreshRunnable(this));
    }
}
