/*
 * Runnable whose run does nothing; ExplicitCheckedListener posts one on the fragment's handler
 * with a ten-second delay.
 */
package com.galsaza.view.pagesmsccontent.iheart;

final class EmptyRunnable
        implements Runnable {
    final ExplicitCheckedListener owner;

    EmptyRunnable(ExplicitCheckedListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
    }
}
