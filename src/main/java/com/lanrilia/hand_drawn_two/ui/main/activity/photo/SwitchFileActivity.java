/*
 * Hosts a tabbed pager of file-card fragments. initView reads the "act" extra from the launching
 * intent, then builds one tab and one FileCardFragment per entry of the parallel title and key
 * arrays; each fragment receives its key as "type" and the extra as "act". The tab layout is tied
 * to the pager once the adapter is set, and the back icon finishes the activity.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import reforce.bigman.com.customtablayout.CustomSlidingTablayout;

public class SwitchFileActivity extends BaseActivity {
    @BindView(R.id.tabs_fragment_alarm)
    CustomSlidingTablayout tbAlarm;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private BaseFragmentAdapter fragmentAdapter;

    /**
     * Parallel arrays: index i gives the tab label and the type key for the i-th fragment; each
     * holds one entry, so a single tab appears.
     */
    private String[] arrTabTitle1 = {"photo"};
    private String[] arrTabTitleKey1 = {"photo"};
    List<String> channelNames = new ArrayList<>();
    List<Fragment> mNewsFragmentList = new ArrayList<>();

    private String mStartActivity = "";
    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.iv_activity_switch_back)
    public void clickBack(){
        finish();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_file;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this,true,R.color.main_top);


        mStartActivity = getIntent().getStringExtra("act");

        initTabTitle1();
    }
    private void initTabTitle1() {
        try {
            // The empty check on channelNames keeps a repeat call from adding duplicate tabs; the
            // loop is bounded by the title array, so the key array must be at least as long.
            if (channelNames.size() == 0 && arrTabTitle1.length != 0 && arrTabTitleKey1.length != 0) {
                for (int i = 0; i < arrTabTitle1.length
                        ; i++) {
                    channelNames.add(arrTabTitle1[i]);
                    mNewsFragmentList.add(createListFragments(arrTabTitleKey1[i],mStartActivity));
                }
                if (fragmentAdapter == null) {
                    fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mNewsFragmentList, channelNames);
                } else {
                    fragmentAdapter.setFragments(getSupportFragmentManager(), mNewsFragmentList, channelNames);
                }
                mViewPager.setAdapter(fragmentAdapter);//must after setFragments
                tbAlarm.setViewPager(mViewPager);
                mViewPager.setCurrentItem(0);

                fragmentAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fragment whose argument bundle carries the tab key under "type" and the launch
     * source under "act", set before the fragment is attached so it can read them later.
     */
    private FileCardFragment createListFragments(String type,String act) {

        FileCardFragment newsFragment = new FileCardFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("act",act);
        newsFragment.setArguments(args);

        return newsFragment;
    }

}
