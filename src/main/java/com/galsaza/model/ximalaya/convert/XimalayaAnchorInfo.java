package com.galsaza.model.ximalaya.convert;

/**
 * A Ximalaya search result (AnchorInfo) as the Ximalaya open api returns it.
 */
public class XimalayaAnchorInfo extends XimalayaObject {
	public String albumsCount = "";
	public String avatarLarge = "";
	public String avatarMiddle = "";
	public String avatarSmall = "";
	public String nickname = "";
	public String pTitle = "";
	public String personDescribe = "";
	public String tracksCount = "";
	public String uid = "";
	public String zhuboCategoryId = "";
	public String zhuboCategoryTitle = "";
}
