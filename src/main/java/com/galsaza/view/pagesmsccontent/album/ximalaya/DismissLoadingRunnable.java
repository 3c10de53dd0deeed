/*
 * Hides the wait message for the owning AnchorDetailFragment's activity when run.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import com.galsaza.app.WAApplication;

final class DismissLoadingRunnable implements Runnable
{

    final AnchorDetailFragment owner;

    DismissLoadingRunnable(AnchorDetailFragment anchorfragment)
    {
        owner = anchorfragment;
    }

    @Override
    public void run()
    {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    }
}
