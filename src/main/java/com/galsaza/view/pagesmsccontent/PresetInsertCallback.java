package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.PresetSelectListener;
import com.galsaza.app.WAApplication;
import com.galsaza.service.QueueUtils;

import java.util.List;

import org.teleal.cling.support.c.a.c.PresetKey;

/**
 * Callback for inserting a preset.
 */
final class PresetInsertCallback implements PresetSelectListener {

    /** Containing menu fragment */
    final MusicSelectFragment owner;

    /**
     * Creates an insert callback
     *
     * @param owner containing menu fragment
     */
    PresetInsertCallback(MusicSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(final int index, final List<PresetKey> presets) {
        // The dialog is hidden before the duplicate check, so the early return never leaves it
        // showing. Reselecting the slot that already holds playlistKey passes the check.
        owner.hideWaitDialog();

        for(int i=0; i<presets.size(); i++) {
            String key = owner.playInfo.extraA;
            if(key.equals(presets.get(i).name) && !key.equals(presets.get(index).name)) {
                String msg = owner.resources.getString(R.string.preset_exists);
                WAApplication.instance.showToast(owner.playInfo.activity, msg);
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

        // Unlike replace and shift, insert also copies imageUrl into url and sourceType into
        // metadata, so all six fields of the entry change.
        presets.get(index).url = owner.playInfo.subtitle;
        presets.get(index).name = owner.playInfo.extraA;
        presets.get(index).source = owner.playInfo.extraB;
        presets.get(index).picUrl = owner.playInfo.tag;
        presets.get(index).hasUrl = owner.playInfo.selected;
        presets.get(index).metadata = owner.playInfo.extraC;

        owner.showWaitDialog();

        List<PresetKey> list = presets;
        // The slot is sent one-based, so index 2 goes out as 3. The result goes through
        // BrowseCallback, while replace uses SaveCallback.
        QueueUtils.addToQueue(
                resource,
                list,
                index + 1,
                new BrowseCallback(owner, new PresetInsertResultCallback(this, previousKey, previousUrl, list, index)));
    }
}
