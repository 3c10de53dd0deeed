/*
 * Base holder for a content id, empty until set.
 */
package com.galsaza.model.m;

public class ContentHolder {
	public String contentId = "";
}
