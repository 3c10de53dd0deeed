/*
 * Mutable playlist entry with its own name, id3, subtitle, description, duration2 and url2, plus
 * parent, category and ranking fields, on top of MediaItemBase.
 */
package com.galsaza.model.playlist2;

public final class PlaylistItem extends MediaItemBase {
    public String name = "";
    public long id3 = 0;
    public String subtitle2 = "";
    public String description2 = "";
    public long duration2 = 0;
    public String url2 = "";

	public long rank = 0;
	public long parentId = 0;
	public String parentType = "";
	public String parentName = "";
	public String categoryName = "";
	public long categoryId = 0;
	public String type = "";
	public String score = "";
}
