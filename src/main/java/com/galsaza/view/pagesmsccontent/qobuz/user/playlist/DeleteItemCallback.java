/*
 * Completes a server-side playlist deletion. Either outcome hides the please-wait message that
 * DeleteDialogListener showed. On success it sends a Remove_Item message with the stored index, so
 * the handler drops that row. On error the list is left as it is.
 */
package com.galsaza.view.pagesmsccontent.qobuz.user.playlist;

import android.os.Bundle;
import android.os.Message;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class DeleteItemCallback implements ListListener {
    final PlaylistFragment fragment;
    final int index;
    
    DeleteItemCallback(PlaylistFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }
    
    @Override
    public void onListLoaded(List<DeviceModelBase> list) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("Key", "Remove_Item");
        bundle.putInt("Curr_Index", index);
        msg.setData(bundle);
        fragment.handler.sendMessage(msg);
    }
    
    @Override
    public void onError() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
