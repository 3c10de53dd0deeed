/*
 * Turns a cell tap in one group's grid into an ItemActionListener call, adding the group position
 * captured at bind time and the adapter's current groups list.
 */
package com.galsaza.adapter;

final class TtpodClassifyClickListener implements ClassifyListener {
	final TtpodAdapter adapter;
	final int position;
	
	TtpodClassifyClickListener(TtpodAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onItemClick(int pos) {
		if(adapter.listener != null) {
			adapter.listener.onItemAction(position, pos, adapter.groups);
		}
	}

}
