/*
 * Applies a rename chosen in the shared input dialog to one editable row, to its folder in the
 * folder store and to its entries in the song store. It then refreshes the adapter and the
 * empty-state panel.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.app.Dialog;
import android.view.View;

import com.galsaza.model.NamedEntry;
import com.galsaza.view.dialog.DialogCallback;

import java.util.List;

final class RenameDialogListener implements DialogCallback {
    final SongListCallback parentCallback;
    final String originalName;
    final NamedEntry item;
    final List items;

    @Override
    public final void onDialogChoice(Dialog dialog, String newName) {
        // An empty or already-existing name closes the dialog with nothing changed.
        if (newName.length() <= 0 || parentCallback.fragment.dirManager.folderExists(newName)) {
            dialog.dismiss();
            return;
        }

        // Both stores are renamed using the name captured when the dialog opened, so the folder
        // and its contents keep matching names.
        parentCallback.fragment.dirManager.renameFolder(originalName, newName);
        parentCallback.fragment.songManager.renameFolder(originalName, newName);
        // The row object is updated in place, so the list size stays the same.
        item.title = newName;
        parentCallback.adapter.notifyDataSetChanged();
        dialog.dismiss();
        MyMusicFragment fragment=parentCallback.fragment;
        boolean isEmptyPlayList=items.size() > 0 ? false : true;
        if(isEmptyPlayList){
            fragment.layoutList.setVisibility(View.VISIBLE);
        }else{
            fragment.layoutList.setVisibility(View.GONE);
        }
    }

    RenameDialogListener(SongListCallback songListCallback, String originalName2, NamedEntry item2, List list) {
        parentCallback = songListCallback;
        originalName = originalName2;
        item = item2;
        items = list;
    }
}
