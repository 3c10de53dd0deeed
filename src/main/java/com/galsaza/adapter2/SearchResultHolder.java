/*
 * Caches the inner ExpendListView of the single search result row, along with the adapter that
 * owns it.
 */
package com.galsaza.adapter2;

import com.galsaza.view.ExpendListView;

final class SearchResultHolder {
    final SearchResultAdapter owner;

    ExpendListView listView;
    
    SearchResultHolder(SearchResultAdapter adapter) {
        owner = adapter;
    }
}
