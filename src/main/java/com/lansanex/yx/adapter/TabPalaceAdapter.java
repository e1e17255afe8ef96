/*
 * Provides a constant ten rows built from item_tabpalace with no backing data. Each getView call
 * reuses a recycled row only when its tag holds a ViewHolder, or else inflates the layout and tags
 * it with a new holder. The row is returned without any field being set, so each row displays the
 * layout's own content.
 */
package com.lansanex.yx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lansanex.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabPalaceAdapter extends BaseAdapter {
    protected Context mContext;

    public TabPalaceAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public int getCount() {
        // Ten is returned for every call, so the row count never depends on data.
        return 10;
    }

    @Override
    public Object getItem(int position) {
        // No object backs any position: this returns null and getItemId returns 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // Reading the tag inside the condition means an untagged recycled view is replaced by a
        // newly inflated row.
        if (convertView == null || (viewHolder = (ViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tabpalace, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }



        return convertView;
    }


    /**
     * Its five fields are bound by ButterKnife.bind through
     * TabPalaceAdapter$ViewHolder$$ViewBinder and are not written anywhere in getView.
     */
    static class ViewHolder {
        @Bind(R.id.tv_img)
        CircleImageView tvImg;
        @Bind(R.id.tv_nuum)
        TextView tvNuum;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_des)
        TextView tvDes;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
