/*
 * Builds a three-tab pager screen. onCreateView inflates the layout and calls initView, which
 * creates a child-fragment pager adapter for TabHuatiFrag, TabPalaceFrag and TabGuildFrag and
 * links it to a SmartTabLayout strip. Each tab header is a custom white TextView whose label comes
 * from the same titles array that names the pages. The data and HTTP callbacks inherited from
 * BaseFragment are left empty, so this fragment loads nothing itself.
 */
package com.lansanex.yx.frag;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lansanex.yx.R;
import com.lansanex.yx.util.DpOrSp2PxUtil;

public class FindFrag extends BaseFragment {

    /**
     * Order must match the add calls in initView and the position index in createTabView: tab i
     * shows titles[i] and hosts the i-th added page class.
     */
    private String[] titles = {"话题","殿堂","公会"};
    private View contentView;

    public static FindFrag newInstance(Bundle mBundle){
        FindFrag mFragment = new FindFrag();
        if (mBundle !=null) {
            mFragment.setArguments(mBundle);
        }
        return mFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // contentView is kept in a field because initView finds the pager and the tab strip
        // through it, so initView must run only after this inflate.
        contentView = inflater.inflate(R.layout.frag_topic,container,false);
        initView();
        return contentView;
    }

    @Override
    public void initView() {
        // getChildFragmentManager makes the page fragments children of this fragment, tied to its
        // lifecycle rather than directly to the activity's.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(),FragmentPagerItems
                .with(getActivity()).add(titles[0],TabHuatiFrag.class)
                .add(titles[1],TabPalaceFrag.class)
                .add(titles[2], TabGuildFrag.class).create());
        ViewPager viewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        SmartTabLayout viewPagerTab = (SmartTabLayout) contentView.findViewById(R.id.viewpagertab);

        // The provider is registered before setViewPager below, which is the step that builds the
        // tab views from the adapter.
        viewPagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setText(titles[position]);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The touch-feedback background comes from the theme's selectableItemBackground
                // attribute. resolveAttribute with resolveRefs true puts the drawable resource id
                // in outValue.resourceId. Below API 11 the tab gets no background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    TypedValue outValue = new TypedValue();
                    getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                    textView.setBackgroundResource(outValue.resourceId);
                }
                // Horizontal padding of dp2px(20) on each side widens the touch area around the
                // wrap_content text. Vertical padding is 0 because the height already matches the
                // strip.
                textView.setPadding((int) DpOrSp2PxUtil.dp2px(getActivity(), 20), 0,
                        (int) DpOrSp2PxUtil.dp2px(getActivity(), 20), 0);
                return textView;
            }
        });

        viewPagerTab.setViewPager(viewPager);
    }

    /**
     * Empty: no data is loaded here, and onSuccess, onFail and onProcess below likewise do
     * nothing.
     */
    @Override
    public void initData() {

    }


    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFail(String msg, int errInt) {

    }

    @Override
    public void onProcess(long total, long current) {

    }
}
