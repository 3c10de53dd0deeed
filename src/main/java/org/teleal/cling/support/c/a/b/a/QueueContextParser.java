/*
 * Each call builds a fresh SAX handler. It collects element text in one buffer and, at each end
 * tag, sends the trimmed value either to the open track's fields or to the list fields of the
 * result. Elements whose names match Track followed by digits mark a track. The DidlMetadata parse
 * of that track's Metadata text becomes the AlbumInfo added to the list.
 */
package org.teleal.cling.support.c.a.b.a;

import com.galsaza.model.AlbumInfo;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.teleal.cling.support.c.a.f.DidlMetadata;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a queue context (<PlayList> with <ListInfo> and <Tracks><TrackN>) as BrowseQueue returns
 * it: the list fields into the base item, and each track (URL, Source, Metadata) into an
 * AlbumInfo of the list. A document that does not parse gives what was read before the error.
 */
public final class QueueContextParser {

	public static QueueContextItem parse(String xml) {
		final QueueContextItem result = new QueueContextItem();
		// Null or blank input returns an item with default fields and no tracks, and the parser is
		// never created.
		if (xml == null || xml.trim().length() == 0) {
			return result;
		}
		DefaultHandler handler = new DefaultHandler() {
			final StringBuilder text = new StringBuilder();
			String url;
			String source;
			String metadata;
			boolean inTrack;

			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}

			@Override
			public void startElement(String uri, String localName, String qName, Attributes attributes) {
				// The buffer is cleared at every start tag and at every end tag, so each end tag
				// sees only the text read since the last tag.
				text.setLength(0);
				// Entering a track resets URL, Source and Metadata to empty. A track that lacks
				// one of them gets an empty string, not the previous track's value.
				if (qName.matches("Track\\d+")) {
					inTrack = true;
					url = "";
					source = "";
					metadata = "";
				}
			}

			@Override
			public void characters(char[] ch, int start, int length) {
				text.append(ch, start, length);
			}

			@Override
			public void endElement(String uri, String localName, String qName) {
				String v = text.toString().trim();
				text.setLength(0);
				// The track's own end tag is tested before inTrack. Its sourceType is overwritten
				// only when Source was non-empty, so otherwise the value DidlMetadata set is kept.
				if (qName.matches("Track\\d+")) {
					AlbumInfo info = DidlMetadata.parse(metadata);
					info.playUri = url;
					if (source.length() > 0) {
						info.sourceType = source;
					}
					result.tracks.add(info);
					inTrack = false;
				} else if (inTrack) {
					if (qName.equals("URL")) {
						url = v;
					} else if (qName.equals("Source")) {
						source = v;
					} else if (qName.equals("Metadata")) {
						metadata = v;
					}
				} else if (qName.equals("ListName")) {
					result.name = v;
				} else if (qName.equals("SourceName")) {
					result.source = v;
				} else if (qName.equals("SearchUrl")) {
					result.searchUrl = v;
				} else if (qName.equals("PicUrl")) {
					result.picUrl = v;
				} else if (qName.equals("Quality")) {
					result.quality = v;
				} else if (qName.equals("UpdateTime")) {
					result.updateTime = v;
				} else if (qName.equals("LastPlayIndex")) {
					result.lastPlayIndex = v;
				} else if (qName.equals("TrackNumber")) {
					result.trackNumber = v;
				} else if (qName.equals("Radio")) {
					// Only the exact text 1 sets radio. The text 0, an empty value or any other
					// value sets it to false.
					result.radio = "1".equals(v);
				}
			}
		};
		try {
			// The input is trimmed because a SAX parser rejects any content before the XML
			// declaration.
			SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml.trim())), handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
