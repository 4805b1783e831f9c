/*
 * Lets the user crop an image file passed in the "file" extra and then hands the crop on to
 * SaveGifActivity. initView decodes the file into the CropImageView and starts with a free-ratio
 * frame. Seven option rows, wired through click bindings, switch the view between free and fixed
 * aspect ratios and highlight the chosen row. clickSave writes the cropped bitmap to a new path
 * beside the source and, after a short delay, opens SaveGifActivity with that path and closes this
 * screen. clickSave reads mPath and both save methods read cropImage, and both fields are set in
 * initView.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jarlen.photoedit.crop.CropImageView;
import cn.jarlen.photoedit.utils.FileUtils;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.utils.StatusBarUtil;
import com.lanrilia.hand_drawn_two.widget.DialogUtil;

public class PhotoCutActivity extends BaseActivity {


    /**
     * Source image path from the "file" extra. It stays null until initView runs, and clickSave
     * derives its output name from it.
     */
    private String mPath = null;
    /**
     * Crop widget looked up in initView. Every ratio handler and both save methods work through
     * it.
     */
    private CropImageView cropImage;
    private ImageButton cancleBtn;
    private ImageButton okBtn;

    /**
     * Each option row has a label and an icon. Every click handler below recolours all seven
     * pairs, so only the chosen row shows #FF754E and its press icon. Adding a row means updating
     * every handler.
     */
    @BindView(R.id.tv_activity_cut_one)
    TextView tvOne;
    @BindView(R.id.iv_activity_cut_one)
    ImageView ivOne;
    @BindView(R.id.tv_activity_cut_two)
    TextView tvTwo;
    @BindView(R.id.iv_activity_cut_two)
    ImageView ivTwo;
    @BindView(R.id.tv_activity_cut_three)
    TextView tvThree;
    @BindView(R.id.iv_activity_cut_three)
    ImageView ivThree;
    @BindView(R.id.tv_activity_cut_four)
    TextView tvFour;
    @BindView(R.id.iv_activity_cut_four)
    ImageView ivFour;
    @BindView(R.id.tv_activity_cut_five)
    TextView tvFive;
    @BindView(R.id.iv_activity_cut_five)
    ImageView ivFive;
    @BindView(R.id.tv_activity_cut_six)
    TextView tvSix;
    @BindView(R.id.iv_activity_cut_six)
    ImageView ivSix;
    @BindView(R.id.tv_activity_cut_seven)
    TextView tvSeven;
    @BindView(R.id.iv_activity_cut_seven)
    ImageView ivSeven;

    @Override
    public void initPresenter() {
        // Only sets the status bar mode with the common background colour; no presenter is created
        // here.
        StatusBarUtil.setStatusBarMode(this, true, R.color.common_bg);
    }

    @OnClick(R.id.iv_activity_finish)
    public void clickBack() {
        // Asks for confirmation before leaving. The cancel and confirm texts are looked up on the
        // dialog, not on this activity's layout.
        final Dialog dialog = DialogUtil.showBackConfirm(PhotoCutActivity.this);
        dialog.show();
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_main_first_like_tip_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_dialog_main_first_like_tip_confirm);
        tvCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
        // Confirm dismisses the dialog first and then finishes the activity. Cancel only dismisses
        // it, so the crop screen stays open.
        tvConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (dialog != null) {
                    dialog.cancel();
                }
                PhotoCutActivity.this.finish();
            }
        });
    }

    @OnClick(R.id.iv_activity_save)
    public void clickSave() {
        // An exception from here on, such as a null mPath reaching lastIndexOf or a failure while
        // cropping or writing, is caught and only shows a long toast. Nothing is navigated in that
        // case.
        try {
            // insert a timestamp before the file extension only, not into directory names
            int dotIndex = mPath.lastIndexOf(".");
            // Example: mPath "/sdcard/pic.png" with millis 1234 gives "/sdcard/pic1234.png". A
            // path without any dot gets no timestamp, so the write then targets mPath itself.
            final String replacePath = dotIndex < 0 ? mPath
                    : mPath.substring(0, dotIndex) + System.currentTimeMillis() + mPath.substring(dotIndex);
            // The cropped bitmap is written at quality 100. The source file is only touched when
            // the path had no dot.
            FileUtils.writeImage(cropImage.getCroppedImage(), replacePath, 100);
            //跳转到保存合成gif页面
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Intent intent = new Intent(PhotoCutActivity.this, SaveGifActivity.class);
                    // SaveGifActivity receives the new file under the same "file" key that this
                    // screen reads in initView.
                    intent.putExtra("file", replacePath);
                    startActivity(intent);
                    // Finishing removes this crop screen from the back stack, so going back from
                    // SaveGifActivity does not return here.
                    finish();
                }
            }, 600);
        } catch (Exception e) {
            ToastUitl.showLong("图片获取失败，请清空缓存后重试");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_cut;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Null if the launching intent carries no "file" extra. The same value later feeds the
        // name built in clickSave.
        mPath = intent.getStringExtra("file");
        Bitmap bitmap = BitmapFactory.decodeFile(mPath);
        cropImage = findViewById(R.id.cropmageView);

        Bitmap b=BitmapFactory.decodeResource(getResources(), R.drawable.crop_button);
        //画框工具
        cropImage.setCropOverlayCornerBitmap(b);
        //设置要裁剪的图片
        cropImage.setImageBitmap(bitmap);
        //设置围栏形状
        cropImage.setGuidelines(1);
        //设置自由裁剪还是按比例裁剪
        cropImage.setFixedAspectRatio(false);
    }

    @OnClick(R.id.ll_activity_cut_one)
    public void clickCutFree() {
        // Free cropping only turns off the fixed ratio; the rest moves the highlight to row one.
        cropImage.setFixedAspectRatio(false);
        tvOne.setTextColor(Color.parseColor("#FF754E"));
        ivOne.setImageResource(R.drawable.icon_cut_one_press);
        tvTwo.setTextColor(Color.WHITE);
        ivTwo.setImageResource(R.drawable.icon_cut_two_normal);
        tvThree.setTextColor(Color.WHITE);
        ivThree.setImageResource(R.drawable.icon_cut_three_normal);
        tvFour.setTextColor(Color.WHITE);
        ivFour.setImageResource(R.drawable.icon_cut_four_normal);
        tvFive.setTextColor(Color.WHITE);
        ivFive.setImageResource(R.drawable.icon_cut_five_normal);
        tvSix.setTextColor(Color.WHITE);
        ivSix.setImageResource(R.drawable.icon_cut_six_normal);
        tvSeven.setTextColor(Color.WHITE);
        ivSeven.setImageResource(R.drawable.icon_cut_seven_normal);
    }

    @OnClick(R.id.ll_activity_cut_two)
    public void clickCutRe() {
        // Applies the same unfixed ratio as clickCutFree and differs only in highlighting row two.
        cropImage.setFixedAspectRatio(false);
        tvOne.setTextColor(Color.WHITE);
        ivOne.setImageResource(R.drawable.icon_cut_one_normal);
        tvTwo.setTextColor(Color.parseColor("#FF754E"));
        ivTwo.setImageResource(R.drawable.icon_cut_two_press);
        tvThree.setTextColor(Color.WHITE);
        ivThree.setImageResource(R.drawable.icon_cut_three_normal);
        tvFour.setTextColor(Color.WHITE);
        ivFour.setImageResource(R.drawable.icon_cut_four_normal);
        tvFive.setTextColor(Color.WHITE);
        ivFive.setImageResource(R.drawable.icon_cut_five_normal);
        tvSix.setTextColor(Color.WHITE);
        ivSix.setImageResource(R.drawable.icon_cut_six_normal);
        tvSeven.setTextColor(Color.WHITE);
        ivSeven.setImageResource(R.drawable.icon_cut_seven_normal);
    }

    @OnClick(R.id.ll_activity_cut_three)
    public void clickCut1_1() {
        // The fixed ratio is switched on and then given equal parts, 10 and 10, which makes the
        // frame square.
        cropImage.setFixedAspectRatio(true);
        cropImage.setAspectRatio(10, 10);
        tvOne.setTextColor(Color.WHITE);
        ivOne.setImageResource(R.drawable.icon_cut_one_normal);
        tvTwo.setTextColor(Color.WHITE);
        ivTwo.setImageResource(R.drawable.icon_cut_two_normal);
        tvThree.setTextColor(Color.parseColor("#FF754E"));
        ivThree.setImageResource(R.drawable.icon_cut_three_press);
        tvFour.setTextColor(Color.WHITE);
        ivFour.setImageResource(R.drawable.icon_cut_four_normal);
        tvFive.setTextColor(Color.WHITE);
        ivFive.setImageResource(R.drawable.icon_cut_five_normal);
        tvSix.setTextColor(Color.WHITE);
        ivSix.setImageResource(R.drawable.icon_cut_six_normal);
        tvSeven.setTextColor(Color.WHITE);
        ivSeven.setImageResource(R.drawable.icon_cut_seven_normal);
    }

    @OnClick(R.id.ll_activity_cut_four)
    public void clickCut4_3() {
        cropImage.setFixedAspectRatio(true);
        // 40 by 30 reduces to 4:3, a frame wider than it is tall; clickCut3_4 swaps the two for
        // portrait.
        cropImage.setAspectRatio(40, 30);
        tvOne.setTextColor(Color.WHITE);
        ivOne.setImageResource(R.drawable.icon_cut_one_normal);
        tvTwo.setTextColor(Color.WHITE);
        ivTwo.setImageResource(R.drawable.icon_cut_two_normal);
        tvThree.setTextColor(Color.WHITE);
        ivThree.setImageResource(R.drawable.icon_cut_three_normal);
        tvFour.setTextColor(Color.parseColor("#FF754E"));
        ivFour.setImageResource(R.drawable.icon_cut_four_press);
        tvFive.setTextColor(Color.WHITE);
        ivFive.setImageResource(R.drawable.icon_cut_five_normal);
        tvSix.setTextColor(Color.WHITE);
        ivSix.setImageResource(R.drawable.icon_cut_six_normal);
        tvSeven.setTextColor(Color.WHITE);
        ivSeven.setImageResource(R.drawable.icon_cut_seven_normal);
    }

    @OnClick(R.id.ll_activity_cut_five)
    public void clickCut3_4() {
        cropImage.setFixedAspectRatio(true);
        cropImage.setAspectRatio(30, 40);
        tvOne.setTextColor(Color.WHITE);
        ivOne.setImageResource(R.drawable.icon_cut_one_normal);
        tvTwo.setTextColor(Color.WHITE);
        ivTwo.setImageResource(R.drawable.icon_cut_two_normal);
        tvThree.setTextColor(Color.WHITE);
        ivThree.setImageResource(R.drawable.icon_cut_three_normal);
        tvFour.setTextColor(Color.WHITE);
        ivFour.setImageResource(R.drawable.icon_cut_four_normal);
        tvFive.setTextColor(Color.parseColor("#FF754E"));
        ivFive.setImageResource(R.drawable.icon_cut_five_press);
        tvSix.setTextColor(Color.WHITE);
        ivSix.setImageResource(R.drawable.icon_cut_six_normal);
        tvSeven.setTextColor(Color.WHITE);
        ivSeven.setImageResource(R.drawable.icon_cut_seven_normal);
    }

    @OnClick(R.id.ll_activity_cut_six)
    public void clickCut16_9() {
        cropImage.setFixedAspectRatio(true);
        // 160 by 90 reduces to 16:9; clickCut9_16 uses the swapped 90 by 160.
        cropImage.setAspectRatio(160, 90);
        tvOne.setTextColor(Color.WHITE);
        ivOne.setImageResource(R.drawable.icon_cut_one_normal);
        tvTwo.setTextColor(Color.WHITE);
        ivTwo.setImageResource(R.drawable.icon_cut_two_normal);
        tvThree.setTextColor(Color.WHITE);
        ivThree.setImageResource(R.drawable.icon_cut_three_normal);
        tvFour.setTextColor(Color.WHITE);
        ivFour.setImageResource(R.drawable.icon_cut_four_normal);
        tvFive.setTextColor(Color.WHITE);
        ivFive.setImageResource(R.drawable.icon_cut_five_normal);
        tvSix.setTextColor(Color.parseColor("#FF754E"));
        ivSix.setImageResource(R.drawable.icon_cut_six_press);
        tvSeven.setTextColor(Color.WHITE);
        ivSeven.setImageResource(R.drawable.icon_cut_seven_normal);
    }

    @OnClick(R.id.ll_activity_cut_seven)
    public void clickCut9_16() {
        cropImage.setFixedAspectRatio(true);
        cropImage.setAspectRatio(90, 160);
        tvOne.setTextColor(Color.WHITE);
        ivOne.setImageResource(R.drawable.icon_cut_one_normal);
        tvTwo.setTextColor(Color.WHITE);
        ivTwo.setImageResource(R.drawable.icon_cut_two_normal);
        tvThree.setTextColor(Color.WHITE);
        ivThree.setImageResource(R.drawable.icon_cut_three_normal);
        tvFour.setTextColor(Color.WHITE);
        ivFour.setImageResource(R.drawable.icon_cut_four_normal);
        tvFive.setTextColor(Color.WHITE);
        ivFive.setImageResource(R.drawable.icon_cut_five_normal);
        tvSix.setTextColor(Color.WHITE);
        ivSix.setImageResource(R.drawable.icon_cut_six_normal);
        tvSeven.setTextColor(Color.parseColor("#FF754E"));
        ivSeven.setImageResource(R.drawable.icon_cut_seven_press);
    }

    /**
     * Crops the current frame, reports its pixel size in a short toast, then stores it through
     * FileUtils.saveBitmapToCamera under the name crop.jpg. The toast appears before the save
     * runs. Unlike clickSave, this method catches no exceptions and does not leave the screen.
     */
    public void saveBitmap() {
        Bitmap bitmap = cropImage.getCroppedImage();
        Toast.makeText(this, "已保存到相册；剪切大小为 " + bitmap.getWidth() + " x " + bitmap.getHeight(),
                Toast.LENGTH_SHORT).show();
        FileUtils.saveBitmapToCamera(this, bitmap, "crop.jpg");
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
