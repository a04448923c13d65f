package com.belneVo.RssHandling;

/**
 * One item of the RSS feed, with its title and link.
 */
public class Message {
	private String title;
	private String link;

	public Message(String title, String link) {
		this.title = title;
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}
}
