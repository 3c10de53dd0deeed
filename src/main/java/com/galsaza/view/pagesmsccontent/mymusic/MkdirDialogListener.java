/*
 * Receives the name typed into the create-folder dialog. A valid name is saved to the folder store
 * and appended to the editable list with a count of zero, and then the empty-state panel is
 * updated.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.app.Dialog;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.EditMusicAdapter;
import com.galsaza.model.NamedEntry;
import com.galsaza.view.dialog.DialogCallback;

final class MkdirDialogListener implements DialogCallback {
    final HeaderButtonListener headerListener;

    @Override
    public final void onDialogChoice(Dialog dialog, String newName) {
        // An empty or already-used name shows a toast and leaves the dialog open, because dismiss
        // is skipped on this path.
        if (newName.length() <= 0 || headerListener.fragment.dirManager.folderExists(newName)) {
            WAApplication.instance.showToast(headerListener.fragment.getActivity(), headerListener.fragment.getString(R.string.my_music_existsdir));
        } else {
            headerListener.fragment.dirManager.addFolder(newName);
            headerListener.fragment.items.add(new NamedEntry(newName, 0));
            ((EditMusicAdapter) headerListener.fragment.listView.getAdapter()).notifyDataSetChanged();
            dialog.dismiss();
            MyMusicFragment fragment=headerListener.fragment;
            // The list has just gained an entry, so this branch always hides the empty layout.
            boolean isEmptyPlayList=headerListener.fragment.items.size() > 0 ? false : true;
            if(isEmptyPlayList){
                fragment.layoutList.setVisibility(View.VISIBLE);
            }else{
                fragment.layoutList.setVisibility(View.GONE);
            }
        }
    }

    MkdirDialogListener(HeaderButtonListener headerListener2) {
        headerListener = headerListener2;
    }
}
