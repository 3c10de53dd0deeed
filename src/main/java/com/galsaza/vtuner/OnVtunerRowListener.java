/*
 * Receives a tap on a browse row, with the tapped item.
 */
package com.galsaza.vtuner;

import com.galsaza.model.vtuner.VTunerItem;

public interface OnVtunerRowListener
{
    void onRowClick(VTunerItem item);
}
