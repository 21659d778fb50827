/*
 * Reuses every behaviour of VideoListAdapter unchanged, so the player screen's list binds each
 * ItemX exactly as the video list does.
 */
package com.melrino.video.adapter;

import android.content.Context;

import com.melrino.video.uvideos.ItemX;

import java.util.List;

/**
 * The player screen's list of videos, with the same rows as the video list.
 */
public class RecyclerAdapter extends VideoListAdapter {

    public RecyclerAdapter(Context context, List<ItemX> items) {
        super(context, items);
    }
}
