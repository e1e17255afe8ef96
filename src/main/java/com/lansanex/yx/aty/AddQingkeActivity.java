/*
 * Screen for publishing an invitation. It collects five single-choice grids (theme, sex, age,
 * height, travel), a region picked in another activity, a time choice and a description, and posts
 * them to the server. Each grid is driven by a ChooseRadioAdapter over a fixed label array. The
 * time choice lives in the time field, which three tappable labels and a date picker set. add
 * checks the region and description, then sends the map through Api.post with this activity as
 * listener, so onSuccess and onFail end the loading state.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.ChooseRadioAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.widget.NoScrollGridView;
import com.lansanex.yx.widget.SublimePickerFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AddQingkeActivity extends BaseActivity {

    @Bind(R.id.gv_theme)
    NoScrollGridView gvTheme;
    @Bind(R.id.gv_sex)
    NoScrollGridView gvSex;
    @Bind(R.id.gv_age)
    NoScrollGridView gvAge;
    @Bind(R.id.gv_height)
    NoScrollGridView gvHeight;
    @Bind(R.id.tv_diqu)
    TextView tvDiqu;
    @Bind(R.id.tv_time_no)
    TextView tvTimeNo;
    @Bind(R.id.tv_time_week)
    TextView tvTimeWeek;
    @Bind(R.id.tv_time_custom)
    TextView tvTimeCustom;
    @Bind(R.id.gv_car)
    NoScrollGridView gvCar;
    @Bind(R.id.et_des)
    EditText etDes;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private ChooseRadioAdapter themeAdapter;
    private ChooseRadioAdapter sexAdapter;
    private ChooseRadioAdapter ageAdapter;
    private ChooseRadioAdapter heightAdapter;
    private ChooseRadioAdapter carAdapter;

    /**
     * These arrays supply each adapter's labels. Index 0 of each is the entry checked by default
     * in initView.
     */
    private String theme[] = {"吃饭", "看电影", "顺风车", "k歌", "泡吧", "健身", "旅行", "游乐场", "泡温泉", "体疗", "其他"};
    private String sex[] = {"不限", "男", "女"};
    private String age[] = {"不限", "17-19", "20-22", "23-25", "26-28", "29-31", "32-34", "35-37", "38-40", "40以上"};
    private String height[] = {"不限", "151-155", "156-160", "161-165", "166-170", "171-175", "176-180", "181-185", "186-190", "191-195", "196以上"};
    private String car[] = {"来回自理", "有车接送", "报销车费", "看情况"};
    /**
     * Holds "不限", "周末" or a custom date formatted yyyy-MM-dd, and is sent unchanged under the
     * "time" key.
     */
    private String time = "不限";    //时间: 不限 / 周末 / 自定义日期

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addqingke);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    public void initView() {

        // The same title extra is read again in add, where it decides the request's type.
        tvTitle.setText(getIntent().getStringExtra("title"));

        themeAdapter = new ChooseRadioAdapter(this, theme, false, 6);
        sexAdapter = new ChooseRadioAdapter(this, sex, false, 5);
        ageAdapter = new ChooseRadioAdapter(this, age, true, 4);
        heightAdapter = new ChooseRadioAdapter(this, height, true, 4);
        carAdapter = new ChooseRadioAdapter(this, car, true, 4);
        gvTheme.setAdapter(themeAdapter);
        gvSex.setAdapter(sexAdapter);
        gvAge.setAdapter(ageAdapter);
        gvHeight.setAdapter(heightAdapter);
        gvCar.setAdapter(carAdapter);

        // The default selections are posted to this thread's queue with zero delay, so they run
        // after onCreate returns rather than inside it. chosetimeno here also resets time and the
        // label colours.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                themeAdapter.setCheck(0);
                sexAdapter.setCheck(0);
                ageAdapter.setCheck(0);
                heightAdapter.setCheck(0);
                carAdapter.setCheck(0);
                chosetimeno();
            }
        }, 0);
    }

    @OnClick(R.id.tv_add)
    public void add() {
        // Region is checked first, so when both are empty only "请选择地区" is shown. Text is compared
        // without trimming, so a description of only spaces passes.
        if (tvDiqu.getText().toString().equals("")) {
            showToast("请选择地区");
        } else if (etDes.getText().toString().equals("")) {
            showToast("请输入说明");
        } else {
            // The loading view is dismissed in onSuccess or onFail, which Api.post calls from its
            // response callbacks.
            showLoading();

            Map<String, String> map = new HashMap<>();
            map.put("theme", themeAdapter.getText());
            map.put("sex", sexAdapter.getText());
            map.put("age", ageAdapter.getText());
            map.put("height", heightAdapter.getText());
            map.put("travel_type", carAdapter.getText());
            map.put("region", tvDiqu.getText().toString());
            map.put("time", time);
            // Example: the title "请客" gives type "0"; any other title gives "1".
            map.put("type", getIntent().getStringExtra("title").equals("请客") ? "0" : "1");
            map.put("remarks", etDes.getText().toString());

            // Passing this as the HttpUpdateView routes replies to onSuccess and onFail below.
            // Api.post also adds the stored userid to map when one exists.
            Api.post("http://app-server.example/app/activity/addTreat", this, map, this);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Reached only when the server reports business success. The screen closes right after the
     * toast.
     */
    @Override
    public void onSuccess(String msg) {
        dissLoadingView();
        showToast("发布成功");
        finish();
    }

    /**
     * Api.post has already toasted any server error message, so this only dismisses loading. The
     * form stays filled for another try.
     */
    @Override
    public void onFail(String msg, int errInt) {
        dissLoadingView();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.ly_diqu)
    public void choseDiqu() {
        UIHelp.toChoseCity(this, "选择地区");
    }

    /**
     * The three time labels behave as radio buttons: the chosen one takes main_color and the other
     * two take text_tips_color.
     */
    @OnClick(R.id.tv_time_no)
    public void chosetimeno() {
        time = "不限";
        tvTimeNo.setTextColor(getResources().getColor(R.color.main_color));
        tvTimeWeek.setTextColor(getResources().getColor(R.color.text_tips_color));
        tvTimeCustom.setTextColor(getResources().getColor(R.color.text_tips_color));
    }

    @OnClick(R.id.tv_time_week)
    public void chosetimeweek() {
        time = "周末";
        tvTimeNo.setTextColor(getResources().getColor(R.color.text_tips_color));
        tvTimeWeek.setTextColor(getResources().getColor(R.color.main_color));
        tvTimeCustom.setTextColor(getResources().getColor(R.color.text_tips_color));
    }

    /**
     * Highlights the custom label but leaves time unchanged until a date is actually set. If the
     * picker is cancelled, mFragmentCallback moves the highlight back to match time.
     */
    @OnClick(R.id.tv_time_custom)
    public void chosetime() {
        tvTimeNo.setTextColor(getResources().getColor(R.color.text_tips_color));
        tvTimeWeek.setTextColor(getResources().getColor(R.color.text_tips_color));
        tvTimeCustom.setTextColor(getResources().getColor(R.color.main_color));
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();

        //设置时间选择范围
        endCal.set(endCal.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31);
        // The range starts now and ends on 31 December of the following year. If the screen is
        // opened in year Y, the last selectable day is 31 December of Y+1.
        pickerFrag.setSEDate(startCal.getTimeInMillis(), endCal.getTimeInMillis());
        pickerFrag.setCallback(mFragmentCallback);
        Pair<Boolean, SublimeOptions> optionsPair = getOptions();
        // getOptions always ORs in ACTIVATE_DATE_PICKER, so this check passes whenever that flag
        // is nonzero.
        if (optionsPair.first) // If options are valid
        {
            // Valid options
            Bundle bundle = new Bundle();
            bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
            pickerFrag.setArguments(bundle);

            pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
            pickerFrag.show(getSupportFragmentManager(), "SUBLIME_PICKER");
        }
    }

    SublimePickerFragment.Callback mFragmentCallback = new SublimePickerFragment.Callback() {
        // If time already holds a custom date, neither branch runs and the custom label stays
        // highlighted, which matches the value in time.
        @Override
        public void onCancelled() {
            // No date picked: the highlight goes back to the option that time still holds
            if (time.equals("不限")) {
                chosetimeno();
            } else if (time.equals("周末")) {
                chosetimeweek();
            }
        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            String mf = "";
            String df = "";
            // Calendar.MONTH counts from 0, hence the +1. Month and day are zero-padded to two
            // digits, so 5 March gives month 2+1=3 as "03" and day "05".
            int m = selectedDate.getFirstDate().get(Calendar.MONTH) + 1;
            if (m < 10) {
                mf = "0" + m;
            } else {
                mf = "" + m;
            }

            int d = selectedDate.getFirstDate().get(Calendar.DATE);
            if (d < 10) {
                df = "0" + d;
            } else {
                df = "" + d;
            }
            // Only the first date is used: range picking is off in getOptions, and the time and
            // recurrence values passed in are ignored.
            tvTimeCustom.setText(selectedDate.getFirstDate().get(Calendar.YEAR) + "-" + mf + "-" + df);
            // time is read back from the label, so the value sent matches what the user sees.
            time = tvTimeCustom.getText().toString();
        }
    };

    /**
     * Builds the picker options: the date picker is shown first, recurrence picking is also
     * enabled, and date ranges are turned off. The Boolean reports whether any display flag was
     * set.
     */
    Pair<Boolean, SublimeOptions> getOptions() {
        SublimeOptions options = new SublimeOptions();
        int displayOptions = 0;

        // Each option enables a field in SublimePicker
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;

        // Just some more options...
        displayOptions |= SublimeOptions.ACTIVATE_RECURRENCE_PICKER;

        // Pass the displayOptions down
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(displayOptions);

        // Enable / disable the 'Select date range' checkbox
        options.setCanPickDateRange(false);
        return new Pair<>(displayOptions != 0, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change anything. For CITY_REQUEST, the "text" extra becomes the
        // region that add requires to be non-empty.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ChoseCityActivty.CITY_REQUEST:
                    tvDiqu.setText(data.getStringExtra("text"));
                    break;
            }
        }
    }
}
