/*
 * Background loop that BottomPlayFragment.onCreate starts once per process. It never leaves its
 * loop, so it runs for the life of the process and holds its fragment reference the whole time.
 */
package com.galsaza.view.pagesmsccontent;

import android.annotation.SuppressLint;

import com.galsaza.service.UpnpDeviceManager;

// Every 20 seconds, frees memory if needed while master devices are present.
final class MemoryMonitorThread extends Thread {
    final BottomPlayFragment fragment;

    MemoryMonitorThread(BottomPlayFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void run() {
        // An interrupt does not stop the loop; it only cuts that wait short and prints the stack
        // trace.
        while(true) {
            try {
                Thread.sleep(20000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The check is skipped while the device manager instance is null, and memory is
            // checked only when at least one master device is present.
            if(UpnpDeviceManager.getInstance() != null) {
                UpnpDeviceManager.getInstance().getMasterDevices();
                if(UpnpDeviceManager.getInstance().getMasterDevices().size() > 0) {
                    BottomPlayFragment.releaseMemoryIfNeeded();
                }
            }
        }
    }
}
