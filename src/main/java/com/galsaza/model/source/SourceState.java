/*
 * Holds the current source id, mode and readiness for MenuModel. setId and setIdOnce cooperate
 * through pendingCount, so an id set explicitly survives the next one-shot update. Readiness is
 * volatile for lock-free reads and written under a lock.
 */
package com.galsaza.model.source;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class SourceState {
	private AtomicInteger pendingCount = new AtomicInteger(0);

	private int mode = -1;
	private int lastId = -1;
	private int id = -1;
	private boolean stale = false;
	private volatile boolean ready = false;

	public final int getId() {
		return id;
	}

	public final boolean isReady() {
		return ready;
	}

	/**
	 * Mode 2 means Bluetooth, the same number sourceTypeOf gives "bluetooth".
	 */
	public final boolean isBluetooth() {
		return this.mode == 2;
	}

	public final void markStale() {
		this.stale = true;
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Arms pendingCount so the next setIdOnce call is swallowed instead of overwriting this id.
	 */
	public final synchronized void setId(int id) {
		this.pendingCount.set(1);
		this.id = id;
	}

	/**
	 * Example: setId(3) then setIdOnce(2) keeps id 3 and disarms the flag; a second setIdOnce(2)
	 * sets id to 2.
	 */
	public final synchronized void setIdOnce(int id) {
		if (this.pendingCount.get() == 1) {
			this.pendingCount.set(0);
			return;
		}
		this.id = id;
	}

	ReentrantLock lock = new ReentrantLock();

	public final void setReady(boolean ready) {
		lock.lock();
		try {
			this.ready = ready;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Waits at most 100 ms for the lock; on timeout or interrupt the update is dropped and ready
	 * keeps its old value.
	 */
	public final void trySetReady(boolean ready) {
		boolean locked = false;
		try {
			locked = lock.tryLock(100, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
			locked = false;
		}
		if (locked) {
			try {
				this.ready = ready;
			} finally {
				if (locked) {
					lock.unlock();
				}
			}
		}
	}
}
