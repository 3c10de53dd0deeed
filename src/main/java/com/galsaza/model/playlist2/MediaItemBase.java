/*
 * Shared parent of the playlist2 items, adding title4 text and a long duration to QingtingItem.
 */
package com.galsaza.model.playlist2;

import com.galsaza.model.o.QingtingItem;

public class MediaItemBase extends QingtingItem {
    public String title4 = "";
    public long duration = 0;
}
