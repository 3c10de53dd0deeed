// Stand-in for the UPnP library's service core: holds the registry, the control point, the network router and their threads.
package org.teleal.cling;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;
import org.teleal.cling.transport.Router;

public class UpnpService {
	private final ExecutorService executor;
	private final ScheduledExecutorService scheduler;
	private final Registry registry;
	private final Router router;
	private final ControlPoint controlPoint;

	/** Runs on the given local address (the phone's Wi-Fi address), or on every address when null. */
	public UpnpService(java.net.InetAddress localAddress) {
		final AtomicInteger count = new AtomicInteger();
		ThreadFactory factory = new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "cling-" + count.incrementAndGet());
				t.setDaemon(true);
				return t;
			}
		};
		executor = Executors.newCachedThreadPool(factory);
		scheduler = Executors.newSingleThreadScheduledExecutor(factory);
		registry = new Registry(this);
		router = new Router(this, localAddress);
		controlPoint = new ControlPoint(this);
		// Devices that stop announcing themselves leave the registry when their max-age runs out.
		scheduler.scheduleWithFixedDelay(new Runnable() {
			@Override
			public void run() {
				registry.maintain();
			}
		}, 5, 5, TimeUnit.SECONDS);
		router.start();
	}

	public Registry getRegistry() {
		return registry;
	}

	public ControlPoint getControlPoint() {
		return controlPoint;
	}

	/** The router that receives and sends the network messages. */
	public Router getRouter() {
		return router;
	}

	public ExecutorService getExecutor() {
		return executor;
	}

	public ScheduledExecutorService getScheduler() {
		return scheduler;
	}

	public void shutdown() {
		router.shutdown();
		scheduler.shutdownNow();
		executor.shutdownNow();
	}
}
