/*
 * Image reference with its URL and pixel size; pickLargeImage matches on the url.
 */
package com.galsaza.model.deezer;

public final class DeezerImage {
    public String url = "";
    public int width = 0;
    public int height = 0;
}
