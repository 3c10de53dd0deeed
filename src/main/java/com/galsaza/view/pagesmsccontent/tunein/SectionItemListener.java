/*
 * Forwards an action on entry i of the given list to TuneInSearchFragment.loadItem; i must be a
 * valid index into that list.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.action.tunein.browse.BrowseItem;
import com.galsaza.action.tunein.browse.ItemActionListener;

import java.util.List;

final class SectionItemListener implements ItemActionListener
{
    final TuneInSearchFragment fragment;
    
    @Override
    public void onItemAction(int i, List<BrowseItem> list) {
        TuneInSearchFragment.loadItem(fragment, list.get(i));
    }
    
    SectionItemListener(TuneInSearchFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
