package com.galsaza.view.pagesmsccontent.iheart2;

import android.view.View;

/**
 * Routes every click on the panel to SearchPanel.handlePanelClick for its owning panel.
 */
final class SearchPanelClickListener implements View.OnClickListener {
    final SearchPanel panel;

    SearchPanelClickListener(SearchPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        SearchPanel.handlePanelClick(this.panel);
    }
}
