/*
 * Post-writing screen that collects text and up to nine photos, uploads the photos, then publishes
 * the post with the returned image ids. imgList feeds the grid adapter: it holds the picked file
 * paths, followed by the ADD marker while fewer than MAX are picked, and currentCount tracks how
 * many real photos it holds. Tapping the marker opens the picker, whose paths arrive in
 * onActivityResult; tapping a photo removes it. publishPost starts the upload, and this activity's
 * onSuccess posts the album entry with the ids from the upload reply.
 */
package com.lansanex.yx.aty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.CommonAdapter;
import com.lansanex.yx.adapter.ViewHolder;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.ImgUploadResult;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.LogUtils;
import com.lansanex.yx.util.StringUtils;
import com.lansanex.yx.widget.SquareImageView;
import com.wq.photo.widget.PickConfig;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishPostActivity extends BaseActivity {
    private static final String TAG = "PublishPostActivity";
    /**
     * Cap on photos per post. The picker is offered MAX minus currentCount more, and the ADD entry
     * disappears once currentCount reaches MAX.
     */
    private static final int MAX = 9;
    /**
     * Marker kept in imgList for the add tile; when present it is always the last entry.
     */
    public static final String ADD = "ADD";
    @Bind(R.id.vv_et_write_post)
    public  EditText vv_et_write_post;
    @Bind(R.id.vv_show_select_imgs)
    public GridView vv_show_select_imgs;
    @Bind(R.id.vv_tv_publish)
    public TextView vv_tv_publish;
    private String post_content;
    private SelectImgAdapter adapter;
    private List<String> imgList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_post);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }
    private void initEvent() {
        vv_show_select_imgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
                // Tapping the add tile opens the multi-pick picker, and the choice comes back to
                // onActivityResult under PickConfig.PICK_REQUEST_CODE. For example, with 3 photos
                // already picked, maxPickSize is 9 - 3 = 6.
                if (imgList.get(pPosition) == ADD) {

                    UCrop.Options options = new UCrop.Options();
                    options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                    options.setCompressionQuality(100);

                    new PickConfig.Builder(PublishPostActivity.this)
                            .isneedcrop(false) // 是否需要裁剪.
                            .actionBarcolor(getResources().getColor(R.color.colorPrimary))
                            .statusBarcolor(getResources().getColor(R.color.pressed_status))
                            .isneedcamera(true) // 是否需要拍照.
                            .setUropOptions(options) // 裁剪属性
                            .spanCount(3)// 每行多少列.
                            .maxPickSize(MAX - currentCount) // 最大图片数
                            .pickMode(PickConfig.MODE_MULTIP_PICK).build(); // 多选模式

                } else {

                    // At MAX the list holds no ADD entry, so removing a photo must put it back: 9
                    // photos become 8 photos plus ADD. Below MAX the ADD entry is already last and
                    // stays there.
                    if (currentCount == MAX) {
                        imgList.remove(pPosition);
                        currentCount--;
                        imgList.add(ADD);
                    } else {
                        imgList.remove(pPosition);
                        currentCount--;
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }
    @OnClick(R.id.vv_tv_publish)
    public void publishPost() {
        post_content = vv_et_write_post.getText().toString().trim();
        if (StringUtils.isEmpty(post_content)) {
            Toast.makeText(this, R.string.the_content_of_post_is_empty, Toast.LENGTH_SHORT).show();
        } else {
            // A size of 1 means the list holds only the ADD entry, so no photo has been picked
            // yet.
            if (imgList.size() == 1) {
                showToast("请选择图片");
            } else {
                showLoading();
                // This activity is passed as the listener, so the upload reply comes to its
                // onSuccess or onFail. The loading view stays up until the post succeeds or either
                // step fails.
                Api.uploadBatchPic(imgList,PublishPostActivity.this,this);
            }
        }
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        imgList.add(ADD);
        adapter = new SelectImgAdapter(PublishPostActivity.this, imgList,R.layout.select_img_griditem);
        vv_show_select_imgs.setAdapter(adapter);
    }

    @Override
    public void onSuccess(String msg) {
        ImgUploadResult result=new Gson().fromJson(msg,ImgUploadResult.class);
        Map<String,String> reqMap=new HashMap<>();
        // imgs is the comma-joined id list from imgIds; description is the raw text, not the
        // trimmed post_content used for the empty check.
        reqMap.put("imgs",imgIds(result.data));
        reqMap.put("description",vv_et_write_post.getText().toString());
        LogUtils.i(TAG, "发布map集合:  "+reqMap.toString());
        //上传数据
        Api.post("http://api.example/app/user/addAlbum", PublishPostActivity.this, reqMap, new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                LogUtils.i(TAG, "发布返回结果:  "+msg);
                showToast("发布成功");
                dissLoadingView();
                finish();
            }

            @Override
            public void onFail(String msg, int errInt) {
                LogUtils.i(TAG, "错误日志:  "+msg);
                dissLoadingView();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
    }

    @Override
    public void onFail(String msg, int errInt) {
        dissLoadingView();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }


    /**
     * Count of real photos in imgList, excluding ADD; set in onActivityResult and lowered by one
     * on each removal.
     */
    private int currentCount = 0;

    @Override
    protected void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        super.onActivityResult(pRequestCode, pResultCode, pData);
        if (pResultCode == RESULT_OK && pRequestCode == PickConfig.PICK_REQUEST_CODE) {
            ArrayList<String> select = pData.getStringArrayListExtra("data");

            // ADD is taken out first so the new paths append after the existing photos; it is put
            // back last only while under MAX. For example, 3 photos plus ADD with 2 picked gives 5
            // photos, currentCount 5, and ADD appended for 6 entries.
            if (imgList.size() > 0)
                imgList.remove(ADD);
            imgList.addAll(select);
            currentCount = imgList.size();
            if (currentCount < MAX) {
                imgList.add(ADD);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
    class SelectImgAdapter extends CommonAdapter<String> {

        public SelectImgAdapter(Context mContext, List<String> mData, int itemLayoutId) {
            super(mContext, mData, itemLayoutId);
        }
        @Override
        public void convert(ViewHolder viewHolder, String pItem) {
            SquareImageView iv = (SquareImageView) viewHolder.getView(R.id.vv_iv);
            if (pItem.equals(ADD)) {
                Picasso.with(mContext).load(R.mipmap.addpic).resize(220, 220).centerCrop().into(iv);
            } else {
                Picasso.with(mContext).load(new File(pItem)).resize(200, 200).centerCrop().into(iv);
            }
        }
    }

    /**
     * Joins the ids with commas and no trailing comma: ids 5, 7 and 9 give "5,7,9". A null or
     * empty list gives an empty string.
     */
    private String imgIds(List<ImgUploadResult.Data> list){
        String s="";
        if(list==null||list.size()==0){
            return s;
        }else{
            StringBuilder stringBuilder=new StringBuilder();
            stringBuilder.append("");
            for(int i=0;i<list.size();i++){
                if(i==list.size()-1){
                    stringBuilder.append(list.get(i).getImgId());
                }else{
                    stringBuilder.append(list.get(i).getImgId()+",");
                }
            }
            stringBuilder.append("");
            s=stringBuilder.toString();
        }
        return s;
    }
}
