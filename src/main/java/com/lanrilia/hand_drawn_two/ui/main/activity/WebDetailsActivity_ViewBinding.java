/*
 * Fills WebDetailsActivity's title TextView and android WebView fields and sends back-icon taps to
 * clickBack. unbind nulls the fields, removes the listener, and throws if called twice.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public class WebDetailsActivity_ViewBinding implements Unbinder {
    private WebDetailsActivity target;

    /**
     * Kept so that unbind can remove the listener set on the back icon.
     */
    private View ivBack;

    public WebDetailsActivity_ViewBinding(WebDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebDetailsActivity_ViewBinding(final WebDetailsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_web_details_tile, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_activity_web_details, "field 'webView'", WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'clickBack'");
        ivBack = view;
        // The debouncing listener drops taps that arrive too soon after an accepted one, so finish
        // is not triggered repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        WebDetailsActivity target = this.target;
        // target is nulled before the fields are cleared, which makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webView = null;

        ivBack.setOnClickListener(null);
        ivBack = null;
    }
}
