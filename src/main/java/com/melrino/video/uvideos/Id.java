/*
 * Gson fills videoId by field name from the result's id object.
 */
package com.melrino.video.uvideos;

import java.io.Serializable;

/**
 * items[].id of a search result; videoId is set for results of type video.
 */
public class Id implements Serializable {
    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
