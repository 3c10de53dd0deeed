/*
 * Decides how to fill preset slot tabIndex from the preset key list. An empty slot goes straight
 * to UsbMediaListFragment.onListLoaded, while a named one shows the ReplacePresetDialog with the
 * stripped name and an EmptyDialogListener.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.view.dialog.PresetKeyPopup;

import java.util.List;

import org.teleal.cling.support.c.a.c.PresetKey;

final class ShowEmptyDialogTask implements Runnable {
    final List items;
    final BrowseCallback callback;

    ShowEmptyDialogTask(BrowseCallback browseCallback, List list) {
        this.callback = browseCallback;
        this.items = list;
    }

    @Override
    public final void run() {
        // The list is indexed by tabIndex, so it must hold at least tabIndex + 1 keys. The
        // stripped name is only displayed; the emptiness test uses the raw name.
        String contentTXT = PresetKeyPopup.stripServiceSuffix(((PresetKey) this.items.get(this.callback.tabIndex)).name);
        // An empty slot is filled directly; an occupied one asks for confirmation first
        if (((PresetKey) this.items.get(this.callback.tabIndex)).name == null || ((PresetKey) this.items.get(this.callback.tabIndex)).name.trim().length() == 0) {
            this.callback.fragment.onListLoaded(this.callback.tabIndex, this.items);
            return;
        }
        this.callback.dialog.setPresetName(contentTXT);
        this.callback.dialog.setListener(new EmptyDialogListener(this));
        this.callback.dialog.show();
    }
}
