/*
 * Parses one XML document into the SourceItemDouban created in the constructor, using SAX
 * callbacks driven by SimpleQueueParseHandler.parse. startElement records the name of the element
 * just opened. characters appends text to a shared buffer while that name is one of the recognised
 * tags. endElement copies the trimmed buffer into the matching result field and starts a new
 * buffer. Fields declared on SourceItemBase are written directly; the rest go through a cast. Both
 * currentElement and text carry over from element to element, and into any later parse on the same
 * instance.
 */
package org.teleal.cling.support.pandora.parse;

import android.util.Log;

import org.teleal.cling.support.c.a.b.d.SourceItemDouban;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public final class AccountInfoHandler extends SimpleQueueParseHandler {

	/**
	 * qName of the most recently opened element. It is never cleared on close, so whitespace
	 * between a closing tag and the next opening tag is still appended under the element that just
	 * closed.
	 */
	String currentElement = null;
	/**
	 * Buffer shared by every recognised tag. It stays null until the first recognised element
	 * delivers characters. After that it is never null again, because endElement only swaps in a
	 * new empty buffer.
	 */
	StringBuffer text = null;

	/**
	 * The result created here is the object parse() returns, filled in place by the callbacks
	 * below.
	 */
	public AccountInfoHandler(String xml) {
		super(xml);
		this.result = new SourceItemDouban();
	}

	@Override
	public final void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);

		// Null until the first startElement, so text before the root element is ignored.
		if (currentElement != null) {
			// SAX may split one element's text across several calls, so each piece is appended
			// rather than assigned. For example, "Jazz Radio" may arrive as "Jazz " and then
			// "Radio".
			String value = new String(ch, start, length);
			// Every listed tag takes the same path. Text under any other tag is dropped, but the
			// buffer keeps whatever it already held.
			if (currentElement.equals("Name")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("Source")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("SearchUrl")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("PicUrl")) {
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
			} else if (currentElement.equals("Login_username")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("Login_password")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("AutoGenerate")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("StationLimit")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("MarkSearch")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("StationID")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("Description")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("Group_name")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("Collected")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("MaxTrackNumber")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("CurrentPage")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("TotalPages")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("Tracks")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("Icon")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("UserID")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("LikeNum")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("BannedNum")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("PlayedNum")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("ProStatus")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			} else if (currentElement.equals("ProExprieDate")) {
				if (text == null)
					text = new StringBuffer();

				text.append(value);
			}

		}
	}

	@Override
	public final void endDocument() throws SAXException {
		super.endDocument();
		// Writes the result's string form at error level under the tag "label" after each
		// completed parse.
		Log.e("label", "parse ok----------" + result);
	}

	@Override
	public final void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);

		if (qName != null) {

			// Trimming is what removes leftover whitespace. With "<Name> Jazz
			// </Name>\n<Source>x</Source>", name becomes "Jazz". The "\n" is then appended while
			// currentElement is still "Name", so the buffer holds "\nx" when Source closes, and
			// source becomes "x".
			if (qName.equals("Name")) {
				// text is null only while no recognised element has delivered characters yet. An
				// empty first element such as <Name/> therefore leaves the field unchanged. A
				// later empty element sets the field to "", because the buffer then exists.
				if (text != null) {
					result.name = text.toString().trim();

					// Starting a new buffer keeps this value out of the next field. Without it,
					// Source would receive "Jazz" plus its own text.
					text = new StringBuffer();
				}
			}

			else if (qName.equals("Source")) {
				if (text != null) {
					result.source = text.toString().trim();

					text = new StringBuffer();
				}
			}

			else if (qName.equals("SearchUrl")) {
				if (text != null) {
					result.searchUrl = text.toString().trim();

					text = new StringBuffer();
				}
			}

			else if (qName.equals("PicUrl")) {
				if (text != null) {
					// result holds this subclass from the constructor, so the check passes unless
					// the protected field has been replaced. The buffer is reset either way.
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).picUrl = text.toString()
								.trim();
					}
					text = new StringBuffer();
				}
			}

			else if (qName.equals("Quality")) {
				if (text != null) {
					result.quality = text.toString().trim();

					text = new StringBuffer();
				}
			}

			else if (qName.equals("UpdateTime")) {
				if (text != null) {
					// Values are stored as trimmed strings with no parsing. A time, an index or a
					// count is kept exactly as the text reads.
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

			else if (qName.equals("Login_username")) {
				if (text != null) {
					// Like every field, the login values are trimmed, so any leading or trailing
					// spaces in them are not kept.
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).loginUsername = text
								.toString().trim();
					}
					text = new StringBuffer();
				}
			}

			else if (qName.equals("Login_password")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).loginPassword = text
								.toString().trim();
					}
					text = new StringBuffer();
				}
			}

			else if (qName.equals("AutoGenerate")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).autoGenerate = text
								.toString().trim();
					}
					text = new StringBuffer();
				}
			}

			else if (qName.equals("StationLimit")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).stationLimit = text
								.toString().trim();
					}
					text = new StringBuffer();
				}
			}

			else if (qName.equals("MarkSearch")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).markSearch = text
								.toString().trim();
					}
					text = new StringBuffer();
				}
			}

			else if (qName.equals("StationID")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).stationId = text
								.toString().trim();
					}
					text = new StringBuffer();
				}
			}

			else if (qName.equals("Description")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).description = text
								.toString().trim();
					}
					text = new StringBuffer();
				}
			}

			else if (qName.equals("Group_name")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).groupName = text
								.toString().trim();
					}
					text = new StringBuffer();
				}
			}

			else if (qName.equals("Collected")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).collected = text
								.toString().trim();
					}
					text = new StringBuffer();
				}
			}

			else if (qName.equals("MaxTrackNumber")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).maxTrackNumber = text
								.toString().trim();
					}
					text = new StringBuffer();
				}
			}

			else if (qName.equals("CurrentPage")) {
				// The page counts go into text fields unparsed, so a non-numeric value is stored
				// as it stands.
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).currentPageText = text
								.toString().trim();
					}
					text = new StringBuffer();
				}
			} else if (qName.equals("TotalPages")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).totalPagesText = text
								.toString().trim();
					}
					text = new StringBuffer();
				}
			} else if (qName.equals("Tracks")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).tracks = text.toString()
								.trim();
					}
					text = new StringBuffer();
				}
			} else if (qName.equals("Icon")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).icon = text.toString()
								.trim();
					}
					text = new StringBuffer();
				}
			} else if (qName.equals("UserID")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).userId = text.toString()
								.trim();
					}
					text = new StringBuffer();
				}
			} else if (qName.equals("LikeNum")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).likeNum = text.toString()
								.trim();
					}
					text = new StringBuffer();
				}
			} else if (qName.equals("BannedNum")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).bannedNum = text.toString()
								.trim();
					}
					text = new StringBuffer();
				}
			} else if (qName.equals("PlayedNum")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).playedNum = text.toString()
								.trim();
					}
					text = new StringBuffer();
				}
			} else if (qName.equals("ProStatus")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).proStatus = text.toString()
								.trim();
					}
					text = new StringBuffer();
				}
			} else if (qName.equals("ProExprieDate")) {
				if (text != null) {
					if (result instanceof SourceItemDouban) {
						((SourceItemDouban) result).proExpireDate = text
								.toString().trim();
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

		// Only recorded here, never reset in endElement. See currentElement.
		currentElement = qName;

	}

}
