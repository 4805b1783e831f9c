/*
 * Shows the member plans returned by the server in a list, lets the user pick one, and sends a pay
 * request for it. initView sets up the list and the two pay buttons, then requests the plans.
 * returnGetAppMemberPlan fills the list and preselects the first plan. The plans list and the
 * selected field are shared by the adapter, the click handlers and payMap, so each change to them
 * in this class is followed by notifyDataSetChanged.
 */
package com.lanrilia.hand_drawn_two.ui.mine.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseBean;
import com.lanrilia.hand_drawn_two.bean.BaseDataBean;
import com.lanrilia.hand_drawn_two.bean.JsonAllBean;
import com.lanrilia.hand_drawn_two.bean.ListBaseBean;
import com.lanrilia.hand_drawn_two.global.AppConstant;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.contract.MemberContract;
import com.lanrilia.hand_drawn_two.ui.main.model.MemberModel;
import com.lanrilia.hand_drawn_two.ui.main.presenter.MemberPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The VIP plans from the server. A tapped plan is selected; the WeChat / Alipay buttons, shown by
 * the pay switches, send it with the token, and the payment's answer is shown as a toast.
 */
public class RechargeVipActivity extends BaseActivity<MemberPresenter, MemberModel> implements MemberContract.View {

    /**
     * The adapter's own backing list: it is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing it.
     */
    private final List<JsonAllBean> plans = new ArrayList<>();
    /**
     * Null until plans arrive, or when the server sends an empty list; both pay buttons check it
     * before calling payMap.
     */
    private JsonAllBean selected;
    private BaseQuickAdapter<JsonAllBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_vip;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_activity_login_back).setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv_recharge_vip_plan);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<JsonAllBean, BaseViewHolder>(R.layout.item_recharge_vip_plan, plans) {
            @Override
            protected void convert(BaseViewHolder helper, JsonAllBean item) {
                helper.setText(R.id.tv_item_vip_plan_title, item.getTitle());
                helper.setText(R.id.tv_item_vip_plan_price, "¥" + item.getActualPrice() + "  原价¥" + item.getProposedPrice());
                helper.setText(R.id.tv_item_vip_plan_desc, item.getPlanDescription());
                // Compared by reference, so only the exact object held in selected is highlighted.
                helper.itemView.setBackgroundColor(item == selected ? Color.parseColor("#FFE2B0") : Color.parseColor("#F2F2F2"));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                selected = plans.get(position);
                // Redraws every row, which also clears the highlight on the previously chosen
                // plan.
                adapter.notifyDataSetChanged();
            }
        });
        rv.setAdapter(adapter);

        View wx = findViewById(R.id.tv_recharge_vip_wx);
        View ali = findViewById(R.id.tv_recharge_vip_ali);
        // The switches are read once here; changing them later does not show or hide the buttons
        // on a screen that is already open.
        wx.setVisibility(MyApplication.wxSwitch ? View.VISIBLE : View.GONE);
        ali.setVisibility(MyApplication.aliSwitch ? View.VISIBLE : View.GONE);
        wx.setOnClickListener(v -> {
            if (selected == null) {
                ToastUitl.showShort("请选择会员套餐");
            } else {
                mPresenter.wxPay(payMap());
            }
        });
        ali.setOnClickListener(v -> {
            if (selected == null) {
                ToastUitl.showShort("请选择会员套餐");
            } else {
                mPresenter.aliPay(payMap());
            }
        });

        // Sent after the adapter is created, since returnGetAppMemberPlan uses it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        mPresenter.getAppMemberPlan(map);
    }

    /**
     * Assumes selected is not null; both callers check that first.
     */
    private HashMap<String, Object> payMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        map.put("planId", selected.getPlanId());
        map.put("app_sso_token", MyApplication.access_token);
        return map;
    }

    @Override
    public void returnGetAppMemberPlan(ListBaseBean bean) {
        if ("200".equals(bean.getCode()) && bean.getData() != null) {
            plans.clear();
            plans.addAll(bean.getData());
            // With three plans the first is selected and highlighted at once, so a pay button
            // works without a tap. With none, selected becomes null and a tap on pay asks the user
            // to choose a plan.
            selected = plans.isEmpty() ? null : plans.get(0);
            adapter.notifyDataSetChanged();
        } else {
            ToastUitl.showShort(bean.getMsg());
        }
    }

    /**
     * Only the server's message is shown; nothing else here reacts to the pay answer.
     */
    @Override
    public void returnWxPay(BaseDataBean bean) {
        ToastUitl.showShort(bean.getMsg());
    }

    @Override
    public void returnAliPay(BaseDataBean bean) {
        ToastUitl.showShort(bean.getMsg());
    }

    @Override
    public void returnGetMemberInfo(BaseDataBean bean) {
    }

    @Override
    public void returnGetMemberJurisdiction(BaseBean bean) {
    }

    @Override
    public void returnGetPayCountdown(BaseDataBean bean) {
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }
}
