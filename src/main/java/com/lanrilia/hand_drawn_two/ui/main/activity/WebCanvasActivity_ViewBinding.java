/*
 * Binds WebCanvasActivity's QbSdk WebView field and routes taps on the back icon to clickBack.
 * unbind clears the field, detaches the listener, and throws if called twice.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;
import com.tencent.smtt.sdk.WebView;

public class WebCanvasActivity_ViewBinding implements Unbinder {
    private WebCanvasActivity target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View ivBack;

    public WebCanvasActivity_ViewBinding(WebCanvasActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebCanvasActivity_ViewBinding(final WebCanvasActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_activity_web_details, "field 'webView'", WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'clickBack'");
        ivBack = view;
        // DebouncingOnClickListener ignores taps that come too soon after an accepted one, so a
        // double tap does not run clickBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        WebCanvasActivity target = this.target;
        // target is nulled here, which makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        ivBack.setOnClickListener(null);
        ivBack = null;
    }
}
