/*
 * Adapter for a list of DijiaListResult.Data rows, each with a circular check box. Clicking a
 * row's box toggles its id in selectedIds and adds its amount to money or subtracts it. Callers
 * read the selection through getString and the total through getMoney. The selection is kept only
 * here, so every bind re-checks the box from selectedIds.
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
import com.lansanex.yx.widget.CircleCheckBox;

import java.util.ArrayList;
import java.util.List;

public class ChoseDijialistAdapter extends BaseAdapter {

    protected Context mContext;
    private List<DijiaListResult.Data> dataList;
    /**
     * Ids of checked rows in the order they were checked; the contains test in the listener keeps
     * each id in the list at most once.
     */
    private List<String> selectedIds = new ArrayList<>();
    private int color;
    private int money=0;

    public ChoseDijialistAdapter(Context mContext, int color,List<DijiaListResult.Data> dataList) {
        this.mContext = mContext;
        this.color=color;
        this.dataList = dataList;
    }

    /**
     * Joins the ids with commas and trims the trailing one, so ids 3 and 7 give "3,7". With
     * nothing selected it returns an empty string.
     */
    public String getString(){
        String s="";
        for (int i = 0; i < selectedIds.size(); i++) {
            s+=selectedIds.get(i)+",";
        }
        if(selectedIds.size()!=0){
            s=  s.substring(0, s.length() - 1);
        }
        return s;
    }

    public int getMoney(){
        return money;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    /**
     * Row data is reached only through dataList by position, since getItem gives null and
     * getItemId gives 0.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup parent) {
        ViewHolder holder;

        // Inflates a new row only when no recycled view comes in or the recycled view has no
        // holder tag.
        if (view == null || (holder = (ViewHolder) view.getTag()) == null) {

            view = LayoutInflater.from(mContext).inflate(R.layout.item_chosedijia, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // A color of 1 paints the amount, its label and the title in text_tips_color; any other
        // value uses main_color.
        if(color==1){
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.text_tips_color));
            holder.tvMoneyhao.setTextColor(mContext.getResources().getColor(R.color.text_tips_color));
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_tips_color));
        }else{
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.main_color));
            holder.tvMoneyhao.setTextColor(mContext.getResources().getColor(R.color.main_color));
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.main_color));

        }
        // The check state is reset on every bind, since a recycled view may still show the
        // previous row's state.
        if(selectedIds.contains(dataList.get(i).getId())){
            holder.checkbox.setChecked(true);
        }else{
            holder.checkbox.setChecked(false);
        }
        holder.tvMoney.setText(dataList.get(i).getAmount());
        holder.tvDes.setText(dataList.get(i).getDesc());
        holder.tvTime.setText(dataList.get(i).getCreate_time()+" "+dataList.get(i).getEnd_time());
        final ViewHolder finalHolder = holder;
        // The listener is replaced on each bind, so it always acts on the current position i.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(selectedIds.contains(dataList.get(i).getId())){
                    finalHolder.checkbox.setChecked(false);
                    selectedIds.remove(dataList.get(i).getId());
                    // The amount string is parsed on each toggle, and an amount that is not an
                    // integer makes Integer.valueOf throw NumberFormatException. Checking and then
                    // unchecking a row with amount 20 moves money from 0 to 20 and back to 0.
                    money-= Integer.valueOf(dataList.get(i).getAmount());
                }else{
                    finalHolder.checkbox.setChecked(true);
                    selectedIds.add(dataList.get(i).getId());
                    money+= Integer.valueOf(dataList.get(i).getAmount());
                }
            }
        });

        return view;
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
        @Bind(R.id.checkbox)
        CircleCheckBox checkbox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
