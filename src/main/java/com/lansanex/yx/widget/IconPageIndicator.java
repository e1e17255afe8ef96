/*
 * Adds nothing to LinearLayout; its two constructors let it be built in code or inflated from a
 * layout.
 */
package com.lansanex.yx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row for the guide pages' indicator icons.
 */
public class IconPageIndicator extends LinearLayout {

    public IconPageIndicator(Context context) {
        super(context);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
