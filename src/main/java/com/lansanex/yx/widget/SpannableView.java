/*
 * A text view that builds one reply line from a name, an optional answered name and the text,
 * colouring both names.
 */
package com.lansanex.yx.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lansanex.yx.R;

/**
 * One reply under a comment: "name: text", or "name回复toName: text" when it answers someone,
 * with the names in the app's main colour.
 */
public class SpannableView extends TextView {

    public SpannableView(Context context) {
        super(context);
    }

    public SpannableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * For "A", "B", "hi" the text is "A回复B: hi" with A and B coloured. When toName is null or "",
     * the text is "A: hi".
     */
    public void setCommend(String name, String toName, String desc) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, name);
        if (!TextUtils.isEmpty(toName)) {
            builder.append("回复");
            appendName(builder, toName);
        }
        builder.append(": ");
        builder.append(desc);
        setText(builder);
    }

    private void appendName(SpannableStringBuilder builder, String name) {
        // Taking the start before appending makes the span cover the name alone. The exclusive
        // flags keep text appended after it uncoloured.
        int start = builder.length();
        builder.append(name);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)),
                start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
