/*
 * Applies the list and button changes that the fragment's helper listeners request, decoding each
 * Message by its Key string. Edit swaps the finish and more buttons according to editMode, and
 * Del_Status shows the delete button on one row only. Remove_Item drops one row and clears all
 * delete buttons, and Refresh clears all delete buttons. Every change to the list ends by handing
 * playlists to the adapter and notifying it.
 */
package com.galsaza.view.pagesmsccontent.qobuz.user.playlist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galsaza.model.data.DeviceDetail;
import com.galsaza.model.data.DeviceModelBase;

final class PlaylistHandler extends Handler {
    final PlaylistFragment fragment;
    
    PlaylistHandler(PlaylistFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        Bundle bundle = msg.getData();
        // A Key that matches none of the branches below leaves the screen unchanged.
        String strKey = bundle.getString("Key");
        if (strKey.equals("Edit")) {
            if (fragment.editMode) {
                fragment.finishButton.setVisibility(View.VISIBLE);
                fragment.moreButton.setVisibility(View.INVISIBLE);
            } else {
                fragment.finishButton.setVisibility(View.INVISIBLE);
                fragment.moreButton.setVisibility(View.VISIBLE);
            }
        } else if (strKey.equals("Del_Status")) {   // show delete button on view
            int nIndex = bundle.getInt("Curr_Index");
            // Example: with rows 0 to 3 and Curr_Index 2, only row 2 gets deleteVisible true;
            // entries that are not DeviceDetail are skipped.
            for (int i=0; i<fragment.playlists.size(); i++) {
                DeviceModelBase pl = fragment.playlists.get(i);
                if (pl instanceof DeviceDetail) {
                    DeviceDetail detail = (DeviceDetail) pl;
                    if (i == nIndex) {
                        detail.deleteVisible = true;
                    } else {
                        detail.deleteVisible = false;
                    }
                    fragment.playlists.set(i, detail);
                }
            }

            fragment.adapter.setItems(fragment.playlists);
            fragment.adapter.notifyDataSetChanged();
        } else if (strKey.equals("Remove_Item")) {  // remove item in list view.
            int nIndex = bundle.getInt("Curr_Index");
            // Removes by position, so the index must still refer to the same row as when the
            // request started.
            fragment.playlists.remove(nIndex);
            // An emptied list shows the empty hint and an empty grid.
            if (fragment.playlists == null || fragment.playlists.size() <= 0) {
                fragment.setEmptyHintVisible(true);
                fragment.adapter.setItems(fragment.playlists);
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.setEmptyHintVisible(false);

                for (int i=0; i<fragment.playlists.size(); i++) {
                    DeviceModelBase pl = fragment.playlists.get(i);
                    if (pl instanceof DeviceDetail) {
                        DeviceDetail detail = (DeviceDetail) pl;
                        detail.deleteVisible = false;
                        fragment.playlists.set(i, detail);
                    }
                }

                fragment.adapter.setItems(fragment.playlists);
                fragment.adapter.notifyDataSetChanged();
            }
        } else if (strKey.equals("Refresh")) {  // hide delete button on view
            // Curr_Index arrives with Refresh but is not read; every row is reset.
            for (int i=0; i<fragment.playlists.size(); i++) {
                DeviceModelBase pl = fragment.playlists.get(i);
                if (pl instanceof DeviceDetail) {
                    DeviceDetail detail = (DeviceDetail) pl;
                    detail.deleteVisible = false;
                    fragment.playlists.set(i, detail);
                }
            }

            fragment.adapter.setItems(fragment.playlists);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
