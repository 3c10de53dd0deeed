/*
 * Bundles a list of source entries with two text fields, totalQueue and currentPlayList.
 */
package org.teleal.cling.support.c.a.b.d;

import java.util.ArrayList;
import java.util.List;

public final class SourceItemGroup {
	public String totalQueue = "";
	public String currentPlayList = "";
	public List<SourceItemBase> items = new ArrayList<SourceItemBase>();
}
