/*
 * Callbacks ConnectTask makes on its worker thread to report an item's first reply.
 */
package com.galsaza.view.pageintercomview;

public abstract interface IntercomListener {
	public abstract void onConnected(IntercomItem item);
	
	public abstract void onBusy(IntercomItem item);
	
	public abstract void onNoMemory(IntercomItem item);
}
