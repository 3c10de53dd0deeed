/*
 * Handles clicks on the header's left button, whose role follows editMode: in edit mode it opens
 * the shared input dialog to create a folder, otherwise it acts as back.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.event.MenuModel;

final class HeaderButtonListener implements View.OnClickListener {
    final MyMusicFragment fragment;

    @Override
    public final void onClick(View view) {
        if (fragment.editMode) {
            fragment.inputDialog.setTitleText(fragment.resources.getString(R.string.my_music_mkdir));
            fragment.inputDialog.setHint(fragment.resources.getString(R.string.my_music_mkdir_holder));
            // Clears text left over from an earlier use, since the same dialog instance is reused.
            fragment.inputDialog.setInputText("");

            // Replaces whatever callback the shared dialog held before.
            fragment.inputDialog.callback = new MkdirDialogListener(this);
            fragment.inputDialog.show();
        } else {
            // The MenuModel notification runs before the fragment is popped off the back stack.
            MenuModel.getInstance().notifyLocMusicBars();
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    HeaderButtonListener(MyMusicFragment myMusicFragment) {
        fragment = myMusicFragment;
    }
}
