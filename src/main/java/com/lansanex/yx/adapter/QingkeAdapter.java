/*
 * Shows a list of user profiles as rows of the item_qingke layout. Each row holds a photo, a
 * nickname with a sex icon, age, region, height, signature, lucky star, theme and distance.
 * getView reuses the tagged holder of a recycled row or inflates a new one, then overwrites every
 * field from the item at that position.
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

import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.bean.httpresult.QingKeResult;
import com.lansanex.yx.widget.SquareImageView;

import java.util.List;

public class QingkeAdapter extends BaseAdapter {

	protected Context mContext;
	private List<QingKeResult.Data> dataList;

	public QingkeAdapter(Context context, List<QingKeResult.Data> list) {
		this.mContext = context;
		dataList = list;
	}

	public int getCount() {
		return dataList.size();
	}

	public QingKeResult.Data getItem(int i) {
		return dataList.get(i);
	}

	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if ((view == null) || (((holder = (ViewHolder) view.getTag()) == null))) {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.item_qingke, viewGroup, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} 
		QingKeResult.Data data= getItem(i);
		// When the item has no image, the pending Picasso load for this view is cancelled before
		// the placeholder is set, so a late download meant for a recycled row cannot overwrite it.
		if (data.imgJo != null) {
			Picasso.with(mContext).load(data.imgJo.getThumbnail()).into(holder.ivImg);
		}else {
			Picasso.with(mContext).cancelRequest(holder.ivImg);
			holder.ivImg.setImageResource(R.mipmap.meinva);
		}
		
		// Only an exact match of the sex text with the literal picks the boy icon; any other value
		// gets the girl icon, drawn to the right of the name.
		if (data.getSex().equals("男")) {
			holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_boy), null);
		}else {
			holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_girl), null);
		}
		holder.tvName.setText(data.getNickname());
		holder.tvAge.setText(data.getAge()+"岁");
		holder.tvDiqu.setText(data.getRegion());
		holder.tvHeight.setText(data.getHeight()+"CM");
		holder.tvQianming.setText(data.getAutograph());
		holder.tvStar.setText(data.getLucky_star());
		holder.tvType.setText(data.getTheme());
		// Distance is parsed as a float and rounded to one decimal place. For "3.14159" it becomes
		// 31.4159, rounds to 31 and divides to 3.1, then shows between the prefix and KM.
		holder.tvFar.setText("距"+Math.round(Float.valueOf(data.getDistance())*10)/10f+"KM");
		return view;
	}

	static class ViewHolder {
		@Bind(R.id.iv_img)
		SquareImageView ivImg;
		@Bind(R.id.tv_name)
		TextView tvName;
		@Bind(R.id.tv_star)
		TextView tvStar;
		@Bind(R.id.tv_far)
		TextView tvFar;
		@Bind(R.id.tv_diqu)
		TextView tvDiqu;
		@Bind(R.id.tv_age)
		TextView tvAge;
		@Bind(R.id.tv_height)
		TextView tvHeight;
		@Bind(R.id.tv_qianming)
		TextView tvQianming;
		@Bind(R.id.tv_type)
		TextView tvType;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
