/*
 * Plays the video whose address arrives in the "url" intent extra. onCreate binds the views and
 * calls initData, which points the VideoView at that URI. It shows a loading view until the player
 * is prepared and reveals a play icon when playback ends. initView takes another route: it
 * downloads the file with OkHttp and plays the local copy. The play icon restarts playback, and
 * back closes the screen.
 */
package com.lansanex.yx.aty;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansanex.yx.R;
import com.lansanex.yx.util.FileUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class VideoActivity extends BaseActivity {

    @Bind(R.id.video)
    VideoView video;
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.iv_play)
    ImageView ivPlay;
    MediaController mediaController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // Runs after binding because initData touches the bound views.
        initData();
    }

    @Override
    public void initView() {
        showLoading();
        mediaController = new MediaController(this);
        ivPlay.setVisibility(View.GONE);
        // Saves to a fixed name, tempUser.mp4, in the video directory, so each download replaces
        // the previous file.
        OkHttpUtils.get().url(getIntent().getStringExtra("url")).build().execute(new FileCallBack(FileUtils.getVideoPathdir(this), "tempUser.mp4") {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed download closes the screen, then shows a toast and removes the loading
                // view.
                finish();
                showToast("获得视频失败");
                dissLoadingView();
            }

            @Override
            public void onResponse(File response, int id) {
                dissLoadingView();
                // Plays only when the file exists; otherwise the loading view is gone and nothing
                // plays.
                if (response.exists()) {
                    video.setVideoPath(response.getAbsolutePath());
                    video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            ivPlay.setVisibility(View.VISIBLE);
                        }
                    });
                    video.requestFocus();
                    video.start();
                }
            }
        });

    }

    @Override
    public void initData() {
        showLoading();
        ivPlay.setVisibility(View.GONE);
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // The loading view stays up until the player reports it is prepared.
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dissLoadingView();
            }
        });
        // When playback ends, the play icon appears; tapping it restarts playback and hides the
        // icon again.
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay.setVisibility(View.VISIBLE);
            }
        });
        video.requestFocus();
        // start can be called before preparation finishes; VideoView records the request and
        // begins once prepared.
        video.start();

    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String msg, int errInt) {

    }

    @Override
    public void onProcess(long total, long current) {

    }

    @OnClick({R.id.back, R.id.iv_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // After completion, start plays the video again from the beginning.
                video.start();
                ivPlay.setVisibility(View.GONE);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
