package org.teleal.cling.support.c.a.f;

/**
 * XML text helpers for the queue and preset documents sent to the speaker.
 */
public final class XmlEscape {

	/** Escapes &, <, >, " and ' for use as XML text; null gives "". */
	public static String escape(String s) {
		if (s == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			switch (ch) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(ch);
			}
		}
		return sb.toString();
	}

	/** Undoes escape: the five entities and numeric character references; null gives null. */
	public static String unescape(String s) {
		if (s == null || s.indexOf('&') < 0) {
			return s;
		}
		StringBuilder sb = new StringBuilder(s.length());
		int i = 0;
		while (i < s.length()) {
			char ch = s.charAt(i);
			int semi = ch == '&' ? s.indexOf(';', i) : -1;
			if (semi > i && semi - i <= 10) {
				String ent = s.substring(i + 1, semi);
				String rep = null;
				if (ent.equals("amp")) rep = "&";
				else if (ent.equals("lt")) rep = "<";
				else if (ent.equals("gt")) rep = ">";
				else if (ent.equals("quot")) rep = "\"";
				else if (ent.equals("apos")) rep = "'";
				else if (ent.startsWith("#")) {
					try {
						int code = ent.startsWith("#x") || ent.startsWith("#X")
								? Integer.parseInt(ent.substring(2), 16) : Integer.parseInt(ent.substring(1));
						rep = new String(Character.toChars(code));
					} catch (RuntimeException ex) {
						rep = null;
					}
				}
				if (rep != null) {
					sb.append(rep);
					i = semi + 1;
					continue;
				}
			}
			sb.append(ch);
			i++;
		}
		return sb.toString();
	}

	/** unescape for values that may be null: null gives "". */
	public static String unescapeOrEmpty(String s) {
		return s == null ? "" : unescape(s);
	}
}
