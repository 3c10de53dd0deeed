/*
 * Runs on the handler after BrowseCallback gets the preset keys, and decides how the chosen slot
 * is filled. A null or blank slot name saves the album straight away, using the same duplicate
 * check, resource building and key rewrite as ItemDialogListener. An occupied slot instead shows
 * the confirmation dialog, headed with its name.
 */
package com.galsaza.view.pagesmsccontent.download;

import java.util.List;

import org.teleal.cling.support.c.a.c.PresetKey;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.download.adapters.AlbumDetailAdapter;
import com.galsaza.view.dialog.PresetKeyPopup;

final class ShowItemDialogRunnable implements Runnable {

    /**
     * Carries the fragment, slot index and dialog that selectPreset set up.
     */
    final BrowseCallback parent;
    /**
     * Preset keys from the fetch. Entries are cast to PresetKey and read at the slot index, so the
     * list must be longer than that index.
     */
    final List list;

    ShowItemDialogRunnable(BrowseCallback parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public final void run() {
        // The header for an occupied slot is the slot name passed through stripServiceSuffix.
        final String presetHeader = PresetKeyPopup.stripServiceSuffix(((PresetKey) list.get(parent.position)).name);
        if (((PresetKey) list.get(parent.position)).name == null || ((PresetKey) list.get(parent.position)).name.trim().length() == 0) {
            DownloadDetailFragment fragment = parent.fragment;
            int position = parent.position;
            AlbumDetailAdapter adapter = fragment.getAlbumAdapter();
            if (adapter != null) {
                for (int i = 0; i < list.size(); i++) {
                    String uriPrefix = ((PresetKey) list.get(i)).source;
                    if (org.teleal.cling.support.c.a.f.SourceNameChecks.isUsbDisk(uriPrefix)) {
                        // Duplicate check: stops with a toast if another USB-disk slot already
                        // holds this album's preset name. There is no dialog to dismiss on this
                        // path.
                        if ((fragment.albumName + "_#~download").equals(((PresetKey) list.get(i)).name) && !(fragment.albumName + "_#~download").equals(((PresetKey) list.get(position)).name)) {
                            WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.preset_exists));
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
                // Douban or Pandora slots get a blank replaced queue; other sources keep the old
                // slot name.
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
                // The key at position was rewritten in place just above, so the save receives the
                // updated list.
                fragment.saveToPlaylist(r, fragment.items, list, new PresetCallback(fragment));
            }
        } else {
            // The dialog was created in selectPreset. Its listener keeps this runnable so it can
            // reach the slot and list on confirm.
            parent.dialog.setPresetName(presetHeader);
            parent.dialog.setListener(new ItemDialogListener(this));
            parent.dialog.show();
        }
    }

}
