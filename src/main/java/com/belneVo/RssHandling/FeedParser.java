package com.belneVo.RssHandling;

import java.util.List;

public interface FeedParser {
    /**
     * Loads the feed and reads it in the given encoding, one Message per item.
     */
    List<Message> parse(String encoding);

}
