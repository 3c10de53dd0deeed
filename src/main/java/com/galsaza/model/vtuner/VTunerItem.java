package com.galsaza.model.vtuner;

/**
 * A vTuner VTunerItem entry, as the vTuner xml gives it.
 */
public class VTunerItem {
	public String iconTitle = "";
	public String itemType = "";
	public int order;
	public String title = "";
	public String urlDir = "";
	public String urlDirBackup = "";
}
