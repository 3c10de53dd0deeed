/*
 * Caches a playlist row's section-header and title views, stored as its tag.
 */
package com.galsaza.rhapsody;

import android.widget.TextView;

final class PlaylistHolder {
	TextView catalog;
	TextView title;
}
