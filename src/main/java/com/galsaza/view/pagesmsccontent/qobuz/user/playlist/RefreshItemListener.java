/*
 * Forwards the adapter's edit click on a row as a Refresh message, which makes the handler hide
 * the delete button on every row; the position is sent but not used.
 */
package com.galsaza.view.pagesmsccontent.qobuz.user.playlist;

import android.os.Bundle;
import android.os.Message;

import com.galsaza.adapter3.OnEditClickListener;

final class RefreshItemListener implements OnEditClickListener {
    final PlaylistFragment fragment;
    
    RefreshItemListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(int position) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("Key", "Refresh");
        bundle.putInt("Curr_Index", position);
        msg.setData(bundle);
        fragment.handler.sendMessage(msg);
    }
}
