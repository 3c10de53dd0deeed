/*
 * Hides the fragment's loading indicator when run; its body matches RefreshPageOffRunnable.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

final class RefreshPageRunnable implements java.lang.Runnable {

    final RadioSearchFragment owner;

    RefreshPageRunnable(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.hideLoading();
    }
}
