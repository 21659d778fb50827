/*
 * Binds each list position to an image resource and a label from two parallel arrays. It inflates
 * list_single only when no recycled row is given and keeps that row's child views in a ViewHolder
 * stored as its tag.
 */
package com.melrino.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrino.R;

public class MainAdapter extends ArrayAdapter<String> {
    Context context;
    int[] images;
    String[] mWebArray;

    /**
     * The superclass takes webArray, so getCount returns webArray.length, and imgs must have at
     * least as many entries.
     */
    public MainAdapter(Context c, int[] imgs, String[] webArray) {
        super(c, R.layout.list_single, R.id.text, webArray);
        this.context = c;
        this.images = imgs;
        this.mWebArray = webArray;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.list_single, parent, false);
            holder = new ViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Both views are set on every call because a recycled row still shows the data of the
        // position it last displayed.
        holder.imgV.setImageResource(images[position]);
        holder.tvCategory.setText(mWebArray[position]);

        return row;
    }
    public static class ViewHolder {

        ImageView imgV;
        TextView tvCategory;

        public ViewHolder(View v) {
            imgV = v.findViewById(R.id.chicken);
            tvCategory = v.findViewById(R.id.text);
        }
    }
}
