/*
 * Image url and name, with its raw bytes held in an array that is null until set.
 */
package com.galsaza.model.tidal;

import java.io.Serializable;

public final class ImageData implements Serializable {
    public String url = "";
    public String name = "";
    public byte[] imageBytes;
}
