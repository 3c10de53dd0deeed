/*
 * Leaves edit mode when the finish button is tapped. It flips the fragment's shared editMode flag,
 * and when the result is false the adapter drops its edit rows and the grid returns to two columns
 * with its pull and loading settings reapplied. The Edit message then lets the handler swap the
 * finish and more buttons.
 */
package com.galsaza.view.pagesmsccontent.qobuz.user.playlist;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.pulltorefresh.library.view.p;

final class DoneClickListener implements View.OnClickListener {
    final PlaylistFragment fragment;
    
    DoneClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        // Toggles rather than sets, so a tap while editMode is already false turns it on without
        // any layout change.
        fragment.editMode = !fragment.editMode;

        if (!fragment.editMode) {
            fragment.adapter.setEditMode(false);
            fragment.adapter.notifyDataSetChanged();
            fragment.gridView.setMode(p.PULL_FROM_END);
            fragment.gridView.getRefreshableView().setNumColumns(2);
            fragment.gridView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(Color.WHITE));
            fragment.gridView.getRefreshableView().setScrollingCacheEnabled(false);
        }

        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("Key", "Edit");
        msg.setData(bundle);
        fragment.handler.sendMessage(msg);
    }
}
