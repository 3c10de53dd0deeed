package com.galsaza.view.pagesmsccontent.tidal.home2;

final class HideTabLayoutTask implements Runnable {

    final TidalWhatsNewFragment fragment;


    HideTabLayoutTask(TidalWhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // 8 is View.GONE, so the hidden strip takes no layout space.
        this.fragment.tabLayout.setVisibility(8);
    }
}
