/*
 * Second registration step: it collects an avatar, a nickname and a referrer phone into the static
 * registerBean shared with RegisterAActivty, then opens RegisterCActivty. Tapping the avatar opens
 * a pick-and-crop screen, and the chosen file path comes back through onActivityResult. On next,
 * an avatar without an uploaded image id is uploaded first, and navigation then happens from the
 * upload callback. onCreate refills the views from registerBean, so returning to this screen shows
 * the earlier input.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.ImgUploadResult;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.UIHelp;
import com.wq.photo.widget.PickConfig;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

import static com.lansanex.yx.aty.RegisterAActivty.registerBean;

public class RegisterBActivty extends BaseActivity {
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.et_tuijian)
    EditText etTuijian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerb);
        ButterKnife.bind(this);
        // An empty icon URL means no avatar has been chosen yet, the same test the next button
        // uses.
        if(!registerBean.getIcon_url().equals(""))
            Picasso.with(this).load(new File(registerBean.getIcon_url())).into(ivAvatar);
        etNickname.setText(registerBean.getNickname());
        etTuijian.setText(registerBean.getReference_phone());
    }

    @OnClick({R.id.back, R.id.tv_next,R.id.iv_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // The picker is set up for a single square-cropped JPEG at full quality, with the
                // camera allowed and a three-column grid.
                UCrop.Options options =  new UCrop.Options();
                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                options.setCompressionQuality(100);
                new PickConfig.Builder(this)
                        .isneedcrop(true)
                        .actionBarcolor(getResources().getColor(R.color.main_color))
                        .statusBarcolor(getResources().getColor(R.color.main_color))
                        .isneedcamera(true)
                        .isSqureCrop(true)
                        .setUropOptions(options)
                        .spanCount(3)
                        .pickMode(PickConfig.MODE_SINGLE_PICK)
                        .build();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_next:
                // All spaces are removed before the check, so a nickname such as "  " becomes ""
                // and is rejected. Checks run in order: nickname, then avatar, then upload state.
                if(etNickname.getText().toString().replace(" ","").equals("")){
                    showToast("请填写昵称");
                }else if(registerBean.getIcon_url().equals("")){
                    showToast("请选择头像");
                }else if(registerBean.getHimg_id().equals("")){
                    //先上传图片
                    uploadPhotoImg();
                }else {
                    // The nickname is saved as typed; spaces were stripped only for the emptiness
                    // check.
                    registerBean.setNickname(etNickname.getText().toString());
                    registerBean.setReference_phone(etTuijian.getText().toString());
                    UIHelp.toAnotherActivity(this, RegisterCActivty.class);
                }

                break;
        }
    }

    private void uploadPhotoImg() {
        showLoading();
        // On success, the first image id returned by the server is stored, the fields are saved
        // and the next step opens.
        Api.uploadSinglePic(registerBean.getIcon_url(), this, new HttpUpdateView() {
            @Override
            public void onSuccess(String content) {
                ImgUploadResult dataResult = new Gson().fromJson(content, ImgUploadResult.class);
                registerBean.setHimg_id(dataResult.data.get(0).getImgId());
                registerBean.setNickname(etNickname.getText().toString());
                registerBean.setReference_phone(etTuijian.getText().toString());
                UIHelp.toAnotherActivity(RegisterBActivty.this, RegisterCActivty.class);
                dissLoadingView();
            }

            @Override
            public void onFail(String error, int errno) {
                // On failure the image id stays empty, so the next tap on next retries the upload.
                dissLoadingView();
            }

            @Override
            public void onProcess(long total, long current) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PickConfig.PICK_REQUEST_CODE) {
                // Only the first path is used, matching single-pick mode.
                ArrayList<String> imglist = data.getStringArrayListExtra("data");
                if (null != imglist && imglist.size() > 0) {
                    registerBean.setIcon_url(imglist.get(0));
                    // Clearing the id ties the stored id to the newly picked file.
                    registerBean.setHimg_id("");
                    Picasso.with(this).load(new File(imglist.get(0))).into(ivAvatar);
                }
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * These activity-level HTTP callbacks are empty because the upload passes its own anonymous
     * HttpUpdateView.
     */
    @Override
    public void onSuccess(String content) {

    }

    @Override
    public void onFail(String error, int errno) {

    }

    @Override
    public void onProcess(long total, long current) {

    }
}
