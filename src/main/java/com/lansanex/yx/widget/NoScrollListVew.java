/*
 * A list that asks to be as tall as all its rows, so the enclosing scrolling view does the
 * scrolling instead of the list.
 */
package com.lansanex.yx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView as tall as all its rows, for lists placed inside a scrolling page or another list.
 */
public class NoScrollListVew extends ListView {

    public NoScrollListVew(Context context) {
        super(context);
    }

    public NoScrollListVew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListVew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets the list measure every row. The shift keeps the size
        // within the 30 bits a MeasureSpec has beside its two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
