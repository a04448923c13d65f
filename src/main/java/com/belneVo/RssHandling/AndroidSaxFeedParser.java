package com.belneVo.RssHandling;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Reads an RSS 2.0 feed with android.sax listeners: one Message per item, in feed order.
 */
public class AndroidSaxFeedParser implements FeedParser {

	private String feedUrl;
	private String title;
	private String link;

	public AndroidSaxFeedParser(String feedUrl) {
		this.feedUrl = feedUrl;
	}

	/**
	 * Loads the feed from feedUrl and reads it in the given encoding.
	 */
	public List<Message> parse(String encoding) {
		final List<Message> messages = new ArrayList<Message>();
		RootElement root = new RootElement("rss");
		Element item = root.getChild("channel").getChild("item");
		item.setEndElementListener(new EndElementListener() {
			public void end() {
				messages.add(new Message(title, link));
			}
		});
		item.getChild("title").setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				title = body;
			}
		});
		item.getChild("link").setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				link = body;
			}
		});
		try {
			// android.util.Xml braucht nativen Code; der SAX Parser des Systems läuft überall
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setContentHandler(root.getContentHandler());
			InputStream input = new URL(feedUrl).openStream();
			InputSource source = new InputSource(input);
			source.setEncoding(encoding);
			reader.parse(source);
			input.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return messages;
	}
}
