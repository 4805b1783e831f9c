/*
 * Lets the user change the saturation, brightness and contrast of the image named by the "file"
 * extra, preview each change and save an edited copy. Three tab handlers switch which one of the
 * three SeekBars is visible. Releasing a bar passes its value to PhotoEnhance, renders a new
 * bitmap into bit and shows it through Glide. Saving writes either bit or the unedited original
 * next to the source file with a timestamp in its name, then opens SaveGifActivity with that path
 * and finishes.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jarlen.photoedit.enhance.PhotoEnhance;
import cn.jarlen.photoedit.utils.FileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.utils.StatusBarUtil;
import com.lanrilia.hand_drawn_two.widget.DialogUtil;

public class PhotoColorActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    private ImageView pictureShow;
    private ImageButton cancelBtn;
    private ImageButton okBtn;

    private SeekBar saturationSeekBar;
    private SeekBar brightnessSeekBar;
    private SeekBar contrastSeekBar;
    /**
     * Built in initView from bitmapSrc; it keeps the three settings and renders each edit.
     */
    private PhotoEnhance pe;
    private Bitmap bitmapSrc;
    private String imgPath;

    @BindView(R.id.tv_activity_photo_color_number)
    TextView tvNumber;
    @BindView(R.id.tv_activity_duibi)
    TextView tvDuibi;
    @BindView(R.id.iv_activity_duibi)
    ImageView ivDuibi;
    @BindView(R.id.iv_activity_light)
    ImageView ivLight;
    @BindView(R.id.tv_activity_light)
    TextView tvLight;
    @BindView(R.id.iv_activity_baohe)
    ImageView ivBaohe;
    @BindView(R.id.tv_activity_baohe)
    TextView tvBaohe;

    /**
     * Glide skips its memory cache for these loads and shows alpha_color while loading or on
     * error, fitting the image inside the view.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(true)
            .dontAnimate()
            .error(R.color.alpha_color)
            .placeholder(R.color.alpha_color)
            .centerInside();

    /**
     * Last progress reported by any bar; onStopTrackingTouch applies it to the bar that was
     * released.
     */
    private int pregress = 0;
    /**
     * Latest rendered result. It stays null until a bar is released, and clickSave uses that to
     * choose between it and bitmapSrc.
     */
    private Bitmap bit = null;

    /**
     * Each of the three tab handlers colours its own label #FF754E with the pressed icon, resets
     * the other two to white with normal icons, and shows only its own bar. This one shows
     * contrastSeekBar.
     */
    @OnClick(R.id.ll_activity_duibi)
    public void clickDuibi() {
        tvDuibi.setTextColor(Color.parseColor("#FF754E"));
        tvLight.setTextColor(Color.parseColor("#ffffff"));
        tvBaohe.setTextColor(Color.parseColor("#ffffff"));

        ivDuibi.setImageResource(R.drawable.icon_duibi_press);
        ivLight.setImageResource(R.drawable.icon_light_normal);
        ivBaohe.setImageResource(R.drawable.icon_baohe_normal);

        saturationSeekBar.setVisibility(View.GONE);
        brightnessSeekBar.setVisibility(View.GONE);
        contrastSeekBar.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ll_activity_light)
    public void clickLight() {
        tvDuibi.setTextColor(Color.parseColor("#ffffff"));
        tvLight.setTextColor(Color.parseColor("#FF754E"));
        tvBaohe.setTextColor(Color.parseColor("#ffffff"));

        ivDuibi.setImageResource(R.drawable.icon_duibi_normal);
        ivLight.setImageResource(R.drawable.icon_light_press);
        ivBaohe.setImageResource(R.drawable.icon_baohe_normal);

        saturationSeekBar.setVisibility(View.GONE);
        brightnessSeekBar.setVisibility(View.VISIBLE);
        contrastSeekBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_activity_baohe)
    public void clickBaohe() {
        tvDuibi.setTextColor(Color.parseColor("#ffffff"));
        tvLight.setTextColor(Color.parseColor("#ffffff"));
        tvBaohe.setTextColor(Color.parseColor("#FF754E"));

        ivDuibi.setImageResource(R.drawable.icon_duibi_normal);
        ivLight.setImageResource(R.drawable.icon_light_normal);
        ivBaohe.setImageResource(R.drawable.icon_baohe_press);

        saturationSeekBar.setVisibility(View.VISIBLE);
        brightnessSeekBar.setVisibility(View.GONE);
        contrastSeekBar.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.common_bg);
    }

    @OnClick(R.id.iv_activity_finish)
    public void clickBack() {
        // dialog is effectively final, so both button listeners can capture it. Cancel only closes
        // it; confirm closes it and also finishes the activity.
        Dialog dialog = DialogUtil.showBackConfirm(this);
        dialog.show();
        TextView tvClose = dialog.findViewById(R.id.tv_dialog_main_first_like_tip_cancel);
        TextView tvGo = dialog.findViewById(R.id.tv_dialog_main_first_like_tip_confirm);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });

        tvGo.setOnClickListener(new View.OnClickListener() {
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

        // An edit exists: bit is saved at quality 100, and SaveGifActivity opens with the new path
        // 600 ms later through a Handler on this thread.
        if (bit != null) {
            // The timestamp goes before the last "." only, e.g. "/a/b.jpg" at 123 becomes "/a/b123.jpg".
            String timePath = imgPath.replaceFirst("\\.(?=[^.]*$)", System.currentTimeMillis() + ".");
            FileUtils.writeImage(bit, timePath, 100);

            new Handler().postDelayed(new Runnable(){

                @Override

                public void run() {
                    Intent intent = new Intent(PhotoColorActivity.this, SaveGifActivity.class);
                    intent.putExtra("file", timePath);
                    startActivity(intent);
                    finish();
                }

            }, 600);
        } else {

            // No edit yet: the decoded original is written as the copy and the next screen opens
            // straight away.
            String timePath = imgPath.replaceFirst("\\.(?=[^.]*$)", System.currentTimeMillis() + ".");
            FileUtils.writeImage(bitmapSrc, timePath, 100);

            Intent intent = new Intent(PhotoColorActivity.this, SaveGifActivity.class);
            intent.putExtra("file", timePath);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        imgPath = intent.getStringExtra("file");
        // Decoded once at full size. PhotoEnhance and the no-edit save both use this bitmap, while
        // the first preview loads from the path through Glide.
        bitmapSrc = BitmapFactory.decodeFile(imgPath);

        pictureShow = findViewById(R.id.enhancePicture);

        saturationSeekBar = findViewById(R.id.saturation);
        // Each bar spans 0 to 255; the 128 set here is replaced by 100 further down.
        saturationSeekBar.setMax(255);
        saturationSeekBar.setProgress(128);
        saturationSeekBar.setOnSeekBarChangeListener(this);

        brightnessSeekBar = findViewById(R.id.brightness);
        brightnessSeekBar.setMax(255);
        brightnessSeekBar.setProgress(128);
        brightnessSeekBar.setOnSeekBarChangeListener(this);

        contrastSeekBar = findViewById(R.id.contrast);
        contrastSeekBar.setMax(255);
        contrastSeekBar.setProgress(128);
        contrastSeekBar.setOnSeekBarChangeListener(this);

        saturationSeekBar.setVisibility(View.GONE);
        brightnessSeekBar.setVisibility(View.VISIBLE);
        contrastSeekBar.setVisibility(View.GONE);

        Glide.with(MyApplication.context).load(imgPath).thumbnail(0.5f).apply(options).into(pictureShow);

        // The listeners are already attached, so these calls report 100 through onProgressChanged
        // and tvNumber starts at 0.
        saturationSeekBar.setProgress(100);
        brightnessSeekBar.setProgress(100);
        contrastSeekBar.setProgress(100);
        pe = new PhotoEnhance(bitmapSrc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_combin;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        pregress = progress;
        // Shown as progress minus 100, so 100 reads 0, 255 reads 155 and 0 reads -100.
        tvNumber.setText(""+(pregress-100));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // 0: saturation, 1: brightness, 2: contrast
        int type = 0;
        // Only the released bar's setting is updated. type tells handleImage which of the
        // three to apply.
        switch (seekBar.getId()) {
            case R.id.saturation:
                pe.setSaturation(pregress);
                type = 0;
                break;

            case R.id.brightness:
                pe.setBrightness(pregress);
                type = 1;
                break;

            case R.id.contrast:
                pe.setContrast(pregress);
                type = 2;
                break;
        }
        // Renders a new bitmap from the current settings and loads it as the preview; bit is
        // replaced on every release.
        bit = pe.handleImage(type);
        Glide.with(MyApplication.context).load(bit).thumbnail(0.5f).apply(options).into(pictureShow);
    }

    /**
     * Null checks make repeat calls harmless. Runs at destroy, as the image view may still draw
     * the edited bitmap until then.
     */
    private void recycle() {
        if (this.bitmapSrc != null) {
            this.bitmapSrc.recycle();
            this.bitmapSrc = null;
        }
        if (this.bit != null) {
            this.bit.recycle();
            this.bit = null;
        }
    }

    @Override
    protected void onDestroy() {
        // super runs first, then both bitmaps are recycled.
        super.onDestroy();
        recycle();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
