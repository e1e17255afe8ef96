/*
 * Shows a list of DijiaListResult entries, one inflated item_dijia row each, recycling rows
 * through a holder stored as the row's tag. The color flag chosen at construction colors tvMoney,
 * tvMoneyhao and tvTitle for every row, while the amount, description and the two time fields come
 * from the entry at that position.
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
import com.lansanex.yx.bean.httpresult.DijiaListResult;

import java.util.List;

public class DijialistAdapter extends BaseAdapter {
    private List<DijiaListResult.Data> dataList;
    /**
     * 1 selects text_tips_color for the three colored views; any other value selects main_color.
     */
    private int color;
    public DijialistAdapter(Context mContext, int color, List<DijiaListResult.Data> dataList) {
        this.mContext = mContext;
        this.color = color;
        this.dataList = dataList;
    }

    protected Context mContext ;

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so entries have to be read from the list the adapter
        // was given.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null||
                (holder=(ViewHolder) convertView.getTag())==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_dijia,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Both branches set all three colors each time, so a recycled row never keeps a color from
        // before.
        if (color == 1){
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.text_tips_color));
            holder.tvMoneyhao.setTextColor(mContext.getResources().getColor(R.color.text_tips_color));
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_tips_color));
        }else{
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.main_color));
            holder.tvMoneyhao.setTextColor(mContext.getResources().getColor(R.color.main_color));
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }
        holder.tvMoney.setText(dataList.get(position).getAmount());
        holder.tvDes.setText(dataList.get(position).getDesc());
        // The creation and end times are joined with a single space; tvTitle and tvMoneyhao keep
        // their layout text, since only their color is set here.
        holder.tvTime.setText(dataList.get(position).getCreate_time()+" "+ dataList.get(position).getEnd_time());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_moneyhao)
        TextView tvMoneyhao;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_des)
        TextView tvDes;
        @Bind(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
