/*
 * Calls refreshDeviceStatus every five seconds until the activity's refreshing flag is false. The
 * flag is checked before each sleep, so one more refresh can run after it is cleared.
 */
package com.galsaza.view.pagesdevcenter;

final class WiFiStrengthPollThread extends Thread {
  final WiFiStrengthActivity activity;

  WiFiStrengthPollThread(WiFiStrengthActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    super.run();

    while(true) {
      if(!this.activity.refreshing) {
        return;
      }

      try {
        Thread.sleep(5000L);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }

      WiFiStrengthActivity.refreshDeviceStatus(this.activity);
    }
  }
}
