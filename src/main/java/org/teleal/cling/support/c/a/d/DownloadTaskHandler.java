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

	private List<ExtraBase> c = new ArrayList<ExtraBase>();

	public final List<ExtraBase> getItems() {
		return c;
	}

	// task being filled
	ExtraBase b = null;

	// text of the current element
	StringBuffer a = new StringBuffer();

	private String d = null;

	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		// external entities are never loaded
		return new InputSource(new StringReader(""));
	}

	@Override
	public final void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// d stays null only until the first start tag. After that, all text, including whitespace
		// between tags, is appended to a.
		if (d != null) {
			String characterContent = (new String(ch, start, length));
			a.append(characterContent);
		}
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		d = qName;
		if (qName != null) {
			// A Task tag starts a new AlbumItem. Field tags that appear outside a Task write into
			// the previous item or fail when b is still null.
			if (qName.equals("Task")) {
				b = new AlbumItem();

			} else {
				// A fresh buffer at every field start keeps earlier text out of the field, so at
				// its end tag a holds only that field's text.
				a = new StringBuffer();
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
				c.add(b);
			} else if (qName.equals("URL")) {
				((AlbumItem) b).url = XmlEscape
						.unescape(a.toString());
			} else if (qName.equals("TaskID")) {
				((AlbumItem) b).taskId = a.toString();
			} else if (qName.equals("FileName")) {
				((AlbumItem) b).fileName = XmlEscape
						.unescape(a.toString());
			} else if (qName.equals("Force")) {
				// Blank text leaves the int at its default. The text is parsed untrimmed: "42"
				// gives 42, while " 42" throws NumberFormatException and ends the parse.
				if (a.toString().trim().length() != 0) {
					((AlbumItem) b).force = Integer
							.parseInt(a.toString());
				}
			} else if (qName.equals("Status")) {
				if (a.toString().trim().length() != 0) {
					((AlbumItem) b).status = Integer
							.parseInt(a.toString());
				}
			} else if (qName.equals("Code")) {
				if (a.toString().trim().length() != 0) {
					((AlbumItem) b).code = Integer
							.parseInt(a.toString());
				}
			} else if (qName.equals("Length")) {
				if (a.toString().trim().length() != 0) {
					((AlbumItem) b).length = Integer
							.parseInt(a.toString());
				}
			} else if (qName.equals("Context-Length")) {
				if (a.toString().trim().length() != 0) {
					((AlbumItem) b).contextLength = Integer
							.parseInt(a.toString());
				}
			} else if (qName.equals("Album")) {
				((AlbumItem) b).album = XmlEscape
						.unescape(a.toString());
			} else if (qName.equals("Title")) {
				((AlbumItem) b).title = XmlEscape
						.unescape(a.toString());
			} else if (qName.equals("Artist")) {
				((AlbumItem) b).artist = XmlEscape
						.unescape(a.toString());
			} else if (qName.equals("Duration")) {
				if (a.toString().trim().length() != 0) {
					((AlbumItem) b).duration = Integer
							.parseInt(a.toString());
				}
			}
		}
	}
}
