/*
 * Result callback for the smart-link client in LinkMode.ALIBABA, installed by
 * StartSmartLinkRunnable; each result map goes unchanged to the shared DeviceSetupObservable,
 * which WifiPasswordFragment observes from onResume until stopLinking removes it.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.androidwiimusdk.library.smartlinkver2.AlibabaResultCallback;

import java.util.Map;

import org.teleal.cling.android.DeviceSetupObservable;

final class AlibabaLinkListener implements AlibabaResultCallback {
    final StartSmartLinkRunnable owner;
    
    AlibabaLinkListener(final StartSmartLinkRunnable owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onResult(final Map map) {
        DeviceSetupObservable.getInstance().notifyDeviceFound(map);
    }
}
