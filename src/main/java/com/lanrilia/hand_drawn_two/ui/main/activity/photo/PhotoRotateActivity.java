/*
 * Lets the user rotate and flip a picture whose path arrives in the "file" extra, then writes the
 * result beside the source and passes its path to SaveGifActivity. initView decodes the file once
 * into srcBitmap, and bit starts as that same object. Each tap on a tool replaces bit with a new
 * transformed bitmap and reloads it into the preview through Glide with the shared options.
 * clickSave writes bit, clickBack asks for confirmation before closing, and onDestroy recycles
 * both bitmaps.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import cn.jarlen.photoedit.utils.FileUtils;
import cn.jarlen.photoedit.utils.PhotoUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.utils.StatusBarUtil;
import com.lanrilia.hand_drawn_two.widget.DialogUtil;

/**
 * 图片旋转
 * 旋转,水平翻转，垂直翻转
 */
public class PhotoRotateActivity extends BaseActivity implements View.OnClickListener {
    private ImageView pictureShow;
    private LinearLayout revoleTest;
    private LinearLayout unTest;
    private LinearLayout fanTestUpDown;
    private LinearLayout fanTestLeftRight;
    // 原图
    private Bitmap srcBitmap;
    /**
     * Current edited picture; it starts as srcBitmap and after each edit refers to the newest
     * result.
     */
    private Bitmap bit;
    /**
     * Source file path from the intent extra; the save path is derived from it.
     */
    private String camera_path;
    private ImageButton cancelBtn, okBtn;

    /**
     * Shared preview options: Glide's memory cache is skipped, a transparent color shows while
     * loading and on error, and centerInside fits the whole image in the view without cropping.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(true)
            .dontAnimate().error(R.color.alpha_color).placeholder(R.color.alpha_color)
            .centerInside();

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_rotate;
    }

    @Override
    public void initPresenter() {
        StatusBarUtil.setStatusBarMode(this,true,R.color.common_bg);
    }

    @Override
    public void initView() {
        camera_path = getIntent().getStringExtra("file");
        // decodeFile returns null when the file cannot be read as an image; bit is then null, so
        // onClick ignores taps and clickSave shows the failure toast.
        srcBitmap = BitmapFactory.decodeFile(camera_path);
        bit = srcBitmap;
        pictureShow = findViewById(R.id.picture);
        revoleTest = findViewById(R.id.revoleTest);
        revoleTest.setOnClickListener(this);
        unTest = findViewById(R.id.unTest);
        unTest.setOnClickListener(this);
        fanTestUpDown = findViewById(R.id.fanTestUpDown);
        fanTestUpDown.setOnClickListener(this);
        fanTestLeftRight = findViewById(R.id.fanTestLeftRight);
        fanTestLeftRight.setOnClickListener(this);

        // The first preview is loaded from the path, not from srcBitmap; thumbnail(0.5f) shows a
        // half-size version while the full image loads.
        Glide.with(MyApplication.context).load(camera_path).thumbnail(0.5f).apply(options).into(pictureShow);
    }

    @OnClick(R.id.iv_activity_finish)
    public void clickBack() {
        Dialog dialog = DialogUtil.showBackConfirm(this);
        dialog.show();
        // Cancel only closes the dialog. Confirm closes it and then finishes the activity, so any
        // unsaved edits are dropped.
        final TextView tvCancel = dialog.findViewById(R.id.tv_dialog_main_first_like_tip_cancel);
        final TextView tvConfirm = dialog.findViewById(R.id.tv_dialog_main_first_like_tip_confirm);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.cancel();
                }
                finish();
            }
        });
    }

    @OnClick(R.id.iv_activity_save)
    public void clickSave() {
        // A null bit means the source never decoded, so there is nothing to write.
        if (bit != null) {
            // Puts the millisecond time before the last dot, so "/pic/a.jpg" at time 123 becomes
            // "/pic/a123.jpg" and the source file is not overwritten.
            String path = camera_path.replaceFirst("\\.(?=[^.]*$)", System.currentTimeMillis() + ".");
            // Written at quality 100 to the new path, which then travels as the "file" extra to
            // SaveGifActivity before this screen closes.
            FileUtils.writeImage(bit, path, 100);
            Intent intent = new Intent(this, SaveGifActivity.class);
            intent.putExtra("file", path);
            startActivity(intent);
            finish();
        } else {
            ToastUitl.showLong("保存失败 请重试");
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onClick(View view) {
        // Edits stack: two rotate taps give 180 degrees, and unTest discards all of them by
        // returning to srcBitmap. A picture that could not be decoded takes no edit.
        if (bit == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.revoleTest:
                // 在原图像的基础上顺时针旋转90度，创建新的图像
                bit = PhotoUtils.rotateImage(bit, 90);
                break;
            case R.id.unTest:
                // Restores the first decoded bitmap without copying it, so later edits start again
                // from the original.
                bit = srcBitmap;
                break;
            case R.id.fanTestUpDown:
                // 在原图像的基础上垂直翻转
                bit = PhotoUtils.reverseImage(bit, 1, -1);
                break;
            case R.id.fanTestLeftRight:
                // 在原图像的基础上水平翻转
                bit = PhotoUtils.reverseImage(bit, -1, 1);
                break;
            default:
                break;
        }
        // Reloads the preview from the in-memory bitmap after every tap, including taps that reach
        // the default case.
        Glide.with(MyApplication.context).load(bit).thumbnail(0.5f).apply(options).into(pictureShow);
    }

    /**
     * Leaves both fields null; it runs at destroy, as the image view may still draw bit until then.
     * bit may be the same object as srcBitmap.
     */
    private void recycle() {
        if (srcBitmap != null) {
            srcBitmap.recycle();
            srcBitmap = null;
        }
        if (bit != null) {
            bit.recycle();
            bit = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // recycle() runs only after the superclass teardown has finished.
        recycle();
    }
}
