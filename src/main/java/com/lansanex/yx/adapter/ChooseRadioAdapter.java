/*
 * Tapping a row's rlAll stores that index in check, and notifyDataSetChanged then redraws every
 * row. The chosen row gets main_color text and the checked icon. Code can set the selection with
 * either setCheck method and read the chosen text back through getText. With hasCheckBox the
 * checkbox icon shows and the divider is hidden. Without it the checkbox is hidden and a divider
 * appears before every cell that is not in the first column.
 */
package com.lansanex.yx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lansanex.yx.R;

/**
 * Single-choice list over the string array items. check is the selected index, and -1 means nothing is
 * selected.
 */
public class ChooseRadioAdapter extends BaseAdapter {
    protected Context mContext;
    private String[] items;
    private int check = -1;
    private boolean hasCheckBox;
    /**
     * numColumns is used only when hasCheckBox is false, as the divisor in i % numColumns. It must
     * then be nonzero, since 0 would throw ArithmeticException.
     */
    private int numColumns = 0;

    /**
     * Needs a selection: while check is -1 or out of range, items[check] throws.
     */
    public String getText(){
        return items[check];
    }

    public void setCheck(int position) {
        this.check = position;
        notifyDataSetChanged();
    }

    /**
     * When no item equals text, the selection falls back to index 0. With items {"A","B"} and text
     * "C", "A" ends up selected.
     */
    public void setCheck(String text) {
        for (int i = 0; i < items.length; i++) {
            if(items[i].equals(text)){
                this.check = i;
                notifyDataSetChanged();
                return;
            }
        }
        this.check = 0;
        notifyDataSetChanged();
    }

    public ChooseRadioAdapter(Context context, String[] items, boolean hasCheckBox, int numColumns) {
        mContext = context;
        this.items = items;
        this.numColumns = numColumns;
        this.hasCheckBox = hasCheckBox;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem carries no data, so the selected string must come from getText.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null || (holder = (ViewHolder) view.getTag()) == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_chooseradio, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // The listener is set again on every bind because a recycled row may now stand for a
        // different position i.
        holder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is redrawn only when the selection actually changes.
                if(check!=i){
                    check = i;
                    notifyDataSetChanged();
                }
            }
        });
        if (hasCheckBox) {
            holder.checkbox.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);

            // The checkbox takes no focus and no clicks, so taps on it reach rlAll.
            holder.checkbox.setFocusable(false);
            holder.checkbox.setFocusableInTouchMode(false);
            holder.checkbox.setClickable(false);
        } else {
            holder.checkbox.setVisibility(View.GONE);
            // Cells in the first column get no divider. With numColumns 3, positions 0, 3 and 6
            // hide it and all others show it.
            if (i % numColumns == 0) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

        }
        holder.tvText.setText(items[i]);
        // Both branches set the colour and the icon, so a recycled row never keeps an old
        // highlight.
        if(check==i)    {
            holder.tvText.setTextColor(mContext.getResources().getColor(R.color.main_color));
            holder.checkbox.setImageResource(R.mipmap.icon_checkboxon);
        }else {
            holder.tvText.setTextColor(mContext.getResources().getColor(R.color.text_tips_color));
            holder.checkbox.setImageResource(R.mipmap.icon_checkboxoff);
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.checkbox)
        ImageView checkbox;
        @Bind(R.id.tv_text)
        TextView tvText;
        @Bind(R.id.rl_all)
        RelativeLayout rlAll;
        @Bind(R.id.line)
        View line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
