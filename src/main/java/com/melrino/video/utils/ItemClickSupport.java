/*
 * Delivers row clicks of a RecyclerView together with their adapter positions. The instance tags
 * itself onto the RecyclerView, and each row that attaches to the window receives the one shared
 * click listener. That listener maps the clicked row to its adapter position and passes it to the
 * current OnItemClickListener. Call addTo and then setOnItemClickListener; clicks that come before
 * a listener is set are ignored.
 */
package com.melrino.video.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrino.R;

/**
 * Row clicks for a RecyclerView. addTo keeps one instance per view, so calling it again replaces
 * the listener instead of adding a second one.
 */
public class ItemClickSupport {
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The position is looked up at click time, so a recycled row reports its current item;
     * NO_POSITION, for example from a row being removed, is dropped.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        if (mOnItemClickListener != null) {
            int position = mRecyclerView.getChildAdapterPosition(v);
            if (position != RecyclerView.NO_POSITION)
                mOnItemClickListener.onItemClicked(mRecyclerView, position, v);
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // The tag lets addTo find this instance again, so the attach listener below is registered
        // only once per RecyclerView.
        mRecyclerView.setTag(R.id.item_click_support, this);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // This runs on every attach because rows are recycled and attached again; it
                // overwrites any click listener the row view already had.
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        return support != null ? support : new ItemClickSupport(view);
    }

    /**
     * Returns this so the call can be chained onto addTo; passing null stops click delivery.
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
