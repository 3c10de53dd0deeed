/*
 * One page of Deezer items with optional header text and a link to more.
 */
package com.galsaza.model.deezer;

import java.util.List;

public final class DeezerSearchResult {
    public DeezerText header = null;
    public List<DeezerItem> items;
    public DeezerLink next = null;
}
