// Stand-in helper of the UPnP library: reads and escapes the XML of descriptions, SOAP and GENA messages.
package org.teleal.cling.model;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class XmlUtil {
	private XmlUtil() {
	}

	public static Document parse(InputStream in) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		DocumentBuilder b = f.newDocumentBuilder();
		return b.parse(in);
	}

	public static Document parse(String xml) throws Exception {
		String s = xml.trim();
		// Some devices start their XML with a byte order mark, which the parser refuses in a string.
		if (s.startsWith("\uFEFF")) s = s.substring(1).trim();
		return parse(new ByteArrayInputStream(s.getBytes("UTF-8")));
	}

	/** Local name of a node, without any prefix. */
	public static String name(Node n) {
		String s = n.getLocalName();
		if (s == null) s = n.getNodeName();
		int colon = s.indexOf(':');
		return colon >= 0 ? s.substring(colon + 1) : s;
	}

	public static List<Element> children(Node parent) {
		List<Element> list = new ArrayList<Element>();
		if (parent == null) return list;
		NodeList nl = parent.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i) instanceof Element) list.add((Element) nl.item(i));
		}
		return list;
	}

	public static List<Element> children(Node parent, String localName) {
		List<Element> list = new ArrayList<Element>();
		for (Element e : children(parent)) {
			if (name(e).equals(localName)) list.add(e);
		}
		return list;
	}

	public static Element child(Node parent, String localName) {
		for (Element e : children(parent)) {
			if (name(e).equals(localName)) return e;
		}
		return null;
	}

	/** Trimmed text of the named child, or null when there is no such child. */
	public static String childText(Node parent, String localName) {
		Element e = child(parent, localName);
		return e == null ? null : e.getTextContent().trim();
	}

	/** First element of this local name anywhere below the node, or null. */
	public static Element find(Node root, String localName) {
		for (Element e : children(root)) {
			if (name(e).equals(localName)) return e;
			Element found = find(e, localName);
			if (found != null) return found;
		}
		return null;
	}

	public static String escape(String s) {
		if (s == null) return "";
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
