/*
 * Receives a tap on a search result row, with the tapped item.
 */
package com.galsaza.vtuner;

import com.galsaza.model.vtuner.VTunerItem;

public interface OnSearchRowListener
{
    void onRowClick(VTunerItem vtI);
}
