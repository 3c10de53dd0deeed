/*
 * Themes a view in two steps. It sets the background to contentBackgroundColor. If the view
 * contains a vheader view, it passes that header to a HeaderStyler, which defaults to a
 * HeaderButtonStyler created on first use and reused after that.
 */
package com.galsaza.view.theme;

import android.view.View;

import com.galsaza.MusicMecca.R;

import config.ThemeColors;

public final class DefaultViewStyler implements ViewStyler {

    HeaderStyler headerStyler;

    @Override
    public final void style(View view) {
        if (view != null) {
            view.setBackgroundColor(ThemeColors.contentBackgroundColor);
            View header = view.findViewById(R.id.vheader);
            if (header != null) {
                if (headerStyler == null) {
                    headerStyler = new HeaderButtonStyler();
                }
                if (headerStyler != null) {
                    headerStyler.styleHeader(header);
                }
            }
        }
    }
}
