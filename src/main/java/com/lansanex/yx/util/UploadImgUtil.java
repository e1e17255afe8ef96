/*
 * Posts images to a fixed upload endpoint through OkHttpUtils and reports the outcome to an
 * HttpUpdateView. A single upload sends one file as a multipart part. A batch upload is a
 * sequential chain: each response or error bumps the shared static counters and calls
 * uploadMultiPic again for the next index, so only one request is in flight at a time. The caller
 * must set UPLOAD_COUNT and reset both counters to zero before the first call, since nothing here
 * resets them.
 */
package com.lansanex.yx.util;

import android.graphics.Bitmap;
import android.util.Base64;

import com.google.gson.Gson;
import com.lansanex.yx.bean.httpresult.BaseResult;
import com.lansanex.yx.bean.httpresult.UploadImgResult;
import com.lansanex.yx.listener.HttpUpdateView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class UploadImgUtil {
    private static final String TAG = "UploadImgUtil";

    /**
     * The total the batch chain waits for. The chain finishes when UPLOAD_SUCCESS plus UPLOAD_FAIL
     * equals this value.
     */
    public static int UPLOAD_COUNT = 0;
    public static int UPLOAD_SUCCESS = 0;
    public static int UPLOAD_FAIL = 0;
    /**
     * Holds the bitmap of the image currently being sent; every step overwrites it and recycles it
     * in the callback.
     */
    public static Bitmap bit;

    private volatile static Map<String, String> FAILD_MAP = new HashMap<>();

    public static void uploadSinglePic(final String  filePath, final Map<String, String> requestMap, final HttpUpdateView updateView) {

        OkHttpUtils.post()
                .url("http://api.example/app/qt/imgUpload")
                .params(requestMap)
                .addFile("img", new File(filePath).getName(), new File(filePath))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        updateView.onFail(e.getMessage(), id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseResult result = new Gson().fromJson(response, BaseResult.class);
                        // A reply that parses but reports failure goes to onFail with the server's
                        // error message and the request id; only a successful reply passes the raw
                        // response to onSuccess.
                        if(!result.issuccess()){
                            updateView.onFail(result.getErrormsg(),id);
                        }else{
                            updateView.onSuccess(response);
                        }
                    }
                });
    }


    public  static void uploadMultiPic(final List<String> imgList,final int uploadIndex,final Map<String, String> requestMap, final HttpUpdateView updateView) {

        // End of the chain. For example, with UPLOAD_COUNT 3 and two successes plus one failure,
        // 2+1 equals 3, so onFail is called with id -1. Zero failures give onSuccess instead.
        if (UPLOAD_SUCCESS + UPLOAD_FAIL == UPLOAD_COUNT) {
            if (UPLOAD_FAIL > 0) {
                LogUtils.i(TAG, UPLOAD_FAIL + " 张图片上传失败");
                updateView.onFail("上传失败",-1);
            } else {
                updateView.onSuccess("上传完毕");
            }
        } else {
            // Only entries other than the literal "ADD" are encoded and sent.
            if (!imgList.get(uploadIndex).equals("ADD")) {

                LogUtils.i(TAG, imgList.get(uploadIndex) + "第" + (UPLOAD_SUCCESS + UPLOAD_FAIL + 1) + "次上传");

                // Each image is scaled through ImageUtils.ratio with 800 by 800 and written as
                // PNG, where the quality argument has no effect. The bytes are sent Base64-encoded
                // inside an ordinary form field, not as a file part.
                bit = ImageUtils.ratio(imgList.get(uploadIndex), 800, 800);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bit.compress(Bitmap.CompressFormat.PNG, 100, bos);
                // 将输出流bos转换为base64编码
                String data = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
                // The same requestMap is reused for every step, so these three keys are
                // overwritten on each image and stay in the caller's map afterwards.
                requestMap.put("base64_img", data);
                requestMap.put("img_width", String.valueOf(800));
                requestMap.put("img_height", String.valueOf(800));
                LogUtils.i(TAG, "width  "+requestMap.get("img_width"));
                PostFormBuilder formBuilder = OkHttpUtils.post().url("http://api.example/app/qt/imgUpload");

                formBuilder.params(requestMap).build().execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "错误信息: " + e.getMessage());
                        bit.recycle();
                        UPLOAD_FAIL++;
                        updateView.onProcess(UPLOAD_COUNT+1,UPLOAD_FAIL);
                        // A failed request still counts toward the total and moves on to the next
                        // index, so one bad image does not stop the batch.
                        uploadMultiPic(imgList,uploadIndex+1,requestMap,updateView);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "上传结果: " + response.toString());
                        UploadImgResult uploadImgResult = new Gson().fromJson(response, UploadImgResult.class);
                        if (uploadImgResult.issuccess()) {
                            UPLOAD_SUCCESS++;
                        } else {
                            UPLOAD_FAIL++;
                        }
                        bit.recycle();
                        updateView.onProcess(UPLOAD_COUNT,UPLOAD_SUCCESS);
                        // Advancing only from inside the callback keeps the uploads strictly one
                        // after another.
                        uploadMultiPic(imgList,uploadIndex+1,requestMap,updateView);
                    }
                });
            }

        }

    }
}
