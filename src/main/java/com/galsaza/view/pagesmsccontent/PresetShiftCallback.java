/*
 * Handles the user's choice of a preset slot for a shift. A key already held by another slot is
 * rejected; otherwise the chosen slot is filled in place with the current item's fields. The whole
 * list is then sent through QueueUtils.setSpotifyPreset, and PresetShiftResultCallback, which
 * keeps the slot's old name and picUrl, reports the outcome.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.PresetSelectListener;
import com.galsaza.service.QueueUtils;

import java.util.List;

import org.teleal.cling.support.c.a.c.PresetKey;

/**
 * Callback for preset shifting.
 */
final class PresetShiftCallback implements PresetSelectListener {

    /** Containing menu fragment */
    final MusicSelectFragment owner;

    /**
     * Creates a shift callback
     *
     * @param owner containing menu fragment
     */
    PresetShiftCallback(MusicSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(final int index, final List<PresetKey> presets) {
        owner.hideWaitDialog();

        for(int i=0; i<presets.size(); i++) {
            String key = owner.playInfo.extraA;
            // A match in the chosen slot itself is allowed, so re-saving a key already in slot 2
            // to slot 2 passes, while finding it in slot 5 shows the toast and stops.
            if(key.equals(presets.get(i).name) && !key.equals(presets.get(index).name)) {
                String msg = owner.resources.getString(R.string.preset_exists);
                com.galsaza.app.WAApplication.instance.showToast(owner.playInfo.activity, msg);
                return;
            }
        }

        final org.teleal.cling.support.c.a.e.MediaResource resource =
                new org.teleal.cling.support.c.a.e.MediaResource(owner.playInfo.extraA,
                                  owner.playInfo.extraB,
                                  owner.playInfo.description);

        int start           = owner.playInfo.state;
        int end             = owner.playInfo.flags;
        resource.currentPage          = start;
        resource.totalPages          = end;

        final String previousKey = presets.get(index).name;
        final String previousUrl = presets.get(index).picUrl;

        // the slot's old key is passed on only when its title is set
        if(org.teleal.cling.support.c.a.f.SourceNameChecks.isEmpty(presets.get(index).source)) {
            resource.setReplacedQueue("");
        } else {
            resource.setReplacedQueue(previousKey);
        }

        // The slot is overwritten before the request is sent, so the list passed on already holds
        // the new values; the old name and picUrl survive only in the two locals above.
        presets.get(index).name = owner.playInfo.extraA;
        presets.get(index).source = owner.playInfo.extraB;
        presets.get(index).picUrl = owner.playInfo.tag;
        presets.get(index).hasUrl = owner.playInfo.selected;

        owner.showWaitDialog();

        // index + 1 turns the zero-based list position into a one-based slot number, so position 0
        // is sent as 1.
        QueueUtils.setSpotifyPreset(
                presets,
                index + 1,
                new PresetShiftResultCallback(this, previousKey, previousUrl, presets, index));
    }
}
