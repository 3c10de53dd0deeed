/*
 * Applies the same selection toggle when a whole row is tapped: it finds the row's check image by
 * id, flips the item's visible flag with the matching icon, and refreshes the activity's selection
 * title.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.galsaza.MusicMecca.R;

final class ItemCheckClickListener implements AdapterView.OnItemClickListener {
    final TabMusicRecentlyMgtActivity activity;

    ItemCheckClickListener(TabMusicRecentlyMgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The row index is used directly as the position in activity.items, so rows and items must
        // be in the same order.
        ImageView checkBtn = (ImageView) view.findViewById(R.id.item_checkedImg);
        if (this.activity.items.get(index).isVisible()) {
            checkBtn.setImageResource(R.drawable.icon_music_checked);
            this.activity.items.get(index).setVisible(false);
        } else {
            checkBtn.setImageResource(R.drawable.icon_music_checked_pressed);
            this.activity.items.get(index).setVisible(true);
        }
        this.activity.updateSelectionTitle();
    }
}
