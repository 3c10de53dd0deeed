package org.teleal.cling.support.c.a.d;

import java.util.ArrayList;
import java.util.List;

import com.galsaza.model.download.ExtraBase;
import com.galsaza.model.download.DiskTrack;
import org.teleal.cling.support.c.a.f.XmlEscape;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds one DiskTrack per Item element; field elements must sit inside an Item, since item is
 * null before the first Item starts.
 */
final class MusicTrackHandler extends DefaultHandler {
    private List<ExtraBase> items = new ArrayList<ExtraBase>();
    StringBuffer text = new StringBuffer();
    private String currentElement = null;

    ExtraBase item = null;

    @Override
    public final void characters(char ch[], int start, int length) throws SAXException {
        super.characters(ch, start, length);
        // currentElement is set by the first start tag and never cleared, so all later text lands
        // in text, including whitespace between tags. The reset in startElement stops it leaking
        // into the next field.
        if (this.currentElement != null) {
            String value = new String(ch, start, length);
            text.append(value);
        }
    }

    @Override
    public final void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);

        if (qName != null) {
            if (qName.equals("Item")) {
                items.add(item);
            } else if (qName.equals("FileID")) {
                // A blank FileID keeps the default id; non-numeric text makes parseInt throw
                // NumberFormatException and ends the parse.
                if (text.toString().trim().length() != 0)
                    ((DiskTrack) item).fileId = Integer.parseInt(text.toString().trim());
            } else if (qName.equals("Album")) {
                ((DiskTrack) item).album = XmlEscape.unescape(text.toString());
            } else if (qName.equals("AlbumURL")) {
                ((DiskTrack) item).albumUrl = XmlEscape.unescape(text.toString());
            } else if (qName.equals("Title")) {
                ((DiskTrack) item).title = XmlEscape.unescape(text.toString());
            } else if (qName.equals("Artist")) {
                // A blank Artist or Path keeps the old value, while Album, AlbumURL and Title take
                // whatever text arrived, untrimmed.
                if (text.toString().trim().length() != 0)
                    ((DiskTrack) item).artist = XmlEscape.unescape(text.toString());
            } else if (qName.equals("Path")) {
                if (text.toString().trim().length() != 0)
                    ((DiskTrack) item).path = XmlEscape.unescape(text.toString());
            }
        }

    }

    /**
     * Returns the live list, in document order.
     */
    public final List<ExtraBase> getItems() {
        return items;
    }

    @Override
    public final void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        currentElement = qName;
        if (qName != null) {
            if (qName.equals("Item")) {
                item = new DiskTrack();
            } else {
                // every other element collects its own text
                text = new StringBuffer();
            }
        }
    }

}
