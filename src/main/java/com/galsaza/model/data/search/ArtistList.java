/*
 * Same three counters, starting at 0, wrapped around a list of SongSummary records, which starts
 * empty.
 */
package com.galsaza.model.data.search;

import com.galsaza.model.data.DeviceModelBase;

import java.util.ArrayList;
import java.util.List;

public final class ArtistList extends DeviceModelBase {
	public int total = 0;

	public int offset = 0;

	public int limit = 0;

	public List<SongSummary> artists = new ArrayList<>();
}
