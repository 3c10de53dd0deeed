/*
 * Redraws RadioTypeFragment's dataBean by calling notifyDataSetChanged on it, and does nothing
 * while dataBean is null.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

final class ListAdapterRefreshRunnable implements Runnable {
	final RadioTypeFragment owner;
	ListAdapterRefreshRunnable(RadioTypeFragment rf)
	{
		owner = rf;
	}
	
	 @Override
     public void run() {
         if (owner.dataBean != null) {
             owner.dataBean.notifyDataSetChanged();
         }
     }
}
