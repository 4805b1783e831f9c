/*
 * Shows Draw items as a two-column staggered list that loads pages from the presenter and grows as
 * the user scrolls. initView registers on EventBus, builds the list and asks for page 0. The
 * presenter answers through returnDrawList, which checks the result and passes it to setData to
 * replace or append items. Pull-to-refresh and a RefreshRecordEvent both restart at page 0, while
 * load-more asks for the page after the items already held.
 */
package com.lanrilia.hand_drawn_two.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseDrawBean;
import com.lanrilia.hand_drawn_two.bean.DataStrBean;
import com.lanrilia.hand_drawn_two.bean.Draw;
import com.lanrilia.hand_drawn_two.global.AppConstant;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.activity.WorkDetailActivity;
import com.lanrilia.hand_drawn_two.ui.main.adapter.WorksAdapter;
import com.lanrilia.hand_drawn_two.ui.main.contract.DrawContract;
import com.lanrilia.hand_drawn_two.ui.main.model.DrawModel;
import com.lanrilia.hand_drawn_two.ui.main.presenter.DrawPresenter;
import com.lanrilia.hand_drawn_two.ui.main.view.LoadMoreView;
import com.lanrilia.hand_drawn_two.ui.main.view.RefreshRecordEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorksFragment extends BaseFragment<DrawPresenter, DrawModel> implements DrawContract.View {
    @BindView(R.id.rv_works)
    RecyclerView mRvList;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    private ArrayList<Draw> itemList;
    private WorksAdapter itemAdapter;
    /**
     * Expected page size, used both to pick the next page index and to detect the last page.
     */
    private final int mCount = 30;
    private Context mContext;

    public static WorksFragment newInstance() {
        Bundle args = new Bundle();
        WorksFragment fragment = new WorksFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void returnDraw(DataStrBean dataBean) {

    }

    @Override
    public void returnDrawList(BaseDrawBean baseDrawBean, int num) {
        // Stops the refresh spinner on every path, including the failure returns below.
        mSwipeRefresh.setRefreshing(false);
        if (baseDrawBean == null) {
            ToastUtils.showShort("获取失败！");
            if (itemAdapter != null) {
                // Ending the pending load-more takes the footer out of its loading state, so a
                // later scroll can retry.
                itemAdapter.loadMoreComplete();
            }
            return;
        }
        // The code is compared as text, and because the literal is the receiver, a null code
        // counts as a failure.
        if (!"200".equals(baseDrawBean.getCode())) {
            ToastUtils.showShort(baseDrawBean.getMsg());
            if (itemAdapter != null) {
                itemAdapter.loadMoreComplete();
            }
            return;
        }
        // setData treats num 0 as a fresh load that replaces the list, and any other value as an
        // append.
        setData(num, baseDrawBean.getData());
    }

    @Override
    public void returnResubmit(DataStrBean dataBean) {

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
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_works;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mContext = getActivity();
        if (itemList == null) {
            itemList = new ArrayList<>();
        }

        // The list starts empty for each new view. setWorksData then builds a new adapter on this
        // same list object.
        itemList.clear();

        mSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.convert_high_light));
        mSwipeRefresh.setOnRefreshListener(() -> queryData(0));
        setWorksData();
        // 开始查询
        queryData(0);
    }

    private void setWorksData() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        itemList.clear();
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the layout does not move items to close column gaps by itself, so
        // the scroll listener below forces the reassignment.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRvList.setLayoutManager(layoutManager);
        itemAdapter = new WorksAdapter(itemList);
        itemAdapter.setEmptyView(getEmptyView());
        mRvList.setAdapter(itemAdapter);
        itemAdapter.setEnableLoadMore(true);
        itemAdapter.setLoadMoreView(new LoadMoreView());
        // The next page index is the item count divided by the page size: after two full pages, 60
        // / 30 asks for page 2. This holds because paging ends as soon as a page comes back short.
        itemAdapter.setOnLoadMoreListener(() -> queryData(itemList.size() / mCount), mRvList);
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 打开点击的卡片的详情页面
            final Draw item = itemList.get(position);
            if (item == null) {
                return;
            }
            Intent intent = new Intent(mContext, WorkDetailActivity.class);
            // Draw must be Parcelable or Serializable, since putExtra has no overload for a plain
            // object.
            intent.putExtra("KEY_DRAW_DATA", item);
            mContext.startActivity(intent);
        });
        // 滚动状态变化时重新分配瀑布流各项所在的列
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });
    }

    private View getEmptyView() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_empty, null);
    }

    private void queryData(int page) {
        if (mPresenter != null) {
            final HashMap<String, Object> params = new HashMap<>();
            params.put("appCode", AppConstant.APP_CODE);
            // The page index travels both in the request parameters and as a separate argument to
            // the presenter.
            params.put("pageIndex", page);
            params.put("app_sso_token", MyApplication.access_token);
            mPresenter.drawList(params, page);
        }
    }

    private void setData(int num, List<Draw> data) {
        mSwipeRefresh.setRefreshing(false);
        // A null list is treated as no data: the items stay as they were and the pending load-more
        // is ended.
        if (data == null) {
            if (itemAdapter != null) {
                itemAdapter.loadMoreComplete();
            }
            return;
        }
        if (num == 0) {
            itemList.clear();
        }
        itemList.addAll(data);

        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
            // Fewer than 30 items marks the last page, so 12 items calls loadMoreEnd and paging
            // stops. Exactly 30 calls loadMoreComplete, so the next scroll asks for the following
            // page.
            if (data.size() < mCount) {
                itemAdapter.loadMoreEnd();
            } else {
                itemAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * A RefreshRecordEvent posted anywhere reloads page 0, and MAIN delivery keeps that call on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshRecordEvent refreshRecordEvent) {
        queryData(0);
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initView, so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
