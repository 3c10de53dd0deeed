/*
 * Forwards an icon tap on a row to the fragment's handler as a Del_Status message carrying the row
 * position, which shows the delete button on that row only and hides it on every other row.
 */
package com.galsaza.view.pagesmsccontent.qobuz.user.playlist;

import android.os.Bundle;
import android.os.Message;

import com.galsaza.adapter3.OnIconClickListener;

final class DeleteStatusListener implements OnIconClickListener {
    final PlaylistFragment fragment;
    
    DeleteStatusListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(int position) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("Key", "Del_Status");
        bundle.putInt("Curr_Index", position);
        msg.setData(bundle);
        fragment.handler.sendMessage(msg);
    }
}
