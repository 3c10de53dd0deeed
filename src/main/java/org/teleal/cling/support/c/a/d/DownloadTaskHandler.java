package org.teleal.cling.support.c.a.d;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import com.galsaza.model.download.AlbumItem;
import com.galsaza.model.download.ExtraBase;
import org.teleal.cling.support.c.a.f.XmlEscape;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/** Reads <Task> entries into AlbumItem objects. */
final class DownloadTaskHandler extends DefaultHandler {

	/**
	 * startDocument and endDocument add nothing beyond the default handler.
	 */
	@Override
	public final void startDocument() throws SAXException {
		super.startDocument();
	}

	@Override
	public final void endDocument() throws SAXException {
		super.endDocument();

	}

	private List<ExtraBase> items = new ArrayList<ExtraBase>();

	public final List<ExtraBase> getItems() {
		return items;
	}

	// task being filled
	ExtraBase item = null;

	// text of the current element
	StringBuffer text = new StringBuffer();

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
		// currentElement stays null only until the first start tag. After that, all text, including
		// whitespace between tags, is appended to text.
		if (currentElement != null) {
			String characterContent = (new String(ch, start, length));
			text.append(characterContent);
		}
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		currentElement = qName;
		if (qName != null) {
			// A Task tag starts a new AlbumItem. Field tags that appear outside a Task write into
			// the previous item or fail when item is still null.
			if (qName.equals("Task")) {
				item = new AlbumItem();

			} else {
				// A fresh buffer at every field start keeps earlier text out of the field, so at
				// its end tag text holds only that field's text.
				text = new StringBuffer();
			}
		}

	}

	@Override
	public final void endElement(String uri, String localName,
			String qName) throws SAXException {
		super.endElement(uri, localName, qName);
		if (qName != null) {
			if (qName.equals("Task")) {
				// The item is added only at its end tag, after all of its fields are set.
				items.add(item);
			} else if (qName.equals("URL")) {
				((AlbumItem) item).url = XmlEscape
						.unescape(text.toString());
			} else if (qName.equals("TaskID")) {
				((AlbumItem) item).taskId = text.toString();
			} else if (qName.equals("FileName")) {
				((AlbumItem) item).fileName = XmlEscape
						.unescape(text.toString());
			} else if (qName.equals("Force")) {
				// Blank text leaves the int at its default. The text is parsed untrimmed: "42"
				// gives 42, while " 42" throws NumberFormatException and ends the parse.
				if (text.toString().trim().length() != 0) {
					((AlbumItem) item).force = Integer
							.parseInt(text.toString());
				}
			} else if (qName.equals("Status")) {
				if (text.toString().trim().length() != 0) {
					((AlbumItem) item).status = Integer
							.parseInt(text.toString());
				}
			} else if (qName.equals("Code")) {
				if (text.toString().trim().length() != 0) {
					((AlbumItem) item).code = Integer
							.parseInt(text.toString());
				}
			} else if (qName.equals("Length")) {
				if (text.toString().trim().length() != 0) {
					((AlbumItem) item).length = Integer
							.parseInt(text.toString());
				}
			} else if (qName.equals("Context-Length")) {
				if (text.toString().trim().length() != 0) {
					((AlbumItem) item).contextLength = Integer
							.parseInt(text.toString());
				}
			} else if (qName.equals("Album")) {
				((AlbumItem) item).album = XmlEscape
						.unescape(text.toString());
			} else if (qName.equals("Title")) {
				((AlbumItem) item).title = XmlEscape
						.unescape(text.toString());
			} else if (qName.equals("Artist")) {
				((AlbumItem) item).artist = XmlEscape
						.unescape(text.toString());
			} else if (qName.equals("Duration")) {
				if (text.toString().trim().length() != 0) {
					((AlbumItem) item).duration = Integer
							.parseInt(text.toString());
				}
			}
		}
	}
}
