/*
 * Shows a course screen with two non-scrolling OfficeDataBean lists supplied by OfficePresenter,
 * plus fixed entries that each open PlayListActivity. Each time the fragment starts, or is shown
 * again after being hidden, refresh requests the centre list and the office list. The centre list
 * refills listData for CollegeAdapter, and the office list refills listDataTwo for
 * CollegeBottomAdapter. Both adapters wrap these same list objects, so the lists are refilled in
 * place rather than reassigned. initPresenter must link the presenter to this view and model
 * before any refresh.
 */
package com.lanrilia.hand_drawn_two.ui.main.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;
import com.lanrilia.hand_drawn_two.bean.OfficeDataBean;
import com.lanrilia.hand_drawn_two.global.AppConstant;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.activity.PlayListActivity;
import com.lanrilia.hand_drawn_two.ui.main.adapter.CollegeAdapter;
import com.lanrilia.hand_drawn_two.ui.main.adapter.CollegeBottomAdapter;
import com.lanrilia.hand_drawn_two.ui.main.contract.OfficeContract;
import com.lanrilia.hand_drawn_two.ui.main.model.OfficeModel;
import com.lanrilia.hand_drawn_two.ui.main.presenter.OfficePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The type parameters choose the presenter and model that the base fragment supplies as mPresenter
 * and mModel.
 */
public class CenterFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {
    public static final String TAG = CenterFragment.class.getSimpleName();

    @BindView(R.id.rv_fragment_second_one)
    RecyclerView rvData;
    @BindView(R.id.rv_fragment_second_two)
    RecyclerView rvDataTwo;

    private String type="rumen";
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;

    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .centerCrop()
            //全图显示
            .fitCenter();

    @Override
    public void initPresenter() {
        // This links this view and mModel to the presenter; every request in refresh depends on
        // that link.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        initAdapter();

    }

    private void initAdapter(){
        rvData.setHasFixedSize(true);
        rvData.setNestedScrollingEnabled(false);
        // This layout manager never scrolls vertically. With nested scrolling also disabled, the
        // list does not consume vertical drags.
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter holds listData by reference, so later in-place refills of that list are what
        // it shows.
        collegeAdapter = new CollegeAdapter(R.layout.item_history_list, listData, getActivity());
        rvData.setAdapter(collegeAdapter);
        collegeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });



        rvDataTwo.setHasFixedSize(true);
        rvDataTwo.setNestedScrollingEnabled(false);
        rvDataTwo.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        collegeAdapterTwo = new CollegeBottomAdapter(R.layout.item_history_list, listDataTwo, getActivity());
        rvDataTwo.setAdapter(collegeAdapterTwo);
        collegeAdapterTwo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


    }

    /**
     * Each entry click opens PlayListActivity, passing a category code under "type" and a heading
     * string under "title".
     */
    @OnClick(R.id.rl_second_one)
    public void clickOne(){

        Intent intent = new Intent(getActivity(), PlayListActivity.class);
        intent.putExtra("type", "mxrm");
        intent.putExtra("title", "萌新入门");
        startActivity(intent);
    }


    @OnClick(R.id.rl_second_two)
    public void clickTwo(){

        Intent intent = new Intent(getActivity(), PlayListActivity.class);
        intent.putExtra("type", "xsnd");
        intent.putExtra("title", "小试牛刀");
        startActivity(intent);
    }

    @OnClick(R.id.rl_second_three)
    public void clickThree(){

        Intent intent = new Intent(getActivity(), PlayListActivity.class);
        intent.putExtra("type", "xgjc");
        intent.putExtra("title", "线稿基础");
        startActivity(intent);
    }


    @OnClick(R.id.ll_fragment_second_one)
    public void clickCenterOne(){

        Intent intent = new Intent(getActivity(), PlayListActivity.class);
        intent.putExtra("type", "psrjdjcyy");
        intent.putExtra("title", "PS软件的基础运用");
        startActivity(intent);
    }


    @OnClick(R.id.ll_fragment_second_two)
    public void clickCenterTwo(){

        Intent intent = new Intent(getActivity(), PlayListActivity.class);
        intent.putExtra("type", "xmdgxfs");
        intent.putExtra("title", "线描的勾线方式");
        startActivity(intent);
    }

    @OnClick(R.id.ll_fragment_second_three)
    public void clickCenterThree(){

        Intent intent = new Intent(getActivity(), PlayListActivity.class);
        intent.putExtra("type", "rhsjrwtx");
        intent.putExtra("title", "如何设计人物头像");
        startActivity(intent);
    }


    @OnClick(R.id.ll_fragment_second_four)
    public void clickCenterFour(){

        Intent intent = new Intent(getActivity(), PlayListActivity.class);
        intent.putExtra("type", "sdhf");
        intent.putExtra("title", "山的画法");
        startActivity(intent);
    }


    /**
     * Field initialisers run when the fragment is constructed, so these lists exist before
     * initView hands them to the adapters.
     */
    List<OfficeDataBean> listData = new ArrayList<>();
    CollegeAdapter collegeAdapter;

    List<OfficeDataBean> listDataTwo = new ArrayList<>();
    CollegeBottomAdapter collegeAdapterTwo;


    /**
     * The office list fills the bottom list. A null data list keeps the old rows, and a null bean
     * throws.
     */
    @Override
    public void returnOfficeList(BaseWordListBean bean) {
        if(bean.getData() != null) {
            listDataTwo.clear();
            listDataTwo.addAll(bean.getData());
            collegeAdapterTwo.notifyDataSetChanged();
        }
    }

    /**
     * The centre list fills the top list. Its contents are replaced in place and the adapter is
     * then notified.
     */
    @Override
    public void returnOfficeCenterList(BaseWordListBean bean) {
        if(bean.getData() != null) {
            listData.clear();
            listData.addAll(bean.getData());
            collegeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The bottom, picture-text and image results are required by the view interface but are not
     * requested here.
     */
    @Override
    public void returnOfficeBottomList(BaseWordListBean bean) {

    }

    @Override
    public void returnPhotoTextList(BaseWordListBean bean) {

    }

    @Override
    public void returnImageList(BaseWordListBean bean) {
    }




    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Only errors are shown, as a short toast; the loading callbacks do nothing.
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_center;
    }


    /**
     * This runs when a fragment transaction hides or shows the fragment. Only showing it triggers
     * a new fetch.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            refresh();
        }
    }

    /**
     * Both requests carry the app code, the access token read at call time and a scene
     * abbreviation. Each refresh therefore uses whatever token MyApplication holds at that moment.
     */
    private void refresh(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        map.put("app_sso_token", MyApplication.access_token);
        map.put("scenesAbbreviation", "rdzx");
        mPresenter.getOfficeCenterList(map);

        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("appCode", AppConstant.APP_CODE);
        map2.put("app_sso_token", MyApplication.access_token);
        map2.put("scenesAbbreviation", "rdzx");
        mPresenter.getOfficeList(map);
    }

    /**
     * Refreshing here covers first display and coming back from another activity, such as a
     * PlayListActivity started from this screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        refresh();
    }
}
