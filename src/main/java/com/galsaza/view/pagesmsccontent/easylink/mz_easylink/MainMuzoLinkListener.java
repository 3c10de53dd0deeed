/*
 * Result callback for the smart-link client in LinkMode.MAINMUZO, installed by
 * StartSmartLinkRunnable; like AlibabaLinkListener, it hands each result map unchanged to the
 * shared DeviceSetupObservable.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.androidwiimusdk.library.smartlinkver2.MuzoResultCallback;

import java.util.Map;

import org.teleal.cling.android.DeviceSetupObservable;

final class MainMuzoLinkListener implements MuzoResultCallback {
    final StartSmartLinkRunnable owner;

    MainMuzoLinkListener(final StartSmartLinkRunnable owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onResult(final Map map) {
        DeviceSetupObservable.getInstance().notifyDeviceFound(map);
    }
}
