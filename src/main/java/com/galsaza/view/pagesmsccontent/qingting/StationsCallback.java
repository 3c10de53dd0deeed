/*
 * Handles replies to the entry stations requests. Both outcomes clear the loading flag, so
 * loadStations can run again, and hide the wait message. Errors show a failure toast, and loaded
 * pages go to ListUpdateTask.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qingting.PagedListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.o.QingtingItem;

import java.util.List;

final class StationsCallback implements PagedListener {
    final QingtingEntryStationsFragment owner;

    StationsCallback(QingtingEntryStationsFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onError() {
        this.owner.loading = false;
        this.owner.dismissLoading();

        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        WAApplication.instance.showToast(this.owner.getActivity(), this.owner.resources.getString(R.string.iheart_radio_loadfail));
        if (this.owner.handler != null) {
            // The empty-state flag is set only when nothing is listed, so a later page that fails
            // keeps the shown stations.
            if (this.owner.stations == null || this.owner.stations.size() <= 0) {
                this.owner.setLoading(true);
            }
        }
    }

    @Override
    public final void onPageLoaded(int total, List<QingtingItem> items) {
        // total is stored before the merge task runs, because that task compares the listed count
        // with it.
        this.owner.total = total;
        this.owner.loading = false;
        this.owner.dismissLoading();

        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        if (this.owner.handler != null) this.owner.handler.post(new ListUpdateTask(this, items));
    }
}
