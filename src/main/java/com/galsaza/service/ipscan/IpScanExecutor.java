package com.galsaza.service.ipscan;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool of IPScanService: 4 core threads, up to 16, idle threads end after 10 units.
 */
final class IpScanExecutor extends ThreadPoolExecutor {
	final IPScanService service;

	IpScanExecutor(IPScanService service, TimeUnit unit, BlockingQueue<Runnable> queue) {
		super(4, 16, 10, unit, queue);
		this.service = service;
	}
}
