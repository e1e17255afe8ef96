/*
 * Ties a holder to each inflated row through the row's tag. get returns the holder stored on a
 * recycled row or inflates a new one. getView looks each id up once per row and then serves it
 * from the cache.
 */
package com.lansanex.yx.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder of CommonAdapter: inflates a row once, keeps itself as the row's tag and caches the
 * views looked up in it by id.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * The holder of a recycled row, or of a newly inflated one when there is none to reuse.
     */
    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A row whose tag is missing, or is not a ViewHolder, is not reused, and a fresh row is
        // inflated instead.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, parent, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    View getConvertView() {
        return convertView;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * The view under id must be a TextView, or the cast throws ClassCastException.
     */
    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }
}
