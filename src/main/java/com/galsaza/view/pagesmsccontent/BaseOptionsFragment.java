package com.galsaza.view.pagesmsccontent;

/**
 * Base of the content pages that offer the song options (SongOptionsFragment and its subclasses).
 */
public abstract class BaseOptionsFragment extends BaseMenuFragment {
}
