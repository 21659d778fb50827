/*
 * Works like MainAdapter but with the recipes_list layout. The superclass counts rows from web,
 * and getView reuses a recycled row's ViewHolder from its tag or inflates a new row, then sets
 * image and title for the position.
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

public class RecipesAdapter extends ArrayAdapter<String> {
    String[] webArray;
    int[] imag;
    Context context;


    /**
     * imgs must be at least as long as web, because positions run up to web.length - 1 and both
     * arrays are indexed with them.
     */
    public RecipesAdapter(Context c, int[] imgs, String[] web) {
        super(c, R.layout.recipes_list, R.id.text, web);
        this.context = c;
        this.webArray = web;
        this.imag = imgs;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.recipes_list, parent, false);
            holder = new ViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        holder.img.setImageResource(imag[position]);
        holder.tv.setText(webArray[position]);

        return row;
    }

    public static class ViewHolder {
        TextView tv;
        ImageView img;

        ViewHolder(View v) {
            img = v.findViewById(R.id.imgEch);
            tv = v.findViewById(R.id.text);
            // This is set once per inflated row, and a TextView only runs a marquee while
            // selected, so recycled rows keep the effect.
            tv.setSelected(true);
        }
    }
}
