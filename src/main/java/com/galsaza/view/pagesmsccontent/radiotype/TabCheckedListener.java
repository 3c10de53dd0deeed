/*
 * Switches RadioGenreFragment between its two tabs by swapping the list the shared adapter shows.
 * It loads page 1 for a tab whose list is still empty.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.widget.RadioGroup;

import com.galsaza.view.pagesmsccontent.radio.model.SortTypes;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final RadioGenreFragment parent;

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        // n is the id of the checked button, and an id matching neither tab changes nothing.
        if (n == this.parent.firstTab.getId()) {
            this.parent.selectedTab = 1;
            this.parent.adapter.setItems(this.parent.firstTabItems);
            // A tab is fetched only while its list is empty, so switching back to a loaded tab
            // just redraws it. The page counters are not reset, so load-more carries on from where
            // that tab stopped.
            if (this.parent.firstTabItems.size() == 0) {
                this.parent.dataSource.loadStations(this.parent.sourceId, this.parent.category.country, SortTypes.RANK, "1", 1, this.parent.loadCallback);
            }
            else {
                this.parent.adapter.notifyDataSetChanged();
            }
        }
        else if (n == this.parent.secondTab.getId()) {
            this.parent.selectedTab = 2;
            this.parent.adapter.setItems(this.parent.secondTabItems);
            if (this.parent.secondTabItems.size() == 0) {
                // Requests page "1" sorted by station name with tab number 2, so
                // AppendGenreItemsTask appends the result to secondTabItems.
                this.parent.dataSource.loadStations(this.parent.sourceId, this.parent.category.country, SortTypes.STATION_NAME, "1", 2, this.parent.loadCallback);
            }
            else {
                this.parent.adapter.notifyDataSetChanged();
            }
        }

    }

    TabCheckedListener(RadioGenreFragment radioGenreFragment) {
        this.parent = radioGenreFragment;
    }
}
