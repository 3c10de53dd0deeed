/*
 * Redraws both of ForYouFragment's adapters in order. Neither is null-checked, so both must be set
 * when the task runs.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

final class RefreshAdaptersTask  implements Runnable{
    final ForYouFragment parent;

    @Override
    public final void run() {
        this.parent.adapter1.notifyDataSetChanged();
        this.parent.adapter2.notifyDataSetChanged();
    }

    RefreshAdaptersTask(ForYouFragment forYouFragment) {
        this.parent = forYouFragment;
    }
}
