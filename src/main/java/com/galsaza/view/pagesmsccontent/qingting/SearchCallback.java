/*
 * Handles the main fragment's first-tab list. It hides the wait message, builds tab 0 from three
 * fixed entries plus the loaded ones, and shows it; on failure it shows an error toast and redraws
 * what tab 0 already held. Unlike IHeartSearchCallback, results are appended to firstTabItems,
 * which must already exist.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qingting.GroupListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.o.QingtingBase;
import com.galsaza.model.o.QingtingEpisode;

import java.util.List;

final class SearchCallback implements GroupListListener {
    final QingtingMainFragment owner;

    SearchCallback(QingtingMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onError() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        // setRefreshing(true) is passed only when tab 0 has nothing to show.
        if (this.owner.firstTabItems == null || this.owner.firstTabItems.size() <= 0) {
            this.owner.setRefreshing(true);
        }
        // Exceptions from the toast or the redraw are caught and dropped.
        try {
            WAApplication.instance.showToast(this.owner.getActivity(), this.owner.resources.getString(R.string.sourcemanage_iheart_search_006));
            this.owner.showItems(0, this.owner.firstTabItems);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onListLoaded(List<QingtingBase> list) {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        // The fixed entries are added only when the reply has items: a reply of 5 into an empty
        // list gives 8 rows, and an empty reply adds none.
        if (list == null || list.size() <= 0) {
            this.owner.setRefreshing(true);
        } else {
            // three fixed entries are listed ahead of the loaded ones
            QingtingEpisode e1 = new QingtingEpisode();
            // QingtingEntryStationsFragment.loadStations matches the label sourcemanage_qingting_003
            // to request billboards, so the two must stay in step. The other sequences are sent as
            // the attribute for channel lists.
            e1.sequence = 0;
            e1.label = this.owner.resources.getString(R.string.sourcemanage_qingting_003);
            e1.isLive = false;
            this.owner.firstTabItems.add(e1);
            e1 = new QingtingEpisode();
            e1.sequence = 1242;
            e1.label = this.owner.resources.getString(R.string.sourcemanage_qingting_004);
            e1.isLive = false;
            this.owner.firstTabItems.add(e1);
            e1 = new QingtingEpisode();
            e1.sequence = 1243;
            e1.label = this.owner.resources.getString(R.string.sourcemanage_qingting_005);
            e1.isLive = false;
            this.owner.firstTabItems.add(e1);
        }
        // The loaded entries follow the fixed ones, so when the list starts empty the fixed
        // entries take rows 0 to 2.
        if (list != null) {
            this.owner.firstTabItems.addAll(list);
        }
        this.owner.showItems(0, this.owner.firstTabItems);
    }
}
