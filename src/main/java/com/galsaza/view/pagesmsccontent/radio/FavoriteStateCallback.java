/*
 * Works out whether the current item is already a favorite. On success, heartEnabled is set to
 * whether containsCurrentItem finds it in the returned list, and the icon redraw is posted to the
 * handler. Errors and updates leave the flag unchanged.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class FavoriteStateCallback implements RadioStationListCallback
{
    final RadioPodcastDetailFragment fragment;
    
    FavoriteStateCallback(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onError() {
    }
    
    @Override
    public void onSuccess(final int n, final List<RadioStation> list) {
        this.fragment.heartEnabled = this.fragment.containsCurrentItem(list);
        this.fragment.handler.post(new FavoriteIconRunnable(this.fragment));
    }
    
    @Override
    public void onUpdate(final int n, final List<RadioStation> list) {
    }
}
