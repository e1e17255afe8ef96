/*
 * Sends requests to the app server through OkHttpUtils and reports each outcome to an
 * HttpUpdateView. post and postJson send a string body; post first serializes a parameter map with
 * Gson and may add the stored user id. The three upload methods send multipart forms of files.
 * Every callback handles the reply the same way: a transport error goes to onFail with the
 * exception message. Otherwise the reply is parsed as BaseResult; a business failure is toasted
 * and sent to onFail, and a success hands the raw JSON text to onSuccess. Each method returns at
 * once, and results arrive later through these callbacks.
 */
package com.lansanex.yx.api;

import android.content.Context;

import com.google.gson.Gson;
import com.lansanex.yx.bean.httpresult.BaseResult;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.LogUtils;
import com.lansanex.yx.util.PictureUtil;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Api {

    private static final String TAG = "Api";

    /**
     * Posts reqMap as a JSON object string. The caller's map is changed in place: when preferences
     * hold a non-empty user id and the map has no non-null "userid" entry, that id is added. A
     * caller can therefore send its own "userid" and it will not be overwritten. With no stored
     * id, the default "" is returned and nothing is added.
     */
    public static void post(String url, final Context mContext, Map<String, String> reqMap, final HttpUpdateView updateView) {

        if (!PreferencesUtils.getString(mContext, PreferencesUtils.USERID, "").equals("")&&reqMap.get("userid")==null) {
            reqMap.put("userid", PreferencesUtils.getString(mContext, PreferencesUtils.USERID, ""));
        }
        LogUtils.i(TAG, "请求map集合toString():  " + reqMap.toString());

        // The whole map, including any added userid, becomes one JSON object such as
        // {"theme":"...","userid":"..."}. It is sent as the raw request body, not as form fields.
        OkHttpUtils
                .postString()
                .url(url)
                .content(new Gson().toJson(reqMap))
                .build()
                .execute(new StringCallback() {
                    // Transport-level failure: only the exception message and request id reach
                    // onFail. No toast is shown here, unlike the business-failure branch below.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "请求错误:  " + e.getMessage());
                        updateView.onFail(e.getMessage(), id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "请求成功response:  " + response);

                        //通过返回的json数据生成BaseResult
                        BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);

                        // A business failure is reported twice: the server's error message is
                        // toasted through mContext and also passed to onFail. Views therefore need
                        // not show it again.
                        if (!baseResult.issuccess()) {//请求失败 (非业务成功)
                            ToastUtils.show(mContext, baseResult.getErrormsg());
                            updateView.onFail(baseResult.getErrormsg(), id);
                        } else {
                            updateView.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * Reply handling is the same as in post, but json is sent exactly as given. No userid is
     * added, and the caller must supply a complete JSON string.
     */
    public static void postJson(String url, final Context mContext, String json, final HttpUpdateView updateView) {
        LogUtils.i(TAG, "请求map集合toString():  " + json);
        OkHttpUtils
                .postString()
                .url(url)
                .content(json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "请求错误:  " + e.getMessage());
                        updateView.onFail(e.getMessage(), id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "请求成功response:  " + response);

                        //通过返回的json数据生成BaseResult
                        BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);

                        if (!baseResult.issuccess()) {//请求失败 (非业务成功)
                            ToastUtils.show(mContext, baseResult.getErrormsg());
                            updateView.onFail(baseResult.getErrormsg(), id);
                        } else {
                            updateView.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * 单个文件上传
     */
    public static void uploadSinglePic(final String filePath, final Context mContext, final HttpUpdateView updateView) {
        LogUtils.i(TAG, "uploadSinglePic:  " + filePath);
        // The upload sends the file returned by PictureUtil.getSmallPicFile rather than filePath
        // itself, as a multipart part named "img".
        File file = PictureUtil.getSmallPicFile(filePath);
        OkHttpUtils.post()
                .url("http://app-server.example/app/qt/imgUpload")
                .addFile("img", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // deleteTempFile(filePath) runs in both callbacks, so the temporary file
                        // is cleared whether the request fails or the server answers.
                        PictureUtil.deleteTempFile(filePath);
                        LogUtils.i(TAG, "请求错误:  " + e.getMessage());
                        updateView.onFail(e.getMessage(), id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        PictureUtil.deleteTempFile(filePath);
                        LogUtils.i(TAG, "请求成功response:  " + response);

                        //通过返回的json数据生成BaseResult
                        BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);

                        if (!baseResult.issuccess()) {//请求失败 (非业务成功)
                            ToastUtils.show(mContext, baseResult.getErrormsg());
                            updateView.onFail(baseResult.getErrormsg(), id);
                        } else {
                            updateView.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * Uploads several images in one multipart request to the same endpoint as uploadSinglePic,
     * reporting through one shared set of callbacks.
     */
    public static void uploadBatchPic(final List<String> files, final Context mContext, final HttpUpdateView updateView) {
        LogUtils.i(TAG, "uploadSinglePic:  " + files);
        File file = null;
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("http://app-server.example/app/qt/imgUpload");
        List<String> filePath = new ArrayList<>();
        filePath.addAll(files);
        // Removal happens on the copy, so the caller's list keeps its "ADD" entry. remove(Object)
        // drops only the first entry equal to "ADD". For example, ["a.jpg", "ADD"] uploads a
        // single file.
        filePath.remove("ADD");
        for (String url:filePath) {
            file = PictureUtil.getSmallPicFile(url);
            // Each part key is "img" plus the file name, so two images give keys like "imga.jpg"
            // and "imgb.jpg" instead of one repeated key.
            postFormBuilder.addFile("img" + file.getName(), file.getName(), file);
        }
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cleanup walks the original files list, not the filtered copy, and calls
                // deleteTempFile for every entry in both callbacks.
                for (String url:files) {
                    PictureUtil.deleteTempFile(url);
                }
                LogUtils.i(TAG, "请求错误:  " + e.getMessage());
                updateView.onFail(e.getMessage(), id);
            }

            @Override
            public void onResponse(String response, int id) {
                for (String url:files) {
                    PictureUtil.deleteTempFile(url);
                }
                LogUtils.i(TAG, "请求成功response:  " + response);

                //通过返回的json数据生成BaseResult
                BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);

                if (!baseResult.issuccess()) {//请求失败 (非业务成功)
                    ToastUtils.show(mContext, baseResult.getErrormsg());
                    updateView.onFail(baseResult.getErrormsg(), id);
                } else {
                    updateView.onSuccess(response);
                }
            }
        });
    }

    /**
     * 单个文件上传
     */
    public static void uploadSingleVideo(final String filePath, final Context mContext, final HttpUpdateView updateView) {
        LogUtils.i(TAG, "uploadSingleVideo:  " + filePath);
        // Unlike the image uploads, the video is sent straight from its own path without
        // getSmallPicFile. No temporary file is deleted afterwards. It still goes under the part
        // name "img".
        File file = new File(filePath);
        OkHttpUtils.post()
                .url("http://app-server.example/app/qt/mediaUpload")
                .addFile("img", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "请求错误:  " + e.getMessage());
                        updateView.onFail(e.getMessage(), id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "请求成功response:  " + response);

                        //通过返回的json数据生成BaseResult
                        BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);

                        if (!baseResult.issuccess()) {//请求失败 (非业务成功)
                            ToastUtils.show(mContext, baseResult.getErrormsg());
                            updateView.onFail(baseResult.getErrormsg(), id);
                        } else {
                            updateView.onSuccess(response);
                        }
                    }
                });
    }

}
