/*
 * Runnable whose only step is hiding the search fragment's loading indicator.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

final class RefreshPageOffRunnable implements java.lang.Runnable {

    final RadioSearchFragment owner;

    RefreshPageOffRunnable(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.hideLoading();
    }
}
