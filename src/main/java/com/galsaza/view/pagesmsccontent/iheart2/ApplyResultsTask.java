/*
 * Applies one loaded page of results to AlbumDetailFragment, posted by SearchLoadCallback. An
 * empty or null page shows the no-results state and disables playback controls. Otherwise each
 * item takes the fragment's channel data, joins the fragment's list, and UpdateAdapterTask is
 * posted with the whole list.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.model.o.QingtingItem;

import java.util.List;

final class ApplyResultsTask implements Runnable {
    final SearchLoadCallback task;
    final List items;

    ApplyResultsTask(SearchLoadCallback task, List items) {
        this.task = task;
        this.items = items;
    }

    @Override
    public final void run() {
        if (this.items == null || this.items.size() <= 0) {
            AlbumDetailFragment.showNoResults(this.task.fragment);
            this.task.fragment.presetImage.setEnabled(false);
            this.task.fragment.playButton.setEnabled(false);
            this.task.fragment.refreshing = false;
            return;
        }
        // A true flag makes the next load-more in SearchResultsRefreshListener advance pageNumber.
        this.task.fragment.refreshing = true;
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            QingtingItem qingtingItem = (QingtingItem) this.items.get(i);
            if (qingtingItem != null) {
                qingtingItem.coverUrl = this.task.fragment.channel.extras.get("large_thumb");
                qingtingItem.description = this.task.fragment.channel.title;
                qingtingItem.provider = this.task.fragment.channel.title;
                qingtingItem.brand = this.task.fragment.channel.title;
            }
        }
        // The first page becomes the fragment's list itself and later pages are appended, so two
        // pages of 20 give the adapter 40 items.
        if (this.task.fragment.items == null) {
            this.task.fragment.items = this.items;
        } else {
            this.task.fragment.items.addAll(this.items);
        }
        AlbumDetailFragment target = this.task.fragment;
        List list = this.task.fragment.items;
        if (target.handler != null) {
            target.handler.post(new UpdateAdapterTask(target, list));
        }
    }
}
