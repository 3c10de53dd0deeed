/*
 * Receives delete and edit actions from the editable adapter's rows, keeping fragment.items, the
 * adapter and the folder store in step. Edit only opens the shared dialog; the rename itself
 * happens in RenameDialogListener.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.EditMusicAdapter;
import com.galsaza.adapter.EditCallback;
import com.galsaza.model.NamedEntry;

import java.util.List;

final class SongListCallback implements EditCallback {
    final MyMusicFragment fragment;
    final EditMusicAdapter adapter;

    @Override
    public final void onDelete(int position, List<NamedEntry> items) {
        // Read before removal, because the title is needed for the store calls below.
        NamedEntry entry = items.get(position);
        // The row leaves the list and adapter before the folder's contents and then the folder are
        // deleted from the store.
        items.remove(position);
        adapter.notifyDataSetChanged();
        fragment.dirManager.deleteAlbumsInFolder(entry.title);
        fragment.dirManager.removeFolder(entry.title);
        boolean isEmptyPlayList=items.size() > 0 ? false : true;
        if(isEmptyPlayList){
            fragment.layoutList.setVisibility(View.VISIBLE);
        }else{
            fragment.layoutList.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onEdit(int position, List<NamedEntry> items) {
        NamedEntry entryItem = items.get(position);
        String str = items.get(position).title;
        fragment.inputDialog.setTitleText(fragment.getString(R.string.my_music_updir));
        // An empty title shows the placeholder hint instead of prefilled text.
        if (str.length() > 0) {
            fragment.inputDialog.setInputText(str);
        } else {
            fragment.inputDialog.setHint(fragment.getString(R.string.my_music_mkdir_holder));
        }

        // The old name is captured now, so the rename still targets the stored folder after the
        // row's title changes.
        fragment.inputDialog.callback = new RenameDialogListener(this, str, entryItem, items);
        fragment.inputDialog.show();
    }

    SongListCallback(MyMusicFragment myMusicFragment, EditMusicAdapter editMusicAdapter) {
        fragment = myMusicFragment;
        adapter = editMusicAdapter;
    }


}
