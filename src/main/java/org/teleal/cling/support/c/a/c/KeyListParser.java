/*
 * A SAX handler collects element text in a buffer that is reset at every start and end tag. At
 * each end tag it trims the text and stores it, by element name, in the preset opened by the
 * nearest Key tag.
 */
package org.teleal.cling.support.c.a.c;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the KeyList xml of GetKeyMapping into one preset per Key1..KeyN element, in order; an
 * empty key gives a preset with empty fields, so list positions match the key numbers.
 */
public final class KeyListParser {

	/**
	 * Parse errors reach the caller as exceptions and are not swallowed.
	 */
	public static List<PresetKey> parse(String xml) throws Exception {
		final List<PresetKey> list = new ArrayList<PresetKey>();
		// Null or blank input returns an empty list without parsing.
		if (xml == null || xml.trim().length() == 0) {
			return list;
		}
		DefaultHandler handler = new DefaultHandler() {
			PresetKey current;
			final StringBuilder text = new StringBuilder();

			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}

			@Override
			public void startElement(String uri, String localName, String qName, Attributes attributes) {
				text.setLength(0);
				if (qName.matches("Key\\d+")) {
					current = new PresetKey();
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
				// A Key end tag with no open preset adds nothing. Clearing current makes later
				// Name or Url tags outside a key do nothing.
				if (qName.matches("Key\\d+")) {
					if (current != null) {
						list.add(current);
					}
					current = null;
				} else if (current != null) {
					if (qName.equals("Name")) {
						current.name = v;
					} else if (qName.equals("Url")) {
						current.url = v;
						// hasUrl is true only when the trimmed Url text is non-empty, so a key
						// whose Url is missing or blank keeps false.
						current.hasUrl = v.length() > 0;
					} else if (qName.equals("PicUrl")) {
						current.picUrl = v;
					} else if (qName.equals("Metadata")) {
						current.metadata = v;
					} else if (qName.equals("Source")) {
						current.source = v;
					}
				}
			}
		};
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml.trim())), handler);
		return list;
	}
}
