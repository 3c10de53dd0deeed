/*
 * Mutable holder pairing a Bitmap with an int index.
 */
package com.galsaza.utils;

import android.graphics.Bitmap;

public final class ImageItem {
    public int index;
    public Bitmap bitmap;
}
