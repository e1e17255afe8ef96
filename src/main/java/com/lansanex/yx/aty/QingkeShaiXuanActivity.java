/*
 * Filter screen for the Qingke list: it shows four single-choice grids (theme, sex, age, height),
 * a region row and three time options, and pre-fills them all from the static filter fields of
 * QingkeListActivity. On confirm it writes the choices back into those same fields and finishes
 * with RESULT_OK. The time choice is held in the time field as "不限", "周末" or a yyyy-MM-dd string
 * from the date picker, and the three time labels are recoloured so that only the active one shows
 * main_color. The region comes back from the city chooser through onActivityResult.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.ChooseRadioAdapter;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.widget.NoScrollGridView;
import com.lansanex.yx.widget.SublimePickerFragment;

import java.util.Calendar;

public class QingkeShaiXuanActivity extends BaseActivity {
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
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * These are the option labels shown in the four grids, and each array is passed to its own
     * ChooseRadioAdapter in initView.
     */
    private String[] theme = {"吃饭", "看电影", "顺风车", "k歌", "泡吧", "健身", "旅行", "游乐场", "泡温泉", "体疗", "其他"};
    private String[] sex = {"不限", "男", "女"};
    private String[] age = {"不限", "17-19", "20-22", "23-25", "26-28", "29-31", "32-34", "35-37", "38-40", "40以上"};
    private String[] height = {"不限", "151-155", "156-160", "161-165", "166-170", "171-175", "176-180", "181-185", "186-190", "191-195", "196以上"};
    private ChooseRadioAdapter themeAdapter;
    private ChooseRadioAdapter sexAdapter;
    private ChooseRadioAdapter ageAdapter;
    private ChooseRadioAdapter heightAdapter;
    /**
     * Holds the current time choice, which is "不限", "周末" or a yyyy-MM-dd date. It keeps the
     * default "不限" until the restore in initView or a click changes it, and go copies it out
     * unchanged.
     */
    private String time = "不限";

    public static int TEXT_REQUEST = 11212112;

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qingkeshaixuan);
        // Binding must come before initView, which dereferences the bound views immediately.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        themeAdapter = new ChooseRadioAdapter(this, theme, false, 6);
        sexAdapter = new ChooseRadioAdapter(this, sex, false, 5);
        ageAdapter = new ChooseRadioAdapter(this, age, true, 4);
        heightAdapter = new ChooseRadioAdapter(this, height, true, 4);
        gvTheme.setAdapter(themeAdapter);
        gvSex.setAdapter(sexAdapter);
        gvAge.setAdapter(ageAdapter);
        gvHeight.setAdapter(heightAdapter);

        // A zero delay still defers the Runnable to a later turn of the main looper, so the
        // restore runs after onCreate has returned and the adapters are already attached to their
        // grids.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                themeAdapter.setCheck(QingkeListActivity.theme);
                sexAdapter.setCheck(QingkeListActivity.sex);
                ageAdapter.setCheck(QingkeListActivity.age);
                heightAdapter.setCheck(QingkeListActivity.height);

                // QingkeListActivity.time must be non-null here because equals is called on it.
                // Any value other than the two fixed labels is treated as a custom date and shown
                // in tvTimeCustom, and time is set directly without opening the picker.
                if (QingkeListActivity.time.equals("不限")) {
                    chosetimeno();
                } else if (QingkeListActivity.time.equals("周末")) {
                    chosetimeweek();
                } else {
                    tvTimeNo.setTextColor(getResources().getColor(R.color.text_tips_color));
                    tvTimeWeek.setTextColor(getResources().getColor(R.color.text_tips_color));
                    tvTimeCustom.setTextColor(getResources().getColor(R.color.main_color));
                    tvTimeCustom.setText(QingkeListActivity.time);
                    time = QingkeListActivity.time;
                }
            }
        }, 0);


        // The region is restored synchronously, unlike the grid and time state posted above.
        tvDiqu.setText(QingkeListActivity.region);

    }

    @OnClick(R.id.tv_go)
    public void go() {
        // The selections go back to the caller through QingkeListActivity's static fields rather
        // than through the result Intent, so the caller has to read those fields after receiving
        // RESULT_OK.
        QingkeListActivity.theme = themeAdapter.getText();
        QingkeListActivity.sex = sexAdapter.getText();
        QingkeListActivity.age = ageAdapter.getText();
        QingkeListActivity.height = heightAdapter.getText();
        QingkeListActivity.region = tvDiqu.getText().toString();
        QingkeListActivity.time = time;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initData() {


    }

    @Override
    public void onSuccess(String msg) {
        dissLoadingView();
        showToast("发布成功");
        finish();
    }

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
        // The chosen city comes back in onActivityResult under the CITY_REQUEST code.
        UIHelp.toChoseCity(this, "选择地区");
    }

    /**
     * Choosing a fixed option sets time and recolours all three labels so only the chosen one
     * carries main_color. The restore Runnable and onCancelled reuse this method and chosetimeweek
     * to get the same effect.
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

    @OnClick(R.id.tv_time_custom)
    public void chosetime() {
        // The custom label is highlighted before any date is picked. If the picker is cancelled,
        // onCancelled moves the highlight back, unless time already holds a custom date.
        tvTimeNo.setTextColor(getResources().getColor(R.color.text_tips_color));
        tvTimeWeek.setTextColor(getResources().getColor(R.color.text_tips_color));
        tvTimeCustom.setTextColor(getResources().getColor(R.color.main_color));

        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        // The selectable range runs from now to 31 December of next year. In year Y the end is
        // Y+1-12-31 at the current time of day, because set replaces only the year, month and day.
        endCal.set(endCal.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31);
        pickerFrag.setSEDate(startCal.getTimeInMillis(), endCal.getTimeInMillis());
        pickerFrag.setCallback(mFragmentCallback);

        // Options
        Pair<Boolean, SublimeOptions> optionsPair = getOptions();

        // getOptions ORs two display flags into displayOptions, so this return is taken only if
        // both flags are zero.
        if (!optionsPair.first) { // If options are not valid
            return;
        }

        // Valid options
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Builds picker options with the date and recurrence pickers enabled, the date picker shown
     * first and single dates only. The Boolean reports whether any display option was set.
     */
    Pair<Boolean, SublimeOptions> getOptions() {
        SublimeOptions options = new SublimeOptions();
        int displayOptions = 0;
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_RECURRENCE_PICKER;
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        options.setDisplayOptions(displayOptions);
        options.setCanPickDateRange(false);

        return new Pair<>(displayOptions == 0 ? Boolean.FALSE : Boolean.TRUE, options);
    }

    SublimePickerFragment.Callback mFragmentCallback = new SublimePickerFragment.Callback() {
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

            String mf;
            // Calendar.MONTH is zero-based, hence the +1. Month and day are zero-padded to two
            // digits, so MONTH 2 with day 9 gives "Y-03-09". The hour, minute and recurrence
            // arguments are ignored.
            int m = selectedDate.getFirstDate().get(Calendar.MONTH) + 1;
            if (m < 10) {
                mf = "0" + m;
            } else {
                mf = "" + m;
            }
            String df;
            int d = selectedDate.getFirstDate().get(Calendar.DAY_OF_MONTH);
            if (d < 10) {
                df = "0" + d;
            } else {
                df = "" + d;
            }
            tvTimeCustom.setText(selectedDate.getFirstDate().get(Calendar.YEAR) + "-" + mf + "-" + df);
            // time is read back from the label so the stored value and the displayed text stay
            // identical.
            time = tvTimeCustom.getText().toString();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is dereferenced without a null check, so the city chooser must return an Intent
        // carrying "text" whenever it reports RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == ChoseCityActivty.CITY_REQUEST) {
                tvDiqu.setText(data.getStringExtra("text"));
            }
        }
    }
}
