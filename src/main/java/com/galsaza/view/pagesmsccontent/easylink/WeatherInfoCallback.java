/*
 * Prefills ZipCodeFragment's edit box from the device's getWeatherInfo reply. A reply of "unknown
 * command", a reply without a non-blank "zipcode" value, or a request error leaves the box as it
 * is.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import com.galsaza.callback.StringResponseHandler;

final class WeatherInfoCallback extends StringResponseHandler {
    final ZipCodeFragment fragment;

    WeatherInfoCallback(ZipCodeFragment f) {
        fragment = f;
    }

    @Override
    public void onText(String result) {
        if (!result.equals("unknown command")) {
            String zipcode = fragment.getJsonValue(result, "zipcode");
            // Setting the text fires ZipCodeTextWatcher, which enables the enter button.
            if(zipcode != null && !zipcode.trim().equals("")){
                fragment.zipEdit.setText(zipcode);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
    }
}
