/*
 * Toggles the visible flag of the item at the tapped position in TabMusicRecentlyMgtActivity,
 * swaps the check button between the checked and pressed-checked icons to match, and then
 * refreshes the activity's selection title.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.widget.ImageView;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.RecentlyCheckListener;

final class CheckBoxListener implements RecentlyCheckListener {
    final TabMusicRecentlyMgtActivity activity;

    CheckBoxListener(TabMusicRecentlyMgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckClick(int position, ImageView checkBtn) {
        if (this.activity.items.get(position).isVisible()) {
            checkBtn.setImageResource(R.drawable.icon_music_checked);
            this.activity.items.get(position).setVisible(false);
        } else {
            checkBtn.setImageResource(R.drawable.icon_music_checked_pressed);
            this.activity.items.get(position).setVisible(true);
        }
        // Runs last so the title reflects the flag just changed.
        this.activity.updateSelectionTitle();
    }
}
