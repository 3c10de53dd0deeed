/*
 * Handles taps on a folder row, reading the row's title from whichever adapter is set. In pick
 * mode, the tap adds the fragment's target album to that folder and closes the screen. Otherwise,
 * outside edit mode, it opens the folder's detail screen; in edit mode the tap does nothing.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.EditMusicAdapter;
import com.galsaza.adapter.MenuMusicAdapter;
import com.galsaza.model.event.MenuModel;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class MusicFolderClickListener implements AdapterView.OnItemClickListener {
    final MyMusicFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String title = null;
        // position indexes the adapter's own item list; both adapter types expose a title field on
        // their items.
        ListAdapter adapter = fragment.listView.getAdapter();
        if (adapter instanceof MenuMusicAdapter) {
            MenuMusicAdapter menuAdapter = (MenuMusicAdapter) adapter;
            title = menuAdapter.getItems().get(position).title;
        } else if (adapter instanceof EditMusicAdapter) {
            EditMusicAdapter editAdapter = (EditMusicAdapter) adapter;
            title = editAdapter.getItems().get(position).title;
        }

        // Pick mode is checked first and always returns, so edit mode has no effect here while
        // picking.
        if (fragment.pickMode) {
            // A pick-mode tap with no target album returns without any action.
            if (fragment.targetItem != null) {
                // If the album is already in the folder, a toast is shown and the screen is popped
                // without inserting.
                if (fragment.songManager.existsInFolder(fragment.targetItem, title)) {
                    WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.my_music_existssong));
                    fragment.getActivity().getSupportFragmentManager().popBackStack();
                    return;
                }

                fragment.songManager.insertIntoFolder(fragment.targetItem, title);
                WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.my_music_addsong));

                // After inserting, the MenuModel notification runs before the screen is closed.
                MenuModel.getInstance().notifyLocMusicBars();
                fragment.getActivity().getSupportFragmentManager().popBackStack();
            }
            return;
        }

        if (!fragment.editMode && title != null) {
            MyMusicDetailFragment detailFragment = new MyMusicDetailFragment();
            Activity mActivity = fragment.getActivity();
            if (mActivity != null) {
                // The folder title serves as the queue name, the detail title and the favorite
                // tag.
                detailFragment.setQueueName(title);
                detailFragment.setDetailTitle(title);
                detailFragment.setFavoriteTag(title);
                FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, detailFragment, true);
            }
        }
    }

    MusicFolderClickListener(MyMusicFragment myMusicFragment) {
        fragment = myMusicFragment;
    }
}
