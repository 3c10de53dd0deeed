package org.teleal.cling.support.c.a.f;

import com.galsaza.model.AlbumInfo;

import java.io.StringReader;

import org.teleal.cling.support.playlist.xml.util.DidlParser;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the first item of a DIDL-Lite metadata document (track metadata of a queue entry or of
 * the track playing) into an AlbumInfo. Fields the document lacks keep the AlbumInfo defaults;
 * a document that does not parse gives whatever was read before the error.
 */
public final class DidlMetadata {

	public static AlbumInfo parse(String xml) {
		AlbumInfo info = new AlbumInfo();
		if (xml == null || xml.trim().length() == 0) {
			return info;
		}
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(false);
			factory.newSAXParser().parse(new InputSource(new StringReader(xml.trim())), new DidlHandler(info));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return info;
	}

	/**
	 * The track metadata stored with a preset or sent with a play command: the DIDL-Lite item of
	 * the queue xml, escaped as a whole (the form parseEscaped reads back).
	 */
	public static String toMetadata(AlbumInfo info) {
		return DidlParser.buildMetadata(info);
	}

	/**
	 * For metadata that arrives escaped once more (as QPlay reports it): unescapes, then reads it
	 * like parse.
	 */
	public static AlbumInfo parseEscaped(String xml) {
		String text = xml == null ? "" : xml.trim();
		if (text.startsWith("&lt;")) {
			text = XmlEscape.unescape(text);
		}
		return parse(text);
	}

	/** "H:MM:SS[.fff]" to milliseconds; a plain number is taken as milliseconds. */
	static long duration(String s) {
		if (s == null) {
			return 0;
		}
		s = s.trim();
		try {
			if (s.contains(":")) {
				String[] parts = s.split(":");
				double secs = 0;
				for (String p : parts) {
					secs = secs * 60 + Double.parseDouble(p);
				}
				return (long) (secs * 1000);
			}
			return Long.parseLong(s);
		} catch (NumberFormatException ex) {
			return 0;
		}
	}

	private static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception ex) {
			return 0;
		}
	}

	private static long toLong(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (Exception ex) {
			return 0;
		}
	}

	static final class DidlHandler extends DefaultHandler {
		private final AlbumInfo info;
		private final StringBuilder text = new StringBuilder();
		private int items = 0;
		private boolean done = false;
		private boolean hasArtist = false;

		DidlHandler(AlbumInfo info) {
			this.info = info;
		}

		@Override
		public InputSource resolveEntity(String publicId, String systemId) {
			// external entities are never loaded
			return new InputSource(new StringReader(""));
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attrs) {
			text.setLength(0);
			if (done) {
				return;
			}
			if (qName.equals("item") || qName.equals("container")) {
				items++;
			} else if (qName.equals("res") && info.playUri.length() == 0) {
				String v = attrs.getValue("duration");
				if (v != null) {
					info.duration = duration(v);
				}
				v = attrs.getValue("bitrate");
				if (v != null) {
					info.bitrate = toInt(v);
				}
				v = attrs.getValue("sampleFrequency");
				if (v != null) {
					info.sampleRate = toInt(v);
				}
				v = attrs.getValue("nrAudioChannels");
				if (v != null) {
					info.channels = toInt(v);
				}
				v = attrs.getValue("size");
				if (v != null) {
					info.size = v;
				}
				v = attrs.getValue("protocolInfo");
				if (v != null) {
					String[] p = v.split(":");
					if (p.length > 2) {
						info.format = p[2];
					}
				}
			}
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			text.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String qName) {
			if (done) {
				return;
			}
			String v = text.toString().trim();
			text.setLength(0);
			if (qName.equals("item") || qName.equals("container")) {
				done = items > 0;
				return;
			}
			if (qName.equals("dc:title")) {
				info.title = v;
			} else if (qName.equals("dc:creator")) {
				info.creator = v;
				if (!hasArtist) {
					info.artist = v;
				}
			} else if (qName.equals("upnp:artist")) {
				info.artist = v;
				hasArtist = true;
				if (info.creator.length() == 0) {
					info.creator = v;
				}
			} else if (qName.equals("upnp:album")) {
				info.album = v;
			} else if (qName.equals("upnp:albumArtURI")) {
				info.albumArtUri = v;
			} else if (qName.equals("upnp:genre")) {
				info.genre = v;
			} else if (qName.equals("upnp:originalTrackNumber")) {
				info.track = v;
			} else if (qName.equals("dc:date")) {
				info.publishTime = v;
			} else if (qName.equals("dc:description")) {
				info.description = v;
			} else if (qName.equals("res") && info.playUri.length() == 0) {
				info.playUri = v;
			} else if (qName.equals("song:id")) {
				info.songId = toLong(v);
			} else if (qName.equals("song:singerid")) {
				info.singerId = toLong(v);
			} else if (qName.equals("song:albumid")) {
				info.albumId = toLong(v);
			} else if (qName.equals("song:bitrate")) {
				info.bitrate = toInt(v);
			}
		}
	}
}
