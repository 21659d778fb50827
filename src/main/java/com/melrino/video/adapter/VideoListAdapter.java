/*
 * Binds a list of ItemX search results to RecyclerView rows. onCreateViewHolder inflates
 * video_list_item and caches its two TextViews in a ViewHolder, and onBindViewHolder fills them
 * from the Snippet of the item at that position. The adapter keeps the very list reference it was
 * given, so getItemCount follows that list's size.
 */
package com.melrino.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrino.R;
import com.melrino.video.utils.ConsUtils;
import com.melrino.video.uvideos.Snippet;
import com.melrino.video.uvideos.ItemX;

import java.util.List;

/**
 * One row a video: its decoded title and its channel.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    private final Context context;
    private final List<ItemX> items;

    public VideoListAdapter(Context context, List<ItemX> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's own LayoutParams apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.video_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Snippet snippet = items.get(position).getSnippet();
        // Only the title is decoded, so an entity such as &amp; shows as &; the channel title is
        // set exactly as received.
        holder.title.setText(ConsUtils.textToHtml(snippet.getTitle()));
        holder.channel.setText(snippet.getChannelTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, channel;

        ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            channel = v.findViewById(R.id.channel);
        }
    }
}
