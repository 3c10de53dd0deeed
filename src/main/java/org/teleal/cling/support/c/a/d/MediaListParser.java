package org.teleal.cling.support.c.a.d;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import com.galsaza.model.download.ExtraBase;
import org.xml.sax.SAXException;

public final class MediaListParser {

	/**
	 * Each call builds a new factory, parser and handler, so calls share no state. Parse errors
	 * propagate to the caller.
	 */
	public static List<ExtraBase> parseDownloadTasks(String xml)
			throws IOException, ParserConfigurationException, SAXException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();
		DownloadTaskHandler handler = new DownloadTaskHandler();
		/** numbered <TaskN> tags become plain <Task> */
		String regex = "<Task\\d{1,2}>";
		String regex2 = "</Task\\d{1,2}>";
		xml = xml.replaceAll(regex, "<Task>");
		xml = xml.replaceAll(regex2, "</Task>");

		// The rewritten text is parsed as UTF-8 bytes. handler.getItems() returns the list that was
		// filled during the parse.
		InputStream is = new ByteArrayInputStream(xml.getBytes("utf-8"));
		parser.parse(is, handler);
		return handler.getItems();
	}

	public static List<ExtraBase> parseMusicTracks(String xml)
			throws IOException, ParserConfigurationException, SAXException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();
		MusicTrackHandler handler = new MusicTrackHandler();

		/** numbered <ItemN> tags become plain <Item> */
		String regex = "<Item\\d{1,2}>";
		// The same one- or two-digit renaming is applied to Item tags: <Item3> becomes <Item>,
		// while <Item123> is kept.
		String regex2 = "</Item\\d{1,2}>";
		xml = xml.replaceAll(regex, "<Item>");
		xml = xml.replaceAll(regex2, "</Item>");

		InputStream is = new ByteArrayInputStream(xml.getBytes("utf-8"));
		parser.parse(is, handler);
		return handler.getItems();
	}

	public static List<ExtraBase> parseExtraRecords(String xml)
			throws IOException, ParserConfigurationException, SAXException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();
		// ExtraRecordHandler turns each Item into an ExtraRecord.
		ExtraRecordHandler handler = new ExtraRecordHandler();
		/** numbered <ItemN> tags become plain <Item> */
		String regex = "<Item\\d{1,2}>";
		String regex2 = "</Item\\d{1,2}>";
		xml = xml.replaceAll(regex, "<Item>");
		xml = xml.replaceAll(regex2, "</Item>");

		InputStream is = new ByteArrayInputStream(xml.getBytes("utf-8"));
		parser.parse(is, handler);
		return handler.getItems();
	}

	public static List<ExtraBase> parseExtraEntries(String xml)
			throws IOException, ParserConfigurationException, SAXException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();
		// ExtraEntryHandler turns each Item into an ExtraEntry.
		ExtraEntryHandler handler = new ExtraEntryHandler();

		/** numbered <ItemN> tags become plain <Item> */
		String regex = "<Item\\d{1,2}>";
		String regex2 = "</Item\\d{1,2}>";
		xml = xml.replaceAll(regex, "<Item>");
		xml = xml.replaceAll(regex2, "</Item>");

		InputStream is = new ByteArrayInputStream(xml.getBytes("utf-8"));
		parser.parse(is, handler);
		return handler.getItems();
	}

	public static String parseStatusText(String xml) throws IOException,
			ParserConfigurationException, SAXException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();
		// Unlike the other four methods, this one returns a String from StatusTextHandler instead of a
		// list.
		StatusTextHandler handler = new StatusTextHandler();

		/** numbered <ItemN> tags become plain <Item> */
		String regex = "<Item\\d{1,2}>";
		String regex2 = "</Item\\d{1,2}>";
		xml = xml.replaceAll(regex, "<Item>");
		xml = xml.replaceAll(regex2, "</Item>");

		InputStream is = new ByteArrayInputStream(xml.getBytes("utf-8"));
		parser.parse(is, handler);
		return handler.getText();
	}
}
