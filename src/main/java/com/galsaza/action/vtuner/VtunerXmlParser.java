/*
 * Turns a vTuner XML reply into a list of VtunerDir and VtunerStation items, using one
 * XmlPullParser whose position all four methods share. parseList walks the document, and at each
 * Item start tag CheckItemType moves the parser forward to that item's ItemType text.
 * parseDirectory or parseStation then continues from that same point, copying known child elements
 * into fields until the Item end tag, and returns the object to parseList's loop. The parser only
 * moves forward, so fields placed before ItemType inside an Item are passed over and not stored.
 */
package com.galsaza.action.vtuner;

import android.util.Xml;

import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerDir;
import com.galsaza.model.vtuner.VtunerStation;
import com.galsaza.view.alarm.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class VtunerXmlParser {
	/**
	 * Reads station fields from the current position until the Item end tag and returns the filled
	 * VtunerStation, or null if the document ends first. Element names are matched at any depth,
	 * and unknown elements are stepped over.
	 */
	private static VTunerItem parseStation(XmlPullParser parser) throws IOException, XmlPullParserException {
		int event = 0;
		try {
			event = parser.getEventType();
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		}
		VtunerStation station = new VtunerStation();
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG: {
					String name = parser.getName();
					if (name.equals("StationId")) {
						// nextText returns the element's text and leaves the parser on its end
						// tag, so the next() at the bottom of the loop moves past this field.
						String station_id = parser.nextText();
						// An empty value, as judged by StringUtils.isEmpty, leaves 0; otherwise
						// the text is parsed, so "1234" gives 1234.
						if (StringUtils.isEmpty(station_id))
							station.stationId = 0;
						else
							station.stationId = Long.parseLong(station_id);
					} else if (name.equals("StationName")) {
						station.name = parser.nextText();
					} else if (name.equals("StationUrl")) {
						station.stationUrl = parser.nextText();
					} else if (name.equals("StationDesc")) {
						station.stationDesc = parser.nextText();
					} else if (name.equals("StationFormat")) {
						station.stationFormat = parser.nextText();
					} else if (name.equals("IconFormat")) {
						station.iconFormat = parser.nextText();
					} else if (name.equals("StationLocation")) {
						station.stationLocation = parser.nextText();
					} else if (name.equals("StationBandWidth")) {
						station.stationBandWidth = parser.nextText();
					} else if (name.equals("StationMime")) {
						station.stationMime = parser.nextText();
					} else if (name.equals("Relia")) {
						String relia = parser.nextText();
						if (StringUtils.isEmpty(relia))
							station.relia = 0;
						else
							station.relia = Integer.parseInt(relia);
					} else if (name.equals("Bookmark")) {
						station.bookmark = parser.nextText();
					} else if (name.equals("Logo")) {
						station.logo = parser.nextText();
					} else if (name.equals("Lang")) {
						station.lang = parser.nextText();
					} else if (name.equals("IconLang")) {
						station.iconLang = parser.nextText();
					} else if (name.equals("Sound")) {
						String sound = parser.nextText();
						if (StringUtils.isEmpty(sound))
							station.sound = 0;
						else
							station.sound = Integer.parseInt(sound);
					} else if (name.equals("IconLocation")) {
						station.iconLocation = parser.nextText();
					} else if (name.equals("HURL")) {
						station.hurl = parser.nextText();
					} else if (name.equals("HasSchedule")) {
						// Boolean.parseBoolean returns true only for "true" in any letter case, so
						// "1" or "yes" give false.
						station.hasSchedule = Boolean.parseBoolean(parser.nextText());
					} else if (name.equals("HasPod")) {
						station.hasPod = Boolean.parseBoolean(parser.nextText());
					} else if (name.equals("HasNet")) {
						station.hasNet = Boolean.parseBoolean(parser.nextText());
					} else if (name.equals("SocialTw")) {
						station.socialTw = Boolean.parseBoolean(parser.nextText());
					} else if (name.equals("SocialFb")) {
						station.socialFb = Boolean.parseBoolean(parser.nextText());
					} else if (name.equals("SimF")) {
						station.simF = Boolean.parseBoolean(parser.nextText());
					} else if (name.equals("O")) {
						String order = parser.nextText();
						if (StringUtils.isEmpty(order))
							station.order = 0;
						else
							station.order = Integer.parseInt(order);
					} else if (name.equals("LogoPl")) {
						station.logoPl = parser.nextText();
					}
					break;
				}
				case XmlPullParser.END_TAG:
					String name = parser.getName();
					// Only the Item end tag ends a station; the end tags of child elements just
					// continue the loop.
					if (name.equals("Item"))
						return station;
					break;
			}
			try {
				event = parser.next();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Collects each Dir or Station item in document order. The returned list is never null and is
	 * empty when no such items are found.
	 */
	public static List<VTunerItem> parseList(String xmlData) {
		List<VTunerItem> list = new ArrayList<VTunerItem>();
		XmlPullParser parser = Xml.newPullParser();
		int event = 0;
		try {
			// String.getBytes() uses the platform default charset, which on Android is UTF-8, the
			// same encoding given here.
			parser.setInput(new ByteArrayInputStream(xmlData.getBytes()), "utf-8");
			event = parser.getEventType();
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		}
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG: {
					String name = parser.getName();
					if (name.equals("Item")) {
						try {
							// After this call the parser stands on the ItemType end tag, so the
							// parse call that follows starts inside the same Item.
							String item_type = CheckItemType(parser);
							if (item_type.equals("Dir")) {
								VTunerItem dir = parseDirectory(parser);
								if (dir != null) {
									// title is set to the type word, so directories get "Dir" and
									// stations get "Station".
									dir.title = item_type;
									list.add(dir);
								}
							} else if (item_type.equals("Station")) {
								VTunerItem sta = parseStation(parser);
								if (sta != null) {
									sta.title = item_type;
									list.add(sta);
								}
							} else {
								// Reached only when CheckItemType returned "" after reaching the
								// end of the document.
								event = parser.next();
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					break;
				}
			}
			try {
				// After a parse call the parser stands on the Item end tag, so this step moves to
				// the first event after that item.
				event = parser.next();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * Reads directory fields from the current position until the Item end tag and returns the
	 * VtunerDir, or null if the document ends first. Elements other than Title, UrlDir,
	 * UrlDirBackUp, IconTitle and O are ignored.
	 */
	private static VTunerItem parseDirectory(XmlPullParser parser) throws IOException, XmlPullParserException {
		int event = 0;
		try {
			event = parser.getEventType();
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		}
		VtunerDir dir = new VtunerDir();
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG: {
					String name = parser.getName();
					if (name.equals("Title")) {
						dir.name = parser.nextText();
					} else if (name.equals("UrlDir")) {
						dir.url = parser.nextText();
					} else if (name.equals("UrlDirBackUp")) {
						dir.urlDirBackup = parser.nextText();
					} else if (name.equals("IconTitle")) {
						dir.iconTitle = parser.nextText();
					} else if (name.equals("O")) {
						String order = parser.nextText();
						// Same rule as the station order: empty leaves 0, and "<O>3</O>" gives
						// order 3.
						if (StringUtils.isEmpty(order))
							dir.order = 0;
						else
							dir.order = Integer.parseInt(order);
					}
					break;
				}
				case XmlPullParser.END_TAG:
					String name = parser.getName();
					if (name.equals("Item"))
						return dir;
					break;
			}
			try {
				event = parser.next();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Scans forward from the current event to the next ItemType element whose text is "Dir" or
	 * "Station", returns that word, and leaves the parser on the ItemType end tag. The scan does
	 * not stop at the Item end tag, so an ItemType with any other text is passed over and the
	 * search goes on. "" is returned only when the document ends without a match.
	 */
	private static String CheckItemType(XmlPullParser parser) {
		int eventType = 0;
		try {
			eventType = parser.getEventType();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		String type = "";
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG: {
					String name = parser.getName();
					if (name.equals("ItemType")) {
						try {
							String item_type = parser.nextText();
							if (item_type.equals("Dir")) {
								return "Dir";
							} else if (item_type.equals("Station")) {
								return "Station";
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					break;
				}
				case XmlPullParser.END_TAG: {
					String name = parser.getName();
					if (name.equals("ItemType")) {

					}
					break;
				}
			}
			try {
				eventType = parser.next();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return type;
	}
}
