/*
 * Edits a single care record: a chosen contact, begin and end date-times, and an address, plus a
 * switch that shows or hides these details. initView loads the saved record from the server into
 * data, buser_id and the text views. Each edit (picking a contact, editing the address, choosing a
 * time) calls toPost, which sends addCare right away when a record exists, or only once all four
 * fields are filled when none does. Every save and every close reloads through initView.
 * data.getId() is the shared flag that decides whether careid is sent and whether switching off
 * calls updateCare.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.gson.Gson;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.CardResult;
import com.lansanex.yx.bean.httpresult.CareResult;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.widget.SublimePickerFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class GuanHuaiActivty extends BaseActivity {

    @Bind(R.id.switch_guanhuai)
    EaseSwitchButton switchGuanhuai; // 开关
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.tv_begin)
    TextView tvBegin;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ly_info)
    LinearLayout lyInfo;

    /**
     * Filled only by the getCare success callback in initView; null until its first reply arrives
     * (or after a failed first load), which toPost, post and the switch handler take as no record.
     */
    CareResult.Data data;

    /**
     * Id of the chosen contact. It is set from the getCare reply and from the friend picker
     * result, sent by post, and checked by onHelp.
     */
    private String buser_id;

    /**
     * Null until the begin or end row is clicked for the first time.
     */
    TextView timeLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanhuai);
        // Binding must come after setContentView so the views exist, and before initView, which
        // uses switchGuanhuai and lyInfo.
        ButterKnife.bind(this);
        //定位
        initLbs();
        initView();

    }


    /**
     * Enables the date, time and recurrence pickers, opens on the date page and allows a single
     * date only. The Boolean is true when any display flag is set. Three flags are OR'd in here,
     * so it is true, and begin and end go on to show the picker.
     */
    Pair<Boolean, SublimeOptions> getOptions() {
        SublimeOptions options = new SublimeOptions();
        int displayOptions = 0;

        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;

        displayOptions |= SublimeOptions.ACTIVATE_TIME_PICKER;

        displayOptions |= SublimeOptions.ACTIVATE_RECURRENCE_PICKER;


        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        options.setDisplayOptions(displayOptions);

        // Enable/disable the date range selection feature
        options.setCanPickDateRange(false);
        return new Pair<>(displayOptions != 0 ? Boolean.TRUE : Boolean.FALSE, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need RESULT_OK, so a cancelled picker or editor changes nothing. Inside
        // this method, data means the result Intent, not the data field.
        if (resultCode == RESULT_OK && requestCode == ChoseSearchFriendActivity.CHOSE_REQUEST) {
            tvUser.setText(data.getStringExtra("name"));
            // The new uid replaces buser_id before toPost, so post sends the newly picked contact.
            buser_id = data.getStringExtra("uid");
            toPost();
        }
        if (resultCode == RESULT_OK && requestCode == EditQianmingActivty.TEXT_REQUEST) {
            tvAddress.setText(data.getStringExtra("text"));
            toPost();
        }
    }

    @Override
    public void initView() {
        // The switch is reset to closed and the details hidden before loading, so the screen stays
        // off if the load fails.
        switchGuanhuai.closeSwitch();
        lyInfo.setVisibility(View.GONE);
        showLoading();
        Api.post("http://api.example/app/qt/getCare", this, new HashMap<String, String>(), new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                dissLoadingView();
                CareResult result = new Gson().fromJson(msg, CareResult.class);
                // data is replaced on every successful reload, so a record just created by post
                // gets its id here for later edits.
                data = result.data;
                tvAddress.setText(result.data.getAddress());
                tvBegin.setText(result.data.getBeg_time());
                tvEnd.setText(result.data.getEnd_time());
                tvUser.setText(result.data.getNickname());

                // A null or empty id means no saved record, so the details stay hidden even though
                // the fetched texts have already filled them.
                if (result.data.getId() == null || result.data.getId().equals("")) {
                    switchGuanhuai.closeSwitch();
                    lyInfo.setVisibility(View.GONE);
                } else {
                    switchGuanhuai.openSwitch();
                    lyInfo.setVisibility(View.VISIBLE);
                }
                // Taking buser_id from the reply lets later saves keep the saved contact without
                // picking it again.
                buser_id=GuanHuaiActivty.this.data.getBuser_id();
            }

            @Override
            public void onFail(String msg, int errInt) {
                // Only the spinner is dismissed on failure; data keeps its earlier value.
                dissLoadingView();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
    }

    /**
     * With a saved record, any single change is saved immediately. Without one, nothing is sent
     * until contact, begin, end and address all have text. For example, picking a begin time
     * before choosing a contact leaves tvUser empty, so no request goes out.
     */
    public void toPost() {
        if (!(data == null || data.getId() == null || data.getId().equals(""))) {
            post();
        } else {
            if (!(tvUser.getText().toString().equals("") || tvBegin.getText().toString().equals("") || tvEnd.getText().toString().equals("") || tvAddress.getText().toString().equals(""))) {
                post();
            }
        }
    }

    /**
     * careid is added only for an existing record. Every value is read straight from the text
     * views, so the times sent are the strings the picker callback wrote.
     */
    public void post() {
        Map<String, String> map = new HashMap<>();
        if (!(data == null || data.getId() == null || data.getId().equals(""))) {
            map.put("careid", data.getId());
        }
        map.put("buser_id", buser_id);
        map.put("address", tvAddress.getText().toString());
        map.put("beg_time", tvBegin.getText().toString());
        map.put("end_time", tvEnd.getText().toString());
        Api.post("http://api.example/app/qt/addCare", this, map, new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                //关怀设置成功: reload, so a new record's careid is sent with later edits
                initView();
            }

            @Override
            public void onFail(String msg, int errInt) {
                //关怀设置失败: reload, so the screen shows what is saved
                initView();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * These activity-level HTTP callbacks are empty because each request here passes its own
     * anonymous HttpUpdateView.
     */
    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String msg, int errInt) {

    }

    @Override
    public void onProcess(long total, long current) {

    }

    /**
     * Shared by begin() and end(). timeLabel decides which field gets the result.
     */
    SublimePickerFragment.Callback mFragmentCallback = new SublimePickerFragment.Callback() {
        @Override
        public void onCancelled() {

        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            // Calendar.MONTH is zero-based, so 1 is added and the result padded to two digits;
            // month index 2 gives "03".
            String mf = (selectedDate.getFirstDate().get(Calendar.MONTH) + 1) < 10 ? "0" + (selectedDate.getFirstDate().get(Calendar.MONTH) + 1) : (selectedDate.getFirstDate().get(Calendar.MONTH) + 1) + "";
            // The day is padded the same way, so day 7 gives "07".
            String ds = selectedDate.getFirstDate().get(Calendar.DAY_OF_MONTH) < 10 ? "0" + selectedDate.getFirstDate().get(Calendar.DAY_OF_MONTH) : (selectedDate.getFirstDate().get(Calendar.DAY_OF_MONTH)) + "";
            // Hour and minute are not padded, so hour 9 and minute 5 give "9:5". The recurrence
            // arguments are not used.
            timeLabel.setText(
                    selectedDate.getFirstDate().get(Calendar.YEAR) + "-" + mf + "-" + ds + " " + hourOfDay + ":" + minute
            );
            // Saving the new time follows the same rules as any other edit.
            toPost();
        }
    };

    public void begin() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        // Only year, month and day are set, so the current time of day is kept. A picker opened at
        // 14:30 in year Y gets December 31 of Y+1 at 14:30 as its second instant.
        endCal.set(endCal.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31);
        pickerFrag.setSEDate(startCal.getTimeInMillis(), endCal.getTimeInMillis());
        pickerFrag.setCallback(mFragmentCallback);

        Pair<Boolean, SublimeOptions> optionsPair = getOptions();

        if (!optionsPair.first) { // If options are not valid
            return;
        }

        // Valid options
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // The picked value comes back through mFragmentCallback, not onActivityResult.
        pickerFrag.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Same as begin(). The only difference is that onClick points timeLabel at tvEnd first.
     */
    public void end() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        endCal.set(endCal.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31);
        pickerFrag.setSEDate(startCal.getTimeInMillis(), endCal.getTimeInMillis());
        pickerFrag.setCallback(mFragmentCallback);

        Pair<Boolean, SublimeOptions> optionsPair = getOptions();

        if (!optionsPair.first) { // If options are not valid
            return;
        }

        // Valid options
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    @OnClick({R.id.switch_guanhuai, R.id.ly_user, R.id.ly_begin, R.id.ly_end, R.id.ly_address, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.switch_guanhuai:
                // Turning the switch off hides the details immediately. The server is asked to
                // close the record only when a saved record exists.
                if (switchGuanhuai.isSwitchOpen()) {
                    switchGuanhuai.closeSwitch();
                    lyInfo.setVisibility(View.GONE);
                    if (!(data == null || data.getId() == null || data.getId().equals(""))) {
                        close();
                    }
                } else {
                    // The switch can be turned on only when the stored VIP type string equals "1";
                    // otherwise it stays closed and a toast is shown. Turning it on posts nothing
                    // by itself.
                    if (PreferencesUtils.getString(this, PreferencesUtils.VIPTYPE).equals("1")) {
                        switchGuanhuai.openSwitch();
                        lyInfo.setVisibility(View.VISIBLE);
                    } else {
                        showToast("开通vip后才可使用此服务");
                    }
                }
                break;
            case R.id.ly_user:
                UIHelp.toSearchUser(this);
                break;
            case R.id.ly_begin:
                // timeLabel must be set before the picker opens, because the callback writes into it.
                timeLabel = tvBegin;
                begin();
                break;
            case R.id.ly_end:
                timeLabel = tvEnd;
                end();
                break;
            case R.id.ly_address:
                // The current address text is passed along as the starting value.
                UIHelp.toEditQianming(this, tvAddress.getText().toString());
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Filled by the getCard chain: the request for the user's own id fills aCard, and the request
     * for buser_id fills bCard.
     */
    private CardResult.Data aCard = null;
    private CardResult.Data bCard = null;

    private void getCard(final String id) {
        Map<String, String> map = new HashMap<>();
        map.put("buserid", id);
        Api.post("http://api.example/app/user/getPostcard", this, map, new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                CardResult result = new Gson().fromJson(msg, CardResult.class);
                // A reply counts as the first request when its id equals the stored USERID; any
                // other id counts as the second request, which ends the chain.
                if (id.equals(PreferencesUtils.getString(GuanHuaiActivty.this, PreferencesUtils.USERID))) {
                    //A 请求
                    aCard = result.data;
                    getCard(buser_id);
                } else {
                    //B 请求
                    bCard = result.data;
                    // The spinner is dismissed only after the second reply, or after any failure.
                    dissLoadingView();
                    sendMessage();
                }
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
     * Each person is named by their real name, or by their nickname when the real name is empty.
     * The text goes in the sms_body extra of an ACTION_VIEW intent on an smsto URI. aCard and
     * bCard must both be set before this runs.
     */
    private void sendMessage() {
        Uri uri = Uri.parse("smsto:13800000000");
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
        sendIntent.putExtra("sms_body", "求救人:" + (aCard.getRname().equals("") ? aCard.getNickname() : aCard.getRname()) + ";\n" + "电话:" + aCard.getPhone() + ";\n"
                + "约会对象:" + (bCard.getRname().equals("") ? bCard.getNickname() : bCard.getRname()) + ";\n" + "电话:" + bCard.getPhone() + ";\n" + "约会地点：" + tvAddress.getText().toString() + "。");
        startActivity(sendIntent);
    }

    /**
     * Reloads through initView, so the switch and details match the server afterwards.
     */
    public void close() {
        Map<String, String> map = new HashMap<>();
        // data must hold a non-empty id; onClick checks this before calling.
        map.put("careid", data.getId());
        Api.post("http://api.example/app/qt/updateCare", this, map, new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                initView();
            }

            @Override
            public void onFail(String msg, int errInt) {
                initView();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
    }

    @OnClick(R.id.ly_help)
    public void onHelp() {
        // Help requires a contact and an address; the begin and end times are not checked.
        if (buser_id == null || buser_id.equals("")) {
            showToast("请设置好求助信息");
        } else if (tvAddress.getText().toString().equals("")) {
            showToast("请设置好求助信息");
        } else {
            showLoading();
            Map<String, String> map = new HashMap<>();
            Api.post("http://api.example/app/qt/help", this, map, new HttpUpdateView() {
                @Override
                public void onSuccess(String msg) {
                    dissLoadingView();
                    showToast("求助成功");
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
    }
}
