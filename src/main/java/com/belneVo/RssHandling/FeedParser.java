package com.belneVo.RssHandling;

import java.util.List;

public interface FeedParser {
    /**
     * Turns raw XML text into a list of Message items.
     */
    List<Message> parse(String xmlData);

}
