/*
 * Runnable posted by MyRadioFragment.update that refreshes the fragment's list adapter when one is
 * set and does nothing while it is null.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class MyRadioRefresher
	implements Runnable {
    
    final MyRadioFragment fragment;
    MyRadioRefresher(MyRadioFragment fragment) {
    	this.fragment = fragment;
    }

	@Override
    public final void run() {
  	  	if(fragment.listAdapter != null){
  	  		fragment.listAdapter.notifyDataSetChanged();
  	  	}
    }
}
