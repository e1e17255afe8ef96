/*
 * Runs a tab screen with an image carousel and four shortcut entries. initView requests the banner
 * list with an empty parameter map. On success the JSON is parsed with Gson and each image becomes
 * a center-cropped slide; tapping a slide opens the photo viewer at that image's index in the same
 * list. The shortcut taps in onClick open other activities. Two of them open only when
 * PreferencesUtils.isAuto returns true, and lead to the login screen otherwise. ButterKnife
 * binding in onCreateView must come before initView, and the unbind in onDestroyView is why the
 * reply checks slider for null.
 */
package com.lansanex.yx.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.gson.Gson;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.aty.LoginActivty;
import com.lansanex.yx.aty.NearListActivity;
import com.lansanex.yx.aty.PartyListActivity;
import com.lansanex.yx.aty.StarListActivity;
import com.lansanex.yx.aty.ToEatActivity;
import com.lansanex.yx.bean.httpresult.BannerResult;
import com.lansanex.yx.bean.httpresult.CommonResult;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;

import java.util.HashMap;

public class TabHuatiFrag extends Fragment {

    @Bind(R.id.slider)
    SliderLayout slider;
    @Bind(R.id.indicator)
    PagerIndicator indicator;

    public static TabHuatiFrag newInstance(Bundle args) {
        TabHuatiFrag frag = new TabHuatiFrag();
        if (args != null) {
            frag.setArguments(args);
        }
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_huati, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    private void initView() {
        Api.post("http://app-backend.example/app/qt/getBanner", getActivity(), new HashMap<String, String>(), new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                // The view is unbound when the tab was left before the reply came.
                if (slider == null) {
                    return;
                }
                // result is final so the click listeners created below can read its list later.
                final BannerResult result = new Gson().fromJson(msg, BannerResult.class);
                for (CommonResult.Image image : result.data) {
                    // One DefaultSliderView is made per image in list order, so the slide order
                    // matches result.data and the index search below.
                    DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
                    textSliderView.image(image.getUrl()).
                            setScaleType(BaseSliderView.ScaleType.CenterCrop).
                            setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                                @Override
                                public void onSliderClick(BaseSliderView slider) {
                                    // Here slider is the tapped BaseSliderView parameter, which
                                    // hides the SliderLayout field. The index is found by
                                    // comparing URLs, and the loop does not stop at a match. With
                                    // URLs [a, b, a], a tap on either a slide gives 2, and a URL
                                    // not in the list gives 0.
                                    int i = 0;
                                    for (int x = 0; x < result.data.size(); x++) {
                                        if (slider.getUrl().equals(result.data.get(x).getUrl())) {
                                            i = x;
                                        }
                                    }
                                    // toPhoto receives the whole image list along with the index,
                                    // not just the tapped URL.
                                    UIHelp.toPhoto(getActivity(), i, result.data);
                                }
                            });
                    slider.addSlider(textSliderView);
                }
                // The transformer, indicator placement, description animation and an auto-cycle
                // duration of 3000 are set once, after all slides are added.
                slider.setPresetTransformer(SliderLayout.Transformer.Default);
                slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                slider.setCustomAnimation(new DescriptionAnimation());
                slider.setDuration(3000);
            }

            @Override
            public void onProcess(long total, long current) {

            }

            @Override
            public void onFail(String msg, int errInt) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ly_eat, R.id.ly_party, R.id.ly_start, R.id.ly_near})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_eat:
                UIHelp.toAnotherActivity(getActivity(), ToEatActivity.class);
                break;
            case R.id.ly_party:
                // The same check guards ly_near. Both cases call it on each tap, so a change in
                // what it reports takes effect without recreating the fragment.
                if (!PreferencesUtils.isAuto(getActivity())) {
                    UIHelp.toAnotherActivity(getActivity(), LoginActivty.class);
                } else {
                    UIHelp.toAnotherActivity(getActivity(), PartyListActivity.class);
                }
                break;
            case R.id.ly_start:
                UIHelp.toAnotherActivity(getActivity(), StarListActivity.class);
                break;
            case R.id.ly_near:
                if (!PreferencesUtils.isAuto(getActivity())) {
                    UIHelp.toAnotherActivity(getActivity(), LoginActivty.class);
                } else {
                    UIHelp.toAnotherActivity(getActivity(), NearListActivity.class);
                }
                break;
        }
    }


}
