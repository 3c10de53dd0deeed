/*
 * Runnable that calls notifyDataSetChanged on the given EditorsPicksFragment's adapter, so its
 * list redraws when run.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class AdapterRefresher
    implements Runnable {
    
  final EditorsPicksFragment fragment;
    
    AdapterRefresher(EditorsPicksFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
