/*
 * A SAX handler that turns each Item element into an ExtraEntry. An Item start tag creates the
 * entry, and the Name, Pic and Num end tags fill its label, note and level. The Item end tag
 * appends the entry to the list that getItems returns after the parse. Text is gathered per
 * element in a buffer that startElement replaces for every tag except Item.
 */
package org.teleal.cling.support.c.a.d;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import com.galsaza.model.download.ExtraBase;
import com.galsaza.model.download.ExtraEntry;
import org.teleal.cling.support.c.a.f.XmlEscape;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/** Reads <Item> entries with Name, Pic and Num into ExtraEntry objects. */
final class ExtraEntryHandler extends DefaultHandler {

	@Override
	public final void startDocument() throws SAXException {
		super.startDocument();
	}

	@Override
	public final void endDocument() throws SAXException {
		super.endDocument();

	}

	/**
	 * getItems hands out this same list, and a handler reused for a second parse keeps appending
	 * to it.
	 */
	private List<ExtraBase> items = new ArrayList<ExtraBase>();

	public final List<ExtraBase> getItems() {
		return items;
	}

	// item being filled
	ExtraBase item = null;

	// text of the current element
	StringBuffer text = new StringBuffer();

	/**
	 * Used only as a flag: it stays null until the first start tag and is never cleared
	 * afterwards.
	 */
	private String currentElement = null;

	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		// external entities are never loaded
		return new InputSource(new StringReader(""));
	}

	@Override
	public final void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// After the first start tag, every character run is appended, including whitespace between
		// tags. The fresh buffer made at the next field's start tag drops that whitespace.
		if (currentElement != null) {
			String characterContent = (new String(ch, start, length));
			text.append(characterContent);
		}
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		this.currentElement = qName;

		if (qName != null) {
			if (qName.equals("Item")) {
				// Each Item replaces item. A Name, Pic or Num tag that comes before the first Item
				// casts a null and throws NullPointerException.
				item = new ExtraEntry();
			} else {
				text = new StringBuffer();
			}
		}
	}

	@Override
	public final void endElement(String uri, String localName,
			String qName) throws SAXException {
		super.endElement(uri, localName, qName);
		if (qName != null) {
			if (qName.equals("Item")) {
				// The entry is added by reference, so two Item end tags with no Item start between
				// them add the same object twice.
				items.add(item);
			} else if (qName.equals("Name")) {
				// A blank Name leaves the label as it was, while a Pic is stored even when it is
				// empty.
				if (text.toString().trim().length() != 0) {
					((ExtraEntry) item).label = XmlEscape
							.unescape(text.toString());
				}
			} else if (qName.equals("Pic")) {
				((ExtraEntry) item).note = XmlEscape.unescape(text
						.toString());
			} else if (qName.equals("Num")) {
				// The untrimmed text is parsed. "<Num>7</Num>" gives 7, but "<Num> 7 </Num>" makes
				// Integer.parseInt throw NumberFormatException, which aborts the whole parse.
				if (text.toString().trim().length() != 0) {
					if (text.toString().trim().length() != 0) {
						((ExtraEntry) item).level = Integer
								.parseInt(text.toString());
					}
				}
			}
		}
	}
}
