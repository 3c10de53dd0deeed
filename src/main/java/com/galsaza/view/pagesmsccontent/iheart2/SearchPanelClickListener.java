/*
 * Forwards a click on its view to AlbumInfoFragment.showPresetMenu for the panel it was built
 * with.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.view.View;

final class SearchPanelClickListener implements View.OnClickListener {
    final AlbumInfoFragment panel;

    SearchPanelClickListener(AlbumInfoFragment panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        AlbumInfoFragment.showPresetMenu(this.panel);
    }
}
