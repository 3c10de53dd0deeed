/*
 * Label, count and link value, all set together by the one constructor.
 */
package com.galsaza.model.m;

public final class ItemRef {
	public String label;
	public int count;
	public String url;
	
	public ItemRef(String label, int count, String url) {
		this.label = label;
		this.count = count;
		this.url = url;
	}
}
