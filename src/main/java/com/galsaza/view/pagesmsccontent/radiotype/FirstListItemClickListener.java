/*
 * Opens an item from the first ForYouFragment list. The station at the clicked id is read from
 * stations1, and its shareUrl decides whether it opens as station detail or as a track list. A
 * shareUrl with neither marker does nothing.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

final class FirstListItemClickListener implements AdapterView.OnItemClickListener {
 final ForYouFragment owner;

 FirstListItemClickListener(ForYouFragment owner) {
 this.owner = owner;
 }

 @Override
 public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
 RadioStation station = this.owner.stations1.get((int) id);
 // Checked first, so a shareUrl containing both markers opens station detail.
 if (station.shareUrl.contains(ContentTypes.STATION)) {
 ForYouFragment.openStationDetail(this.owner, (int) id, this.owner.stations1);
 } else if (station.shareUrl.contains(ContentTypes.PODCAST)) {
 ForYouFragment.openStationTracks(this.owner, (int) id, this.owner.stations1);
 }
 }
}
