/*
 * Ignores both the error and the success of a play request that StationSelectCallback started; it
 * only holds that callback.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.util.Map;

final class PlayResultCallback implements com.galsaza.service.callback.ResultCallback {

final StationSelectCallback stationCallback;

PlayResultCallback(StationSelectCallback selectCallback) {
    stationCallback = selectCallback;
}

@Override
public void onError(Throwable th) {
}

@Override
public void onSuccess(Map map) {
}

}
