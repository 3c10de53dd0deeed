/*
 * Receives the single programme that ItemClickHandler requested for a tap on tab 3. It opens an
 * AlbumInfoFragment for the tapped item with the loaded programme set as pending, reaching the
 * activity through the handler's owning search fragment.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qingting.SingleItemListener;
import com.galsaza.model.o.QingtingItem;
import com.galsaza.model.playlist2.MediaItemBase;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class ItemDetailCallback implements SingleItemListener {
    final ItemClickHandler owner;

    final MediaItemBase item;

    ItemDetailCallback(ItemClickHandler owner, MediaItemBase item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onItemLoaded(QingtingItem loadedItem) {
        AlbumInfoFragment infoFragment = new AlbumInfoFragment();
        infoFragment.setAlbum(this.item);
        infoFragment.setPendingItem(loadedItem);
        FragmentNavigator.addFragment(this.owner.owner.getActivity(), R.id.vfrag, infoFragment, true);
        this.owner.owner.getActivity();
    }
}
