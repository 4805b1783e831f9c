/*
 * Lists the materials of one scene in a vertical RecyclerView and opens a player screen for the
 * tapped item. initView reads the scene from the "new_type" argument, asks the presenter for the
 * list and builds the adapter over the shared datas list. returnOfficeList later refills that same
 * list in place and refreshes the adapter. A tap on any item other than the first checks the login
 * token and the VIP flags before the player opens.
 */
package com.lanrilia.hand_drawn_two.ui.main.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;
import com.lanrilia.hand_drawn_two.bean.OfficeDataBean;
import com.lanrilia.hand_drawn_two.global.AppConstant;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.activity.PlayListActivity;
import com.lanrilia.hand_drawn_two.ui.main.adapter.CollegeMoreAdapter;
import com.lanrilia.hand_drawn_two.ui.main.contract.OfficeContract;
import com.lanrilia.hand_drawn_two.ui.main.model.OfficeModel;
import com.lanrilia.hand_drawn_two.ui.main.presenter.OfficePresenter;
import com.lanrilia.hand_drawn_two.ui.mine.activity.OtherLoginActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.RechargeVipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WebCharTabFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {

    public static final String TAG = WebCharTabFragment.class.getSimpleName();
    @BindView(R.id.rv_fragment_web_char_tab)
    RecyclerView rvChapter;
    /**
     * Scene key taken from the arguments; it stays null when no arguments were given and is then
     * sent as null in both the request and the "type" extra.
     */
    private String mNewsType;

    private CollegeMoreAdapter mAdapter;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The adapter is built over this same list object, so new data must be written into it with
     * clear and addAll rather than by assigning a new list.
     */
    List<OfficeDataBean> datas = new ArrayList<>();

    @Override
    protected void initView() {
        if (getArguments() != null) {
            mNewsType = getArguments().getString("new_type");
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        map.put("scenesAbbreviation", mNewsType);
        // The list comes back through returnOfficeList, which fills datas and refreshes mAdapter.
        mPresenter.getOfficeList(map);
        // With nested scrolling off, the list scrolls along with an enclosing scrolling parent
        // instead of scrolling on its own.
        rvChapter.setNestedScrollingEnabled(false);
        initAdapter();
    }

    private void initAdapter() {
        rvChapter.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CollegeMoreAdapter(R.layout.item_web_char_list, datas, getActivity());
        rvChapter.setAdapter(mAdapter);
        // datas is usually still empty here, so this refresh only shows anything if results are
        // already present.
        mAdapter.notifyDataSetChanged();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first item is free; the rest need login and, when VIP is enabled, a VIP account
                if (position == 0){
                    // "total_user" and "collect_count" both carry getMaterialClickVolume, and
                    // "play_url" carries the material content.
                    Intent intent = new Intent(getActivity(),PlayListActivity.class);
                    intent.putExtra("type", mNewsType);
                    intent.putExtra("title", datas.get(position).getMaterialName());
                    intent.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                    intent.putExtra("image_url", datas.get(position).getMaterialCover());
                    intent.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                    intent.putExtra("play_url", datas.get(position).getMaterialContent());
                    startActivity(intent);
                }else{
                    // Worked cases for position 2: with a token and getVip true the player opens;
                    // with an empty token login opens; with a token, no VIP and getOpenVip true
                    // the recharge screen opens; with a token, no VIP and getOpenVip false the
                    // player opens anyway.
                    if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
                        Intent intent = new Intent(getActivity(),PlayListActivity.class);
                        intent.putExtra("type", mNewsType);
                        intent.putExtra("title", datas.get(position).getMaterialName());
                        intent.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                        intent.putExtra("image_url", datas.get(position).getMaterialCover());
                        intent.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                        intent.putExtra("play_url", datas.get(position).getMaterialContent());
                        startActivity(intent);
                    } else if (MyApplication.access_token.equals("")) {
                        startActivity(new Intent(getActivity(), OtherLoginActivity.class));
                    } else if (MyApplication.getOpenVip() && position != 0) {
                        if (!MyApplication.getVip())
                            startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                    } else {
                        // Reached by a logged-in user without VIP when getOpenVip is false, so the
                        // item plays without a purchase.
                        Intent intent = new Intent(getActivity(),PlayListActivity.class);
                        intent.putExtra("type", mNewsType);
                        intent.putExtra("title", datas.get(position).getMaterialName());
                        intent.putExtra("total_user", datas.get(position).getMaterialClickVolume());
                        intent.putExtra("image_url", datas.get(position).getMaterialCover());
                        intent.putExtra("collect_count", datas.get(position).getMaterialClickVolume());
                        intent.putExtra("play_url", datas.get(position).getMaterialContent());
                        startActivity(intent);
                    }
                }
            }
        });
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

    @Override
    public void returnOfficeList(BaseWordListBean officeListBeanBaseBean) {
        // Null data leaves the current list and display unchanged, while an empty list clears
        // them.
        if (officeListBeanBaseBean.getData() != null) {
            datas.clear();
            datas.addAll(officeListBeanBaseBean.getData());
            // A full refresh is enough, because datas is the adapter's own list and no new adapter
            // is needed.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_web_char_tab;
    }

    @Override
    public void returnImageList(BaseWordListBean officeListBeanBaseBean) {

    }

    @Override
    public void returnPhotoTextList(BaseWordListBean officeListBeanBaseBean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean officeListBeanBaseBean) {

    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean officeListBeanBaseBean) {

    }
}
