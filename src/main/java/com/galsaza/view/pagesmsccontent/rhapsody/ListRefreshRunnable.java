/*
 * When run, redraws the RhapsodyFragment's current list. Modes 0, 1 and 2 notify the track adapter
 * and refresh the header, mode 6 notifies the station adapter, and other modes do nothing.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class ListRefreshRunnable implements Runnable {
  final RhapsodyFragment owner;

  ListRefreshRunnable(RhapsodyFragment rhapsodyFragment) {
    this.owner = rhapsodyFragment;
  }

  @Override
  public final void run() {
    // These nested inequality checks let only modes 0, 1 and 2 reach the track branch below the
    // early return.
    if (this.owner.mode != 2) {
      if (this.owner.mode != 1) {
        if (this.owner.mode != 0) {
          if (this.owner.mode == 6) {
            if (this.owner.stationAdapter != null) {
              this.owner.stationAdapter.notifyDataSetChanged();
            }
          }
          return;
        }
      }
    }
    if (this.owner.trackAdapter != null) {
      this.owner.trackAdapter.notifyDataSetChanged();
    }
    this.owner.updateHeader();
  }
}
