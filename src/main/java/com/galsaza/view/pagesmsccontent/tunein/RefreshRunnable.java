/*
 * Second step of RefreshTask. When the owner's list and adapter both exist, it gives the adapter
 * its own current items again.
 */
package com.galsaza.view.pagesmsccontent.tunein;

final class RefreshRunnable
    implements Runnable
{

    final RefreshTask task;

    RefreshRunnable(RefreshTask refreshtask)
    {
        task = refreshtask;
    }

    @Override
    public final void run()
    {
        if(task.owner.listView != null && task.owner.adapter != null)
            task.owner.adapter.setItems(task.owner.adapter.getItems());
    }
}
