/*
 * Toggles the fragment between a read-only playlist list and an editable one on each click. The
 * branch it takes depends on the fragment's editMode flag, which is flipped only after that branch
 * runs. Entering edit mode builds a fresh NamedEntry list from the folder store and keeps it in
 * fragment.items, where SongListCallback, MkdirDialogListener and RenameDialogListener read and
 * change it.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import config.ThemeColors;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ListView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.EditMusicAdapter;
import com.galsaza.model.NamedEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles moreButton. Leaving edit mode reloads the read-only list and restores the back icon.
 * Entering it builds an editable list and turns the back button into an add button, with its word.
 */
final class EditToggleListener implements View.OnClickListener {
    /**
     * Owning fragment; every piece of state this listener reads or writes (flag, buttons, stores,
     * items, list view) lives on it.
     */
    final MyMusicFragment fragment;

    @Override
    public final void onClick(View v) {
        if (fragment.editMode) {
            // Rebuilds the read-only adapter from storage, so changes written straight to the
            // folder store while editing now appear.
            fragment.loadPlaylists();
            // Clears the old background before the tinted back icon replaces it.
            fragment.backButton.setBackgroundResource(0);
            fragment.moreButton.setText(R.string.my_music_edit);
            fragment.backButton.setText(R.string.global_back);
            Drawable imageDrawable = fragment.resources.getDrawable(R.drawable.select_icon_menu_back);
            imageDrawable = DrawableUtils.wrapDrawable(imageDrawable);
            // Tints the icon with a state list built from the accent and selected-accent colors;
            // the add icon below is tinted the same way.
            DrawableCompat.setTintList(imageDrawable, DrawableUtils.createColorStateList(ThemeColors.accentColor, ThemeColors.accentSelectedColor));
            if (imageDrawable != null) {
                fragment.backButton.setBackground(imageDrawable);
            }
        } else {
            ListView _listView = fragment.listView;
            // A new list is made on each entry into edit mode; the adapter and both dialogs add,
            // rename and remove entries in this same list.
            fragment.items = new ArrayList<NamedEntry>();
            List<String> folderNames = fragment.dirManager.getFolderNames();
            for (String folderName : folderNames) {
                // Each entry pairs a folder name with the count the song store reports for it.
                fragment.items.add(new NamedEntry(folderName, fragment.songManager.countInFolder(folderName)));
            }

            EditMusicAdapter adapter = new EditMusicAdapter(fragment.getActivity(),
                    fragment.items,
                    fragment.listView);
            // The callback receives delete and rename actions from the adapter's rows.
            adapter.setListener(new SongListCallback(fragment, adapter));
            _listView.setAdapter(adapter);
            Drawable imageDrawable = fragment.resources.getDrawable(R.drawable.select_icon_mymusic_edit_add);
            imageDrawable = DrawableUtils.wrapDrawable(imageDrawable);
            DrawableCompat.setTintList(imageDrawable, DrawableUtils.createColorStateList(ThemeColors.accentColor, ThemeColors.accentSelectedColor));
            if (imageDrawable != null) {
                fragment.backButton.setBackground(imageDrawable);
            }
            fragment.moreButton.setText(R.string.my_music_done);
            fragment.backButton.setText(R.string.my_music_mkdir);
        }
        // Flipped last, so both branches above test the state being left.
        fragment.editMode = !fragment.editMode;
    }

    EditToggleListener(MyMusicFragment fragment) {
        this.fragment = fragment;
    }
}
