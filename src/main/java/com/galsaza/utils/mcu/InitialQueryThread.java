/*
 * Queues one fixed command, ending in "&", on the sample through addCommand once 5000 ms have
 * passed after the thread starts.
 */
package com.galsaza.utils.mcu;

final class InitialQueryThread extends Thread
{
    final MCUCommandThreadSample sample;

    final public void run() {
        try {
            // An interrupt only ends the wait early; the command is still queued.
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String strUsbCommand = "MCU+PAS+L" + "W" + "D+DAF+" + "000" ;
        strUsbCommand = strUsbCommand + "&";
        sample.addCommand(strUsbCommand);
    }

    InitialQueryThread(MCUCommandThreadSample mcuCommandThreadSample)
    {
        super();
        sample = mcuCommandThreadSample;
    }
}
