/*
 * Both public entry points run the same parse, so rendering-control and play-queue events yield
 * maps of the same shape. parse walks the subscription's current values and hands the LastChange
 * value to parseLastChange. Its SAX handler records each element's val attribute at the start tag
 * and, failing that, the element's trimmed text at the end tag.
 */
package com.galsaza.service.callback.event;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.teleal.cling.model.gena.GENASubscription;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Turns a GENA event of a subscription into a map of state variable -> value. A LastChange
 * document (<Event><InstanceID val="0"><Volume channel="Master" val="30"/>...) is flattened into
 * its elements' val attributes (or text); the other evented variables are taken as they are.
 * Returns null when the subscription carries no values.
 */
public final class DlnaEventParser {

    public static Map<String, String> parseRenderingControl(GENASubscription subscription) {
        return parse(subscription);
    }

    public static Map<String, String> parsePlayQueue(GENASubscription subscription) {
        return parse(subscription);
    }

    static Map<String, String> parse(GENASubscription subscription) {
        // A null subscription and an empty value set both yield null, so callers must check for
        // null before reading.
        Map<String, String> values = subscription == null ? null : subscription.getCurrentValues();
        if (values == null || values.isEmpty()) {
            return null;
        }
        Map<String, String> result = new HashMap<String, String>();
        for (Map.Entry<String, String> e : values.entrySet()) {
            if ("LastChange".equals(e.getKey())) {
                // The flattened LastChange names go into the same map as the plain variables; if a
                // name appears in both, whichever entry the loop reaches later wins.
                result.putAll(parseLastChange(e.getValue()));
            } else if (e.getValue() != null) {
                result.put(e.getKey(), e.getValue());
            }
        }
        return result;
    }

    static Map<String, String> parseLastChange(String xml) {
        final Map<String, String> map = new HashMap<String, String>();
        if (xml == null || xml.trim().length() == 0) {
            return map;
        }
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml.trim())),
                    new DefaultHandler() {
                        final StringBuilder text = new StringBuilder();

                        @Override
                        public InputSource resolveEntity(String publicId, String systemId) {
                            // External entities resolve to empty text, so nothing outside the
                            // string is read.
                            return new InputSource(new StringReader(""));
                        }

                        @Override
                        public void startElement(String uri, String localName, String qName, Attributes attrs) {
                            text.setLength(0);
                            // A namespace prefix is dropped; for example, rcs:Volume is stored as
                            // Volume.
                            String name = qName.contains(":") ? qName.substring(qName.indexOf(':') + 1) : qName;
                            String val = attrs.getValue("val");
                            // The InstanceID val is skipped so the instance number is not stored
                            // as a variable. Repeated elements overwrite each other: Volume
                            // channel=Master val=30 followed by Volume channel=LF val=20 leaves
                            // Volume as 20.
                            if (val != null && !"InstanceID".equals(name)) {
                                map.put(name, val);
                            }
                        }

                        @Override
                        public void characters(char[] ch, int start, int length) {
                            text.append(ch, start, length);
                        }

                        @Override
                        public void endElement(String uri, String localName, String qName) {
                            String name = qName.contains(":") ? qName.substring(qName.indexOf(':') + 1) : qName;
                            String v = text.toString().trim();
                            // Text is used only when no val was stored under that name, so an
                            // attribute value always wins over element text.
                            if (v.length() > 0 && !map.containsKey(name)) {
                                map.put(name, v);
                            }
                            text.setLength(0);
                        }
                    });
        } catch (Exception ex) {
            // After a parse error, the values read before it are still returned.
            ex.printStackTrace();
        }
        return map;
    }
}
