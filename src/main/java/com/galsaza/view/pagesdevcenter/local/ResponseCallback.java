/*
 * Handles the result of a request made for DeviceSettingFragment. A success is a non-null response
 * whose text contains expectedText: it sends message 1 to the fragment's handler and pops the back
 * stack. A null response, a non-matching response or an error sends -1 instead.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.support.v4.app.FragmentActivity;

import com.galsaza.app.WAApplication;
import com.galsaza.utils.http.ResultCallback;

final class ResponseCallback extends ResultCallback {
    final DeviceSettingFragment outer;
    final String expectedText;

    ResponseCallback(DeviceSettingFragment deviceSettingFragment, String expectedText) {
        this.outer = deviceSettingFragment;
        this.expectedText = expectedText;
    }

    @Override // com.galsaza.utils.http.ResultCallback
    public final void onSuccess(Object response) {
        // The message display is turned off first on every success, whatever the response.
        WAApplication.instance.showMessageOnUi(this.outer.getActivity(), false, null);
        if (response == null) {
            WAApplication.instance.showMessageOnUi(this.outer.getActivity(), false, null);
            this.outer.handler.sendEmptyMessage(-1);
        } else if (response.toString().contains(this.expectedText)) {
            this.outer.handler.sendEmptyMessage(1);
            FragmentActivity activity = this.outer.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else {
            this.outer.handler.sendEmptyMessage(-1);
        }
    }

    @Override // com.galsaza.utils.http.ResultCallback
    public final void onError(Exception e) {
        WAApplication.instance.showMessageOnUi(this.outer.getActivity(), false, null);
        this.outer.handler.sendEmptyMessage(-1);
    }
}
