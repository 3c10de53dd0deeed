/*
 * Completes an unsubscribe request from DeleteDialogListener. On success it sends a Remove_Item
 * message for the stored index, so the handler drops that row. On error the list stays unchanged.
 * No loading message was shown for this request, so none is hidden.
 */
package com.galsaza.view.pagesmsccontent.qobuz.user.playlist;

import android.os.Bundle;
import android.os.Message;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class RemoveItemCallback implements ListListener {
    final PlaylistFragment fragment;
    final int index;
    
    RemoveItemCallback(PlaylistFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }
    
    @Override
    public void onListLoaded(List<DeviceModelBase> list) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("Key", "Remove_Item");
        bundle.putInt("Curr_Index", index);
        msg.setData(bundle);
        fragment.handler.sendMessage(msg);
    }
    
    @Override
    public void onError() {
        // do nothing
    }
}
