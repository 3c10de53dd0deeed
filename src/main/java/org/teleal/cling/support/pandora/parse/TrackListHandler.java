/*
 * Parses one XML document into the SourceItemTTPod created in the constructor. startElement
 * records the open tag. characters appends that tag's text to a shared buffer. endElement stores
 * the trimmed text in the matching base field and resets the buffer. ListInfo is recognised but
 * its text is skipped, and any other tag is ignored.
 */
package org.teleal.cling.support.pandora.parse;

import android.util.Log;

import org.teleal.cling.support.c.a.b.d.SourceItemTTPod;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Fills a SourceItemTTPod with the fields every item shares: name, source, search URL, quality,
 * update time, last play index and track number.
 */
public final class TrackListHandler extends SimpleQueueParseHandler {

	/**
	 * Last opened tag, not cleared on close, so whitespace between elements is appended under the
	 * tag that just closed.
	 */
	String currentElement = null;
	/**
	 * Null until a recognised tag first delivers characters, then replaced by an empty buffer
	 * after each field.
	 */
	StringBuffer text = null;

	public TrackListHandler(String xml) {
		super(xml);
		this.result = new SourceItemTTPod();
	}

	@Override
	public final void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);

		if (currentElement != null) {
			// Text can arrive split across calls. "Song A" may come as "Son" and "g A" and is
			// joined in the buffer.
			String value = new String(ch, start, length);
			if (currentElement.equals("Name")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("ListInfo")) {
			} else if (currentElement.equals("Source")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("SearchUrl")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("Quality")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("UpdateTime")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("LastPlayIndex")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("TrackNumber")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			}

		}

	}

	@Override
	public final void endDocument() throws SAXException {
		super.endDocument();
		Log.e("label", "parse ok----------" + result);
	}

	@Override
	public final void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);

		if (qName != null) {
			// With "<Name> A </Name>", name becomes "A". The trailing newline before the next tag
			// lands in the new buffer and is trimmed from the next field.
			if (qName.equals("Name")) {
				// While text is still null, an empty first element such as <Name/> leaves the
				// field unchanged. Later empty ones store "".
				if (text != null) {
					result.name = text.toString().trim();
					text = new StringBuffer();
				}
			} else if (qName.equals("ListInfo")) {
			} else if (qName.equals("Source")) {
				if (text != null) {
					result.source = text.toString().trim();
					text = new StringBuffer();
				}
			} else if (qName.equals("SearchUrl")) {
				if (text != null) {
					result.searchUrl = text.toString().trim();
					text = new StringBuffer();
				}
			} else if (qName.equals("Quality")) {
				if (text != null) {
					result.quality = text.toString().trim();
					text = new StringBuffer();
				}
			}

			else if (qName.equals("UpdateTime")) {
				if (text != null) {
					result.updateTime = text.toString().trim();
					text = new StringBuffer();
				}
			}

			else if (qName.equals("LastPlayIndex")) {
				if (text != null) {
					result.lastPlayIndex = text.toString().trim();
					text = new StringBuffer();
				}
			}

			else if (qName.equals("TrackNumber")) {
				if (text != null) {
					result.trackNumber = text.toString().trim();
					text = new StringBuffer();
				}
			}

		}
	}

	@Override
	public final void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// Each new element changes which tag later characters are collected under.
		currentElement = qName;
	}

}
