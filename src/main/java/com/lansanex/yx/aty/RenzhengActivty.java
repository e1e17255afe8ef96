/*
 * Lets the user submit identity verification: an ID-card photo plus a short front-camera video. On
 * open it shows the user's stored card image and video thumbnail, taken from the global C.user or,
 * if that is null, from a fresh getUser request. Picking a photo and recording a video fill local
 * paths in onActivityResult. tv_next then runs a fixed chain of card image upload, thumbnail
 * upload, video upload and then updateUser, each step started from the previous step's success
 * callback, so every server id is set before update posts them. A failure at any step only
 * dismisses the loading view and stops the chain.
 */
package com.lansanex.yx.aty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duanqu.qupai.android.app.QupaiServiceImpl;
import com.duanqu.qupai.editor.EditorResult;
import com.duanqu.qupai.engine.session.MovieExportOptions;
import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;
import com.duanqu.qupai.recorder.EditorCreateInfo;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.ImgUploadResult;
import com.lansanex.yx.bean.httpresult.UserResult;
import com.lansanex.yx.bean.httpresult.VideoUploadResult;
import com.lansanex.yx.config.C;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.FileUtils;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.util.Utils;
import com.wq.photo.widget.PickConfig;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**实名认证
 */

public class RenzhengActivty extends BaseActivity {

    @Bind(R.id.iv_video) ImageView ivVideo;
    @Bind(R.id.iv_idcard) ImageView ivIdcard;
    /**
     * One EditorCreateInfo is reused by every recording; startRecordActivity overwrites its
     * session, sizes and output paths each time.
     */
    private final EditorCreateInfo _CreateInfo = new EditorCreateInfo();
    /**
     * Output path for the latest recording; its thumbnail is written beside it with .png appended.
     */
    private String videoPath;
    private static int QUPAI_RECORD_REQUEST = 1;

    /**
     * Local file paths filled in onActivityResult; an empty string means nothing has been chosen
     * yet, which tv_next checks for the card and video paths.
     */
    private String cardurl = "",videourl = "",videoimgurl = "";
    /**
     * Ids the server returns for each upload, filled in order by the chain started from tv_next
     * and then sent by update.
     */
    private String cardid = "",videoid = "",videoimgid = "";
    /**
     * What tv_video plays: the stored video URL from C.user, or the local path right after a new
     * recording.
     */
    private String videoshowurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renzheng);
        ButterKnife.bind(this);
        // Server images are only displayed; cardurl and videourl stay empty, so a submission still
        // needs a new pick and a new recording.
        if (C.user!=null){
            Picasso.with(this).load(C.user.getCardJo().getUrl()).into(ivIdcard);
            Picasso.with(this).load(C.user.getBlurbImgJo().getUrl()).into(ivVideo);
            videoshowurl = C.user.getBlurbJo().getUrl();
        }else {
            showLoading();
            getInfo();
        }
    }

    @Override
    public void initView() {

    }

    public void getInfo() {
        Map<String, String> map = new HashMap<>();
        // The user id saved in preferences identifies whose record to load.
        map.put("userid", PreferencesUtils.getString(this, PreferencesUtils.USERID));
        Api.post("http://api.sample.example/app/user/getUser", this, map, new HttpUpdateView() {
            @Override
            public void onProcess(long progress, long total) {

            }

            @Override
            public void onSuccess(String result) {
                dissLoadingView();
                UserResult fresult = new Gson().fromJson(result, UserResult.class);
                // The reply replaces the shared C.user, so later opens of this screen take the
                // branch that skips the request; the status is also saved to preferences.
                C.user = fresult.getData();
                PreferencesUtils.putString(RenzhengActivty.this, PreferencesUtils.STATUS, fresult.getData().getStatus());
                Picasso.with(RenzhengActivty.this).load(C.user.getCardJo().getUrl()).into(ivIdcard);
                Picasso.with(RenzhengActivty.this).load(C.user.getBlurbImgJo().getUrl()).into(ivVideo);
                videoshowurl = C.user.getBlurbJo().getUrl();
            }

            @Override
            public void onFail(String result, int errorno) {
                dissLoadingView();
            }
        });

    }


    @OnClick({R.id.tv_next,R.id.iv_video,R.id.back,R.id.rv_idcard,R.id.tv_video})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens a single-pick gallery with a camera option and no cropping; JPEG at quality
            // 100 is the setting handed over in the crop options. The chosen path comes back in
            // onActivityResult under PickConfig.PICK_REQUEST_CODE.
            case R.id.rv_idcard:
                UCrop.Options options = new UCrop.Options();
                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                options.setCompressionQuality(100);
                new PickConfig.Builder(this)
                        .isneedcrop(false)
                        .actionBarcolor(getResources().getColor(R.color.main_color))
                        .statusBarcolor(getResources().getColor(R.color.main_color))
                        .isneedcamera(true)
                        .isSqureCrop(false)//是否是正方形裁剪
                        .setUropOptions(options)
                        .spanCount(3)
                        .pickMode(PickConfig.MODE_SINGLE_PICK)
                        .build();
                break;
            case R.id.iv_video:
                startRecordActivity();
                break;
            case R.id.tv_video:
                UIHelp.toVideo(this,videoshowurl);
                break;
            // Both local files must exist before the chain starts; the first missing one stops it
            // with a toast.
            case R.id.tv_next:
                if (cardurl.equals("")){
                    showToast("请选择身份证图片");
                    return;
                }
                if (videourl.equals("")){
                    showToast("请拍摄短视频");
                    return;
                }
                uploadPhotoImg();
                break;
        }

    }

    private void uploadVideoImg(){
        showLoading();
        // Second step: uploads the recorded video's thumbnail, keeps the first returned image id,
        // then moves on to uploading the video.
        Api.uploadSinglePic(videoimgurl, this, new HttpUpdateView() {
            @Override
            public void onProcess(long progress, long total) {

            }

            @Override
            public void onSuccess(String result) {
                ImgUploadResult fresult = new Gson().fromJson(result, ImgUploadResult.class);
                // Only the first entry of data is read, since a single picture was sent.
                videoimgid = fresult.data.get(0).getImgId();
                uploadVideo();
            }

            @Override
            public void onFail(String result, int errorno) {
                dissLoadingView();
            }
        });
    }

    private void uploadPhotoImg(){
        showLoading();
        // First step: uploads the ID-card picture and, on success, moves on to the thumbnail; on
        // failure the loading view closes and nothing further is sent.
        Api.uploadSinglePic(cardurl, this, new HttpUpdateView() {
            @Override
            public void onProcess(long progress, long total) {

            }

            @Override
            public void onSuccess(String result) {
                ImgUploadResult fresult = new Gson().fromJson(result, ImgUploadResult.class);
                cardid = fresult.data.get(0).getImgId();
                uploadVideoImg();
            }

            @Override
            public void onFail(String result, int errorno) {
                dissLoadingView();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Last step: sends the three collected ids. Passing this makes the activity's own onSuccess
     * and onFail handle the reply, and it is the only request in this class that reports there.
     */
    public void update() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("card_id", cardid);
        map.put("blurb_img_id",videoimgid);
        map.put("blurb_id",videoid);
        Api.post("http://api.sample.example/app/user/updateUser", this, map, this);
    }

    private void uploadVideo(){
        showLoading();
        // Third step: uploads the video file, keeps its media id, then calls update.
        Api.uploadSingleVideo(videourl, this, new HttpUpdateView() {
            @Override
            public void onProcess(long progress, long total) {

            }

            @Override
            public void onSuccess(String result) {
                VideoUploadResult videoUploadResult = new Gson().fromJson(result,VideoUploadResult.class);
                videoid = videoUploadResult.data.getMediaid();
                update();

            }

            @Override
            public void onFail(String result, int errorno) {
                dissLoadingView();
            }
        });
    }


    @Override
    public void onSuccess(String result) {
        dissLoadingView();
        // In this class only the updateUser reply lands here, so the toast confirms the submission
        // and the screen closes.
        showToast("提交认证成功");
        finish();
    }

    @Override
    public void onFail(String result, int errorno) {
        dissLoadingView();
    }

    @Override
    public void onProcess(long progress, long total) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which keeps any earlier picks.
        if(resultCode == Activity.RESULT_OK) {
            
            // 10607: 图片选择返回
            if (requestCode == PickConfig.PICK_REQUEST_CODE){
                ArrayList<String> resultp = data.getStringArrayListExtra("data");
                // An empty or missing list leaves cardurl unchanged; only the first path is used.
                if (resultp!=null&&resultp.size()>0){
                    cardurl = resultp.get(0);
                    Picasso.with(this).load(new File(resultp.get(0))).into(ivIdcard);
                }
            }else {
                // Any other OK result is read as the recorder's EditorResult; the first thumbnail
                // serves both as the upload image and as the preview.
                EditorResult result = new EditorResult(data);

                videourl = result.getPath();
                videoimgurl = result.getThumbnail()[0];
                Picasso.with(this).load(new File(result.getThumbnail()[0])).into(ivVideo);
                // tv_video now plays the new local recording instead of the stored URL.
                videoshowurl = videourl;
            }

        }
    }

    /**
     * Static settings for the recorder and the export; startRecordActivity reads the duration,
     * bitrate and encoder values from here.
     */
    public static class Contant {
        public static String VIDEOPATH;
        public static String THUMBNAILPATH;
        public static String WATER_MARK_PATH="assets://Qupai/watermark/qupai-logo.png";
        public static int WATER_MARK_POSITION=1;//水印的位置
        public static String accessToken;
        public static String appkey="YOUR_APP_KEY";
        public static String appsecret="YOUR_APP_SECRET";//此处需填入您申请的appkey和appsecret
        public static int DEFAULT_DURATION_MAX_LIMIT = 5;//定义拍摄最大时长
        public static int DEFAULT_DURATION_LIMIT_MIN = 3;//定义拍摄最小时长
        /**
         * 400 * 2048 = 819,200, which is handed to setVideoBitrate.
         */
        public static int DEFAULT_BITRATE = 400*2048;
        public static int DEFAULT_VIDEO_RATE_CRF = 6;
        public static String DEFAULT_VIDEO_Preset = "faster";
        public static int DEFAULT_VIDEO_LEVEL = 30;
        public static String DEFAULT_VIDEO_TUNE = "zerolatency";
        public static String DEFAULT_VIDEO_MOV_FLAGS_KEY = "movflags";
        /**
         * The muxer flag pair movflags=+faststart puts the MP4 index at the front of the file, so
         * playback can begin before the whole file has arrived.
         */
        public static String DEFAULT_VIDEO_MOV_FLAGS_VALUE = "+faststart";
        public static String tags = "tags";
        public static String description = "description";
        public static int shareType = 1;//分享模板的Id
        static {
            THUMBNAILPATH=VIDEOPATH+".png";
        }
        public static String space="workspace";//空间名字
        public static String domain="http://video.sample.example";
    }
    /**
     * Builds the encoder options and then the session settings: front camera, 480 by 480 video,
     * beauty filter at 80, duration between the Contant minimum and maximum, and a capture height
     * of 118 dp converted to pixels. It stores these in the shared _CreateInfo with fresh output
     * paths and opens the recorder page, whose result returns in onActivityResult.
     */
    private void startRecordActivity() {
        MovieExportOptions movie_options = new MovieExportOptions.Builder()
                .setVideoProfile("high")
                .setVideoBitrate(Contant.DEFAULT_BITRATE)
                .setVideoPreset(Contant.DEFAULT_VIDEO_Preset)
                .setVideoRateCRF(Contant.DEFAULT_VIDEO_RATE_CRF)
                .setOutputVideoLevel(Contant.DEFAULT_VIDEO_LEVEL)
                .setOutputVideoTune(Contant.DEFAULT_VIDEO_TUNE)
                .configureMuxer(Contant.DEFAULT_VIDEO_MOV_FLAGS_KEY, Contant.DEFAULT_VIDEO_MOV_FLAGS_VALUE)
                .build();


        VideoSessionCreateInfo create_info = new VideoSessionCreateInfo.Builder()
                .setOutputDurationLimit(Contant.DEFAULT_DURATION_MAX_LIMIT)
                .setOutputDurationMin(Contant.DEFAULT_DURATION_LIMIT_MIN)
                .setMovieExportOptions(movie_options)
                .setBeautyProgress(80)
                .setBeautySkinOn(true)
                .setCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setVideoSize(480, 480)
                .setCaptureHeight(Utils.dpToPx(118))
                .setBeautySkinViewOn(true)
                .setFlashLightOn(false)
                .setTimelineTimeIndicator(true)
                .build();
        _CreateInfo.setSessionCreateInfo(create_info);
        _CreateInfo.setNextIntent(null); //可以设置下一步编辑用的Activity
        // 直接发布的尺寸
        _CreateInfo.setOutputThumbnailSize(480, 480);
        // Each recording asks FileUtils for its output path, and the thumbnail goes to that path
        // plus .png.
        videoPath= FileUtils.newOutgoingFilePath(this);
        _CreateInfo.setOutputVideoPath(videoPath);
        _CreateInfo.setOutputThumbnailPath(videoPath+".png");
        QupaiServiceImpl qupaiService = new QupaiServiceImpl.Builder().setEditorCreateInfo(_CreateInfo).build();
        qupaiService.showRecordPage(this,QUPAI_RECORD_REQUEST);

    }
}
