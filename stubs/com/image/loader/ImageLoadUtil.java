// Stand-in for the image-loading facade under the name ImageLoadUtil, written from this app's callers.
package com.image.loader;

public class ImageLoadUtil extends ImageLoader {
}
