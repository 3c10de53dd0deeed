/*
 * Applies episode pages to PodcastDetailFragment. It fills or extends page.episodes, pushes the
 * list into the adapter, toggles the empty-state view, and ends the pull-to-refresh and the
 * loading message. Keyed callbacks drop the key and reuse the plain ones.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.action.iheart3.PagedListCallback;
import com.galsaza.app.WAApplication;
import com.pulltorefresh.library.view.p;
import com.galsaza.model.m.a.Episode;

import java.util.List;

/**
 * Receives episode pages for the detail page. append true means the page is appended to the
 * current list rather than replacing it.
 */
final class EpisodePageCallback
        implements ListCallback<Episode>, PagedListCallback<Episode, Object> {
    final PodcastDetailFragment page;

    EpisodePageCallback(PodcastDetailFragment fragment) {
        page = fragment;
    }

    // Talk show pages arrive keyed by show id; the key is not needed here.
    @Override
    public final void onError(Object key) {
        onError();
    }

    @Override
    public final void onResult(Object key, List<Episode> items, boolean append) {
        onResult(items, append);
    }

    @Override
    public final void onError() {
        // On failure the current list is kept if it has items, and only a null or empty list is
        // cleared and replaced by the no-results text. The toast, the refresh end and the hidden
        // message happen in either case.
        if ((page.episodes == null) || (page.episodes.size() == 0)) {
            page.episodes = null;
            page.adapter.setItems(null);
            PodcastDetailFragment.setEmptyState(page.contentView, true, page.resources.getString(R.string.global_none_search));
        }
        WAApplication.instance.showToast(page.getActivity(), page.resources.getString(R.string.ihr_load_failed));
        page.listView.onRefreshComplete();
        WAApplication.instance.showMessageOnUi(page.getActivity(), false, null);
        page.listView.setMode(p.BOTH);
        page.listView.setJustScrolling(true);
    }

    @Override
    public final void onResult(List<Episode> items, boolean append) {
        if (append) {
            // An empty appended page means there is nothing further to load, so the list stays as
            // it is and a toast says so.
            if ((items == null) || (items.size() == 0)) {
                WAApplication.instance.showToast(page.getActivity(), page.resources.getString(R.string.msg_ttpod_search_no_more_results));
            } else {
                // Appending relies on page.episodes still holding the list from an earlier,
                // non-appended page.
                page.episodes.addAll(items);
            }
        } else if ((items == null) || (items.size() == 0)) {
            page.episodes = null;
            PodcastDetailFragment.setEmptyState(page.contentView, true, page.resources.getString(R.string.global_none_search));
        } else {
            PodcastDetailFragment.setEmptyState(page.contentView, false, null);
            page.episodes = items;
        }
        page.listView.onRefreshComplete();
        // The adapter receives the resulting list even when it is null, and syncPlayState then
        // receives that same list.
        page.adapter.setItems(page.episodes);

        page.syncPlayState(page.episodes);
        WAApplication.instance.showMessageOnUi(page.getActivity(), false, null);
    }
}
