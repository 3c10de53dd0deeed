/*
 * A queue context: the list fields it inherits from the base item, plus its parsed tracks in
 * document order.
 */
package org.teleal.cling.support.c.a.b.a;

import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

public final class QueueContextItem extends org.teleal.cling.support.c.a.b.d.SourceItemBase {
	public List<AlbumInfo> tracks = new ArrayList<AlbumInfo>();
}
