/*
 * Receives TuneIn browse results for TuneInSearchFragment. A loaded item goes into a ListUpdater
 * posted on the fragment's handler, so the list changes happen on that handler's thread; if
 * handler is null, the result is dropped. On failure it shows the empty hint, hides the result
 * list and calls showMessageOnUi with false, all directly on the calling thread.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;

import com.galsaza.action.tunein.BrowseListener;
import com.galsaza.action.tunein.browse.BrowseItem;
import com.galsaza.app.WAApplication;

final class ItemLoadListener  implements BrowseListener
{
    final TuneInSearchFragment fragment;
    
    @Override
    public void onLoaded(BrowseItem browseitem) {
        if (fragment.handler != null) {
            fragment.handler.post(new ListUpdater(this, browseitem));
        }
    }
    
    @Override
    public void onFailure() {
        fragment.emptyHintView.setVisibility(View.VISIBLE);
        fragment.resultList.setVisibility(View.GONE);
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
    
    ItemLoadListener(TuneInSearchFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
