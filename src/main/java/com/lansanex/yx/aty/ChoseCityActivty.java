/*
 * A province, city and district picker. It walks a three-level place tree parsed from the city.txt
 * asset and returns the chosen name to its caller as the text extra with RESULT_OK. One ListView
 * and one adapter serve every level: the list is cleared and refilled in place, now records the
 * level shown, and provinceIndex and cityIndex remember the path so that back can rebuild the
 * previous level. The screen finishes at once with a result when the user picks a place with
 * nothing beneath it, an any entry, a district, the located-place row or clear.
 */
package com.lansanex.yx.aty;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.ChooseListAdapter;
import com.lansanex.yx.bean.httpresult.CityResult;
import com.lansanex.yx.util.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ChoseCityActivty extends BaseActivity{

    /**
     * Public request code; this class itself never reads it.
     */
    public static final int CITY_REQUEST = 111242112;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_dingwei)
    TextView tvDingwei;
    @Bind(R.id.rv_dingwei)
    RelativeLayout rvDingwei;

    CityResult result;
    /**
     * Raw list passed to chooseListAdapter. Every level change clears and refills this one
     * instance and then calls notifyDataSetChanged, instead of creating a new adapter.
     */
    ArrayList list;
    ChooseListAdapter chooseListAdapter;
    // current list level: 0 provinces, 1 cities, 2 regions
    private int now=0;
    /**
     * Positions in result.data and in the chosen province's city list. cityIndex is corrected for
     * a leading any entry before it is used, while regionIndex keeps the raw tapped position.
     */
    int provinceIndex,cityIndex,regionIndex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choselist);
        ButterKnife.bind(this);
        // The located-place row stays hidden until notifyLocationChange reports a location.
        rvDingwei.setVisibility(View.GONE);
        initLbs();
        initView();
    }
    @Override
    public void notifyLocationChange(BDLocation location) {
        super.notifyLocationChange(location);
        rvDingwei.setVisibility(View.VISIBLE);
        LogUtils.i("notifyLocationChange",location.getProvince()+location.getCity()+location.getDistrict());
        // The shown text is province, city and district joined with no separator. Tapping the row
        // returns exactly this text.
        tvDingwei.setText(location.getProvince()+location.getCity()+location.getDistrict());
    }
    @OnClick({ R.id.tv_clear,R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // Clear still finishes with RESULT_OK but with an empty text. Back at the top
                // level, by contrast, finishes without setting a result here.
                getIntent().putExtra("text","");
                setResult(RESULT_OK,getIntent());
                finish();
                break;
            case R.id.back:
                // At the province level, back closes the screen. At a deeper level it lowers now
                // by one and rebuilds that level from the remembered indices.
                if(now==0) {
                    finish();
                    break;
                }
                now--;
                if(now==0) {
                    // Returning to the provinces calls initLbs again and restores the title the
                    // caller passed in.
                    initLbs();
                    list.clear();
                    for (CityResult.Data p : result.data) {
                        list.add(p.getProvince_name());
                    }
                    chooseListAdapter.notifyDataSetChanged();
                    listview.smoothScrollToPosition(0);
                    tvTitle.setText(getIntent().getStringExtra("title"));
                }
                // The city list is rebuilt with the same any entry for the four municipalities, so
                // positions line up with the offset applied when a city is tapped.
                if(now==1){
                    list.clear();
                    // municipalities get their "any" entry back, as on the way in
                    String p = result.data.get(provinceIndex).getProvince_name();
                    if (p.equals("北京市") || p.equals("上海市") || p.equals("天津市") || p.equals("重庆市"))
                        list.add("不限");
                    for (CityResult.City c : result.data.get(provinceIndex).getCity_ja()) {
                        list.add(c.getCity_name());
                    }
                    chooseListAdapter.notifyDataSetChanged();
                    listview.smoothScrollToPosition(0);
                    tvTitle.setText(result.data.get(provinceIndex).getProvince_name());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        now=0;
        tvTitle.setText(getIntent().getStringExtra("title"));
        list = new ArrayList<>();
        // readAssertResource returns an empty string if the asset cannot be opened, and that
        // string is passed straight to Gson.
        result = new Gson().fromJson(readAssertResource(this, "city.txt"),CityResult.class);
        for (CityResult.Data p : result.data) {
            list.add(p.getProvince_name());
        }
        chooseListAdapter = new ChooseListAdapter(this, list);
        listview.setAdapter(chooseListAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // now is raised before the checks, so exactly one of the level blocks below
                // handles each tap.
                now++;
                if(now==1) {
                    rvDingwei.setVisibility(View.GONE);
                    provinceIndex = position;
                    // A province without cities is a complete answer: its name is returned and the
                    // screen finishes before the list changes.
                    if(result.data.get(provinceIndex).getCity_ja().size()==0){
                        String place=result.data.get(provinceIndex).getProvince_name();
                        getIntent().putExtra("text",place);
                        setResult(RESULT_OK,getIntent());
                        finish();
                        return;
                    }
                    list.clear();
                    // municipalities get an extra "any" entry at the top
                    if(result.data.get(provinceIndex).getProvince_name().equals("北京市")
                            ||result.data.get(provinceIndex).getProvince_name().equals("上海市")
                            ||result.data.get(provinceIndex).getProvince_name().equals("天津市")
                            ||result.data.get(provinceIndex).getProvince_name().equals("重庆市")
                            ) {
                        list.add("不限");
                    }
                    for (CityResult.City c : result.data.get(provinceIndex).getCity_ja()) {
                        list.add(c.getCity_name());
                    }
                    chooseListAdapter.notifyDataSetChanged();
                    listview.smoothScrollToPosition(0);
                    tvTitle.setText(result.data.get(provinceIndex).getProvince_name());
                }
                if(now==2){
                    rvDingwei.setVisibility(View.GONE);
                    cityIndex=position;
                    // Tapping the any entry returns only the province name.
                    if(list.get(cityIndex).equals("不限")) {
                        String place=result.data.get(provinceIndex).getProvince_name();
                        getIntent().putExtra("text", place);
                        setResult(RESULT_OK, getIntent());
                        finish();
                        return;
                    }
                    // With a leading any entry, the tapped position is one past the city index. In
                    // the list [any, A, B], position 2 maps to cityIndex 1, which is city B.
                    if(list.get(0).equals("不限"))
                        cityIndex=position-1;
                    // A city without districts returns the province name plus the city name,
                    // joined with no separator.
                    if(result.data.get(provinceIndex).getCity_ja().get(cityIndex).getRegion_ja().size()==0){
                        String place=result.data.get(provinceIndex).getProvince_name()+
                        result.data.get(provinceIndex).getCity_ja().get(cityIndex).getCity_name();
                        getIntent().putExtra("text",place);
                        setResult(RESULT_OK,getIntent());
                        finish();
                        return;
                    }
                    list.clear();
                    // The district list always starts with any, so position 0 means the whole city
                    // and position k means district k-1.
                    list.add("不限");
                    for (CityResult.Region r : result.data.get(provinceIndex).getCity_ja().get(cityIndex).getRegion_ja()) {
                        list.add(r.getRegion_name());
                    }
                    chooseListAdapter.notifyDataSetChanged();
                    listview.smoothScrollToPosition(0);
                    tvTitle.setText(result.data.get(provinceIndex).getCity_ja().get(cityIndex).getCity_name());
                }
                if(now==3){
                    rvDingwei.setVisibility(View.GONE);
                    regionIndex=position;
                    String place;
                    // For example, position 3 returns the province, the city and the district at
                    // index 2.
                    if(regionIndex==0){
                        place=result.data.get(provinceIndex).getProvince_name()+
                                result.data.get(provinceIndex).getCity_ja().get(cityIndex).getCity_name();
                    }else{
                        place=result.data.get(provinceIndex).getProvince_name()+
                                result.data.get(provinceIndex).getCity_ja().get(cityIndex).getCity_name()+
                                result.data.get(provinceIndex).getCity_ja().get(cityIndex).getRegion_ja().get(regionIndex-1).getRegion_name();
                    }
                    getIntent().putExtra("text",place);
                    setResult(RESULT_OK,getIntent());
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {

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

    /**
     * Reads a whole asset as one string. On an IOException it prints the error and returns an
     * empty string, so the caller cannot tell a missing file from an empty one.
     */
    public String readAssertResource(Context context, String strAssertFileName) {
        AssetManager assetManager = context.getAssets();
        String strResponse = "";
        try {
            InputStream ims = assetManager.open(strAssertFileName);
            strResponse = getStringFromInputStream(ims);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strResponse;
    }

    /**
     * readLine strips line endings and the lines are appended without them, so the text comes back
     * as a single line. A read error stops reading silently and returns what was collected so far,
     * and the reader is closed either way.
     */
    private String getStringFromInputStream(InputStream a_is) {
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();

        String line;
        try {
            br = new BufferedReader(new InputStreamReader(a_is));
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }
        return sb.toString();

    }

    /**
     * Returns the located-place text exactly as shown, with RESULT_OK.
     */
    @OnClick(R.id.rv_dingwei)
    public void onClick() {
        getIntent().putExtra("text",tvDingwei.getText().toString());
        setResult(RESULT_OK,getIntent());
        finish();
    }
}
