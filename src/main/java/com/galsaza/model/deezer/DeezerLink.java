package com.galsaza.model.deezer;

/**
 * Link to the next page of a results section. An empty url means there is no next page.
 */
public final class DeezerLink {
    public String url = "";
}
