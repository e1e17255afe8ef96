/*
 * An image view that keeps a ticked flag and swaps its icon whenever the flag changes. Every
 * constructor runs init, which sets the unticked icon and installs a listener that flips the flag
 * on each tap.
 */
package com.lansanex.yx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lansanex.yx.R;

/**
 * A round check box drawn with the app's ticked and unticked icons. Starts unticked; a tap
 * toggles it, unless the screen sets its own click listener and decides the state itself.
 */
public class CircleCheckBox extends ImageView {

    private boolean checked;

    public CircleCheckBox(Context context) {
        super(context);
        init();
    }

    public CircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Going through setChecked rather than setting the field alone puts the unticked icon on
        // screen from the start.
        setChecked(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only swaps the icon; no listener is told of the change.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        setImageResource(checked ? R.mipmap.icon_checkboxon : R.mipmap.icon_checkboxoff);
    }
}
