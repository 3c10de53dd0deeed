/*
 * Handles the reply to a track delete request sent by UsbMediaListFragment.deleteTrack, and keeps
 * the list index of the deleted row for use after success.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.StringCallback;

final class DeleteResultCallback
    implements StringCallback
{

    final int position;
    final UsbMediaListFragment owner;

    DeleteResultCallback(UsbMediaListFragment usbmedialistfragment, int i)
    {
        owner = usbmedialistfragment;
        position = i;
    }

    @Override
    public final void onFailure()
    {
        // Both outcomes first hide the progress message, then toast the result.
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        WAApplication.instance.showToast(owner.getActivity(), WAApplication.instance.getResources().getString(R.string.global_currendownload_delete_failed));
    }

    @Override
    public final void onSuccess(String s)
    {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        WAApplication.instance.showToast(owner.getActivity(), WAApplication.instance.getResources().getString(R.string.global_currendownload_delete_success));
        // Row removal is posted to the fragment's handler, so the list changes on that handler's
        // thread. RemoveItemTask receives this callback and through it the stored position.
        owner.handler.post(new RemoveItemTask(this));
    }
}
