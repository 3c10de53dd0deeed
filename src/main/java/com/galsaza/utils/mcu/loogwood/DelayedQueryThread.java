/*
 * Waits two seconds and then queues a fixed query command on its owning device thread; an
 * interrupt only cuts the wait short.
 */
package com.galsaza.utils.mcu.loogwood;

final class DelayedQueryThread extends Thread {
    final MCUThreadLoogwood owner;

    @Override
    public final void run() {
        try {
            Thread.sleep(2000L);
        } catch(InterruptedException e) {
            e.printStackTrace();
        }

        this.owner.addCommand("MCU+PAS+LWD+DAF+000&");
    }

    DelayedQueryThread(MCUThreadLoogwood thread) {
        super();
        this.owner = thread;
    }
}
