/*
 * Receives a more-icon tap on a search result, with the tapped item.
 */
package com.galsaza.vtuner;

import com.galsaza.model.vtuner.VTunerItem;

public interface OnSearchMoreListener
{
    void onMoreClick(VTunerItem vtI);
}
