package com.galsaza.action.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

/**
 * Shared Deezer page settings: grid spacing and side padding in pixels, and the flag set while a
 * user-confirmed logout runs.
 */
public final class DeezerConfig {
    public static int itemPaddingPx = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px20);
    public static int itemMarginPx = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px20);
    /**
     * True while a logout the user confirmed runs, so the logged-out notice is not shown.
     */
    public static boolean enabled = false;
}
