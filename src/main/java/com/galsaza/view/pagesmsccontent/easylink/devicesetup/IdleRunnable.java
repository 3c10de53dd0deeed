/*
 * A Runnable whose run does nothing; the fragment keeps one as its timeoutRunnable.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

final class IdleRunnable implements Runnable {
    final AlmostDoneFragment fragment;

    IdleRunnable(AlmostDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
    }
}
