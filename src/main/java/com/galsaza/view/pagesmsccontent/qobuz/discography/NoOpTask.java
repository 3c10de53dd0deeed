/*
 * Runnable holding a reference to the discography fragment; its run method does nothing.
 */
package com.galsaza.view.pagesmsccontent.qobuz.discography;

final class NoOpTask
        implements Runnable {
    final DiscographyDetailFragment fragment;

    NoOpTask(DiscographyDetailFragment discographydetailfragment) {

        fragment = discographydetailfragment;

    }

    @Override
    public final void run() {
    }
}
