package com.galsaza.model.m.a;

/**
 * An iHeartRadio CustomRadio entry as the iHeartRadio api returns it (filled by its parsers, read by the iHeartRadio screens).
 */
public class CustomRadio {
	public String contentId = "";
	public String description = "";
	public String imagePath = "";
	public String label = "";
	public String subType = "";
	public String type = "";
}
