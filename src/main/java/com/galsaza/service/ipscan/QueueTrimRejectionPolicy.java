/*
 * Rejection handler installed on each IPScanService executor. When a task is rejected, it empties
 * the queue except for its oldest entry, logs the rejected task's class, and then discards that
 * task through DiscardPolicy, so callers of execute never see an exception.
 */
package com.galsaza.service.ipscan;

import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

final class QueueTrimRejectionPolicy extends ThreadPoolExecutor.DiscardPolicy {
	final IPScanService service;
	
	QueueTrimRejectionPolicy(IPScanService service) {
		super();
		this.service = service;
	}
	
	@Override
	public final void rejectedExecution(final Runnable runnable, final ThreadPoolExecutor executor) {	
		// Keep only the head of the queue and drop everything else
		Runnable head = executor.getQueue().peek();
		BlockingQueue<Runnable> queue = executor.getQueue();
		if (queue != null) {
			queue.clear();
			
			if (head != null) {
				// Example: with 512 tasks queued, 511 are dropped and the old head stays alone in
				// the queue.
				queue.add(head);
			}
		}
		
        Log.v("UpnpLog", "Thread pool saturated, discarding execution of '" + 
                runnable.getClass() + "', consider raising the maximum pool or queue size");

		super.rejectedExecution(runnable, executor);
	}
}
