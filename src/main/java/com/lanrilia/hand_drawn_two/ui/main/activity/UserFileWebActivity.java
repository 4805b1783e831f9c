/*
 * Shows one fixed page from the app's assets; ButterKnife binds the title and WebView fields and
 * the back click against the shared activity_file_web layout.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.hand_drawn_two.R;

/**
 * The user agreement, shown from the page shipped in assets.
 */
public class UserFileWebActivity extends BaseActivity {

    /**
     * Both fields stay null until binding runs, and initView writes to them, so binding must come
     * first.
     */
    @BindView(R.id.webview_activity_mine_private)
    WebView wbPrivate;
    @BindView(R.id.title_activity_mine_private)
    TextView titlePrivate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_web;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        titlePrivate.setText("用户协议");
        wbPrivate.loadUrl("file:///android_asset/user_agreement.html");
    }

    @OnClick(R.id.iv_activity_login_back)
    public void back_user() {
        finish();
    }
}
