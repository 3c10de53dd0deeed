/*
 * Parses one XML document into the SourceItemPandora created in the constructor, using SAX
 * callbacks driven by SimpleQueueParseHandler.parse. startElement records the open tag. characters
 * appends text to a shared buffer for recognised tags. endElement stores the trimmed buffer in the
 * matching field and starts a new buffer. Both ListName and Name write result.name, and ListInfo's
 * own text is skipped.
 */
package org.teleal.cling.support.pandora.parse;

import android.util.Log;

import org.teleal.cling.support.c.a.b.d.SourceItemPandora;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public final class ServerConfigHandler extends SimpleQueueParseHandler {

	/**
	 * Last opened tag. It is not cleared on close, so whitespace after a closing tag is still
	 * appended under that tag.
	 */
	String currentElement = null;
	/**
	 * Null until a recognised tag first delivers characters. After that it is only replaced, never
	 * nulled.
	 */
	StringBuffer text = null;

	public ServerConfigHandler(String xml) {
		super(xml);
		this.result = new SourceItemPandora();
	}

	@Override
	public final void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);

		if (currentElement != null) {
			// Text may arrive in several chunks per element, so it is appended until the element
			// closes.
			String value = new String(ch, start, length);
			if (currentElement.equals("Name")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("ListName")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("ListInfo")) {
			} else if (currentElement.equals("Source")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("SearchUrl")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("Quality")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("UpdateTime")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("LastPlayIndex")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("TrackNumber")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("Http_proxy")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("Login_username")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("Login_password")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("StationID")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("MarkSearch")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("PicUrl")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			}

		}
	}

	@Override
	public final void endDocument() throws SAXException {
		super.endDocument();
		// Logs the result's string form at error level under "label" once the document ends.
		Log.e("label", "parse ok----------" + result);
	}

	@Override
	public final void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);

		if (qName != null) {
			// Trimming drops the whitespace carried over from the gap after the previous closing
			// tag.
			if (qName.equals("Name")) {
				// An empty first recognised element leaves its field unchanged while text is still
				// null. Later empty elements store "".
				if (text != null) {
					result.name = text.toString().trim();
					text = new StringBuffer();
				}
			} else if (qName.equals("ListName")) {
				// ListName also writes result.name, so the later of the two to close wins.
				// "<ListName>A</ListName><Name>B</Name>" gives name "B".
				if (text != null) {
					result.name = text.toString().trim();
					text = new StringBuffer();
				}
			} else if (qName.equals("ListInfo")) {
			} else if (qName.equals("Source")) {
				if (text != null) {
					result.source = text.toString().trim();
					text = new StringBuffer();
				}
			} else if (qName.equals("SearchUrl")) {
				if (text != null) {
					result.searchUrl = text.toString().trim();
					text = new StringBuffer();
				}
			} else if (qName.equals("Quality")) {
				if (text != null) {
					result.quality = text.toString().trim();
					text = new StringBuffer();
				}
			}

			else if (qName.equals("UpdateTime")) {
				if (text != null) {
					result.updateTime = text.toString().trim();
					text = new StringBuffer();
				}
			}

			else if (qName.equals("LastPlayIndex")) {
				if (text != null) {
					result.lastPlayIndex = text.toString().trim();
					text = new StringBuffer();
				}
			}

			else if (qName.equals("TrackNumber")) {
				if (text != null) {
					result.trackNumber = text.toString().trim();
					text = new StringBuffer();
				}
			}

			else if (qName.equals("Http_proxy")) {
				if (text != null) {
					// result is this subclass from the constructor, so the cast applies unless the
					// protected field was replaced. The buffer resets either way.
					if (result instanceof SourceItemPandora) {
						((SourceItemPandora) result).httpProxy = text
								.toString().trim();
					}
					text = new StringBuffer();
				}
			}

			else if (qName.equals("Login_username")) {
				if (text != null) {
					if (result instanceof SourceItemPandora) {
						((SourceItemPandora) result).loginUsername = text
								.toString().trim();
					}
					text = new StringBuffer();
				}
			}

			else if (qName.equals("Login_password")) {
				if (text != null) {
					if (result instanceof SourceItemPandora) {
						((SourceItemPandora) result).loginPassword = text
								.toString().trim();
					}
					text = new StringBuffer();
				}
			}

			else if (qName.equals("StationID")) {
				if (text != null) {
					if (result instanceof SourceItemPandora) {
						((SourceItemPandora) result).stationId = text
								.toString().trim();
					}
					text = new StringBuffer();
				}
			}

			else if (qName.equals("MarkSearch")) {
				if (text != null) {
					if (result instanceof SourceItemPandora) {
						((SourceItemPandora) result).markSearch = text
								.toString().trim();
					}
					// Logs the raw, untrimmed buffer, so it can show surrounding whitespace that
					// the stored markSearch lacks.
					Log.w("Pandora", "-------MarkSearch==" + text.toString());
					text = new StringBuffer();
				}
			}

			else if (qName.equals("PicUrl")) {
				if (text != null) {
					if (result instanceof SourceItemPandora) {
						((SourceItemPandora) result).picUrl = text.toString()
								.trim();
					}
					text = new StringBuffer();
				}
			}

		}
	}

	@Override
	public final void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// Each new element switches which tag later characters are collected under.
		currentElement = qName;
	}

}
