/*
 * Handles the device's reply to the setWeatherLocation request sent by SetZipClickListener. A
 * reply of "unknown command" or with a status other than "ok" shows the failure toast. "ok" shows
 * the success toast and hands the device to applyDeviceAndFinish. Every path clears the zip box.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

final class SetZipCallback extends StringResponseHandler {
    final SetZipClickListener clickListener;

    SetZipCallback(SetZipClickListener l) {
        clickListener = l;
    }

    @Override
    public void onText(String result) {
        // result must be non-null; the plain-text check comes first because that reply is not
        // JSON, and getJsonValue would give null for it.
        if (result.equals("unknown command")) {
            WAApplication.instance.showToast(clickListener.fragment.getActivity(), clickListener.fragment.getString(R.string.enterzip_failtoast));
            clickListener.fragment.zipEdit.setText("");
            return;
        }
        // A reply that is not JSON or lacks "status" yields null, which lands in the failure
        // branch.
        String setZipResult = clickListener.fragment.getJsonValue(result, "status");
        if ("ok".equals(setZipResult)) {
            WAApplication.instance.showToast(clickListener.fragment.getActivity(), clickListener.fragment.getString(R.string.enterzip_suctoast));
            clickListener.fragment.zipEdit.setText("");
            // applyDeviceAndFinish does nothing when the device has no alexaVersion or the intent
            // has "zipcode", so the screen then stays open after the success toast.
            clickListener.fragment.applyDeviceAndFinish(clickListener.fragment.device);
        } else {
            WAApplication.instance.showToast(clickListener.fragment.getActivity(), clickListener.fragment.getString(R.string.enterzip_failtoast));
            clickListener.fragment.zipEdit.setText("");
        }
    }

    @Override
    public void onError(Throwable error) {
        // A request error counts as failure: the failure toast is shown and the flow stops here.
        WAApplication.instance.showToast(clickListener.fragment.getActivity(), clickListener.fragment.getString(R.string.enterzip_failtoast));
        clickListener.fragment.zipEdit.setText("");
    }
}
