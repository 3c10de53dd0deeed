/*
 * Mutable entry with name, id2, artwork link and count, plus type, category, rank and score
 * fields, over MediaItemBase.
 */
package com.galsaza.model.playlist2;

public final class SimpleItem extends MediaItemBase {
    public String name = "";
    public long id2 = 0;
    public String artworkUrl = "";
    public long count = 0;

	public String type = "";
	public long rank = 0;
	public String categoryName = "";
	public long categoryId = 0;
	public long updateTime = 0;
	public String score = "";
}
