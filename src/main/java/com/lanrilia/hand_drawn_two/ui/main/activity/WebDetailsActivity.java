/*
 * Shows a web page whose title and url come from the launching Intent's "title" and "url" extras.
 * Followed links stay inside the same WebView, and the back icon closes the screen.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.utils.StatusBarUtil;

public class WebDetailsActivity extends BaseActivity {


    @BindView(R.id.tv_activity_web_details_tile)
    TextView tvTitle;

    @BindView(R.id.web_activity_web_details)
    WebView webView;

    @OnClick({R.id.iv_activity_login_back})
    public void clickBack() {
        finish();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        // Either extra may be absent: a null title leaves the layout's own text, and a null url
        // loads nothing.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        webView.setWebViewClient(new WebViewClient() {

            // Returning true after loadUrl keeps followed links in this WebView instead of handing
            // them to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // JavaScript is enabled before the first load, so scripts also run on the initial page.
        webView.getSettings().setJavaScriptEnabled(true);
        if (title != null) {
            tvTitle.setText(title);
        }
        if (url != null) {
            webView.loadUrl(url);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_details;
    }
}
