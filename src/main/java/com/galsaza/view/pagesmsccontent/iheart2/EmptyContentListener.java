/*
 * Stores its owning QingtingSearchFragment as an NiAdapterCallback and adds no other behaviour.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.listing.adapter.NiAdapterCallback;

final class EmptyContentListener implements NiAdapterCallback {
    final QingtingSearchFragment owner;

    EmptyContentListener(QingtingSearchFragment owner) {
        this.owner = owner;
    }
}
