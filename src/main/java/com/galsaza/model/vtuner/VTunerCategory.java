package com.galsaza.model.vtuner;

/**
 * A vTuner VTunerCategory entry, as the vTuner xml gives it.
 */
public class VTunerCategory extends VTunerItem {
	public String displayName = "";
	public java.util.List items = new java.util.ArrayList();
	public String link = "";
	public String name = "";
}
