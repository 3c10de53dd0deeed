/*
 * Records the item at the acted-on index as the owner's selectedItem, then calls
 * NetRadioMenuFragment.loadSelectedItem. The field must be set before that call, which works on
 * it.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import java.util.List;

import com.galsaza.action.tunein.browse.BrowseItem;
import com.galsaza.action.tunein.browse.ItemActionListener;

final class ContentSelectListener
    implements ItemActionListener {
    final NetRadioMenuFragment owner;

    ContentSelectListener(NetRadioMenuFragment netradiomenufragment) {
        owner = netradiomenufragment;
    }

    @Override
    public final void onItemAction(int i, List<BrowseItem> list) {
        owner.selectedItem = list.get(i);
        NetRadioMenuFragment.loadSelectedItem(owner);
    }
}
