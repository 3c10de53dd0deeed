/*
 * Base for the SAX handlers here. It holds the XML text to parse and the result object, which a
 * subclass constructor creates and its callbacks fill.
 */
package org.teleal.cling.support.pandora.parse;

import java.io.StringReader;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public abstract class ParseHandlerBase extends DefaultHandler {

	protected String xml;
	protected SourceItemBase result = null;

	public ParseHandlerBase(String xml) {
		this.xml = xml;
	}

	// External entities are never loaded; they resolve to empty content.
	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		return new InputSource(new StringReader(""));
	}

}
