/*
 * Handles the reply to an explicit-content change sent by ExplicitCheckedListener; both paths
 * first clear the wait message. On error the checkbox is reset. On success the value is written
 * into the user info stored under the fragment's sourceName. Turning it off also stops non-live
 * playback, and then callback2 refreshes its option state.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.utils.AppLog;

final class ExplicitSettingCallback
        extends StringResponseHandler {
    final ExplicitCheckedListener owner;
    final String explicitValue;
    final boolean previousChecked;

    ExplicitSettingCallback(ExplicitCheckedListener explicitCheckedListener, String explicitValue, boolean previousChecked) {
        super();
        this.owner = explicitCheckedListener;
        this.explicitValue = explicitValue;
        this.previousChecked = previousChecked;
    }

    @Override
    public final void onError(Throwable throwable) {
        WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
        // The listener is detached while the box is reset, because setChecked would otherwise fire
        // ExplicitCheckedListener and send another request. It is reattached straight after.
        this.owner.owner.explicitCheckBox.setOnCheckedChangeListener(null);
        // previousChecked holds the state just requested, so a click that checked the box (true)
        // is undone by setting false.
        this.owner.owner.explicitCheckBox.setChecked(!this.previousChecked);
        this.owner.owner.explicitCheckBox.setOnCheckedChangeListener(this.owner);
    }

    @Override
    public final void onText(String string) {
        WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
        IHeartUserStore.getInstance();
        DeviceAlarm deviceAlarm = IHeartUserStore.loadUserInfo(this.owner.owner.sourceName);
        // If no user info is stored, nothing is saved, playback is not stopped and callback2 is
        // not notified.
        if (deviceAlarm != null) {
            deviceAlarm.explicitValue = this.explicitValue;
            IHeartUserStore.getInstance();
            IHeartUserStore.saveUserInfo(deviceAlarm, this.owner.owner.sourceName);
            if (deviceAlarm.explicitValue.equals("0")) {
                AppLog.info("IHEART_NEW", "Explicit Content界面设置不可用");
                ExplicitContentFragment.stopNonLivePlayback();
            }
            if (this.owner.owner.callback2 != null) {
                this.owner.owner.callback2.refreshOptionState();
            }
        }
    }
}
