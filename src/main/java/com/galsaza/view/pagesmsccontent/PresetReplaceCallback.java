package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.PresetSelectListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;

import java.util.List;

import org.teleal.cling.support.c.a.c.PresetKey;

/**
 * Callback used to replace an existing preset.  Performs checking to ensure not
 * already present in another slot and sets up the request to fill it.
 */
final class PresetReplaceCallback implements PresetSelectListener {

    /** Containing menu fragment */
    final MusicSelectFragment owner;

    /**
     * Creates a replace callback
     *
     * @param owner containing menu fragment
     */
    PresetReplaceCallback(MusicSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(final int index, final List<PresetKey> presets) {
        // The wait dialog is hidden before the duplicate check, so the early return below never
        // leaves it showing. It is shown again just before the request goes out.
        owner.hideWaitDialog();

        // The request is refused only when a slot other than index already holds playlistKey in a.
        // Example: with the key in slot 2, picking slot 2 passes and picking slot 4 shows the
        // toast. playlistKey must be non-null.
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

        resource.loginUsername          = owner.playInfo.extraE;
        int start           = owner.playInfo.state;
        int end             = owner.playInfo.flags;
        resource.currentPage          = start;
        resource.totalPages          = end;

        // The old values are captured before the slot is overwritten, so the result callback still
        // sees them.
        final String previousKey = presets.get(index).name;
        final String previousUrl = presets.get(index).picUrl;

        // the slot's old key is passed on only when its title is set
        if(org.teleal.cling.support.c.a.f.SourceNameChecks.isEmpty(presets.get(index).source)) {
            resource.setReplacedQueue("");
        } else {
            resource.setReplacedQueue(previousKey);
        }

        // The entry changes in place before the request completes. A failure then blanks it rather
        // than restoring the captured values.
        presets.get(index).name = owner.playInfo.extraA;
        presets.get(index).source = owner.playInfo.extraB;
        presets.get(index).picUrl = owner.playInfo.tag;
        presets.get(index).hasUrl = owner.playInfo.selected;

        owner.showWaitDialog();

        // the tracks of the current item are sent along with the preset
        List<AlbumInfo> tracks = owner.playInfo.songs;
        QueueUtils.addTracksToQueue(
                resource,
                tracks,
                presets,
                new SaveCallback(owner, new PresetReplaceResultCallback(this, previousKey, previousUrl, presets, index)));
    }
}
