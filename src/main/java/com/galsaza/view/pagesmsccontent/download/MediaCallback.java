/*
 * Receives the result of the unfinished-task fetch and posts the matching UI update to the
 * fragment's handler; on failure the list is cleared.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.model.download.ExtraBase;
import com.galsaza.service.PagedListCallback;

import java.util.List;

final class MediaCallback implements PagedListCallback {
	final DownloadMainFragment fragment;

	MediaCallback(DownloadMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFailure() {
		fragment.handler.post(new ClearItemsTask(this));
	}

	@Override
	public final void onSuccess(List<ExtraBase> items, int totalCount) {
		// On the downloaded tab the fetched items are unused, and downloadedItems is reposted in
		// mode 1.
		if (DownloadMainFragment.clickFlag == 1) {
			fragment.postItems(DownloadMainFragment.clickFlag, fragment.downloadedItems);
		}else {
			fragment.handler.post(new AppendItemsTask(this, items));
		}
	}
}
