/*
 * Each end tag adds the trimmed text gathered since the last start or end tag as one line,
 * skipping blanks. getText returns the joined lines, with the final newline trimmed.
 */
package org.teleal.cling.support.c.a.d;

import java.io.StringReader;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Collects the text of a status reply: the trimmed text of every element, one per line, in
 * document order.
 */
final class StatusTextHandler extends DefaultHandler {
	private final StringBuilder result = new StringBuilder();
	private final StringBuilder text = new StringBuilder();

	StatusTextHandler() {
	}

	final String getText() {
		return result.toString().trim();
	}

	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		// An empty reader stands in for any external entity, so none is fetched.
		return new InputSource(new StringReader(""));
	}

	@Override
	public void startElement(String uri, String localName, String qName, org.xml.sax.Attributes attributes) {
		// Clearing here drops text that precedes a child element. For "<a>x<b>y</b></a>" only "y"
		// is kept.
		text.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String v = text.toString().trim();
		// Example: "<r><a> x </a><b>y</b></r>" yields "x\ny\n", and the r element adds nothing
		// because its buffer is empty. getText then returns "x\ny".
		if (v.length() > 0) {
			result.append(v).append('\n');
		}
		text.setLength(0);
	}
}
