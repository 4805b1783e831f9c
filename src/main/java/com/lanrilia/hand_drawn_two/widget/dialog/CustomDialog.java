package com.lanrilia.hand_drawn_two.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * A dialog built from a layout, a style and a window size in pixels, with click listeners set on
 * views of that layout.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        super(builder.context, builder.style);
        setContentView(builder.view);
        setCancelable(builder.cancelTouchout);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = builder.width;
        params.height = builder.height;
        getWindow().setAttributes(params);
    }

    public static final class Builder {
        private final Context context;
        private int style;
        private int width;
        private int height;
        private boolean cancelTouchout;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public Builder widthpx(int width) {
            this.width = width;
            return this;
        }

        public Builder heightpx(int height) {
            this.height = height;
            return this;
        }

        /** Whether a touch outside (or back) closes the dialog. */
        public Builder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        public Builder view(int layoutId) {
            view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        /** Call after view(): the listener goes on the view with this id in that layout. */
        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            view.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
