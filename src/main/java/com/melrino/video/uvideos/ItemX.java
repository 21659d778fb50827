/*
 * Gson reads the id and snippet objects into these fields by name; Id and Snippet are also
 * Serializable, so a whole result can be serialized.
 */
package com.melrino.video.uvideos;

import java.io.Serializable;

/**
 * One search result: items[].id and items[].snippet.
 */
public class ItemX implements Serializable {
    private Id id;
    private Snippet snippet;

    public Id getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }
}
