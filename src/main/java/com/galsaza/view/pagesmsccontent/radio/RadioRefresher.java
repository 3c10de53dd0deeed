/*
 * Runnable posted by RadioFragment.update that calls notifyDataSetChanged on the fragment's list
 * adapter, skipping the call while it is null.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class RadioRefresher
	implements Runnable {
    
    final RadioFragment fragment;
    
    RadioRefresher(RadioFragment fragment) {
    	this.fragment = fragment;
    }
    
    @Override
    public final void run() {
  	  	if(fragment.listAdapter != null){
  	  		fragment.listAdapter.notifyDataSetChanged();
  	  	}
    }
}
