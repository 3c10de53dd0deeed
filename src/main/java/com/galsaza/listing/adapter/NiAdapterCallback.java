/*
 * Empty interface whose instance NiSearchAdapter stores through setCallback.
 */
package com.galsaza.listing.adapter;

public interface NiAdapterCallback {
}
