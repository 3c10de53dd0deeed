/*
 * Runs when the user confirms replacing an occupied preset slot. If another USB-disk slot already
 * holds this album's preset name, it refuses with a toast. Otherwise it builds a media resource
 * for the album's current page, rewrites the chosen key to the album, and saves with
 * PresetCallback reporting the result.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.app.Dialog;

import java.util.List;

import org.teleal.cling.support.c.a.c.PresetKey;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.download.adapters.AlbumDetailAdapter;
import com.galsaza.view.dialog.ReplaceDialogListener;

final class ItemDialogListener implements ReplaceDialogListener {

    private final ShowItemDialogRunnable owner;

    ItemDialogListener(ShowItemDialogRunnable r) {
        owner = r;
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        // The slot index and key list come from the runnable that showed this dialog, which got
        // them from BrowseCallback.
        DownloadDetailFragment fragment = owner.parent.fragment;
        int position = owner.parent.position;
        List list = owner.list;
        AlbumDetailAdapter adapter = fragment.getAlbumAdapter();
        if (adapter != null) {
            for (int i = 0; i < list.size(); i++) {
                String uriPrefix = ((PresetKey) list.get(i)).source;
                if (org.teleal.cling.support.c.a.f.SourceNameChecks.isUsbDisk(uriPrefix)) {
                    // Example: album "Jazz" gives "Jazz_#~download". If slot 2 holds that name and
                    // the chosen slot 4 does not, the save stops. Saving again onto the slot that
                    // already holds the name passes.
                    if ((fragment.albumName + "_#~download").equals(((PresetKey) list.get(i)).name) && !(fragment.albumName + "_#~download").equals(((PresetKey) list.get(position)).name)) {
                        WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.preset_exists));
                        dialog.dismiss();
                        return;
                    }
                }
            }
            String url = String.format("local://{\"ObjectID\":\"%s\",\"BrowseFlag\":\"%s\",\"MediaType\":\"%s\",\"Filter\":\"%s\",\"PerPage\":\"%s\",\"Page\":\"%s\",\"Sort\":\"%s\"}", "DOWNLOAD", "BrowseMedia", "Album", fragment.albumName, "50", "" + fragment.currentPage, "");
            org.teleal.cling.support.c.a.e.MediaResource r = new org.teleal.cling.support.c.a.e.MediaResource(fragment.albumName + "_#~download", "USBDiskQueue", url);
            r.currentPage = fragment.currentPage;
            r.totalPages = fragment.totalPages;
            String preset = ((PresetKey) list.get(position)).name;
            String uriPrefix = ((PresetKey) list.get(position)).source;
            // Douban or Pandora slots get an empty replaced queue; any other source passes the
            // slot's old name.
            if (org.teleal.cling.support.c.a.f.SourceNameChecks.isDouban(uriPrefix) || org.teleal.cling.support.c.a.f.SourceNameChecks.isPandora(uriPrefix)) {
                r.setReplacedQueue("");
            } else {
                r.setReplacedQueue(preset);
            }

            ((PresetKey) list.get(position)).name = fragment.albumName + "_#~download";
            ((PresetKey) list.get(position)).source = "USBDiskQueue";
            ((PresetKey) list.get(position)).picUrl = "";

            ((PresetKey) list.get(position)).hasUrl = false;
            fragment.showWaitDialog();
            // The key at position was rewritten in place above, so the list passed here already
            // carries the new entry.
            fragment.saveToPlaylist(r, fragment.items, list, new PresetCallback(fragment));
        }
        dialog.dismiss();
    }

    @Override
    public final void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
