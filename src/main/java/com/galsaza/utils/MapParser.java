package com.galsaza.utils;

import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the text of named elements from an XML reply, such as ListName from a queue context.
 */
public final class MapParser {
	private MapParser() {
	}

	/**
	 * Gives each requested element name the text of its first occurrence; names not found are
	 * left out. A document that does not parse gives what was read before the error.
	 */
	public static Map<String, String> parse(String xml, String... keys) {
		final Map<String, String> result = new HashMap<String, String>();
		if (xml == null || xml.trim().length() == 0) {
			return result;
		}
		final List<String> wanted = Arrays.asList(keys);
		DefaultHandler handler = new DefaultHandler() {
			final StringBuilder text = new StringBuilder();
			String current;

			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}

			@Override
			public void startElement(String uri, String localName, String qName, Attributes attributes) {
				text.setLength(0);
				current = (wanted.contains(qName) && !result.containsKey(qName)) ? qName : null;
			}

			@Override
			public void characters(char[] ch, int start, int length) {
				if (current != null) {
					text.append(ch, start, length);
				}
			}

			@Override
			public void endElement(String uri, String localName, String qName) {
				if (current != null && current.equals(qName)) {
					result.put(qName, text.toString());
					current = null;
				}
			}
		};
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
