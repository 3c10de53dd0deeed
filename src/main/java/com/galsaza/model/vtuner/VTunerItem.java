package com.galsaza.model.vtuner;

/**
 * A vTuner VTunerItem entry, as the vTuner xml gives it.
 */
public class VTunerItem {
	public String iconTitle = "";
	public int order;
	public String title = "";
	public String urlDirBackup = "";
}
