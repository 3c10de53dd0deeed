package com.galsaza.view.pagesmsccontent.amazon;

final class ShowProgressUiRunnable implements Runnable {
    ShowProgressUiRunnable(ShowProgressRunnable showProgressRunnable) {
        super();
        owner = showProgressRunnable;
    }

    @Override
    public final void run() {
        // Same guard as DelayedShowHandler: nothing happens while image3 is null.
        if (owner.fragment.image3 != null) {
            owner.fragment.image3.setVisibility(0);
        }
    }

    final ShowProgressRunnable owner;
}
