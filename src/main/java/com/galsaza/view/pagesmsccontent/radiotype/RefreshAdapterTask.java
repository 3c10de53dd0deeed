/*
 * Redraws ForYouFragment's selectedItem adapter when one is set; a null selectedItem makes the
 * task do nothing.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

final class RefreshAdapterTask implements Runnable {
    final ForYouFragment parent;

    @Override
    public final void run() {
        if (this.parent.selectedItem != null) {
            this.parent.selectedItem.notifyDataSetChanged();
        }
    }

    RefreshAdapterTask(ForYouFragment forYouFragment) {
        this.parent = forYouFragment;
    }
}
