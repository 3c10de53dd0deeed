/*
 * Receives the for-you list. A null or empty result clears the adapter and shows the empty state.
 * Otherwise the list becomes the fragment's items, artist names are filled from cached sublabels,
 * and the adapter is updated. Stations still without a name get a loadSimilarArtists request, and
 * ArtistNameCallback writes the result back later.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.ForYouStation;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.List;

/** call back for loading the foryou item list */
final class ListLoadCallback implements ListCallback<ForYouStation> {
  @Override
  public void onResult(final List<ForYouStation> aList, boolean moreAvailable) {

    if (aList == null || aList.size() == 0) {
      fragment.adapter.setItems(null);
      fragment.setEmptyState(fragment.contentView, true, fragment.resources.getString(R.string.global_none_search));
      WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    } else {
      // The received list itself becomes fragment.items, so later set calls here and in
      // ArtistNameCallback change that same list.
      fragment.items = aList;
      fragment.setEmptyState(fragment.contentView, false, null);
      if (fragment.items != null && fragment.items.size() > 0) {
        for (int i = 0; i < fragment.items.size(); i++) {
          ForYouStation item = fragment.items.get(i);

          // Only sources containing CR with an empty artistName are filled here. A blank cached
          // sublabel leaves the name empty, so the second loop requests it instead.
          if (!StringUtils.isBlank(item.source) && item.source.contains("CR") && (item.artistName == null || item.artistName.length() <= 0)) {
            String artistSubLabel = IHeartClient.getArtistSublabel(item.id);
            if (!StringUtils.isBlank(artistSubLabel)) {
              item.artistName = artistSubLabel;
              fragment.items.set(i, item);
            }
          }
        }
      }

      fragment.adapter.setItems(fragment.items);

      if (fragment.items != null && fragment.items.size() > 0) {
        for (int i = 0; i < fragment.items.size(); i++) {
          ForYouStation item = fragment.items.get(i);

          if (!StringUtils.isBlank(item.source) && item.source.contains("CR") && (item.artistName == null || item.artistName.length() <= 0)) {
            if (null == fragment.artistNameCallback) {
              fragment.artistNameCallback = new ArtistNameCallback(fragment);
            }
            IHeartClient.loadSimilarArtists(item.id, fragment.artistNameCallback);
          }
        }
      }

      // The loading message is dismissed 300 after the list is set, not at once.
      fragment.handler.postDelayed(new DismissLoadingTask(this), 300);
    }
  }

  @Override
  public void onError() {
    String errMsg = fragment.resources.getString(R.string.iheart_radio_loadfail);
    // A failed load shows the load-fail toast and dismisses the loading message, leaving the
    // current items and adapter unchanged.
    WAApplication.instance.showToast(fragment.getActivity(), errMsg);
    WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
  }

  final IHeartResultsFragment fragment;

  ListLoadCallback(IHeartResultsFragment frag) {
    this.fragment = frag;
  }
}
