/*
 * Shows one fixed page from the app's assets in a WebView: initView sets the title, loads the page
 * and wires the back arrow to finish.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.hand_drawn_two.R;

/**
 * The privacy policy, shown from the page shipped in assets; same layout as UserFileWebActivity.
 */
public class PrivateFileWebActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_web;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Views are looked up by id in activity_file_web, the layout UserFileWebActivity also uses, so
     * these ids must stay in it.
     */
    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_activity_mine_private)).setText("隐私政策");
        ((WebView) findViewById(R.id.webview_activity_mine_private)).loadUrl("file:///android_asset/privacy_policy.html");
        findViewById(R.id.iv_activity_login_back).setOnClickListener(v -> finish());
    }
}
