/*
 * Base class that extends AlbumInfo and holds a static default image resource id shared by all its
 * subclasses.
 */
package com.galsaza.model.data;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.AlbumInfo;

public class DeviceModelBase extends AlbumInfo {
    public static int defaultImageRes = R.drawable.global_images;

    public AlbumInfo convert(DeviceModelBase model) {
        return null;
    }

}
