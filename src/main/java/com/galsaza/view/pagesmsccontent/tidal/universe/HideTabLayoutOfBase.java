package com.galsaza.view.pagesmsccontent.tidal.universe;

/**
 * Hides tab buttons.
 */
/*package*/ final class HideTabLayoutOfBase implements Runnable {
    final RisingGridFragment fragment;

    /*package*/ HideTabLayoutOfBase(RisingGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // 8 is View.GONE, so the tab layout is hidden and takes no space.
        fragment.tabLayout.setVisibility(8);
    }
}
