/*
 * Redraws the main fragment's current tab from its stored list, using firstTabItems for tab 0 and
 * secondTabItems for tab 1, and does nothing before the list view exists.
 */
package com.galsaza.view.pagesmsccontent.qingting;

final class TabDataLoadTask implements Runnable {
    final QingtingMainFragment owner;

    TabDataLoadTask(QingtingMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.listView == null) return;
        if (this.owner.currentTab == 0) {
            this.owner.showItems(0, this.owner.firstTabItems);
            return;
        }
        if (this.owner.currentTab == 1) {
            this.owner.showItems(1, this.owner.secondTabItems);
        }
    }
}
