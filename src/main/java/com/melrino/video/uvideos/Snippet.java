/*
 * Gson sets both fields by name, and the getters return them as received, so callers decode the
 * title themselves, as VideoListAdapter does.
 */
package com.melrino.video.uvideos;

import java.io.Serializable;

/**
 * items[].snippet of a search result. The title may carry HTML entities such as &amp;#39;.
 */
public class Snippet implements Serializable {
    private String title;
    private String channelTitle;

    public String getTitle() {
        return title;
    }

    public String getChannelTitle() {
        return channelTitle;
    }
}
