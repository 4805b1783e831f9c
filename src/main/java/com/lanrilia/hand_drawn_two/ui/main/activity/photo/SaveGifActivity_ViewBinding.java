/*
 * Uses the same binding pattern as the photo-text screen. It assigns the activity's ImageView
 * field and wires five debounced clicks to SaveGifActivity methods. unbind reverses both steps and
 * throws if called a second time.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public class SaveGifActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; a second unbind detects this and throws.
     */
    private SaveGifActivity target;
    private View closeView;
    private View saveSuccessView;
    private View shareView;
    private View renameView;
    private View deleteView;

    public SaveGifActivity_ViewBinding(SaveGifActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SaveGifActivity_ViewBinding(final SaveGifActivity target, View source) {
        this.target = target;

        View view;
        // Checks that the view is an ImageView, then writes the activity's field directly, so
        // imageView cannot be private.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_nice_video_player, "field 'imageView'", ImageView.class);

        // Each findRequiredView throws if its id is missing under source, so the layout must
        // contain all five.
        closeView = view = Utils.findRequiredView(source, R.id.iv_error_close, "method 'clickBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });

        saveSuccessView = view = Utils.findRequiredView(source, R.id.ll_activity_save_success, "method 'clickSaveSuccess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSaveSuccess();
            }
        });

        shareView = view = Utils.findRequiredView(source, R.id.ll_activity_save_video_share, "method 'clickShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShare();
            }
        });

        renameView = view = Utils.findRequiredView(source, R.id.ll_activity_save_video_rename, "method 'clickRename'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRename();
            }
        });

        deleteView = view = Utils.findRequiredView(source, R.id.ll_activity_save_video_delete, "method 'clickDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDelete();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so imageView can still be reset on
        // that activity.
        SaveGifActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;

        // Clearing each listener releases the anonymous classes that capture the activity, along
        // with the view.
        closeView.setOnClickListener(null);
        closeView = null;

        saveSuccessView.setOnClickListener(null);
        saveSuccessView = null;

        shareView.setOnClickListener(null);
        shareView = null;

        renameView.setOnClickListener(null);
        renameView = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
