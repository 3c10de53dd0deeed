/*
 * Handles the reply to the main fragment's second-tab list request. It hides the wait message and
 * shows the list as tab 1; on failure it shows an error toast and redraws whatever tab 1 already
 * held.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qingting.GroupListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.o.QingtingBase;

import java.util.List;

final class IHeartSearchCallback implements GroupListListener {
    final QingtingMainFragment owner;

    IHeartSearchCallback(QingtingMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onError() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        // setRefreshing(true) is passed only when tab 1 has nothing to show.
        if (this.owner.secondTabItems == null || this.owner.secondTabItems.size() <= 0) {
            this.owner.setRefreshing(true);
        }
        // Any exception from the toast or the redraw is caught and dropped, so the callback
        // returns normally.
        try {
            WAApplication.instance.showToast(this.owner.getActivity(), this.owner.resources.getString(R.string.sourcemanage_iheart_search_006));
            this.owner.showItems(1, this.owner.secondTabItems);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onListLoaded(List<QingtingBase> list) {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        if (list == null || list.size() <= 0) {
            this.owner.setRefreshing(true);
        }
        // A loaded list replaces the previous tab 1 items instead of being added to them.
        this.owner.secondTabItems = list;
        this.owner.showItems(1, this.owner.secondTabItems);
    }
}
