/*
 * Background loop for the bass and treble screen. While running is true and a device is selected,
 * it sends the query command through that device's UART client. It then waits three seconds and
 * asks the activity to refresh its seek bars.
 */
package com.galsaza.view.pagesdevcenter;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DlnaServiceManager;

final class BassTrebleQueryThread extends Thread {
  final BassTrebleActivity activity;
  private final String command;
  private volatile boolean running;

  BassTrebleQueryThread(BassTrebleActivity activity) {
    this.running = true;
    this.activity = activity;
    this.command = "MCU+PAS+GET&";
  }

  @Override
  public final void run() {
    while(this.running) {
      DeviceItem device = WAApplication.instance.selectedDevice;
      // With no selected device the thread ends for good; stopPolling, the other way out, takes
      // effect at the next loop check.
      if(device == null) {
        break;
      }

      DlnaServiceManager.getInstance().getProvider(device.uuid).getUartClient().sendCommand("MCU+PAS+GET&");

      try {
        Thread.sleep(3000L);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }

      this.activity.updateSeekBars();
    }
  }

  public final void stopPolling() {
    this.running = false;
  }
}
