/*
 * Live station reference that StationItem.fromLiveRef turns into a station item.
 */
package com.galsaza.model.m.a;

public final class LiveRef {
	public String stationId = "";
	public String name = "";
	public String subtitle = "";
	public String imageUrl = "";
}
