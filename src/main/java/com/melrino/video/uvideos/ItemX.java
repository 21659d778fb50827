package com.melrino.video.uvideos;

/**
 * One search result: items[].id and items[].snippet.
 */
public class ItemX {
    private Id id;
    private Snippet snippet;

    public Id getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }
}
