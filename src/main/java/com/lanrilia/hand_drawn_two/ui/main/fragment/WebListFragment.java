/*
 * Shows four tabbed pages in a ViewPager. Each tab title is paired by index with a key, and that
 * key is passed to a WebCharTabFragment page under the argument "new_type". initView builds the
 * title and page lists once and wraps them in a BaseFragmentAdapter that is kept across view
 * rebuilds. It then attaches that adapter to the pager and links the tab strip to the pager.
 */
package com.lanrilia.hand_drawn_two.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;
import com.lanrilia.hand_drawn_two.ui.main.contract.OfficeContract;
import com.lanrilia.hand_drawn_two.ui.main.model.OfficeModel;
import com.lanrilia.hand_drawn_two.ui.main.presenter.OfficePresenter;

import java.util.ArrayList;
import java.util.List;

import reforce.bigman.com.customtablayout.CustomSlidingTablayout;

public class WebListFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {

    public static final String TAG = WebListFragment.class.getSimpleName();

    private Context mContext;
    private BaseFragmentAdapter fragmentAdapter;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabs_fragment_alarm)
    CustomSlidingTablayout tbAlarm;

    /**
     * Titles and keys are matched by position, so "课程" gets key "rm". The loop walks the title
     * array and reads the key array at the same index, so a shorter key array would throw inside
     * the try and stop filling.
     */
    private String[] arrTabTitle1 = new String[]{"课程", "小白", "入门", "进阶"};
    private String[] arrTabTitleKey1 = new String[]{"rm", "xb", "rumen", "jj"};

    /**
     * Filled together, so index i holds the title and the page for the same tab, and the adapter
     * reads both lists in that order.
     */
    List<String> channelNames = new ArrayList<>();
    List<Fragment> mNewsFragmentList = new ArrayList<>();

    private String mNewsType;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mContext = this.getActivity();
        initTabTitle1();
    }

    private void initTabTitle1() {
        try {
            // The empty-list check stops tabs and pages from being appended a second time if
            // initView runs again on this instance; the new view's pager and tabs are still linked.
            if (channelNames.size() == 0 && arrTabTitle1.length != 0 && arrTabTitleKey1.length != 0){
                for (int i = 0; i < arrTabTitle1.length; i++) {
                    channelNames.add(arrTabTitle1[i]);
                    mNewsFragmentList.add(createListFragments(arrTabTitleKey1[i]));
                }
            }
            // The adapter lives as long as this fragment object. A rebuilt view reuses it, handing
            // it the current child fragment manager and the same lists.
            if (fragmentAdapter == null) {
                fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), mNewsFragmentList, channelNames);
            } else {
                fragmentAdapter.setFragments(getChildFragmentManager(), mNewsFragmentList, channelNames);
            }
            mViewPager.setAdapter(fragmentAdapter);//给ViewPager设置适配器
            tbAlarm.setViewPager(mViewPager);//将TabLayout和ViewPager关联起来
            mViewPager.setCurrentItem(0);//设置起始页为第一页
            fragmentAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any failure is only printed. Lists filled before the failure stay filled, so the
            // empty-list check then blocks adding the missing pages.
            e.printStackTrace();
        }
    }

    /**
     * Builds one page per key. For key "xb" the page gets a Bundle with "new_type" = "xb", set
     * before the fragment is attached.
     */
    private WebCharTabFragment createListFragments(String key) {
        WebCharTabFragment channelsFragment = new WebCharTabFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("new_type", key);
        channelsFragment.setArguments(mBundle);
        return channelsFragment;
    }

    @Override
    public void returnOfficeList(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnPhotoTextList(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnImageList(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * The layout must hold views with ids viewPager and tabs_fragment_alarm, because the binding
     * class requires both.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_web_list;
    }
}
