/*
 * Runnable that tells the list adapter of a RhapsodyAlarmSelectFragment that its data changed. It
 * lets the refresh be handed to anything that runs a Runnable.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class NotifyDataSetChangedRunnable implements Runnable {

    NotifyDataSetChangedRunnable(RhapsodyAlarmSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.listAdapter.notifyDataSetChanged();
    }

    private final RhapsodyAlarmSelectFragment owner;
}
