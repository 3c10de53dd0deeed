/*
 * Receives the result of a list request for a RhapsodyFragment and shows it through the station
 * adapter. Both outcomes first call showMessageOnUi with false and null; on error nothing more
 * happens, so the current stations stay on screen.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.app.WAApplication;

import java.util.List;

final class RadioStationsCallback implements ListCallback {
  final RhapsodyFragment owner;

  RadioStationsCallback(RhapsodyFragment rhapsodyFragment) {
    this.owner = rhapsodyFragment;
  }

  @Override
  public final void onError(Throwable throwable) {
    WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
  }

  @Override
  public final void onLoaded(List list) {
    WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    // Null and empty results are handled alike: the adapter is cleared and the saved-stations hint
    // is shown, while owner.stations keeps its old value.
    if (list == null || list.size() == 0) {
      this.owner.stationAdapter.setItems((List) null);
      RhapsodyFragment.showEmptyView(this.owner.contentView, true, this.owner.resources.getString(R.string.save_radio_stations_for_quick_access));
      return;
    }
    RhapsodyFragment.showEmptyView(this.owner.contentView, false, null);
    this.owner.stations = list;
    this.owner.stationAdapter.setItems(this.owner.stations);
  }
}
