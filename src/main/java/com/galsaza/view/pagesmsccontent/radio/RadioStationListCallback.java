/*
 * Callback for station list loads: onError reports a failure, while onSuccess and onUpdate each
 * deliver a status code and a station list.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

public interface RadioStationListCallback {

    public void onError();

    public void onSuccess(final int statusCode, final List<RadioStation> ls);

    public void onUpdate(int arg1, List<RadioStation> ls);
}
