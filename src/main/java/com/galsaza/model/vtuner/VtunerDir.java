package com.galsaza.model.vtuner;

/**
 * A vTuner VtunerDir entry, as the vTuner xml gives it.
 */
public class VtunerDir {
	public String currentItem = "";
	public String displayName = "";
	public String iconTitle = "";
	public String itemType = "";
	public String link = "";
	public String name = "";
	public int order;
	public String path = "";
	public String title = "";
	public String url = "";
	public String urlDir = "";
	public String urlDirBackup = "";
}
