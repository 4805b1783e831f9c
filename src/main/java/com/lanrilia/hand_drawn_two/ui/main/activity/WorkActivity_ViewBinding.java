/*
 * Connects the back icon in WorkActivity's layout to clickBack and undoes that link on unbind. The
 * two-argument constructor does the lookup, and the one-argument form searches from the activity's
 * decor view.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public class WorkActivity_ViewBinding implements Unbinder {
    private WorkActivity target;

    private View mBackView;

    public WorkActivity_ViewBinding(WorkActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public WorkActivity_ViewBinding(WorkActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the layout has no view with this id, so a renamed id fails at bind
        // time rather than on click.
        view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'clickBack'");
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        mBackView.setOnClickListener(null);
        mBackView = null;
    }
}
