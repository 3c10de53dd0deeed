/*
 * Opens the detail page for a tapped album: it looks up the item at the stored position in the
 * fragment's items, converts it with AlarmItem.toDetail and replaces the current fragment with a
 * new AlbumDetailFragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz.discography;

import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.alarm.AlarmItem;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;

final class ItemClickTask implements Runnable {
    final int position;
    final ItemClickListener owner;

    ItemClickTask(ItemClickListener itemclicklistener, int i) {
        owner = itemclicklistener;

        position = i;
    }

    @Override
    public final void run() {
        AlbumDetailFragment albumdetailfragment = new AlbumDetailFragment();
        // Every item must be an AlarmItem, since the cast below assumes it.
        DeviceModelBase devicemodelbase = owner.fragment.items.get(position);
        albumdetailfragment.setAlbum(AlarmItem.toDetail((AlarmItem) devicemodelbase));
        BaseChartsFragment.replaceFragment(owner.fragment.getActivity(), albumdetailfragment);
    }
}
