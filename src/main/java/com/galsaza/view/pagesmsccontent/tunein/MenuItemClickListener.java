/*
 * Routes a tap on a TuneInSearchFragment result row by the item's type: "link" opens a browse
 * view, "audio" plays it, and any other type, including null, shows its sections.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.action.tunein.browse.BrowseItem;

final class MenuItemClickListener implements AdapterView.OnItemClickListener
{
    final TuneInSearchFragment fragment;

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        // Position 0 is the list's pull header, so the first item is at position 1.
        BrowseItem item = fragment.tuneInAdapter.getItems().get(position - 1);
        // The null check comes first, so equals is never called on a null type.
        if (item.type != null) {
            if (item.type.equals("link")) {
                TuneInSearchFragment.showBrowseItem(fragment, item);
            } else if (item.type.equals("audio")) {
                TuneInSearchFragment.playItem(fragment, item);
            } else {
                TuneInSearchFragment.showSections(fragment, item);
            }
        } else {
            TuneInSearchFragment.showSections(fragment, item);
        }
    }
    
    MenuItemClickListener(TuneInSearchFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
