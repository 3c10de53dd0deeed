/*
 * Encodes the stored XML as UTF-8, runs a new SAX parser with this object as handler, and returns
 * result. Any exception is logged and swallowed, so the result filled up to the failure is still
 * returned.
 */
package org.teleal.cling.support.pandora.parse;

import android.util.Log;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class SimpleQueueParseHandler extends ParseHandlerBase {

	public SimpleQueueParseHandler(String xml) {
		super(xml);
	}

	public final SourceItemBase parse() {
		InputStream parserInput;
		try {
			parserInput = new ByteArrayInputStream(xml.getBytes("utf-8"));
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			parser.parse(parserInput, this);
			parserInput.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.w("Pandora",
					"--------------SimpleTotalQueueParseHandler--" + e);
		}

		// Null when no subclass constructor has set result.
		return result;
	}

}
