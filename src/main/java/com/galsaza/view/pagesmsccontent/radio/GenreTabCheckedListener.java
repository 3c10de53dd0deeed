/*
 * Switches the genre fragment between its two sort tabs. It records the chosen tab and points the
 * shared adapter at that tab's list. If the list is still empty it shows a wait message and
 * requests page 1; otherwise it just redraws.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.widget.RadioGroup;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.model.SortTypes;

final class GenreTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final GenreTypeFragment owner;

    GenreTabCheckedListener(GenreTypeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == owner.radioOne.getId()) {
            owner.currentTab = 1;
            owner.adapter.setItems(owner.tabOneItems);
            // An empty list means the tab has not loaded yet. Results arrive later through
            // AppendItemsTask, which also clears the wait message.
            if (owner.tabOneItems.size() == 0) {
                WAApplication.instance.showMessageOnUi(owner.getActivity(), true, owner.resources.getString(R.string.pleasewait));
                owner.loader.loadPage(SortTypes.RANK, "1", 1, owner.loadCallback);
            } else {
                owner.adapter.notifyDataSetChanged();
            }
        } else if (checkedId == owner.radioTwo.getId()) {
            owner.currentTab = 2;
            owner.adapter.setItems(owner.tabTwoItems);
            // Tab 2 sorts by station name. Its counter tabTwoPage stays at 1 here, so the first
            // pull-up asks for page 2.
            if (owner.tabTwoItems.size() == 0) {
                WAApplication.instance.showMessageOnUi(owner.getActivity(), true, owner.resources.getString(R.string.pleasewait));
                owner.loader.loadPage(SortTypes.STATION_NAME, "1", 2, owner.loadCallback);
            } else {
                owner.adapter.notifyDataSetChanged();
            }
        }
    }
}
