// Stand-in for the image-loading facade's bitmap callback under the name BitmapLoadListener, written from this app's callers.
package com.imageload.listener;

public interface BitmapLoadListener extends com.image.loader.BitmapCallback {
}
