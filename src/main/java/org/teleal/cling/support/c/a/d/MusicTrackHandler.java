package org.teleal.cling.support.c.a.d;

import java.util.ArrayList;
import java.util.List;

import com.galsaza.model.download.ExtraBase;
import com.galsaza.model.download.MusicTrack2;
import org.teleal.cling.support.c.a.f.XmlEscape;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds one MusicTrack2 per Item element; field elements must sit inside an Item, since b is null
 * before the first Item starts.
 */
final class MusicTrackHandler extends DefaultHandler {
    private List<ExtraBase> c = new ArrayList<ExtraBase>();
    StringBuffer a = new StringBuffer();
    private String d = null;

    ExtraBase b = null;

    @Override
    public final void characters(char ch[], int start, int length) throws SAXException {
        super.characters(ch, start, length);
        // d is set by the first start tag and never cleared, so all later text lands in a,
        // including whitespace between tags. The reset in startElement stops it leaking into the
        // next field.
        if (this.d != null) {
            String value = new String(ch, start, length);
            a.append(value);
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
                c.add(b);
            } else if (qName.equals("FileID")) {
                // A blank FileID keeps the default id; non-numeric text makes parseInt throw
                // NumberFormatException and ends the parse.
                if (a.toString().trim().length() != 0)
                    ((MusicTrack2) b).fileId = Integer.parseInt(a.toString().trim());
            } else if (qName.equals("Album")) {
                ((MusicTrack2) b).album = XmlEscape.unescape(a.toString());
            } else if (qName.equals("AlbumURL")) {
                ((MusicTrack2) b).albumUrl = XmlEscape.unescape(a.toString());
            } else if (qName.equals("Title")) {
                ((MusicTrack2) b).title = XmlEscape.unescape(a.toString());
            } else if (qName.equals("Artist")) {
                // A blank Artist or Path keeps the old value, while Album, AlbumURL and Title take
                // whatever text arrived, untrimmed.
                if (a.toString().trim().length() != 0)
                    ((MusicTrack2) b).artist = XmlEscape.unescape(a.toString());
            } else if (qName.equals("Path")) {
                if (a.toString().trim().length() != 0)
                    ((MusicTrack2) b).path = XmlEscape.unescape(a.toString());
            }
        }

    }

    /**
     * Returns the live list, in document order.
     */
    public final List<ExtraBase> getItems() {
        return c;
    }

    @Override
    public final void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        d = qName;
        if (qName != null) {
            if (qName.equals("Item")) {
                b = new MusicTrack2();
            } else {
                // every other element collects its own text
                a = new StringBuffer();
            }
        }
    }

}
