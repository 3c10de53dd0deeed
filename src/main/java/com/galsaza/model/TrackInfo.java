/*
 * Plain track holder; title and url stay null until assigned.
 */
package com.galsaza.model;

public final class TrackInfo {
	public String title = null;
	public long length = 0;
	public String url = null;
}
