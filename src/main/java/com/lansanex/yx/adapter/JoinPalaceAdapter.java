/*
 * Adds nothing to AddTopAdapter and only passes its constructor arguments through, so every change
 * to AddTopAdapter applies here too.
 */
package com.lansanex.yx.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Reorderable list of JoinPalaceActivity: the same rows, handle, dragging and swiping as
 * AddTopAdapter.
 */
public class JoinPalaceAdapter extends AddTopAdapter {

    public JoinPalaceAdapter(Context context, OnStartDragListener dragStartListener, RelativeLayout back) {
        super(context, dragStartListener, back);
    }
}
