package com.galsaza.view.pagesmsccontent.radio;

// Refreshes the top list adapter after its data was replaced
final class DataChangeRunnable implements Runnable {
    final FirstPageCallback owner;

    DataChangeRunnable(FirstPageCallback page) {
        owner = page;
    }

    @Override
    public final void run() {
        // Reads the adapter when it runs, so it refreshes whatever adapter the page holds then.
        owner.page.topListAdapter.notifyDataSetChanged();
    }
}
