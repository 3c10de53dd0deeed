/*
 * Routes a tap in NetRadioMenuFragment's list by the tapped BrowseItem's type. "link" opens the
 * link and "audio" plays it. A null type or any other type opens the item's sections.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.action.tunein.browse.BrowseItem;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final NetRadioMenuFragment owner;

    ItemClickListener(NetRadioMenuFragment netradiomenufragment) {
        owner = netradiomenufragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // the list has one header row before the items
        BrowseItem browseitem = owner.adapter.getItems().get(i - 1);
        // Null is tested first because equals is called on type below; a null type is handled the
        // same way as an unknown type.
        if (browseitem.type == null) {
            NetRadioMenuFragment.openSections(owner, browseitem);
            return;
        }
        if (browseitem.type.equals("link")) {
            NetRadioMenuFragment.openLink(owner, browseitem);
            return;
        }
        if (browseitem.type.equals("audio")) {
            NetRadioMenuFragment.playAudio(owner, browseitem);
            return;
        } else {
            NetRadioMenuFragment.openSections(owner, browseitem);
            return;
        }
    }
}
