/*
 * Callback receiving a download entry, which the adapters pass as either an AlbumItem or an
 * ExtraRecord.
 */
package com.galsaza.download.adapters;

import com.galsaza.model.download.ExtraBase;

public interface OnTaskSelectedListener {
    void onTaskSelected(ExtraBase extraBase);
}
