/*
 * Bridges a grid's position click to the list adapter, adding the row's group position fixed at
 * bind time and the adapter's current group list.
 */
package com.galsaza.action.douban;

final class GroupClickListener implements PositionListener {
    final ChannelGroupAdapter adapter;
    final int groupPosition;

    GroupClickListener(ChannelGroupAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public final void onPositionClick(int position) {
        if (adapter.groupListener != null) {
            adapter.groupListener.onGroupItemClick(groupPosition, position, adapter.groups);
        }
    }
}
