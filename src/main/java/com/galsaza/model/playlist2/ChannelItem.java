/*
 * Mutable channel entry with listener count, genre, logo and stream links, category and ranking
 * fields, adding no behavior to MediaItemBase.
 */
package com.galsaza.model.playlist2;

public final class ChannelItem extends MediaItemBase {
    public String name = "";
    public long id4 = 0;
    public long listenerCount = 0;
    public String genre = "";
    public String logoUrl = "";
    public String streamUrl = "";
    public long updatedAt = 0;

	public long rank = 0;
	public String parentType = "";
	public String categoryName = "";
	public long categoryId = 0;
	public long updateTime = 0;
	public String type = "";
	public String score = "";
}
