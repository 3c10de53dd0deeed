/*
 * Caches one speaker row's container, name and arrow views in that row's tag, so
 * SpeakerListAdapter skips repeated lookups.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SpeakerViewHolder {

    public View container;
    public TextView nameView;
    public ImageView arrowView;
    final SpeakerListAdapter adapter;

    public SpeakerViewHolder(SpeakerListAdapter speakerlistadapter) {
        adapter = speakerlistadapter;
    }
}
