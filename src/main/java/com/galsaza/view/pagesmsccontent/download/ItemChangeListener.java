package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.download.adapters.OnTaskSelectedListener;
import com.galsaza.model.download.ExtraBase;

/**
 * Listens for task selections.
 *
 * <p>Forwards a selected ExtraBase task to the appropriate fragment action based on the
 * currently selected mode (downloading vs downloaded).</p>
 */
final class ItemChangeListener implements OnTaskSelectedListener {
    final DownloadMainFragment fragment;

    ItemChangeListener(DownloadMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTaskSelected(ExtraBase extraBase) {
        // clickFlag 2 is the downloading tab and 1 the downloaded tab. Any other value ignores the
        // selection, which follows the tab current at click time.
        if (DownloadMainFragment.clickFlag == 2) {
            this.fragment.confirmDeleteTask(extraBase);
        } else if (DownloadMainFragment.clickFlag == 1) {
            this.fragment.confirmDeleteAlbum(extraBase);
        }
    }
}
