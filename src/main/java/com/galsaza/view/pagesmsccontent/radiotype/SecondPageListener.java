/*
 * Receives the station list for the second ForYouFragment section. Both outcomes decrement the
 * owner's shared pending-request counter, sourceType, and updates are ignored. Success adds at
 * most ten stations to the preview list stations2 and all of them to recommendedStations, then
 * refreshes adapter2. It then shows either the empty view or the see-all link, depending on
 * whether the preview is empty.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class SecondPageListener implements RadioStationListCallback {
 final ForYouFragment owner;

 SecondPageListener(ForYouFragment owner) {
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
 // Example: 14 stations put the first 10 in stations2 and all 14 in recommendedStations. Both
 // lists are appended rather than replaced, so a repeated load adds the same stations again.
 if (stations.size() > 10) {
 this.owner.stations2.addAll(stations.subList(0, 10));
 } else {
 this.owner.stations2.addAll(stations);
 }
 this.owner.recommendedStations.addAll(stations);
 this.owner.adapter2.notifyDataSetChanged();
 if (this.owner.stations2.size() == 0) {
 this.owner.emptyRecommendedView.setVisibility(View.VISIBLE);
 this.owner.seeAllView2.setVisibility(View.INVISIBLE);
 return;
 }
 this.owner.emptyRecommendedView.setVisibility(View.GONE);
 this.owner.seeAllView2.setVisibility(View.VISIBLE);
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
