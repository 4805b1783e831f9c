/*
 * Shows the image at the path given in the "file" extra, registers that file with the media
 * scanner on open, and offers share, rename and delete. playUrl is the one piece of state. A
 * successful rename replaces it, so later share, rename and delete act on the renamed file. Delete
 * removes the file and closes the screen. Dialogs from DialogUtil back rename and delete, and
 * their cancel and confirm text views get listeners here.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.utils.FileUtils;
import com.lanrilia.hand_drawn_two.utils.StatusBarUtil;
import com.lanrilia.hand_drawn_two.utils.share.Share2;
import com.lanrilia.hand_drawn_two.widget.DialogUtil;

import java.io.File;

/**
 * 保存gif页面
 */
public class SaveGifActivity extends BaseActivity {

    /**
     * Path of the displayed file; set in initView and replaced after a successful rename.
     */
    private String playUrl = "";

    @BindView(R.id.iv_nice_video_player)
    ImageView imageView;

    /**
     * skipMemoryCache stops Glide from serving this image from its memory cache. The alpha color
     * shows while loading and on error.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(true)
            .dontAnimate()
            .error(R.color.alpha_color)
            .placeholder(R.color.alpha_color);

    @Override
    public int getLayoutId() {
        return R.layout.activity_save_gif;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.main_top);
        // Read before galleryAddPic and initPlayer, which both use it.
        playUrl = getIntent().getStringExtra("file");
        galleryAddPic(playUrl);
        initPlayer();
    }

    private void galleryAddPic(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    private void initPlayer() {
        // The application context ties the load to the app's lifecycle rather than this
        // activity's; thumbnail(0.5f) shows a half-size version first.
        Glide.with(MyApplication.context)
                .load(playUrl)
                .thumbnail(0.5f)
                .apply(options)
                .into(imageView);
    }

    @OnClick(R.id.iv_error_close)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.ll_activity_save_success)
    public void clickSaveSuccess() {
        // Only shows a toast; the file was written before this screen opened.
        ToastUitl.showLong("保存成功");
    }

    @OnClick(R.id.ll_activity_save_video_share)
    public void clickShare() {
        // The authority is the package name plus ".fileprovider". getUriForFile throws
        // IllegalArgumentException if no provider with that authority covers the file. The
        // receiving app gets a content URI rather than a file path.
        Uri uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(playUrl));
        new Share2.Builder(this)
                .setContentType("image/*")
                .setShareFileUri(uriForFile)
                .build()
                .shareBySystem();
    }

    @OnClick(R.id.ll_activity_save_video_rename)
    public void clickRename() {
        Dialog dialog = DialogUtil.showRename(this);
        dialog.show();
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_main_first_like_tip_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_dialog_main_first_like_tip_confirm);
        EditText etText = dialog.findViewById(R.id.et_dialog_save_voice_name);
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
                // Whitespace-only input shows a toast and returns, which leaves the dialog open.
                if (etText.getText().toString().trim().equals("")) {
                    ToastUitl.showShort(getResources().getString(R.string.dont_space));
                    return;
                }
                // The picture keeps its own extension. The rescan and later share or delete use the
                // new path, rebuilt from the old file's parent directory.
                String source = new File(playUrl).getName();
                // Example: playUrl "/a/b123.jpg" and input "cat" give name "cat.jpg". A source
                // name with no dot gets no extension, and the input is used untrimmed.
                String name = etText.getText().toString() + (source.contains(".") ? source.substring(source.lastIndexOf(".")) : "");
                if (FileUtils.rename(playUrl, name)) {
                    // Continuing the example, this gives "/a/cat.jpg".
                    File file = new File(new File(playUrl).getParent() + File.separator + name);
                    galleryAddPic(file.getPath());
                    playUrl = file.getPath();
                    ToastUitl.showShort(getResources().getString(R.string.delete_success));
                } else {
                    // On failure playUrl keeps the old path. The dialog closes in both cases.
                    ToastUitl.showShort(getResources().getString(R.string.delete_fail));
                }
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
    }

    @OnClick(R.id.ll_activity_save_video_delete)
    public void clickDelete() {
        Dialog dialog = DialogUtil.showDelete(this);
        dialog.show();
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_main_first_like_tip_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_dialog_main_first_like_tip_confirm);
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
                // The screen closes after confirm whether or not the delete succeeded.
                if (FileUtils.deleteFile(playUrl)) {
                    galleryAddPic(playUrl);
                    ToastUitl.showShort(getResources().getString(R.string.delete_success));
                } else {
                    ToastUitl.showShort(getResources().getString(R.string.delete_fail));
                }
                if (dialog != null) {
                    dialog.cancel();
                }
                finish();
            }
        });

    }

    /**
     * Both lifecycle overrides only delegate to BaseActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
