package org.teleal.cling.support.c.a.b.a;

import com.galsaza.model.AlbumInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.teleal.cling.support.c.a.f.DidlMetadata;
import org.teleal.cling.support.c.a.f.XmlEscape;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/** Reads the URL, Source and DIDL metadata of a ListRoot document. */
public final class ListRootHandler extends DefaultHandler {
	String xml;
	AlbumInfo album;

	public ListRootHandler(String xml) {
		this.xml = xml;
		album = new AlbumInfo();
	}

	public final AlbumInfo parse() {
		try {
			// The string is parsed as UTF-8 bytes. Any parse failure is printed, and the AlbumInfo
			// is still returned with whatever fields were filled before the failure.
			InputStream inputStream = new ByteArrayInputStream(xml.getBytes("utf-8"));
			SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
			parser.parse(inputStream, this);
			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return album;
	}

	// text of <URL>
	StringBuffer url = null;
	// text of <Source>
	StringBuffer source = null;
	// text of <Metadata>
	StringBuffer metadata = null;
	StringBuffer g = null;
	// name of the element being read
	String currentElement = null;

	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		// external entities are never loaded
		return new InputSource(new StringReader(""));
	}

	@Override
	public final void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// currentElement is set on every start tag and cleared on every end tag. Text that follows
		// a closing tag, such as whitespace, is therefore not appended to any buffer.
		if (currentElement != null) {
			// SAX may split one element's text into several calls, so each chunk is appended to
			// the buffer rather than replacing it.
			String characterContent = (new String(ch, start, length));
			if (currentElement.equals("URL")) {
				if (url == null) {
					url = new StringBuffer();
				}
				url.append(characterContent);
			} else if (currentElement.equals("Metadata")) {
				if (metadata == null) {
					metadata = new StringBuffer();
				}
				metadata.append(characterContent);
			} else if (currentElement.equals("Source")) {
				if (source == null) {
					source = new StringBuffer();
				}
				source.append(characterContent);
			}
		}
	}

	@Override
	public final void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		currentElement = null;
		if (qName != null && qName.equals("ListRoot")) {
			try {
				// Metadata text goes through XmlEscape.unescape before DidlMetadata.parse reads it.
				// If this throws, album keeps only the values set so far, and URL and Source are
				// still applied below.
				String data = XmlEscape.unescape(metadata.toString());
				AlbumInfo alb = DidlMetadata.parse(data);
				album.copyFrom(alb);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (url != null) {
				album.playUri = url.toString();
			}
			if (source != null) {
				album.sourceType = source.toString();
			}
			// The buffers are emptied so that a later ListRoot in the same document starts from
			// fresh text.
			metadata = null;
			source = null;
			url = null;
		}
	}

	@Override
	public final void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		this.currentElement = qName;
	}

}
