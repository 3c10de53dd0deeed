/*
 * Sends the typed zip code to the selected device through its HTTP API and lets SetZipCallback act
 * on the reply.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.view.View;

import com.galsaza.callback.HttpHelper;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;

final class SetZipClickListener implements View.OnClickListener {
    final ZipCodeFragment fragment;

    SetZipClickListener(ZipCodeFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.zipCode = fragment.zipEdit.getText().toString();
        // An empty box sends nothing; ZipCodeTextWatcher also keeps the button disabled then.
        if (fragment.zipCode != null && !fragment.zipCode.equals("")) {
            DeviceItem tmpDevice = fragment.device;
            String zip = fragment.zipCode;
            StringResponseHandler callback = new SetZipCallback(this);
            // The device must be non-null here. Example: zip 10115 gives the command
            // setWeatherLocation:10115: with a trailing colon.
            String url = "http://" + tmpDevice.ip + "/httpapi.asp?command=setWeatherLocation:" + zip + ":";
            HttpHelper.get(url, callback);
        }
    }
}
