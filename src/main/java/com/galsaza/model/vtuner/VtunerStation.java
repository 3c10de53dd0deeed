package com.galsaza.model.vtuner;

/**
 * A vTuner VtunerStation entry, as the vTuner xml gives it.
 */
public class VtunerStation {
	public String bookmark = "";
	public String hasNet = "";
	public String hasPod = "";
	public String hasSchedule = "";
	public String hurl = "";
	public String iconFormat = "";
	public String iconLang = "";
	public String iconLocation = "";
	public String id = "";
	public String lang = "";
	public String logo = "";
	public String logoPl = "";
	public String name = "";
	public int order;
	public int relia;
	public String simF = "";
	public String socialFb = "";
	public String socialTw = "";
	public int sound;
	public String stationBandWidth = "";
	public String stationDesc = "";
	public String stationFormat = "";
	public long stationId;
	public String stationLocation = "";
	public String stationMime = "";
	public String stationName = "";
	public String stationUrl = "";
	public String title = "";
}
