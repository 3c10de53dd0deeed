/*
 * Id, name and type of a content item, each empty by default.
 */
package com.galsaza.model.m.a;

public final class ContentInfo {
	public String id = "";
	public String name = "";
	public String type = "";
}
