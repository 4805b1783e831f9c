package com.lanrilia.hand_drawn_two.ui.main.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.hand_drawn_two.R;
import com.tencent.smtt.sdk.WebView;

/**
 * The drawing canvas: the page shipped in assets, shown in the X5 WebView with JavaScript on.
 */
public class WebCanvasActivity extends BaseActivity {

    @BindView(R.id.web_activity_web_details)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_canvas;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/canvas.html");
    }

    @OnClick(R.id.iv_activity_login_back)
    public void clickBack() {
        finish();
    }
}
