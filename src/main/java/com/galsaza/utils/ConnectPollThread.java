/*
 * Checks ApConnector.isAlreadyConnected for the task's device up to 20 times and sleeps 600 ms
 * after every check, including a successful one, so it waits at most about 12 seconds. It then
 * clears the on-screen message and calls onConnected on success or onCancel otherwise.
 */
package com.galsaza.utils;

import com.galsaza.app.WAApplication;

final class ConnectPollThread extends Thread {
    final ConnectDelayTask task;

    ConnectPollThread(ConnectDelayTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        int i = 0;
        boolean connected = false;
        while (i < 20) {
            connected = this.task.outer.isAlreadyConnected(this.task.device);
            try {
                sleep(600);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (connected) {
                break;
            }
            i++;
        }
        WAApplication.instance.showMessageOnUi(this.task.outer.activity, false, null);
        if (connected) {
            this.task.listener.onConnected(this.task.device);
        } else {
            this.task.listener.onCancel();
        }
    }
}
