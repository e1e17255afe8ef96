/*
 * Shows the signed-in user's profile and lets each row be edited and saved to the server one field
 * at a time. initView loads the user record, stores it in C.user and fills the labels. onClick
 * records the server field name in key, and usually the label in resultLabel, then opens a chooser
 * screen, a dialog or a list fetched from the server. The chosen value comes back through
 * onActivityResult or a picker listener and is saved with update, which posts one key/value pair
 * with the activity itself as callback. Because key and resultLabel are shared fields, the most
 * recent row tap decides where a returning result is written.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.AihaoResult;
import com.lansanex.yx.bean.httpresult.FigureResult;
import com.lansanex.yx.bean.httpresult.ImgUploadResult;
import com.lansanex.yx.bean.httpresult.UserResult;
import com.lansanex.yx.config.C;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.widget.SublimePickerFragment;
import com.wq.photo.widget.PickConfig;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Profile editor. Each row tap records which server field it edits in key and, for most rows,
 * which label shows the result in resultLabel. The choice then comes back through onActivityResult or
 * a picker callback and is sent with update.
 */
public class EditMyInfoActivty extends BaseActivity {
    /**
     * Server field name for the row last tapped. The save paths send it, and onSuccess compares it
     * with "birthday".
     */
    private String key;
    /**
     * The face, age and industry rows never set this, so it keeps whatever label the previous tap
     * left in it.
     */
    private TextView resultLabel;


    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_jiguan)
    TextView tvJiguan;
    @Bind(R.id.tv_xueli)
    TextView tvXueli;
    @Bind(R.id.tv_hangye)
    TextView tvHangye;
    @Bind(R.id.tv_diqu)
    TextView tvDiqu;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_shencai)
    TextView tvShencai;
    @Bind(R.id.tv_aihao)
    TextView tvAihao;
    @Bind(R.id.tv_qianming)
    TextView tvQianming;
    @Bind(R.id.iv_face)
    ImageView ivFace;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_renzheng)
    TextView tvRenzheng;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editmyinfo);
        // bind must follow setContentView because it looks the views up in the inflated layout.
        // initView writes into those fields, so it has to come after bind.
        ButterKnife.bind(this);
        initLbs();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The request carries only the stored user id. The response's data object is kept in
        // C.user, and the avatar check below reads it from there.
        Map map = new HashMap();
        map.put("userid", PreferencesUtils.getString(this, PreferencesUtils.USERID));
        Api.post("http://api.example/app/user/getUser", this, map, new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                UserResult userResult = new Gson().fromJson(msg, UserResult.class);
                C.user = userResult.getData();
                tvNickname.setText(userResult.getData().getNickname());
                tvQianming.setText(userResult.getData().getAutograph());
                // The bundled image is used when the user has no avatar object or its url is null.
                if (C.user.getHimgJo() != null && C.user.getHimgJo().getUrl() != null) {
                    Picasso.with(EditMyInfoActivty.this).load(C.user.getHimgJo().getUrl()).into(ivFace);
                } else {
                    ivFace.setImageResource(R.mipmap.meinva);
                }
                tvAge.setText(userResult.getData().getAge());
                tvSex.setText(userResult.getData().getSex());
                tvAihao.setText(userResult.getData().getHobby());
                tvDiqu.setText(userResult.getData().getRegion());
                tvJiguan.setText(userResult.getData().getPlace_origin());
                tvHangye.setText(userResult.getData().getIndustry());
                tvHeight.setText(userResult.getData().getHeight());
                tvShencai.setText(userResult.getData().getFigure());
                tvXueli.setText(userResult.getData().getEducation());
                // Status "0" is shown as verified and any other value as unverified. The raw
                // status is also written to preferences.
                tvRenzheng.setText(userResult.getData().getStatus().equals("0") ? "已认证" : "未认证");
                tvShencai.setText(userResult.getData().getFigure());
                PreferencesUtils.putString(EditMyInfoActivty.this, PreferencesUtils.STATUS, userResult.getData().getStatus());
            }

            // A failed load closes the screen instead of leaving the labels empty.
            @Override
            public void onFail(String msg, int errInt) {
                finish();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });


    }

    /**
     * Each call sends exactly one field. Passing this as callback sends the reply to this class's
     * onSuccess and onFail, which dismiss the loading view opened here.
     */
    public void update(String key, String value) {
        showLoading();
        Map map = new HashMap();
        map.put(key, value);
        Api.post("http://api.example/app/user/updateUser", this, map, this);
    }


    /**
     * One handler serves every row, switching on the view id. lsit starts empty on each click;
     * only the sex and education cases fill it before passing it to the choice screen.
     */
    @OnClick({R.id.ly_sex, R.id.ly_age, R.id.ly_jiguan, R.id.ly_xueli, R.id.ly_hangye, R.id.ly_diqu, R.id.ly_height, R.id.ly_shencai, R.id.ly_aihao, R.id.ly_qianming, R.id.ly_face, R.id.ly_nickname, R.id.back, R.id.ly_renzheng, R.id.ly_xiangce})
    public void onClick(View v) {
        ArrayList<String> lsit = new ArrayList<>();
        switch (v.getId()) {

            case R.id.ly_xiangce:
                // The album and verification rows only navigate and leave key and resultLabel as
                // they were.
                UIHelp.toPhotoList(this, PreferencesUtils.getString(this, PreferencesUtils.USERID));

                break;
            case R.id.ly_renzheng:
                UIHelp.toAnotherActivity(this, RenzhengActivty.class);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ly_nickname:
                key = "nickname";
                resultLabel = tvNickname;

                // Nickname reuses the signature editor. Both return under
                // EditQianmingActivty.TEXT_REQUEST, and the label set just above decides which
                // label shows the result.
                UIHelp.toEditQianming(this, tvNickname.getText().toString());
                break;
            case R.id.ly_face:
                key = "himg_id";

                // Crop output is JPEG at quality 100. The config asks for a single, square-cropped
                // pick with the camera allowed. The chosen path comes back in onActivityResult
                // under PickConfig.PICK_REQUEST_CODE.
                UCrop.Options options = new UCrop.Options();
                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                options.setCompressionQuality(100);
                new PickConfig.Builder(EditMyInfoActivty.this)
                        .isneedcrop(true)
                        .actionBarcolor(getResources().getColor(R.color.main_color)).statusBarcolor(getResources().getColor(R.color.main_color))

                        .isneedcamera(true)
                        .isSqureCrop(true)
                        .setUropOptions(options)
                        .spanCount(3)
                        .pickMode(PickConfig.MODE_SINGLE_PICK)
                        .build();

                break;
            case R.id.ly_qianming:
                key = "autograph";
                resultLabel = tvQianming;
                UIHelp.toEditQianming(this, tvQianming.getText().toString());
                break;
            case R.id.ly_aihao:
                key = "hobby";
                resultLabel = tvAihao;
                getAihao();
                break;
            case R.id.ly_shencai:
                key = "figure";
                resultLabel = tvShencai;
                getShencai();
                break;
            case R.id.ly_height:
                key = "height";
                resultLabel = tvHeight;
                // Height is picked on three digit wheels: hundreds 0 to 2, tens 0 to 9 and units 0
                // to 9. options3Items wraps options2Items, so get(0).get(0) below reaches the same
                // 0 to 9 list.
                final OptionsPickerView pvOptions = new OptionsPickerView(this);
                final ArrayList<String> options1Items = new ArrayList<String>();
                final ArrayList<String> three = new ArrayList<String>();
                for (int i = 0; i < 3; i++) {
                    options1Items.add(i + "");
                }
                for (int i = 0; i < 10; i++) {
                    three.add(i + "");
                }
                final ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();

                options2Items.add(three);

                final ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();
                options3Items.add(options2Items);
                //三级联动效果
                pvOptions.setPicker(options1Items, options2Items, options3Items, false);
                //设置选择的三级单位
                pvOptions.setTitle("单位:CM");
                //设置是否循环滚动
                pvOptions.setCyclic(false, false, false);
                //设置默认选中的三级项目
                pvOptions.setSelectOptions(0, 0, 0);
                //监听确定选择按钮
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        String tx = options1Items.get(options1);
                        String tx1 = options2Items.get(0).get(option2);

                        String tx2 = options3Items.get(0).get(0).get(options3);

                        // Leading zeros are dropped. A hundreds digit of 0 becomes empty, and a
                        // tens digit of 0 is dropped only when the hundreds digit was also 0.
                        // Picks (1,7,5) give "175", (1,0,5) give "105", (0,9,0) give "90" and
                        // (0,0,8) give "8".
                        if (Integer.valueOf(tx) == 0) {
                            tx = "";
                            if (Integer.valueOf(tx1) == 0) {
                                tx1 = "";
                            }
                        }
                        resultLabel.setText(tx + tx1 + tx2);
                        update(key, tx + tx1 + tx2);
                    }
                });
                pvOptions.show();


                break;
            case R.id.ly_diqu:
                key = "region";
                resultLabel = tvDiqu;
                // Region and native place share the city chooser under different titles, and both
                // return under CITY_REQUEST.
                UIHelp.toChoseCity(this, "所在地区");
                break;
            case R.id.ly_hangye:
                key = "industry";
                UIHelp.toHangYe(this);
                break;
            case R.id.ly_xueli:
                key = "education";
                resultLabel = tvXueli;
                lsit.add("初中");
                lsit.add("高中");
                lsit.add("中专");
                lsit.add("大专");
                lsit.add("本科");
                lsit.add("硕士");
                lsit.add("博士");
                lsit.add("其他");
                UIHelp.toChoselist(this, lsit, "学历");
                break;
            case R.id.ly_jiguan:
                key = "place_origin";
                resultLabel = tvJiguan;
                UIHelp.toChoseCity(this, "选择籍贯");
                break;
            case R.id.ly_age:
                // Age is edited as a birthday. resultLabel is left unchanged, and tvAge is
                // refreshed by reloading the whole profile in onSuccess.
                key = "birthday";
                final SublimePickerFragment pickerFrag = new SublimePickerFragment();

                Calendar startCal = Calendar.getInstance();
                startCal.set(1900, 12, 31);
                Calendar endCal = Calendar.getInstance();
                pickerFrag.setSEDate(startCal.getTimeInMillis(), endCal.getTimeInMillis());
                pickerFrag.setCallback(mFragmentCallback);

                // When the returned flag is false, the picker is not shown and nothing is sent.
                Pair<Boolean, SublimeOptions> optionsPair = getOptions();

                if (!optionsPair.first) { // If options are not valid
                    return;
                }

                // Valid options
                Bundle bundle = new Bundle();
                bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
                pickerFrag.setArguments(bundle);

                pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
                pickerFrag.show(getSupportFragmentManager(), "SUBLIME_PICKER");
                break;
            case R.id.ly_sex:
                key = "sex";
                resultLabel = tvSex;
                lsit.add("男");
                lsit.add("女");

                UIHelp.toChoselist(this, lsit, "性别");
                break;
        }
    }

    /**
     * Uploads the local file, then saves the returned image id under key, which is "himg_id" from
     * the face tap. The loading view stays up across both requests: a failed upload dismisses it
     * here, otherwise update's callback does.
     */
    private void uploadPhotoImg(String s) {
        showLoading();

        Api.uploadSinglePic(s, this, new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                ImgUploadResult imgUploadResult = new Gson().fromJson(msg, ImgUploadResult.class);
                // Only the first entry of the returned list is used, matching the single-pick
                // mode.
                update(key, imgUploadResult.data.get(0).getImgId());
            }

            @Override
            public void onFail(String msg, int errInt) {
                dissLoadingView();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
    }

    /**
     * Fetches the hobby choices and opens the multi-choice screen with them. The chosen text
     * returns under ChoseCheckBoxListActivty.TEXT_REQUEST and is written to the label the tap
     * recorded.
     */
    public void getAihao() {
        showLoading();
        Api.post("http://api.example/app/user/getHobby", this, new HashMap(), new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                dissLoadingView();
                AihaoResult aihaoResult = new Gson().fromJson(msg, AihaoResult.class);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < aihaoResult.data.size(); i++) {
                    list.add(aihaoResult.data.get(i).getHobby());
                }
                UIHelp.toChoseShenCaiCheckboxlist(EditMyInfoActivty.this, list, "爱好", 3);
            }

            @Override
            public void onFail(String msg, int errInt) {
                dissLoadingView();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
    }

    /**
     * Same flow as getAihao for the body-shape choices, with a different title and 2 instead of 3
     * as the last argument.
     */
    public void getShencai() {
        showLoading();
        Api.post("http://api.example/app/user/getFigure", this, new HashMap(), new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                dissLoadingView();
                FigureResult figureResult = new Gson().fromJson(msg, FigureResult.class);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < figureResult.data.size(); i++) {
                    list.add(figureResult.data.get(i).getFigure());
                }
                UIHelp.toChoseShenCaiCheckboxlist(EditMyInfoActivty.this, list, "身材", 2);
            }

            @Override
            public void onFail(String msg, int errInt) {
                dissLoadingView();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
    }


    // Called when the SublimePicker has set the date, time & recurrence rules
    SublimePickerFragment.Callback mFragmentCallback = new SublimePickerFragment.Callback() {
        // Cancelling sends nothing, and key stays as the tap set it.
        @Override
        public void onCancelled() {

        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            // Only the first date is used, even when a range was picked. Calendar.MONTH counts
            // from 0, hence the +1, and month and day are zero-padded. A pick of 5 March 1990
            // (MONTH 2, day 5) is sent as "1990-03-05".
            String m = "";
            int mm = selectedDate.getFirstDate().get(Calendar.MONTH) + 1;
            if (mm < 10) {
                m = "0" + mm;
            } else {
                m = mm + "";
            }


            String d = "";

            int dd = selectedDate.getFirstDate().get(Calendar.DAY_OF_MONTH);
            if (dd < 10) {
                d = "0" + dd;
            } else {
                d = dd + "";
            }


            update(key, selectedDate.getFirstDate().get(Calendar.YEAR) + "-" + m + "-" + d);

        }
    };

    /**
     * Builds the birthday picker options: the date and recurrence pickers are enabled, the picker
     * opens on the date view, range picking is on, and date params 1990, 1, 1 are set. The Boolean
     * is true when displayOptions is nonzero.
     */
    Pair<Boolean, SublimeOptions> getOptions() {
        SublimeOptions options = new SublimeOptions();

        int displayOptions = 0;
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_RECURRENCE_PICKER;


        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        options.setDisplayOptions(displayOptions);

        // Enable/disable the date range selection feature

        // If 'displayOptions' is zero, the chosen options are not valid
        options.setCanPickDateRange(true);
        options.setDateParams(1990, 1, 1);
        return new Pair<>(displayOptions != 0 ? true : false, options);
    }

    /**
     * Shared reply for every update call. Only a birthday change reloads the profile, because the
     * age shown is computed by the server and no label was written locally.
     */
    @Override
    public void onSuccess(String msg) {
        dissLoadingView();
        showToast("修改成功");
        if (key.equals("birthday")) {
            initView();
        }
    }

    @Override
    public void onFail(String msg, int errInt) {
        dissLoadingView();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts, so cancelled pickers change nothing. Each branch below is
        // tested separately; if two request codes share a value, every matching branch writes and
        // sends again.
        if (resultCode == RESULT_OK && requestCode == ChoseListActivty.TEXT_REQUEST) {
            // Chooser screens return the value in the "text" extra. It is written to the label
            // recorded by the last tap and sent under the recorded key.
            resultLabel.setText(data.getStringExtra("text"));
            update(key, data.getStringExtra("text"));
        }

        if (resultCode == RESULT_OK && requestCode == ChoseCityActivty.CITY_REQUEST) {
            resultLabel.setText(data.getStringExtra("text"));
            update(key, data.getStringExtra("text"));
        }
        if (resultCode == RESULT_OK && requestCode == EditQianmingActivty.TEXT_REQUEST) {
            resultLabel.setText(data.getStringExtra("text"));
            update(key, data.getStringExtra("text"));
        }
        // The industry row never sets resultLabel, so this branch writes tvHangye directly.
        if (resultCode == RESULT_OK && requestCode == ChoseHangyeActivty.HANGYE_REQUEST) {
            tvHangye.setText(data.getStringExtra("text"));
            update(key, data.getStringExtra("text"));
        }

        if (resultCode == RESULT_OK && requestCode == ChoseCheckBoxListActivty.TEXT_REQUEST) {
            resultLabel.setText(data.getStringExtra("text"));
            update(key, data.getStringExtra("text"));
        }

        if (resultCode == RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {

            // The picked image is shown at once from its local file and then uploaded. A missing
            // or empty path list changes nothing.
            ArrayList<String> paths = data.getStringArrayListExtra("data");
            if (paths != null && paths.size() > 0) {
                Picasso.with(EditMyInfoActivty.this).load(new File(paths.get(0))).into(ivFace);
                uploadPhotoImg(paths.get(0));
            }
        }

    }


}
