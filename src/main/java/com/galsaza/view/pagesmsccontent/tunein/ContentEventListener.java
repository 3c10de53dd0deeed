/*
 * Receives the result of the browse started by TuneInBrowseFragment. A failure only calls
 * showMessageOnUi with false. A loaded item is posted to the fragment's handler as a
 * ContentUpdateTask.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.action.tunein.BrowseListener;
import com.galsaza.action.tunein.browse.BrowseItem;
import com.galsaza.app.WAApplication;

final class ContentEventListener
    implements BrowseListener
{

    final TuneInBrowseFragment owner;

    ContentEventListener(TuneInBrowseFragment tuneinbrowsefragment)
    {
        owner = tuneinbrowsefragment;
    }

    @Override
    public final void onFailure()
    {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    }

    @Override
    public final void onLoaded(BrowseItem browseitem)
    {
        // When the handler is null, the result is dropped without any update.
        if(owner.handler != null)
            owner.handler.post(new ContentUpdateTask(this, browseitem));
    }
}
