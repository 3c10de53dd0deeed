/*
 * LruCache holding the application reference; all cache behavior is inherited.
 */
package com.galsaza.app;

import android.util.LruCache;

final class BitmapLruCache extends LruCache {
	final WAApplication app;
	
	BitmapLruCache(WAApplication app, int size) {
    	super(size);
		this.app = app;
    }
}
