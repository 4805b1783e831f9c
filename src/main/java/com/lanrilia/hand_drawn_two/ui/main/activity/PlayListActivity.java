/*
 * Shows a screen that plays one video material at a time and lists related scenes and materials
 * beside it, acting as the view for an office presenter. initView reads intent extras, asks the
 * presenter for two lists keyed by the scene abbreviation held in type, and starts the player on
 * the incoming play URL. returnImageList fills the horizontal material strip and, when no play URL
 * is set, plays its first material, while returnOfficeBottomList fills the vertical scene list.
 * Tapping a scene swaps type and repeats both requests; tapping a material writes a history row
 * through the DAO session and restarts the player on it, with both taps gated on the login token
 * and membership held as static application state. A home-key watcher decides in onStop whether
 * the player is suspended or released, and a full-screen video ad is loaded for non-members when
 * ads are enabled.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseTextBean;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;
import com.lanrilia.hand_drawn_two.bean.OfficeDataBean;
import com.lanrilia.hand_drawn_two.database.greenDao.db.DaoSession;
import com.lanrilia.hand_drawn_two.global.AppConstant;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.global.TTAdManagerHolder;
import com.lanrilia.hand_drawn_two.ui.main.adapter.CollegeThreeAdapter;
import com.lanrilia.hand_drawn_two.ui.main.adapter.PlayCountHorizontalAdapter;
import com.lanrilia.hand_drawn_two.ui.main.contract.OfficeContract;
import com.lanrilia.hand_drawn_two.ui.main.model.OfficeModel;
import com.lanrilia.hand_drawn_two.ui.main.presenter.OfficePresenter;
import com.lanrilia.hand_drawn_two.ui.mine.activity.OtherLoginActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.RechargeVipActivity;
import com.lanrilia.hand_drawn_two.utils.StatusBarUtil;
import com.lanrilia.hand_drawn_two.utils.key.HomeKeyWatcher;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayListActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {

    private static final String TAG = "PlayListActivity";
    private String strMap;
    /**
     * Scene abbreviation sent as scenesAbbreviation in both presenter requests and stored as
     * typeTwo in each history row; replaced whenever a scene in the vertical list is tapped.
     */
    private String type;
    /**
     * Content URL of the material being played. initView turns a missing extra into an empty
     * string, and an empty value later tells returnImageList to select and play the first material
     * instead of matching one.
     */
    private String playUrl;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    @BindView(R.id.rv_activity_player)
    RecyclerView rvList;
    @BindView(R.id.rv_activity_player_rectangle)
    RecyclerView rvRectangle;

    private CollegeThreeAdapter mAdapter;
    private PlayCountHorizontalAdapter mAdapteRectangle;
    /**
     * Backing list of the vertical scene adapter; returnOfficeBottomList clears and refills this
     * same instance, because the adapter was built with this reference.
     */
    private List<OfficeDataBean> datas = new ArrayList<>();
    /**
     * Backing list of the horizontal material strip; every handler that changes it writes
     * questionLocationState 1 on the chosen entry and 0 on the rest before notifying the adapter.
     */
    private List<OfficeDataBean> datasRectangle = new ArrayList<>();
    private HomeKeyWatcher mHomeKeyWatcher;
    /**
     * Set by the home-key listener and cleared at setup and in onRestart; onStop reads it to
     * choose between suspending and releasing the player.
     */
    private boolean pressedHome;
    @BindView(R.id.tv_activity_play_list_chapter_one)
    TextView tvChapterOne;
    @BindView(R.id.tv_play_title)
    TextView tvTitle;
    @BindView(R.id.tv_play_list_total_collect)
    TextView tvCollect;
    @BindView(R.id.iv_activity_play_subject_file)
    ImageView ivFile;
    @BindView(R.id.btn_activity_play_subject_file)
    Button btnFile;
    /**
     * Courseware URL of the selected material, updated together with the courseware cover whenever
     * a material is chosen or a strip arrives.
     */
    private String downUrl;
    @BindView(R.id.rl_activity_play_subject_file)
    RelativeLayout rlFile;
    /**
     * Id of the selected material, updated at the same points as downUrl.
     */
    private int thisMaterialId;

    private String title;
    private String totalUser;
    private String imageUrl;
    private String collectCount;
    /**
     * Cleared when an ad object arrives and set once its video is cached; the cached callback
     * shows the ad only when this flag and the stored ad are both set.
     */
    private boolean mIsLoaded;

    /**
     * Glide options for the player's thumbnail: memory cache skipped, no animation, a color
     * placeholder and center crop.
     */
    RequestOptions options = new RequestOptions().skipMemoryCache(true).dontAnimate()
            .placeholder(R.color.alpha_color)
            .centerCrop();

    /**
     * Same settings as options, applied to the courseware cover shown in ivFile.
     */
    RequestOptions options1 = new RequestOptions().skipMemoryCache(true).dontAnimate()
            .placeholder(R.color.alpha_color)
            .centerCrop();

    /**
     * Highlights the chapter tab, shows the scene list and hides the courseware panel.
     */
    @OnClick(R.id.tv_activity_play_list_chapter_one)
    public void clickOne() {
        tvChapterOne.setTextColor(getResources().getColor(R.color.main_color));
        rvList.setVisibility(View.VISIBLE);
        rlFile.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_list;
    }

    @Override
    public void initPresenter() {
        // Hands this activity, as the contract view, and the model to the presenter, whose results
        // come back through the return callbacks below.
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // Every extra is optional; a null title or play URL is replaced by an empty string, so the
        // later playUrl.equals call in returnImageList cannot throw on null.
        type = getIntent().getStringExtra("type");
        playUrl = getIntent().getStringExtra("play_url");
        title = getIntent().getStringExtra("title");
        totalUser = getIntent().getStringExtra("total_user");
        imageUrl = getIntent().getStringExtra("image_url");
        collectCount = getIntent().getStringExtra("collect_count");
        // The learner-count label is set only when the extra is present; otherwise the layout's
        // own text stays.
        if (collectCount != null) {
            tvCollect.setText("最近在学：" + collectCount + "人");
        }
        if (title == null) {
            title = "";
        } else {
            tvTitle.setText(title);
        }
        if (playUrl == null) {
            playUrl = "";
        }
        // Without a type no list is requested, so both lists stay empty and only the incoming play
        // URL plays. The two maps hold identical keys but are separate objects, one per request.
        if (type != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode", AppConstant.APP_CODE);
            map.put("scenesAbbreviation", type);
            mPresenter.getImageList(map);
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("appCode", AppConstant.APP_CODE);
            map1.put("scenesAbbreviation", type);
            mPresenter.getOfficeBottomList(map1);
        }

        // The watcher is started here and in onRestart and stopped in onStop, so it listens only
        // between those calls.
        mHomeKeyWatcher = new HomeKeyWatcher(this);
        mHomeKeyWatcher.setOnHomePressedListener(new HomeKeyWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                pressedHome = true;
            }
        });
        pressedHome = false;
        mHomeKeyWatcher.startWatch();
        // The player is set up with the intent's URL before either list arrives; when playUrl is
        // empty, returnImageList later replaces it with the first material.
        initPlayer();
        initAdapter();

        // This check uses getVip alone, not isFullVip, so any member, whatever the member type,
        // skips the ad.
        if (MyApplication.getAdOpen() && !MyApplication.getVip()) {
            loadDialogAd();
        }
    }


    /**
     * True only for a member whose member type is not "04"; a member of that type goes through the
     * non-member branches of both tap handlers.
     */
    private boolean isFullVip() {
        //是vip 并且会员类型不是04
        return MyApplication.getVip() && !"04".equals(MyApplication.getMemberType());
    }

    /**
     * 获取资料库Adapter
     */
    private void initAdapter() {
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this);
        verticalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the datas reference, so refills must mutate that list rather than
        // assign a new one.
        mAdapter = new CollegeThreeAdapter(R.layout.item_more_word, datas, this);
        rvList.setAdapter(mAdapter);
        // Gate: a logged-in full member may open any scene; an empty token sends the user to
        // login; otherwise, with getOpenVip true, only position 0 is free. Example: logged-in
        // non-member, getOpenVip true, taps position 2, so the recharge screen opens; tapping
        // position 0 loads that scene.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (!MyApplication.access_token.equals("") && isFullVip()) {
                    // Clearing playUrl makes the next returnImageList select and play the new
                    // scene's first material.
                    type = datas.get(position).getScenesAbbreviation();
                    playUrl = "";
                    if (type != null) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("appCode", AppConstant.APP_CODE);
                        map.put("scenesAbbreviation", type);
                        mPresenter.getImageList(map);
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("appCode", AppConstant.APP_CODE);
                        map1.put("scenesAbbreviation", type);
                        mPresenter.getOfficeBottomList(map1);
                    }
                    // Marks the first entry of the current strip selected at once; the list itself
                    // is replaced when returnImageList answers.
                    for (int i = 0; i < datasRectangle.size(); i++) {
                        if (i == 0) {
                            datasRectangle.get(i).setQuestionLocationState(1);
                        } else {
                            datasRectangle.get(i).setQuestionLocationState(0);
                        }
                    }

                    // Redraws the strip so the reset selection shows while the new scene's list is
                    // requested.
                    mAdapteRectangle.notifyDataSetChanged();
                } else if (MyApplication.access_token.equals("")) {
                    startActivity(new Intent(PlayListActivity.this, OtherLoginActivity.class));
                } else {
                    // Reached only when the user is logged in and isFullVip is false. With
                    // getOpenVip false every position falls through to the same loading steps as
                    // the full-member branch.
                    if (MyApplication.getOpenVip() && position != 0) {
                        if (!isFullVip()) {
                            startActivity(new Intent(PlayListActivity.this, RechargeVipActivity.class));
                        }
                    } else {
                        // Same steps as the full-member branch above; a change to one branch needs
                        // the same change in the other.
                        type = datas.get(position).getScenesAbbreviation();
                        playUrl = "";
                        if (type != null) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("appCode", AppConstant.APP_CODE);
                            map.put("scenesAbbreviation", type);
                            mPresenter.getImageList(map);
                            HashMap<String, Object> map1 = new HashMap<>();
                            map1.put("appCode", AppConstant.APP_CODE);
                            map1.put("scenesAbbreviation", type);
                            mPresenter.getOfficeBottomList(map1);
                        }
                        for (int i = 0; i < datasRectangle.size(); i++) {
                            if (i == 0) {
                                datasRectangle.get(i).setQuestionLocationState(1);
                            } else {
                                datasRectangle.get(i).setQuestionLocationState(0);
                            }
                        }

                        mAdapteRectangle.notifyDataSetChanged();
                    }
                }

            }
        });


        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRectangle.setLayoutManager(horizontalLayoutManager);
        mAdapteRectangle = new PlayCountHorizontalAdapter(R.layout.item_play_count, datasRectangle, this);
        rvRectangle.setAdapter(mAdapteRectangle);
        // Material tap: same login and membership gate as the scene list, then marks the tapped
        // entry selected, writes a history row and restarts the player on that material's content
        // URL.
        mAdapteRectangle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!MyApplication.access_token.equals("") && isFullVip()) {
                    // Exceptions are caught and ignored, so a failure partway leaves earlier
                    // steps, such as the new selection or the history row, in place.
                    try {
                        for (int i = 0; i < datasRectangle.size(); i++) {
                            if (i == position) {
                                datasRectangle.get(i).setQuestionLocationState(1);
                            } else {
                                datasRectangle.get(i).setQuestionLocationState(0);
                            }
                        }
                        mAdapteRectangle.notifyDataSetChanged();
                        //历史记录添加
                        DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
                        BaseTextBean note = new BaseTextBean();
                        note.setPath(datasRectangle.get(position).getMaterialCover());

                        note.setTitle(datasRectangle.get(position).getMaterialName());
                        note.setTypeOne(datasRectangle.get(position).getMaterialContent());
                        // typeTwo records the scene abbreviation current at the time of the tap.
                        note.setTypeTwo(type);

                        note.setTime(System.currentTimeMillis());
                        daoSession.insert(note);

                        imageUrl = datasRectangle.get(position).getMaterialCover();
                        // Releases the player the manager currently tracks before this one is
                        // reconfigured.
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
                        // playUrl now tracks the tapped material, so a later returnImageList for
                        // this scene selects this entry by matching its content URL.
                        playUrl = datasRectangle.get(position).getMaterialContent();
                        // The learner count now comes from the tapped material, replacing the
                        // value from the intent extra.
                        tvCollect.setText("最近在学：" + datasRectangle.get(position).getMaterialLearns() + "人");
                        tvTitle.setText(datasRectangle.get(position).getMaterialName());
                        TxVideoPlayerController controller = new TxVideoPlayerController(PlayListActivity.this);
                        controller.setTitle("");
                        // 98000000 / 1000L evaluates to the long 98000, which is passed unchanged
                        // to setLenght.
                        controller.setLenght(98000000 / 1000L);
                        // The controller's thumbnail shows the bundled default drawable, not the
                        // material cover.
                        Glide.with(MyApplication.context)
                                .load(Integer.valueOf(R.drawable.icon_default_more))
                                .thumbnail(0.5f)
                                .apply(options)
                                .into(controller.imageView());
                        // The courseware panel image follows the tapped material's courseware
                        // cover.
                        Glide.with(MyApplication.context)
                                .load(datasRectangle.get(position).getCoursewareCover())
                                .thumbnail(0.5f)
                                .apply(options1)
                                .into(ivFile);
                        downUrl = datasRectangle.get(position).getScenesCourseware();
                        thisMaterialId = datasRectangle.get(position).getMaterialId();
                        // Order: stop the old playback, attach the new controller, set the new URL
                        // with no header map, then start.
                        mNiceVideoPlayer.release();
                        mNiceVideoPlayer.setController(controller);

                        mNiceVideoPlayer.setUp(playUrl, null);
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        mNiceVideoPlayer.start();
                    } catch (Exception e) {

                    }

                } else if (MyApplication.access_token.equals("")) {
                    startActivity(new Intent(PlayListActivity.this, OtherLoginActivity.class));
                } else {

                    // Same gate as the scene list: position 0 stays free when getOpenVip is true,
                    // and with getOpenVip false any position plays.
                    if (MyApplication.getOpenVip() && position != 0) {
                        if (!isFullVip()) {
                            startActivity(new Intent(PlayListActivity.this, RechargeVipActivity.class));
                        }
                    } else {
                        // Same steps as the full-member branch above; keep both branches in step
                        // when changing either.
                        try {

                            for (int i = 0; i < datasRectangle.size(); i++) {
                                if (i == position) {
                                    datasRectangle.get(i).setQuestionLocationState(1);
                                } else {
                                    datasRectangle.get(i).setQuestionLocationState(0);
                                }
                            }
                            mAdapteRectangle.notifyDataSetChanged();
                            //历史记录添加
                            DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
                            BaseTextBean note = new BaseTextBean();
                            note.setPath(datasRectangle.get(position).getMaterialCover());

                            note.setTitle(datasRectangle.get(position).getMaterialName());
                            note.setTypeOne(datasRectangle.get(position).getMaterialContent());
                            note.setTypeTwo(type);

                            note.setTime(System.currentTimeMillis());
                            daoSession.insert(note);

                            imageUrl = datasRectangle.get(position).getMaterialCover();
                            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                            NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
                            playUrl = datasRectangle.get(position).getMaterialContent();
                            tvCollect.setText("最近在学：" + datasRectangle.get(position).getMaterialLearns() + "人");
                            tvTitle.setText(datasRectangle.get(position).getMaterialName());
                            TxVideoPlayerController controller = new TxVideoPlayerController(PlayListActivity.this);
                            controller.setTitle("");
                            controller.setLenght(98000000 / 1000L);
                            Glide.with(MyApplication.context)
                                    .load(Integer.valueOf(R.drawable.icon_default_more))
                                    .thumbnail(0.5f)
                                    .apply(options)
                                    .into(controller.imageView());
                            Glide.with(MyApplication.context)
                                    .load(datasRectangle.get(position).getCoursewareCover())
                                    .thumbnail(0.5f)
                                    .apply(options1)
                                    .into(ivFile);
                            downUrl = datasRectangle.get(position).getScenesCourseware();
                            thisMaterialId = datasRectangle.get(position).getMaterialId();
                            mNiceVideoPlayer.release();
                            mNiceVideoPlayer.setController(controller);

                            mNiceVideoPlayer.setUp(playUrl, null);
                            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                            mNiceVideoPlayer.start();
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });

    }

    /**
     * Configures the player once at start-up with the current playUrl and a controller showing the
     * default thumbnail, then starts it; exceptions are swallowed so the screen still opens.
     */
    private void initPlayer() {

        try {
            // Looks the view up again although BindView also binds it; both use the same id.
            mNiceVideoPlayer = findViewById(R.id.nice_video_player);
            // The player type is set only here; later material switches reuse this player object.
            mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
            mNiceVideoPlayer.setUp(playUrl, null);
            TxVideoPlayerController controller = new TxVideoPlayerController(this);
            controller.setTitle("");
            controller.setLenght(98000000 / 1000L);
            Glide.with(MyApplication.context)
                    .load(Integer.valueOf(R.drawable.icon_default_more))
                    .thumbnail(0.5f)
                    .apply(options)
                    .into(controller.imageView());
            mNiceVideoPlayer.setController(controller);
            // Starts even when playUrl is empty; in that case returnImageList later sets up and
            // starts the first material.
            mNiceVideoPlayer.start();
        } catch (Exception e) {

        }


    }

    @OnClick(R.id.fl_back)
    public void back() {
        finish();
    }

    @Override
    protected void onStop() {
        // Leaving by the home key suspends the player so onRestart can resume it; any other stop
        // releases it. Example: home pressed, pressedHome true, suspend; opening the login screen,
        // pressedHome false, release.
        if (pressedHome) {
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        } else {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        super.onStop();
        // The watcher is stopped only after pressedHome has been read above.
        mHomeKeyWatcher.stopWatch();
    }

    @Override
    protected void onRestart() {
        // The watcher restarts and the flag resets, so the next onStop is judged afresh.
        mHomeKeyWatcher.startWatch();
        pressedHome = false;
        super.onRestart();
        // Resumes the player the manager suspended when the home key led to onStop.
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player manager handles the back press first; the activity handles it only when the
        // manager returns false.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    /**
     * The loading and error callbacks do nothing, so a failed request shows no message and leaves
     * both lists as they were.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    private TTAdNative mTTAdNative;

    /**
     * This contract callback and the other empty ones below do nothing on this screen.
     */
    @Override
    public void returnOfficeList(BaseWordListBean officeBean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean officeBean) {

    }

    /**
     * Copies the response into datas element by element without checking the response code, then
     * redraws the scene list.
     */
    @Override
    public void returnOfficeBottomList(BaseWordListBean officeBean) {
        datas.clear();
        for (int i = 0; i < officeBean.getData().size(); i++) {
            datas.add(officeBean.getData().get(i));
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void returnPhotoTextList(BaseWordListBean officeBean) {

    }

    /**
     * Handles only code "200"; other codes leave the strip and the player as they were. After
     * refilling, one entry is marked selected: the first when playUrl is empty, otherwise the one
     * whose materialContent equals playUrl.
     */
    @Override
    public void returnImageList(BaseWordListBean officeBean) {
        if (officeBean.getCode().equals("200")) {
            datasRectangle.clear();
            datasRectangle.addAll(officeBean.getData());
            // Stays 0 when nothing matches, so every state ends at 0 while the first entry still
            // feeds the cover and download fields. Example: playUrl matches index 2 of 4, giving
            // states 0,0,1,0 and selected = 2.
            int selected = 0;
            if (TextUtils.isEmpty(playUrl)) {
                for (int i = 0; i < datasRectangle.size(); i++) {
                    if (i == 0) {
                        datasRectangle.get(i).setQuestionLocationState(1);
                    } else {
                        datasRectangle.get(i).setQuestionLocationState(0);
                    }

                }
            } else {
                for (int i = 0; i < datasRectangle.size(); i++) {
                    // Reads officeBean.getData() rather than datasRectangle; after addAll both
                    // lists hold the same objects, so the state lands on the strip's entries. If
                    // several entries match, each gets state 1 and selected ends on the last.
                    OfficeDataBean materialBean = officeBean.getData().get(i);
                    if (TextUtils.equals(materialBean.getMaterialContent(), playUrl)) {
                        selected = i;
                        materialBean.setQuestionLocationState(1);
                    } else {
                        materialBean.setQuestionLocationState(0);
                    }

                }
            }

            mAdapteRectangle.notifyDataSetChanged();
            // Guards every get() below; an empty list leaves the courseware cover, download URL
            // and material id unchanged. They follow the selected material, else the first.
            if (datasRectangle.size() > 0) {
                Glide.with(MyApplication.context)
                        .load(datasRectangle.get(selected).getCoursewareCover())
                        .thumbnail(0.5f)
                        .apply(options1)
                        .into(ivFile);
                downUrl = datasRectangle.get(selected).getScenesCourseware();
                thisMaterialId = datasRectangle.get(selected).getMaterialId();
                // An empty playUrl means no material is chosen yet (new scene or no extra), so the
                // first material is recorded in history and played, and playUrl becomes its
                // content URL.
                if (playUrl.equals("")) {
                    //历史记录添加
                    try {
                        DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
                        BaseTextBean note = new BaseTextBean();
                        note.setPath(datasRectangle.get(0).getMaterialCover());

                        note.setTitle(datasRectangle.get(0).getMaterialName());
                        note.setTypeOne(datasRectangle.get(0).getMaterialContent());
                        note.setTypeTwo(type);

                        note.setTime(System.currentTimeMillis());
                        daoSession.insert(note);
                        imageUrl = datasRectangle.get(0).getMaterialCover();
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
                        playUrl = datasRectangle.get(0).getMaterialContent();
                        tvCollect.setText("最近在学：" + datasRectangle.get(0).getMaterialLearns() + "人");
                        tvTitle.setText(datasRectangle.get(0).getMaterialName());
                        TxVideoPlayerController controller = new TxVideoPlayerController(PlayListActivity.this);
                        controller.setTitle("");
                        controller.setLenght(98000000 / 1000L);
                        Glide.with(MyApplication.context)
                                .load(Integer.valueOf(R.drawable.icon_default_more))
                                .thumbnail(0.5f)
                                .apply(options)
                                .into(controller.imageView());
                        Glide.with(MyApplication.context)
                                .load(datasRectangle.get(0).getCoursewareCover())
                                .thumbnail(0.5f)
                                .apply(options1)
                                .into(ivFile);
                        downUrl = datasRectangle.get(0).getScenesCourseware();
                        thisMaterialId = datasRectangle.get(0).getMaterialId();
                        mNiceVideoPlayer.release();
                        mNiceVideoPlayer.setController(controller);

                        mNiceVideoPlayer.setUp(playUrl, null);
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        mNiceVideoPlayer.start();
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds the loaded ad until onFullScreenVideoCached shows it; that callback then clears it so
     * the ad is shown once.
     */
    private TTFullScreenVideoAd mttFullVideoAd;

    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Set on the first active-download callback and cleared on idle.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * 全屏视频广告
     */
    private void loadDialogAd() {
        // Requests one full-screen video ad with vertical orientation and a 500 by 500 express
        // size; the load callback stores the ad and the cached callback shows it.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConstant.APP_AD_ID)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {

                // A failed load is only logged; playback and the lists carry on unaffected.
                Log.e(TAG, "Callback --> Fail" + code + "------message" + message);

            }

            @Override
            public void onFullScreenVideoCached() {
                // Shows the ad as soon as its video is cached, provided the load callback has
                // already stored it, using the GAME_GIFT_BONUS scene and no custom scene string.
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                mIsLoaded = true;
                //可以在onFullScreenVideoAdLoad()或者onFullScreenVideoCached()回调成功后
                //向用户展示广告，但两者只能选其一。
                //如果选择在onFullScreenVideoCached()时向用户展示广告，可使用如下代码。
                if (mttFullVideoAd != null && mIsLoaded) {
                    mttFullVideoAd.showFullScreenVideoAd(PlayListActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd = null;
                }
            }

            // This overload does nothing; only the no-argument overload above shows the ad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                // Stores the ad for the cached callback and clears mIsLoaded, so showing waits for
                // the cached callback to set it again.
                mttFullVideoAd = ad;
                mIsLoaded = false;

                // Interaction callbacks only log.
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                    }
                });
                // Download callbacks log sizes and names under the DML tag; only onIdle and
                // onDownloadActive change mHasShowDownloadActive.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }
        });

    }
}
