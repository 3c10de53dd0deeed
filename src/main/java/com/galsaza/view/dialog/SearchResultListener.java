/*
 * Receives the search entry that was chosen from history or typed into the search history popup.
 */
package com.galsaza.view.dialog;

import com.galsaza.model.TrackInfo;

public interface SearchResultListener
{
    public abstract void onResultSelected(TrackInfo track);
}
