/*
 * Gates an action by time and state. isReady returns true on its very first call, false while
 * active, and otherwise true only once more than timeoutMillis have passed since the last touch.
 * Callers touch it as updates arrive and set it active to block readiness. reset clears the
 * timestamp and the active flag.
 */
package com.galsaza.service.seekbar;

public final class TimeoutGuard {
    private long lastUpdateTime = 0;
    private long timeoutMillis;
    private long firstTime = 0;
    public boolean active = false;
    private boolean firstCall = true;

    public TimeoutGuard(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        this.firstCall = true;
    }

    public final synchronized void touch() {
        lastUpdateTime = System.currentTimeMillis();
    }

    public final synchronized void setActive(boolean active) {
        this.active = active;
    }

    public final synchronized boolean isActive() {
        return this.active;
    }

    public final synchronized void reset() {
        lastUpdateTime = 0;
        active = false;
    }

    public final synchronized boolean isReady() {
        if (firstCall) {
            firstCall = false;
            return true;
        }
        if (active) {
            return false;
        }
        // After reset, lastUpdateTime is 0, so the elapsed value equals the current clock time and
        // exceeds any ordinary timeout at once.
        if (System.currentTimeMillis() - lastUpdateTime > timeoutMillis) {
            return true;
        }
        return false;
    }
}
