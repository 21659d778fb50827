/*
 * Gson fills items from the top-level items array; a body without that array leaves it null rather
 * than empty.
 */
package com.melrino.video.uvideos;

import java.util.List;

/**
 * Answer of the YouTube Data API v3 search call, as Gson maps it: only items is read.
 */
public class VideoListResponse {
    private List<ItemX> items;

    public List<ItemX> getItems() {
        return items;
    }
}
