/*
 * ButterKnife-style binding that wires the activity's @OnClick methods. It looks up twelve views
 * under a root view and gives each a debouncing click listener that calls one method on the
 * activity. It keeps the views so that unbind can detach them. unbind may run only once, because a
 * second call throws.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public class PhotoTextActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; unbind uses this to detect that it has already run.
     */
    private PhotoTextActivity target;
    /**
     * This field and the ones below are kept only so unbind can remove each view's listener.
     */
    private View finishView;
    private View addTextView;
    private View saveView;
    private View colorOneView;
    private View colorTwoView;
    private View colorThreeView;
    private View colorFourView;
    private View colorFiveView;
    private View colorSixView;
    private View colorSevenView;
    private View colorEightView;
    private View colorNineView;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    public PhotoTextActivity_ViewBinding(PhotoTextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoTextActivity_ViewBinding(final PhotoTextActivity target, View source) {
        this.target = target;

        View view;

        // findRequiredView throws if the id is missing under source, naming the target method in
        // its message, so all twelve ids must exist in the bound layout.
        finishView = view = Utils.findRequiredView(source, R.id.iv_activity_finish, "method 'clickBack'");
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
        // after the previous one, so a fast double tap runs clickBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });

        // This id differs from R.id.addtext, which the activity handles in its own onClick; both
        // paths end in addfont.
        addTextView = view = Utils.findRequiredView(source, R.id.ll_activity_text, "method 'addText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addText();
            }
        });

        // A double tap here could otherwise write the image and start SaveGifActivity twice; the
        // debounce runs clickSave once.
        saveView = view = Utils.findRequiredView(source, R.id.iv_activity_save, "method 'clickSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSave();
            }
        });

        // The nine swatch bindings from here on share one shape: each id calls its matching
        // clickColor method.
        colorOneView = view = Utils.findRequiredView(source, R.id.view_activity_text_one, "method 'clickColorOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickColorOne();
            }
        });

        colorTwoView = view = Utils.findRequiredView(source, R.id.view_activity_text_two, "method 'clickColorTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickColorTwo();
            }
        });

        colorThreeView = view = Utils.findRequiredView(source, R.id.view_activity_text_three, "method 'clickColorThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickColorThree();
            }
        });

        colorFourView = view = Utils.findRequiredView(source, R.id.view_activity_text_four, "method 'clickColorFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickColorFour();
            }
        });

        colorFiveView = view = Utils.findRequiredView(source, R.id.view_activity_text_five, "method 'clickColorFive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickColorFive();
            }
        });

        colorSixView = view = Utils.findRequiredView(source, R.id.view_activity_text_six, "method 'clickColorSix'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickColorSix();
            }
        });

        colorSevenView = view = Utils.findRequiredView(source, R.id.view_activity_text_seven, "method 'clickColorSeven'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickColorSeven();
            }
        });

        colorEightView = view = Utils.findRequiredView(source, R.id.view_activity_text_eight, "method 'clickColorEight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickColorEight();
            }
        });

        colorNineView = view = Utils.findRequiredView(source, R.id.view_activity_text_nine, "method 'clickColorNine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickColorNine();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first marks the binding as released, so a repeated unbind fails here
        // before touching any null view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener releases the anonymous classes that capture the activity, and
        // nulling the field releases the view.
        finishView.setOnClickListener(null);
        finishView = null;

        addTextView.setOnClickListener(null);
        addTextView = null;

        saveView.setOnClickListener(null);
        saveView = null;

        colorOneView.setOnClickListener(null);
        colorOneView = null;

        colorTwoView.setOnClickListener(null);
        colorTwoView = null;

        colorThreeView.setOnClickListener(null);
        colorThreeView = null;

        colorFourView.setOnClickListener(null);
        colorFourView = null;

        colorFiveView.setOnClickListener(null);
        colorFiveView = null;

        colorSixView.setOnClickListener(null);
        colorSixView = null;

        colorSevenView.setOnClickListener(null);
        colorSevenView = null;

        colorEightView.setOnClickListener(null);
        colorEightView = null;

        colorNineView.setOnClickListener(null);
        colorNineView = null;
    }
}
