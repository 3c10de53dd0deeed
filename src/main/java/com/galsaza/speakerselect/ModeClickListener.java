/*
 * Handles a click on a SpeakerModeAdapter row by reporting its bind-time position to the adapter's
 * OnModeSelectListener. The click is ignored when no listener is set.
 */
package com.galsaza.speakerselect;

import android.view.View;

final class ModeClickListener implements View.OnClickListener
{
    final SpeakerModeAdapter adapter;
    final int position;

    ModeClickListener(final SpeakerModeAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(final View view) {
        if (adapter.listener != null) {
            adapter.listener.onModeSelected(this.position);
        }
    }
}
