/*
 * Groups one AlbumItem root, created fresh for each instance, with a child model list that starts
 * empty.
 */
package com.galsaza.model.data.songs;

import com.galsaza.model.data.DeviceModelBase;

import java.util.ArrayList;
import java.util.List;

public final class SongGroup extends DeviceModelBase {
	public AlbumItem root = new AlbumItem();

	public List<DeviceModelBase> children = new ArrayList<>();

}
