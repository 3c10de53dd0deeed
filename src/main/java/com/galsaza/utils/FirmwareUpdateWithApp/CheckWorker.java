/*
 * Background loop that drains the shared FirmwareChecker.pendingTasks queue and hands one device
 * at a time to the checker. When the queue is empty or checking is cancelled, it idles ten seconds
 * and looks again. After each polled item it also waits ten seconds, so at most one device is
 * checked per ten seconds.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import android.util.Log;

import com.galsaza.model.DeviceItem;

final class CheckWorker implements Runnable {

    final FirmwareChecker checker;

    CheckWorker(FirmwareChecker checker) {
        this.checker = checker;
    }

    @Override
    public final void run() {

        while(true) {
            if (FirmwareChecker.pendingTasks.isEmpty() || FirmwareChecker.cancelled) {
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }

            try {
                DeviceItem task = FirmwareChecker.pendingTasks.poll();
                // Null entries and devices without a name are removed from the queue without being
                // checked.
                if (task != null && task.name != null) {
                    Log.i("CheckFirmware", "start check " + task.name);
                    this.checker.checkFirmware(task);
                }

                Thread.sleep(10000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
