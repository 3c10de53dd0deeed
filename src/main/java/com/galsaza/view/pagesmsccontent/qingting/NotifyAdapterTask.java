/*
 * Redraws the entry stations list; update posts it on fragment hide after checking that the
 * adapter exists.
 */
package com.galsaza.view.pagesmsccontent.qingting;

final class NotifyAdapterTask implements Runnable {
    final QingtingEntryStationsFragment owner;

    NotifyAdapterTask(QingtingEntryStationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.adapter.notifyDataSetChanged();
    }
}
