/*
 * Decodes the picture once into bitmapSrc, shows it with Glide, and lets each effect button run
 * applyEffect, which filters a fresh copy into bit, recolors the labels and shows the result.
 * clickSave then writes whichever bitmap is current beside the source and hands over to
 * SaveGifActivity. The back arrow asks for confirmation first, so an unsaved effect is only lost
 * after the user agrees.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import cn.jarlen.photoedit.filters.PhotoFilter;
import cn.jarlen.photoedit.utils.FileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.utils.StatusBarUtil;
import com.lanrilia.hand_drawn_two.widget.DialogUtil;

/**
 * Puts one of eight effects on the image passed as "file"; save writes the result to a new file
 * and opens SaveGifActivity with its path, also under "file".
 */
public class PhotoEffectActivity extends BaseActivity {

    /**
     * Labels in the order of the eight effect rows; applyEffect highlights index effect - 1, so a
     * filter constant whose value isn't its label index plus one lights the wrong label or none.
     */
    private static final int[] LABEL_IDS = {R.id.tv_item_effect_one, R.id.tv_item_effect_two,
            R.id.tv_item_effect_three, R.id.tv_item_effect_four, R.id.tv_item_effect_five,
            R.id.tv_item_effect_six, R.id.tv_item_effect_seven, R.id.tv_item_effect_eight};

    private ImageView pictureShow;
    private String imgPath;
    private Bitmap bitmapSrc;
    /** The picture with the chosen effect; null until one is chosen, then save writes the original. */
    private Bitmap bit;

    /**
     * Used by both image loads: the memory cache is skipped, the picture fits inside the view
     * uncropped, and alpha_color fills the view while loading or on error.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(true)
            .dontAnimate()
            .error(R.color.alpha_color)
            .placeholder(R.color.alpha_color)
            .centerInside();

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_effect;
    }

    @Override
    public void initPresenter() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.common_bg);
    }

    @Override
    public void initView() {
        imgPath = getIntent().getStringExtra("file");
        // Every effect is run on this decoded copy; the Glide load below reads the file separately
        // for display.
        bitmapSrc = BitmapFactory.decodeFile(imgPath);
        pictureShow = findViewById(R.id.iv_activity_photo_effect_picture);
        Glide.with(MyApplication.context).load(imgPath).thumbnail(0.5f).apply(options).into(pictureShow);
    }

    @OnClick(R.id.iv_activity_finish)
    public void clickBack() {
        // Cancel only closes the dialog; confirm closes it and then finishes, so nothing is saved
        // on the way out.
        final Dialog dialog = DialogUtil.showBackConfirm(this);
        dialog.show();
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_main_first_like_tip_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_dialog_main_first_like_tip_confirm);
        tvCancel.setOnClickListener(v -> dialog.cancel());
        tvConfirm.setOnClickListener(v -> {
            dialog.cancel();
            finish();
        });
    }

    @OnClick(R.id.iv_activity_save)
    public void clickSave() {
        // "/x/pic.jpg" becomes "/x/pic<millis>.jpg", so the source file is kept
        int dotIndex = imgPath.lastIndexOf(".");
        String path = dotIndex < 0 ? imgPath + System.currentTimeMillis()
                : imgPath.substring(0, dotIndex) + System.currentTimeMillis() + imgPath.substring(dotIndex);
        // Written at quality 100; the new path, not imgPath, is what SaveGifActivity receives.
        FileUtils.writeImage(bit != null ? bit : bitmapSrc, path, 100);
        Intent intent = new Intent(this, SaveGifActivity.class);
        intent.putExtra("file", path);
        startActivity(intent);
        // Finishing here means back from SaveGifActivity skips this screen.
        finish();
    }

    /**
     * The eight row handlers differ only in the filter constant they pass.
     */
    @OnClick(R.id.rl_item_effect_one)
    public void clickEffectOne() {
        applyEffect(PhotoFilter.GREY);
    }

    @OnClick(R.id.rl_item_effect_two)
    public void clickEffectTwo() {
        applyEffect(PhotoFilter.OLD);
    }

    @OnClick(R.id.rl_item_effect_three)
    public void clickEffectThree() {
        applyEffect(PhotoFilter.NEGATIVE);
    }

    @OnClick(R.id.rl_item_effect_four)
    public void clickEffectFour() {
        applyEffect(PhotoFilter.WARM);
    }

    @OnClick(R.id.rl_item_effect_five)
    public void clickEffectFive() {
        applyEffect(PhotoFilter.COOL);
    }

    @OnClick(R.id.rl_item_effect_six)
    public void clickEffectSix() {
        applyEffect(PhotoFilter.SKETCH);
    }

    @OnClick(R.id.rl_item_effect_seven)
    public void clickEffectSeven() {
        applyEffect(PhotoFilter.EMBOSS);
    }

    @OnClick(R.id.rl_item_effect_eight)
    public void clickEffectEight() {
        applyEffect(PhotoFilter.MOSAIC);
    }

    /** Effects do not stack: each one starts from the original picture. */
    private void applyEffect(int effect) {
        // Any earlier effect in bit is dropped, so choosing grey and then old gives just old, not
        // both.
        bit = PhotoFilter.filter(bitmapSrc, effect);
        for (int i = 0; i < LABEL_IDS.length; i++) {
            TextView label = findViewById(LABEL_IDS[i]);
            // The chosen label turns orange and the other seven white.
            label.setTextColor(i == effect - 1 ? Color.parseColor("#FF754E") : Color.WHITE);
        }
        Glide.with(MyApplication.context).load(bit).thumbnail(0.5f).apply(options).into(pictureShow);
    }
}
