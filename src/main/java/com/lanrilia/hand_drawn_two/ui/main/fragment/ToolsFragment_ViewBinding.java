/*
 * Connects six clickable views of the tools layout to ToolsFragment's click methods and removes
 * those listeners on unbind. No fragment fields are assigned, so unbind only clears the listeners
 * and this class's own view references. Every listener is debounced, and a missing id makes the
 * constructor throw when the fragment binds.
 */
package com.lanrilia.hand_drawn_two.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public class ToolsFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind; a second unbind finds it null and
     * throws.
     */
    private ToolsFragment target;

    private View viewPhotoAdd;

    private View viewCut;

    private View viewPhotoEffect;

    private View viewPhotoRotate;

    private View viewPhotoText;

    private View viewToolsHuihua;

    public ToolsFragment_ViewBinding(final ToolsFragment target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception if rl_fragment_photo_add is not in the
        // layout.
        view = Utils.findRequiredView(source, R.id.rl_fragment_photo_add, "method 'clickPhotoAdd'");
        viewPhotoAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhotoAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_cut, "method 'clickPhotoCut'");
        viewCut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhotoCut();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_photo_effect, "method 'clickPhotoEffect'");
        viewPhotoEffect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhotoEffect();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_photo_text, "method 'clickPhotoText'");
        // The text tile is kept in viewPhotoText and the rotate tile in viewPhotoRotate. Unbind
        // clears each field by name, so each field must keep its own view.
        viewPhotoText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhotoText();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_photo_rotate, "method 'clickPhotoRotate'");
        viewPhotoRotate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhotoRotate();
            }
        });
        // The banner image routes to clickBanner, which checks login before asking for permission.
        view = Utils.findRequiredView(source, R.id.iv_fragment_tools_huihua, "method 'clickBanner'");
        viewToolsHuihua = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBanner();
            }
        });
    }

    @Override
    public void unbind() {
        // No local copy of target is needed, because no fragment fields are cleared afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous object that captures the fragment, so views
        // that outlive the fragment do not keep it reachable.
        viewPhotoAdd.setOnClickListener(null);
        viewPhotoAdd = null;
        viewCut.setOnClickListener(null);
        viewCut = null;
        viewPhotoEffect.setOnClickListener(null);
        viewPhotoEffect = null;
        viewPhotoText.setOnClickListener(null);
        viewPhotoText = null;
        viewPhotoRotate.setOnClickListener(null);
        viewPhotoRotate = null;
        viewToolsHuihua.setOnClickListener(null);
        viewToolsHuihua = null;
    }
}
