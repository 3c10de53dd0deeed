/*
 * Receives the station list for the first ForYouFragment section. Both outcomes decrement the
 * owner's shared pending-request counter, sourceType, and updates are ignored. Success adds at
 * most three stations to the preview list stations1 and all of them to recentStations, then
 * refreshes adapter1. It then shows either the empty view or the see-all link, depending on
 * whether the preview is empty.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class FirstPageListener implements RadioStationListCallback {
 final ForYouFragment owner;

 FirstPageListener(ForYouFragment owner) {
 this.owner = owner;
 }

 @Override
 public final void onUpdate(int code, List<RadioStation> stations) {
 }

 @Override
 public final void onSuccess(int code, List<RadioStation> stations) {
 // the loading indicator is hidden once every pending request has answered
 this.owner.sourceType--;
 if (this.owner.sourceType == 0) {
 WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
 }
 // Example: 7 stations put the first 3 in stations1 and all 7 in recentStations. Both lists are
 // appended rather than replaced, so a repeated load adds the same stations again.
 if (stations.size() > 3) {
 this.owner.stations1.addAll(stations.subList(0, 3));
 } else {
 this.owner.stations1.addAll(stations);
 }
 this.owner.recentStations.addAll(stations);
 this.owner.adapter1.notifyDataSetChanged();
 if (this.owner.stations1.size() == 0) {
 this.owner.emptyRecentlyView.setVisibility(View.VISIBLE);
 this.owner.seeAllView1.setVisibility(View.INVISIBLE);
 return;
 }
 this.owner.emptyRecentlyView.setVisibility(View.GONE);
 this.owner.seeAllView1.setVisibility(View.VISIBLE);
 }

 @Override
 public final void onError() {
 // Errors count down too, so a failed request still lets the indicator be hidden once the others
 // answer; the lists and views stay as they were.
 this.owner.sourceType--;
 if (this.owner.sourceType == 0) {
 WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
 }
 }
}
