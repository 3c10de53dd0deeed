/*
 * Opens the next screen for a tapped row of the main fragment, chosen by the current tab. Tab 0
 * rows are episodes that open their entry stations list, and tab 1 rows are schedules that open a
 * stations list for that category.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.o.QingtingEpisode;
import com.galsaza.model.o.QingtingSchedule;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final QingtingMainFragment owner;

    ItemClickListener(QingtingMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int pos, long id) {
        if (this.owner.currentTab == 0) {
            // pos indexes firstTabItems directly, so that list must match the rows the adapter
            // shows.
            QingtingEpisode episode = (QingtingEpisode) this.owner.firstTabItems.get(pos);
            // Tapping a live episode opens nothing.
            if (episode.isLive == true) {
                return;
            }
            QingtingEntryStationsFragment fragment = new QingtingEntryStationsFragment();
            fragment.setStation(episode);
            FragmentNavigator.addFragment(this.owner.getActivity(), R.id.vfrag, fragment, true);
            this.owner.getActivity();
        } else {
            // Any tab other than 0 or 1 is ignored.
            if (this.owner.currentTab != 1)
                return;
            QingtingSchedule schedule = (QingtingSchedule) this.owner.secondTabItems.get(pos);
            QingtingStationsFragment fragment = new QingtingStationsFragment();
            fragment.setCategory(schedule);
            FragmentNavigator.addFragment(this.owner.getActivity(), R.id.vfrag, fragment, true);
            this.owner.getActivity();
        }
    }
}
