/*
 * Posted by loadData once the count of loaded songs equals the non-zero total reported by the
 * server. It dismisses the wait message, shows a no-more-results toast, ends any running pull
 * refresh and sets the empty label.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class NoMoreResultsTask implements Runnable {
    final TtpodChannelFragment fragment;

    NoMoreResultsTask(TtpodChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        String message;
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        message = fragment.getActivity().getString(R.string.msg_ttpod_search_no_more_results);
        WAApplication.instance.showToast(fragment.getActivity(), message);
        // loadData set loading to true before posting this task. Clearing it here is needed, or
        // every later loadData call would return at once.
        fragment.loading = false;
        if (fragment.listView.isRefreshing()) {
            fragment.listView.onRefreshComplete();
        }

        // The label counts as empty unless the check succeeds. An exception leaves it empty, and a
        // non-null adapter with a null list counts as not empty.
        boolean empty = true;
        try {
            if (fragment.listView != null && (fragment.adapter != null
                    && fragment.adapter.getSongs() == null || fragment.adapter.getSongs().size() > 0)) {
                empty = false;
            }
        } catch (Exception ignored) { }

        if (fragment.emptyView != null) {
            if (empty) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
            }
        }
    }
}
