/*
 * Collects the personal-detail part of a registration. Each TextView mirrors a field of the static
 * RegisterAActivty.registerBean: setAllView copies the bean into the labels on start, and
 * setAllInfo copies them back after every change. Tapping a row opens a chooser screen, a date
 * picker or a height picker. Screen-based choosers first store the target label in resultLabel,
 * and onActivityResult writes the returned text there. The next button saves the labels and posts
 * the bean as JSON; onSuccess then stores the returned user id, VIP type, phone and auto flag in
 * preferences and opens the main screen.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.AihaoResult;
import com.lansanex.yx.bean.httpresult.FigureResult;
import com.lansanex.yx.bean.httpresult.LoginResult;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.widget.SublimePickerFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * All reads and writes go through the static RegisterAActivty.registerBean, so values chosen here
 * stay in that shared object for any other screen using it.
 */
public class RegisterDActivty extends BaseActivity {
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
	/**
	 * Label that the next chooser result goes into. It is set in onClick just before a chooser is
	 * launched, and read by onActivityResult and by the height picker. It stays null until one of
	 * those rows is tapped; the age and industry rows leave it unchanged.
	 */
	private TextView resultLabel;
	/**
	 * Receives the date chosen in the SublimePickerFragment that the age row opens.
	 */
	SublimePickerFragment.Callback mFragmentCallback = new SublimePickerFragment.Callback() {
		@Override
		public void onCancelled() {

		}

		@Override
		public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
				SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
			// Calendar.MONTH counts from zero, hence the +1, and month and day are padded to two
			// digits. For 5 March 1995, MONTH is 2, which becomes "3" then "03"; the day becomes
			// "05"; the result is 1995-03-05. With range picking enabled, only the first date is
			// used.
			String ys = (selectedDate.getFirstDate().get(Calendar.MONTH) + 1) + "";
			ys = ys.length() > 1 ? ys : "0" + ys;
			String rs = selectedDate.getFirstDate().get(Calendar.DAY_OF_MONTH) + "";
			rs = rs.length() > 1 ? rs : "0" + rs;
			tvAge.setText(selectedDate.getFirstDate().get(Calendar.YEAR) + "-" + ys + "-" + rs);
			// Pushes the birthday into the bean at once, since this path never goes through
			// onActivityResult.
			setAllInfo();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registerd);
		// Must run before setAllView, because the @Bind fields stay null until ButterKnife fills
		// them.
		ButterKnife.bind(this);
		
		setAllView();
		initLbs();
	}

	/**
	 * Overwrites every bean field from the label texts, including ones the user did not touch, so
	 * whenever this runs the labels decide the bean's values.
	 */
	public void setAllInfo() {
		RegisterAActivty.registerBean.setSex(tvSex.getText().toString());
		RegisterAActivty.registerBean.setBirthday(tvAge.getText().toString());
		RegisterAActivty.registerBean.setPlace_origin(tvJiguan.getText().toString());
		RegisterAActivty.registerBean.setEducation(tvXueli.getText().toString());
		RegisterAActivty.registerBean.setIndustry(tvHangye.getText().toString());
		RegisterAActivty.registerBean.setRegion(tvDiqu.getText().toString());
		RegisterAActivty.registerBean.setHeight(tvHeight.getText().toString());
		RegisterAActivty.registerBean.setFigure(tvShencai.getText().toString());
		RegisterAActivty.registerBean.setHobby(tvAihao.getText().toString());
		RegisterAActivty.registerBean.setAutograph(tvQianming.getText().toString());
		RegisterAActivty.registerBean.setGpsaddr(gpsaddr);
	}
	/**
	 * Reverse of setAllInfo for every field except gpsaddr, so reopening the screen shows the
	 * values already held in the bean.
	 */
	public void setAllView() {
		tvSex.setText(RegisterAActivty.registerBean.getSex());
		tvAge.setText(RegisterAActivty.registerBean.getBirthday());
		tvJiguan.setText(RegisterAActivty.registerBean.getPlace_origin());
		tvXueli.setText(RegisterAActivty.registerBean.getEducation());
		tvHangye.setText(RegisterAActivty.registerBean.getIndustry());
		tvDiqu.setText(RegisterAActivty.registerBean.getRegion());
		tvHeight.setText(RegisterAActivty.registerBean.getHeight());
		tvShencai.setText(RegisterAActivty.registerBean.getFigure());
		tvAihao.setText(RegisterAActivty.registerBean.getHobby());
		tvQianming.setText(RegisterAActivty.registerBean.getAutograph());
	}

	public void register() {
		// Passes this activity as the listener, so the server reply arrives in onSuccess or onFail
		// below.
		Api.postJson("http://api.example/app/user/register4", this, new Gson().toJson(RegisterAActivty.registerBean), this);
	}

	@OnClick(value = { R.id.ly_sex, R.id.ly_age, R.id.ly_jiguan, R.id.ly_xueli, R.id.ly_hangye, R.id.ly_diqu, R.id.ly_height,
			R.id.ly_shencai, R.id.ly_aihao, R.id.ly_qianming, R.id.tv_next, R.id.back })
	public void onClick(View v) {
		// A fresh list is made per click; only the sex and education branches fill it before
		// handing it to the list chooser.
		ArrayList<String> list = new ArrayList<String>();
		switch (v.getId()) {
		case R.id.ly_diqu:
			resultLabel = tvDiqu;
			UIHelp.toChoseCity(this, "所在地区");
			break;
		case R.id.tv_next:
			setAllInfo();
			register();
			break;
		case R.id.ly_sex:
			resultLabel = tvSex;

			list.add("男");
			list.add("女");
			UIHelp.toChoselist(this, list, "性别");
			break;
		// No resultLabel is set here, because onActivityResult handles the industry result by its
		// own request code and writes tvHangye directly.
		case R.id.ly_hangye:
			UIHelp.toHangYe(this);
			break;
		case R.id.ly_age:
			SublimePickerFragment pickerFrag = new SublimePickerFragment();
			// 设置日期可选择范围
			Calendar startDate = Calendar.getInstance();
			// The selectable range runs from 31 December 1900 to the current moment taken by
			// endDate.
			startDate.set(1900, Calendar.DECEMBER, 31);
			Calendar endDate = Calendar.getInstance();
			pickerFrag.setSEDate(startDate.getTimeInMillis(), endDate.getTimeInMillis());
			pickerFrag.setCallback(mFragmentCallback);

			Pair<Boolean, SublimeOptions> optionsPair = getOptions();
			// Returns without showing the picker when getOptions reports no display option set.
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
		case R.id.ly_jiguan:
			resultLabel = tvJiguan;
			UIHelp.toChoseCity(this, "选择籍贯");
			break;
		case R.id.ly_xueli:
			resultLabel = tvXueli;
			list.add("初中");
			list.add("高中");
			list.add("中专");
			list.add("大专");
			list.add("本科");
			list.add("硕士");
			list.add("博士");
			list.add("其他");
			UIHelp.toChoselist(this, list, "学历");
			break;
		case R.id.ly_height:
			resultLabel = tvHeight;
			// Three wheels give the hundreds, tens and units of the height in CM, ranging 0–2, 0–9
			// and 0–9. The second and third columns both read the same list nine, through index 0
			// of their outer lists.
			final OptionsPickerView pvOptions = new OptionsPickerView(this);
			final ArrayList<String> options1Items = new ArrayList<String>();
			final ArrayList<String> nine = new ArrayList<String>();
			for (int i = 0; i < 3; i++) {
				options1Items.add(i + "");
			}
			for (int i = 0; i < 10; i++) {
				nine.add(i + "");
			}
			final ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
			options2Items.add(nine);
			final ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();
			options3Items.add(options2Items);

			pvOptions.setPicker(options1Items, options2Items, options3Items, false);
			// 设置选择的三级单位
			pvOptions.setTitle("单位:CM");
			pvOptions.setCyclic(false, false, false);
			// 设置默认选中的三级项目
			pvOptions.setSelectOptions(0, 0, 0);
			// 监听确定选择按钮
			pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int options1, int option2, int options3) {
					// 返回的分别是三个级别的选中位置
					String tx = options1Items.get(options1);
					String tx2 = options2Items.get(0).get(option2);
					String tx3 = options3Items.get(0).get(0).get(options3);
					// Leading zeros are dropped: 1,7,5 gives "175", 0,8,5 gives "85" and 0,0,7
					// gives "7". A zero tens digit is kept when hundreds is non-zero, so 1,0,5
					// gives "105".
					if (Integer.valueOf(tx) == 0) {
						tx = "";
						if (Integer.valueOf(tx2) == 0) {
							tx2 = "";
						}
					}

					// The value reaches the bean only at the next setAllInfo call, such as the one
					// run by the next button.
					resultLabel.setText(tx + tx2 + tx3);
				}
			});
			pvOptions.show();
			break;
		case R.id.ly_shencai:
			resultLabel = tvShencai;
			getShencai();
			break;
		case R.id.ly_aihao:
			resultLabel = tvAihao;
			getAihao();
			break;
		case R.id.ly_qianming:
			resultLabel = tvQianming;
			UIHelp.toEditQianming(this, RegisterAActivty.registerBean.getAutograph());
			break;
		case R.id.back:
			finish();
			break;
		}

	}

	/**
	 * Fetches the hobby names and passes them, with the title and the number 3, to the checkbox
	 * chooser. The selection returns through onActivityResult, whose
	 * ChoseCheckBoxListActivty.TEXT_REQUEST branch writes it into resultLabel, set to tvAihao
	 * beforehand.
	 */
	public void getAihao() {
		dissLoadingView();
		Api.post("http://api.example/app/user/getHobby", this, new HashMap<String, String>(), new HttpUpdateView() {
			
			@Override
			public void onSuccess(String msg) {
				dissLoadingView();
				AihaoResult aihaoResult = new Gson().fromJson(msg, AihaoResult.class);
				ArrayList<String> list = new ArrayList<String>();
				for (int i = 0; i < aihaoResult.data.size(); i++) {
					list.add(aihaoResult.data.get(i).getHobby());
				}
				UIHelp.toChoseShenCaiCheckboxlist(RegisterDActivty.this, list, "爱好", 3);
			}

			@Override
			public void onProcess(long total, long current) {}
			
			@Override
			public void onFail(String msg, int errInt) {
				dissLoadingView();
			}
		});
	}

	/**
	 * Same flow as getAihao but for figure names, passing 2 instead of 3; the result lands in
	 * tvShencai through resultLabel.
	 */
	public void getShencai() {
		dissLoadingView();
		Api.post("http://api.example/app/user/getFigure", this, new HashMap<String, String>(), new HttpUpdateView() {
			
			@Override
			public void onSuccess(String msg) {
				dissLoadingView();
				FigureResult figureResult = new Gson().fromJson(msg, FigureResult.class);
				ArrayList<String> list = new ArrayList<String>();
				for (int i = 0; i < figureResult.data.size(); i++) {
					list.add(figureResult.data.get(i).getFigure());
				}
				UIHelp.toChoseShenCaiCheckboxlist(RegisterDActivty.this, list, "身材", 2);
			}

			@Override
			public void onProcess(long total, long current) {}
			
			@Override
			public void onFail(String msg, int errInt) {
				dissLoadingView();
			}
		});
	}

	/**
	 * Builds the options for the date picker: both the date and recurrence pickers are activated,
	 * the date picker is shown first, ranges may be picked and the initial date is 1 February
	 * 1990. The Boolean is true when displayOptions is non-zero, which onClick checks before
	 * showing the picker.
	 */
	Pair<Boolean, SublimeOptions> getOptions() {
		SublimeOptions options = new SublimeOptions();
		int displayOptions = 0;
		displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;
		displayOptions |= SublimeOptions.ACTIVATE_RECURRENCE_PICKER;
		options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
		options.setDisplayOptions(displayOptions);
		options.setCanPickDateRange(true);
		options.setDateParams(1990, Calendar.FEBRUARY, 1);
		boolean actived = displayOptions != 0;
		return new Pair<>(actived, options);
	}

	@Override
	public void initView() {
	}

	@Override
	public void initData() {

	}

	/**
	 * Every block requires RESULT_OK, so a cancelled chooser, whose data may be null, changes no
	 * label.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == ChoseListActivty.TEXT_REQUEST) {
			resultLabel.setText(data.getStringExtra("text"));
		}
		if (resultCode == RESULT_OK && requestCode == ChoseCityActivty.CITY_REQUEST) {
			resultLabel.setText(data.getStringExtra("text"));
		}
		// Signature and industry results update both the bean and their label directly, without
		// going through resultLabel.
		if (resultCode == RESULT_OK && requestCode == EditQianmingActivty.TEXT_REQUEST) {
			RegisterAActivty.registerBean.setAutograph(data.getStringExtra("text"));
			tvQianming.setText(data.getStringExtra("text"));
		}
		if (resultCode == RESULT_OK && requestCode == ChoseHangyeActivty.HANGYE_REQUEST) {
			RegisterAActivty.registerBean.setIndustry(data.getStringExtra("text"));
			tvHangye.setText(data.getStringExtra("text"));
		}
		if (resultCode == RESULT_OK && requestCode == ChoseCheckBoxListActivty.TEXT_REQUEST) {
			resultLabel.setText(data.getStringExtra("text"));
		}
		
		// Runs for every result, cancelled ones included, copying all labels back into the bean.
		setAllInfo();
	}

	/**
	 * Handles the reply to register(). It parses the reply as LoginResult and keeps the user id,
	 * the VIP type and the bean's phone in preferences, with AUTO set to true, before moving to
	 * the main screen.
	 */
	@Override
	public void onSuccess(String msg) {
		dissLoadingView();
		showToast("注册成功");
		LoginResult lr = new Gson().fromJson(msg, LoginResult.class);
		PreferencesUtils.putString(this, PreferencesUtils.USERID, lr.getUserid());
		PreferencesUtils.putString(this, PreferencesUtils.VIPTYPE, lr.getVip_type());
		PreferencesUtils.putString(this, PreferencesUtils.PHONE, RegisterAActivty.registerBean.getPhone());
		PreferencesUtils.putBoolean(this, PreferencesUtils.AUTO, true);
		UIHelp.toMain(this);
	}

	@Override
	public void onProcess(long total, long current) {
	}

	/**
	 * On failure only the loading view is hidden; the user stays on this screen and the bean keeps
	 * its values.
	 */
	@Override
	public void onFail(String msg, int errInt) {
		dissLoadingView();
	}
}
