package com.galsaza.model.vtuner;

/**
 * A vTuner VtunerDir entry, as the vTuner xml gives it.
 */
public class VtunerDir extends VTunerItem {
	public String currentItem = "";
	public String displayName = "";
	public String link = "";
	public String name = "";
	public String path = "";
	public String url = "";
}
