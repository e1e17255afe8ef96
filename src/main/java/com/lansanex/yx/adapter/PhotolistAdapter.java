/*
 * Feeds a list of album posts to a list view; each row shows a description, a time, a nested grid
 * of image thumbnails and an optional delete button. getView reuses a row's tagged ViewHolder when
 * one exists and fills it from the post at that position. It also builds a fresh PhotoAdapter for
 * the grid on every call. Tapping a thumbnail passes the tapped index and the post's image list to
 * UIHelp.toPhoto. Tapping delete posts the album id and, on success, removes the post from the
 * shared list and refreshes the rows.
 */
package com.lansanex.yx.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.CommonResult;
import com.lansanex.yx.bean.httpresult.PhotoListResult;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.LoadingManager;
import com.lansanex.yx.util.ToastUtils;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.widget.NoScrollGridView;
import com.lansanex.yx.widget.SquareImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotolistAdapter extends BaseAdapter {

	protected Context mContext;
	/**
	 * Held by reference, not copied, so a removal after a successful delete also changes the
	 * caller's list.
	 */
	private List<PhotoListResult.Data> dataList;
	/**
	 * Set once at construction; when true, every row shows and wires the delete button, and
	 * otherwise the button is hidden but keeps its space.
	 */
	private boolean isDel;

	public PhotolistAdapter(Context context, List<PhotoListResult.Data> list,boolean isD) {
		this.mContext = context;
		dataList = list;
		isDel=isD;
	}

	public int getCount() {
		return dataList.size();
	}

	public PhotoListResult.Data getItem(int i) {
		return dataList.get(i);
	}

	/**
	 * Every row reports id 0.
	 */
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		// The assignment inside the condition reads the tag only when a recycled view exists; a
		// view without a tag is treated like no view, and a new row is inflated and tagged.
		if ((view == null) || (((holder = (ViewHolder) view.getTag()) == null))) {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.item_photolist, viewGroup, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} 
		holder.tvDes.setText(dataList.get(i).getDescription());
		holder.tvTime.setText(dataList.get(i).getCreate_time());
		// A new PhotoAdapter is set on every call, so a recycled row's grid always shows the
		// current post's images.
		holder.gridView.setAdapter(new PhotoAdapter(mContext, dataList.get(i).getImgJa()));
		int num=dataList.get(i).getImgJa().size();
		// Column count follows image count: 1 gives 1, 2 gives 2, 3 gives 3, 4 gives 2 (a 2 by 2
		// square), and 0 or 5 and more give 3. For example, 5 images fill one row of 3 cells and
		// then a row of 2.
		if (num==1) {holder.gridView.setNumColumns(1);}
		else if (num==2) {holder.gridView.setNumColumns(2);}
		else if (num==3) {holder.gridView.setNumColumns(3);}
		else if (num==4) {holder.gridView.setNumColumns(2);}
		else {holder.gridView.setNumColumns(3);}
		
		// The listener is replaced on each bind; the captured position i picks the post whose
		// image list goes to UIHelp.toPhoto together with the tapped grid position.
		holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				UIHelp.toPhoto(mContext, position,dataList.get(i).getImgJa());
			}
		});
		if (isDel) {
			holder.tvDel.setVisibility(View.VISIBLE);
			holder.tvDel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The context is cast to Activity for the progress dialog, so with delete
					// enabled this adapter must be built with an Activity context.
					final LoadingManager loadingManager = new LoadingManager((Activity) mContext); 
					loadingManager.showProgressDialog(""); 
					final Map<String, String> params = new HashMap<String, String>();
					params.put("albumid", dataList.get(i).getId());
					Api.post("http://app-server.example/app/user/delAlbum", mContext, params, new HttpUpdateView() {
						@Override
						public void onSuccess(String result) {
							loadingManager.dismissDialog();
							ToastUtils.show(mContext, "删除成功");
							// Removes the post at the position captured when the row was bound,
							// then notifyDataSetChanged redraws the list.
							dataList.remove(i);
							notifyDataSetChanged();
						}

						@Override
						public void onProcess(long total, long current) {

						}

						@Override
						public void onFail(String errorMessage, int status) {
							// On failure only the dialog is dismissed, and the list is left as it
							// was.
							loadingManager.dismissDialog();
						}
					});
					
				}
			});
		}else {
			// INVISIBLE rather than GONE keeps the row layout the same in both modes.
			holder.tvDel.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	/**
	 * Adapter for one post's thumbnail grid; each cell loads the image's thumbnail URL through
	 * Picasso, resized to 400 by 400 pixels, into a square image view.
	 */
	class PhotoAdapter extends BaseAdapter {

		protected Context mContext;
		private List<CommonResult.Image> dataList;

		public PhotoAdapter(Context context, List<CommonResult.Image> list) {
			this.mContext = context;
			dataList = list;
		}

		public int getCount() {
			return dataList.size();
		}

		public CommonResult.Image getItem(int i) {
			return dataList.get(i);
		}

		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(final int i, View view, ViewGroup viewGroup) {
			ViewHolder holder;
			if ((view == null) || (((holder = (ViewHolder) view.getTag()) == null))) {
				view = LayoutInflater.from(mContext).inflate(R.layout.item_photo, viewGroup, false);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} 
			// Picasso ties the load to its target view, so a recycled cell's earlier request is
			// replaced by this one.
			Picasso.with(mContext).load(dataList.get(i).getThumbnail()).resize(400, 400).into(holder.ivImg);
			return view;
		}

		class ViewHolder {
			@Bind(R.id.iv_img)
			SquareImageView ivImg;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}

	/**
	 * Row holder; ButterKnife fills the four annotated fields from the row view in the
	 * constructor.
	 */
	static class ViewHolder {
		@Bind(R.id.gridView)
		NoScrollGridView gridView;
		@Bind(R.id.tv_des)
		TextView tvDes;
		@Bind(R.id.tv_time)
		TextView tvTime;
		@Bind(R.id.tv_del)
		TextView tvDel;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
