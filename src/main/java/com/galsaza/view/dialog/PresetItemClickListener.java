/*
 * Handles taps on preset rows in PresetKeyPopup. An empty slot goes straight to the popup's action
 * listener, with its position and the whole preset list. An occupied slot first opens a replace
 * confirmation dialog, and its PresetDialogCallback makes the same call only on confirm.
 */
package com.galsaza.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class PresetItemClickListener implements AdapterView.OnItemClickListener {
    final PresetKeyPopup popup;

    final Activity       activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's list directly, so it must fall within that list's bounds.
        List<org.teleal.cling.support.c.a.c.PresetKey> pres = popup.presetAdapter.getPresets();
        org.teleal.cling.support.c.a.c.PresetKey preset = pres.get(position);
        String displayName = PresetKeyPopup.getPresetDisplayName(preset);

        // Empty means field name is null or only whitespace. Empty slots go straight to the listener;
        // occupied ones ask for confirmation first.
        boolean hasValue = (preset.name != null && preset.name.trim().length() != 0 ? true : false);

        if (!hasValue) {
            if (popup.actionListener != null) {
                popup.actionListener.onItemSelected(position, pres);
            }
        } else {
            ReplacePresetDialog dlg = new ReplacePresetDialog(activity);
            // The dialog shows the name without its service suffix; for example, "Rock_#~xmly"
            // shows as "Rock".
            dlg.setPresetName(displayName);
            // The callback holds this listener to reach the popup's action listener later, plus
            // the position and list captured now.
            dlg.listener = new PresetDialogCallback(this, position, pres);

            dlg.show();
        }
    }

    PresetItemClickListener(PresetKeyPopup popup, Activity activity) {
        this.popup = popup;
        this.activity = activity;
    }
}
