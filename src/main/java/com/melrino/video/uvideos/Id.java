package com.melrino.video.uvideos;

/**
 * items[].id of a search result; videoId is set for results of type video.
 */
public class Id {
    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
