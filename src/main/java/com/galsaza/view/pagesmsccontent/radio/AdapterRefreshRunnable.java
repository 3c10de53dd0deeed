package com.galsaza.view.pagesmsccontent.radio;

// Refreshes the data loader's list, if there is one
final class AdapterRefreshRunnable implements Runnable {
    final RadioNetFragment page;

    AdapterRefreshRunnable(RadioNetFragment page)
    {
        this.page = page;
    }

    @Override
    public final void run() {
        // Checked when it runs, since a posted run may find no loader.
        if (page.dataLoader != null) {
            page.dataLoader.notifyDataSetChanged();
        }
    }
}
