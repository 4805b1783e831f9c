/*
 * Shows one video chosen from a list passed in the launching Intent, and lets the user play it, go
 * fullscreen and browse the rest of the list. initView reads the "video" list and the "position"
 * index, sorts the list, prepares the player with the selected item's material content, and fills
 * the list, title and play count from that same item. When the app-wide VIP switch is on, the
 * membership type decides among three outcomes: playback starts, loadAD runs, or the screen hands
 * off to login or recharge and finishes. The player is released both on back and on destroy.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.adapter.HVideoDiversityRecyclerAdapter;
import com.lanrilia.hand_drawn_two.bean.BaseBean;
import com.lanrilia.hand_drawn_two.bean.JsonAllBean;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.mine.activity.OtherLoginActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.RechargeVipActivity;
import com.lanrilia.hand_drawn_two.utils.Csj;
import com.lanrilia.hand_drawn_two.utils.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Collections;
import java.util.Comparator;

/**
 * 视频文件详情界面
 *
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.rv_video_diversity)
    RecyclerView video_diversity;
    @BindView(R.id.detial_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.video_title)
    TextView video_title;
    @BindView(R.id.video_playcount)
    TextView video_playcount;
    @BindView(R.id.tv_video_diversity)
    TextView tv_video_diversity;
    /**
     * Read from the "video" extra. It must be present, and its data list must contain index
     * position, because every item lookup below indexes it directly.
     */
    BaseBean videoData;
    /**
     * Defaults to 0 when the extra is absent. It is applied after sorting, so it picks from the
     * sorted order.
     */
    int position;

    @Override

    public void initView() {
        StatusBarUtil.setLightStatusBar(VideoActivity.this, false);

        videoData = (BaseBean) getIntent().getSerializableExtra("video");
        position = getIntent().getIntExtra("position", 0);
        if (getIntent().hasExtra("diversity")) {
            tv_video_diversity.setText(getIntent().getStringExtra("diversity"));
        }

        // 排序
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Collections.sort is stable, so items with equal sort numbers keep their delivered
            // order. Below API 24 the list stays as delivered, and position indexes that order
            // instead.
            Collections.sort(videoData.getData(), Comparator.comparing(JsonAllBean::getSortNum));
        }

        // 设置全屏
        detailPlayer.setAutoFullWithSize(true);
        detailPlayer.getFullscreenButton().setOnClickListener((View v) ->
                detailPlayer.startWindowFullscreen(VideoActivity.this, false, true)
        );
        ImageView backButton = detailPlayer.getBackButton();
        // Routing through onBackPressed means a tap first leaves fullscreen before it closes the
        // screen.
        backButton.setOnClickListener((View v) -> onBackPressed());
        // The cast requires the back button's parent to be a LinearLayout. setMargins takes
        // pixels, so the 25 is not scaled by density.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) backButton.getLayoutParams();
        layoutParams.setMargins(0, 25, 0, 0);
        backButton.setLayoutParams(layoutParams);

        // Only prepares the source. Nothing plays until startPlayLogic runs in initVideo.
        detailPlayer.setUp(videoData.getData().get(position).getMaterialContent(), false, null);

        // 显示视频列表
        video_diversity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        video_diversity.setAdapter(new HVideoDiversityRecyclerAdapter(this, videoData.getData(), position));
        video_diversity.scrollToPosition(position);
        video_title.setText(videoData.getData().get(position).getMaterialName());
        video_playcount.setText(videoData.getData().get(position).getMaterialClickVolume());

        // 是否开启了VIP支付
        if (MyApplication.openVip == 1) {
            // When openVip is not 1, this block is skipped and playback is not started here. A
            // member type other than 0, 1 or 2 also leaves the player prepared but idle.
            int memberType = MyApplication.checkMember();
            switch (memberType) {
                case 0:
                    // 直接播放
                    initVideo();
                    break;
                case 1:
                    // 第一个视频加载广告, 其余跳转登录
                    if (position == 0) {
                        // For types 1 and 2, only the item at index 0 is allowed to stay; any
                        // other index leaves this screen.
                        loadAD();
                    } else {
                        startActivity(new Intent(VideoActivity.this, OtherLoginActivity.class));
                        // Finishing right after startActivity removes this screen from the back
                        // stack, so leaving the login screen does not return here.
                        finish();
                    }
                    break;
                case 2:
                    // 第一个视频加载广告, 其余跳转会员中心
                    if (position == 0) {
                        loadAD();
                    } else {
                        startActivity(new Intent(VideoActivity.this, RechargeVipActivity.class));
                        finish();
                    }
                    break;
            }
        }

    }

    private void initVideo() {
        detailPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            // A true result means fullscreen was exited, so the activity stays open on this press.
            return;
        }
        detailPlayer.release();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Also covers destruction without a back press; after a back press release runs on both
        // paths.
        detailPlayer.release();
        super.onDestroy();
    }

    @Override
    public void initPresenter() {

    }

    private void loadAD() {
        new Csj().cp(this);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound in VideoActivity_ViewBinding, because those
        // lookups are required.
        return R.layout.activity_video;
    }
}
