/*
 * Enters edit mode when the more button is tapped. It flips the fragment's editMode flag, and when
 * the result is true it puts the adapter into edit mode, switches the grid to one column and
 * reapplies its pull and loading settings. The Edit message sent last makes the handler show the
 * finish button and hide the more button.
 */
package com.galsaza.view.pagesmsccontent.qobuz.user.playlist;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.pulltorefresh.library.view.p;

final class EditModeClickListener implements View.OnClickListener {
    final PlaylistFragment fragment;
    
    EditModeClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        fragment.editMode = !fragment.editMode;

        if (fragment.editMode) {
            fragment.adapter.setEditMode(true);
            fragment.adapter.notifyDataSetChanged();
            fragment.gridView.setMode(p.PULL_FROM_END);
            fragment.gridView.getRefreshableView().setNumColumns(1);
            fragment.gridView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(Color.WHITE));
            fragment.gridView.getRefreshableView().setScrollingCacheEnabled(false);
        }

        // Sent whether or not the layout changed, so the buttons always follow the new editMode
        // value.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("Key", "Edit");
        msg.setData(bundle);
        fragment.handler.sendMessage(msg);
    }
}
