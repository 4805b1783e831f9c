package com.lanrilia.hand_drawn_two.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

/**
 * Click-only binding: ToolsFragment gets no view fields, so unbind only detaches listeners.
 */
public class ToolsFragment_ViewBinding implements Unbinder {
    private ToolsFragment target;

    private View view2131296917;

    private View view2131296916;

    private View view2131296918;

    private View view2131296919;

    private View view2131296920;

    private View view2131296645;

    /**
     * Each lookup throws if its id is absent from source, so all six tiles must be in the layout.
     */
    public ToolsFragment_ViewBinding(final ToolsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_fragment_photo_add, "method 'clickPhotoAdd'");
        view2131296917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhotoAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_cut, "method 'clickPhotoCut'");
        view2131296916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhotoCut();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_photo_effect, "method 'clickPhotoEffect'");
        view2131296918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhotoEffect();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_photo_text, "method 'clickPhotoText'");
        // The text tile is kept in view2131296920 and the rotate tile in view2131296919. Unbind
        // clears each field by name, so each field must keep its own view.
        view2131296920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhotoText();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_photo_rotate, "method 'clickPhotoRotate'");
        view2131296919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhotoRotate();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fragment_tools_huihua, "method 'clickBanner'");
        view2131296645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBanner();
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners capture target, so removing them releases the fragment from the views.
        view2131296917.setOnClickListener(null);
        view2131296917 = null;
        view2131296916.setOnClickListener(null);
        view2131296916 = null;
        view2131296918.setOnClickListener(null);
        view2131296918 = null;
        view2131296920.setOnClickListener(null);
        view2131296920 = null;
        view2131296919.setOnClickListener(null);
        view2131296919 = null;
        view2131296645.setOnClickListener(null);
        view2131296645 = null;
    }
}
