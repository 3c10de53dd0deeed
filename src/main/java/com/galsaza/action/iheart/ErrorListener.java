/*
 * Error callback inherited by the cities, countries, genres, search and stations listeners.
 */
package com.galsaza.action.iheart;

interface ErrorListener {
    void onError(Throwable error);
}
