/*
 * Station-list callback whose three methods do nothing, so a load started with it runs only for
 * its side effects and its result is dropped; none of its methods read the stored manager.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class EmptyListener implements RadioStationListCallback {
    final RadioPlayManager owner;

    EmptyListener(RadioPlayManager playManager) {
        owner = playManager;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onSuccess(int i, List<RadioStation> list) {
    }

    @Override
    public final void onUpdate(int i, List<RadioStation> list) {
    }
}
