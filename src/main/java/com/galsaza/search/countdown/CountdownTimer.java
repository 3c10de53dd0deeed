/*
 * A thread that lowers remainingMillis by one second per tick, clamps it at zero, reports each
 * value to its listener as zero-padded mm:ss, and stops after reporting zero or when cancel clears
 * running.
 */
package com.galsaza.search.countdown;

public final class CountdownTimer extends Thread 
{
	private long remainingMillis;
	private boolean running;
	CountdownListener listener;

	public final void run() {
		super.run();
		while (running) {
			try {
				sleep(1000);
			} catch (InterruptedException ex) {
				// An interrupt only cuts the current sleep short; the loop goes on and still
				// counts a full second.
				ex.printStackTrace();
			}
			if (!running) {
				break;
			}
			// From 61000, one tick leaves 60000, which is reported as "01:00"; values of 100
			// minutes or more show three digits.
			remainingMillis -= 1000;
			if (remainingMillis < 0) {
				remainingMillis = 0;
			}
			if (listener != null) {
				final long seconds = remainingMillis / 1000;
				final long minutes = seconds / 60;
				final long second = seconds % 60;
				String min = minutes < 10 ? "0"+minutes : ""+minutes;
				String sec = second < 10 ? "0"+second : ""+second;
				listener.onTick(min + ":" + sec);
			}
			if (remainingMillis == 0) {
				break;
			}
		}
	}

	public final void cancel() {
		running = false;
	}
}
