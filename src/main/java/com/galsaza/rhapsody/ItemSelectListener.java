/*
 * Callback invoked with the Artist picked from a list of artists.
 */
package com.galsaza.rhapsody;

import com.galsaza.model.rhapsody.Artist;

public interface ItemSelectListener {
    void onItemSelected(Artist item);
}
