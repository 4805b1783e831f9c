/*
 * Hosts the app's main screen: a bottom tab bar whose taps swap fragments inside the fl_root
 * container and recolor the tab icons and labels to match. initView picks the starting tab from
 * MyApplication.getOpenDraw(), then reads the channel meta-data and sends device and version
 * details plus an update query through the presenter. The presenter answers through
 * returnAppUpdateInfo, which builds an update dialog when the server's version code is higher than
 * the installed one. changeFunctionFragment keeps one shared mCurrentFragment reference, so each
 * switch hides the previous fragment instead of replacing it. The data tab opens a canvas activity
 * rather than a fragment, but only after a login check and a storage permission request.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.request.RequestOptions;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;
import com.lanrilia.hand_drawn_two.global.AppConstant;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.contract.HomeContract;
import com.lanrilia.hand_drawn_two.ui.main.fragment.CenterFragment;
import com.lanrilia.hand_drawn_two.ui.main.fragment.DrawFragment;
import com.lanrilia.hand_drawn_two.ui.main.fragment.ToolsFragment;
import com.lanrilia.hand_drawn_two.ui.main.fragment.MineFragment;
import com.lanrilia.hand_drawn_two.ui.main.fragment.WebListFragment;
import com.lanrilia.hand_drawn_two.ui.main.model.HomeModel;
import com.lanrilia.hand_drawn_two.ui.main.presenter.HomePresenter;
import com.lanrilia.hand_drawn_two.ui.mine.activity.OtherLoginActivity;
import com.blankj.utilcode.util.AppUtils;
import com.lanrilia.hand_drawn_two.utils.DeviceIdUtil;
import com.lanrilia.hand_drawn_two.utils.MyUtils;
import com.lanrilia.hand_drawn_two.utils.PreferenceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lanrilia.hand_drawn_two.utils.StatusBarUtil;
import com.lanrilia.hand_drawn_two.widget.DialogUtil;
import com.lanrilia.hand_drawn_two.widget.dialog.CustomDialog;

import java.util.HashMap;

public class MainActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View {
    @BindView(R.id.iv_main_menu_one)
    ImageView ivHome;
    @BindView(R.id.iv_main_menu_tool)
    ImageView ivTool;
    @BindView(R.id.iv_main_menu_data)
    ImageView ivData;
    @BindView(R.id.iv_main_menu_three)
    ImageView ivMine;
    @BindView(R.id.tv_main_menu_one)
    TextView tvHome;
    @BindView(R.id.tv_main_menu_tool)
    TextView tvTool;
    @BindView(R.id.tv_main_menu_data)
    TextView tvData;
    @BindView(R.id.tv_main_menu_three)
    TextView tvMine;
    @BindView(R.id.iv_main_menu_market)
    ImageView ivMarket;
    @BindView(R.id.tv_main_menu_market)
    TextView tvMarket;
    @BindView(R.id.rl_main_menu_market)
    RelativeLayout rlMarket;
    @BindView(R.id.rl_main_menu_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_main_menu_data)
    RelativeLayout rlData;
    @BindView(R.id.rl_main_menu_tool)
    RelativeLayout rlTool;
    @BindView(R.id.rl_main_menu_pk)
    RelativeLayout rlPk;
    @BindView(R.id.iv_main_menu_pk)
    ImageView ivPk;
    @BindView(R.id.tv_main_menu_pk)
    TextView tvPk;
    @BindView(R.id.rl_main_menu_three)
    RelativeLayout rlThree;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    private long lastClickTime;
    private static final double DOUBLE_TIME = 500;
    /**
     * Stopped and released in onDestroy when non-null.
     */
    private MediaPlayer mediaPlayer;
    private CustomDialog customDialogNotification;
    private OnClickActivityHomeListener mOnClickActivityHomeListener;
    private OnClickActivityMarketListener mOnClickActivityMarketListener;
    private OnClickActivityDataListener mOnClickActivityDataListener;
    private OnClickActivityAlarmListener mOnClickActivityAlarmListener;
    private Dialog dialogPrivate;
    private Dialog dialogNoPrivate;
    /**
     * The version fields below are filled from the update response in returnAppUpdateInfo.
     * versionUrl feeds the download, and the name and content fill the dialog's two text views.
     */
    private String strMap;
    private int versionCode;
    private String versionUrl;
    private DownloadManager manager;
    private String versionStringName;
    private String versionStringContent;
    private CustomDialog dialogUpdate;
    /**
     * Glide options: the memory cache stays on, there is no crossfade, a transparent color is the
     * placeholder, and images are scaled with fitCenter.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .fitCenter();
    /**
     * The fragment now visible in fl_root. It is null until the first changeFunctionFragment call,
     * and every branch that shows a fragment updates it, so the next switch knows what to hide.
     */
    private Fragment mCurrentFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        // Wires this activity, as HomeContract.View, and mModel into the presenter, so the
        // requests made in initView can report back through returnAppUpdateInfo and
        // returnApplicationInfo.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Light status bar mode on a white background, the same setting every tab except Mine
        // uses.
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // When drawing is off, the home tab is hidden and Tools becomes the starting tab. Both
        // branches pair a fragment with its matching highlight, so the tab bar agrees with the
        // content.
        if (MyApplication.getOpenDraw()) {
            rlOne.setVisibility(View.VISIBLE);
            changeFunctionFragment(DrawFragment.TAG, R.id.fl_root);
            selectHomeIcon();
        } else {
            rlOne.setVisibility(View.GONE);
            changeFunctionFragment(ToolsFragment.TAG, R.id.fl_root);
            selectToolIcon();
        }
        // One try covers the whole report. getApplicationInfo can throw NameNotFoundException, and
        // metaData is null when the manifest has no meta-data. Any exception silently skips both
        // presenter requests.
        try {
            //获取应用程序信息
            ApplicationInfo ai = this.getPackageManager().getApplicationInfo(MainActivity.this.getPackageName(), PackageManager.GET_META_DATA);
            if (ai == null) {
                return;
            }
            //获取友盟渠道信息
            String resultData = ai.metaData.getString("UMENG_CHANNEL");
            // A missing channel key leaves resultData null, so neither the info report nor the
            // update check is sent.
            if (resultData != null) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("appCode", AppConstant.APP_CODE);
                map.put("channelAbbreviation", resultData);
                map.put("advertisingAbbreviation", "chuanshanjia");
                map.put("appVersionCode", AppUtils.getAppVersionCode());
                map.put("versionName", AppUtils.getAppVersionName());
                map.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
                // The stored username defaults to "", so when no user has logged in, the
                // phonenumber key is left out of the map entirely.
                if (!PreferenceUtils.getString(MyApplication.context, "username", "").equals("")) {
                    map.put("phonenumber", PreferenceUtils.getString(MyApplication.context, "username", ""));
                }

                mPresenter.putApplicationInfo(map);

                // The update query carries only the app code and the channel. Its answer arrives
                // in returnAppUpdateInfo.
                HashMap<String, Object> mapUpdate = new HashMap<String, Object>();
                mapUpdate.put("appCode", AppConstant.APP_CODE);
                mapUpdate.put("channelAbbreviation", resultData);
                mPresenter.getAppUpdateInfo(mapUpdate);

            }
        } catch (Exception e) {
        }


    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        // Both dialogs are cancelled and nulled before super.onDestroy, so they are not left
        // attached to a window that is going away.
        if (dialogPrivate != null) {
            dialogPrivate.cancel();
            dialogPrivate = null;
        }
        if (dialogNoPrivate != null) {
            dialogNoPrivate.cancel();
            dialogNoPrivate = null;
        }
        super.onDestroy();
    }

    /**
     * The loading and error callbacks of the contract are empty, so presenter errors produce no
     * visible feedback here.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Single-method callback types, one per tab-refresh action. Each has a matching private field
     * in this activity.
     */
    public interface OnClickActivityHomeListener {
        void refreshHome();
    }

    public interface OnClickActivityMarketListener {
        void refreshMarket();
    }

    public interface OnClickActivityDataListener {
        void refreshData();
    }

    public interface OnClickActivityAlarmListener {
        void refreshAlarm();
    }

    private void refresh() {

    }

    /**
     * Dismisses the notification dialog and nulls the reference, so a second call does nothing.
     */
    private void dismissDialog() {
        if (customDialogNotification != null) {
            customDialogNotification.dismiss();
            customDialogNotification = null;
        }
    }

    /**
     * Dismisses the update dialog but keeps the reference. Calling dismiss on an Android Dialog
     * that is not showing is harmless, so repeated calls are fine.
     */
    private void dismissDialogAll() {
        if (dialogUpdate != null) {
            dialogUpdate.dismiss();
        }
    }

    /**
     * Each tab handler follows the same order: set the status bar, swap the fragment, then recolor
     * the tab bar.
     */
    @OnClick(R.id.rl_main_menu_one)
    public void changeHomeIcon() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        changeFunctionFragment(DrawFragment.TAG,
                R.id.fl_root);
        selectHomeIcon();
    }

    @OnClick(R.id.rl_main_menu_tool)
    public void changeToolIcon() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        changeFunctionFragment(ToolsFragment.TAG,
                R.id.fl_root);
        selectToolIcon();
    }

    /**
     * The PK tab shows CenterFragment. clickCenter reaches the same path.
     */
    @OnClick(R.id.rl_main_menu_pk)
    public void changePKIcon() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        changeFunctionFragment(CenterFragment.TAG,
                R.id.fl_root);
        selectPkIcon();
    }

    /**
     * Sets every tab to its normal drawable and title color, then marks PK with its pressed
     * drawable and main_color. Unlike the home, tool and market selectors, it leaves the row
     * backgrounds untouched.
     */
    private void selectPkIcon() {
        ivHome.setImageResource(R.drawable.icon_main_home_normal);
        ivTool.setImageResource(R.drawable.ic_tab_pic_normal);
        ivData.setImageResource(R.drawable.icon_main_information_normal);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal);
        ivMarket.setImageResource(R.drawable.icon_main_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvTool.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivPk.setImageResource(R.drawable.icon_main_pk_press);
        tvPk.setTextColor(getResources().getColor(R.color.main_color));
    }

    /**
     * ivData receives ic_tab_paper in every selector, because the data tab opens an activity
     * instead of becoming a selected fragment tab.
     */
    private void selectHomeIcon() {
        rlMarket.setBackgroundColor(Color.TRANSPARENT);
        rlThree.setBackgroundColor(Color.TRANSPARENT);
        ivHome.setImageResource(R.drawable.icon_main_home_press);
        ivData.setImageResource(R.drawable.ic_tab_paper);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal);
        ivMarket.setImageResource(R.drawable.icon_main_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.main_color));
        ivTool.setImageResource(R.drawable.ic_tab_pic_normal);
        tvTool.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivPk.setImageResource(R.drawable.icon_main_pk_normal);
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * Marks Tools as selected with ic_tab_pic and main_color. All the other tabs are reset to
     * their normal look.
     */
    private void selectToolIcon() {
        rlMarket.setBackgroundColor(Color.TRANSPARENT);
        rlThree.setBackgroundColor(Color.TRANSPARENT);
        ivHome.setImageResource(R.drawable.icon_main_home_normal);
        ivTool.setImageResource(R.drawable.ic_tab_pic);
        ivData.setImageResource(R.drawable.ic_tab_paper);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal);
        ivMarket.setImageResource(R.drawable.icon_main_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvTool.setTextColor(getResources().getColor(R.color.main_color));
        tvTool.setTextColor(getResources().getColor(R.color.main_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivPk.setImageResource(R.drawable.icon_main_pk_normal);
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * An empty access_token is treated as logged out and sends the user to OtherLoginActivity.
     * Otherwise storage permission is requested before the canvas opens. Neither path changes the
     * fragment or the tab highlight.
     */
    @OnClick(R.id.rl_main_menu_data)
    public void changeDataIcon() {
        if (MyApplication.access_token.equals("")) {
            startActivity(new Intent(this, OtherLoginActivity.class));
        } else {
            requestSDcard();
        }
    }

    //申请存储权限
    private void requestSDcard() {
        // Only WRITE_EXTERNAL_STORAGE is requested. The canvas starts only from the granted
        // callback.
        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                //进入画布
                startActivity(new Intent(MainActivity.this, WebCanvasActivity.class));
            }

            @Override
            public void permissionDenied(String[] permissions) {
                // On denial a prompt dialog explains that storage access is needed, and the canvas
                // is not opened.
                DialogUtil.showPermission(MainActivity.this, "需要获取存储权限！").show();
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, false, null);
    }

    /**
     * Resets every tab icon and title to its normal state without highlighting any tab.
     */
    private void selectDataIcon() {
        ivHome.setImageResource(R.drawable.icon_main_home_normal);
        ivData.setImageResource(R.drawable.ic_tab_paper);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal);
        ivMarket.setImageResource(R.drawable.icon_main_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivTool.setImageResource(R.drawable.ic_tab_pic_normal);
        tvTool.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivPk.setImageResource(R.drawable.icon_main_pk_normal);
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * The market tab shows WebListFragment.
     */
    @OnClick(R.id.rl_main_menu_market)
    public void changeMarketIcon() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        changeFunctionFragment(WebListFragment.TAG,
                R.id.fl_root);
        selectMarketIcon();
    }

    private void selectMarketIcon() {
        rlOne.setBackgroundColor(Color.TRANSPARENT);
        rlThree.setBackgroundColor(Color.TRANSPARENT);
        ivHome.setImageResource(R.drawable.icon_main_home_normal);
        ivMarket.setImageResource(R.drawable.icon_main_market_press);
        ivData.setImageResource(R.drawable.ic_tab_paper);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal);
        ivTool.setImageResource(R.drawable.ic_tab_pic_normal);
        tvTool.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMarket.setTextColor(getResources().getColor(R.color.main_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivPk.setImageResource(R.drawable.icon_main_pk_normal);
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * Resets the tabs to normal like selectDataIcon, but leaves the PK icon and title as they are.
     */
    private void selectAlarmIcon() {
        ivHome.setImageResource(R.drawable.icon_main_home_normal);
        ivMarket.setImageResource(R.drawable.icon_main_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivData.setImageResource(R.drawable.ic_tab_paper);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal);
        ivTool.setImageResource(R.drawable.ic_tab_pic_normal);
        tvTool.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * Mine is the only tab that switches to a translucent status bar instead of the white light
     * one, so its content can extend under the status bar.
     */
    @OnClick(R.id.rl_main_menu_three)
    public void changeMineIcon() {
        StatusBarUtil.setTranslucentStatus(this);
        changeFunctionFragment(MineFragment.TAG,
                R.id.fl_root);
        selectMineIcon();
    }

    /**
     * Marks Mine as selected with its pressed drawable and main_color, and clears the home and
     * market row backgrounds.
     */
    private void selectMineIcon() {
        rlOne.setBackgroundColor(Color.TRANSPARENT);
        rlMarket.setBackgroundColor(Color.TRANSPARENT);
        ivHome.setImageResource(R.drawable.icon_main_home_normal);
        ivData.setImageResource(R.drawable.ic_tab_paper);
        ivMine.setImageResource(R.drawable.icon_main_mine_press);
        ivTool.setImageResource(R.drawable.ic_tab_pic_normal);
        tvTool.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivMarket.setImageResource(R.drawable.icon_main_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.main_color));
        ivPk.setImageResource(R.drawable.icon_main_pk_normal);
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * Switches fl_root to the fragment for a tag without destroying the others. Example: the app
     * starts on Draw, then the user taps Tools. No fragment is found by that tag, so a
     * ToolsFragment is created, added, Draw is hidden, and mCurrentFragment becomes Tools. Tapping
     * Draw next finds it already added, hides Tools and shows Draw. Tapping Draw again returns
     * early because it is already current.
     */
    public void changeFunctionFragment(String tag, int containerId) {
        // Skips fragment transactions while the activity is finishing.
        if (isFinishing()) {
            return;
        }

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getFragmentByTag(tag);
            if (fragment == null) {
                // getFragmentByTag falls back to MineFragment for unknown tags, so this throw only
                // fires if a factory call returns null.
                throw new NullPointerException("you should create a new Fragment by Tag " + tag);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(containerId, fragment, tag);
            if (mCurrentFragment != null) {
                transaction.hide(mCurrentFragment);
            }
            // commitAllowingStateLoss lets the switch happen even after the state has been saved.
            // The transaction may then be lost if the activity is recreated.
            transaction.commitAllowingStateLoss();
            mCurrentFragment = fragment;
        } else {
            if (mCurrentFragment == fragment) {
                return;
            }
            // A fragment found by tag but not currently added is added back to the container, with
            // the current one hidden.
            if (!fragment.isAdded()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment);
                }
                transaction.add(containerId, fragment, tag);
                transaction.commitAllowingStateLoss();
                mCurrentFragment = fragment;
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment);
                }
                // The hide and show of the same fragment in one transaction leave it visible, with
                // only the previous fragment hidden.
                transaction.hide(fragment);
                transaction.show(fragment).commitAllowingStateLoss();
                mCurrentFragment = fragment;
            }
        }
    }

    /**
     * Maps each known tag to a new fragment instance. DrawFragment is built through its
     * newInstance factory, and any unrecognised tag yields a MineFragment.
     */
    private Fragment getFragmentByTag(String tag) {
        if (ToolsFragment.TAG.equals(tag)) {
            return new ToolsFragment();
        }
        if (WebListFragment.TAG.equals(tag)) {
            return new WebListFragment();
        }
        if (MineFragment.TAG.equals(tag)) {
            return new MineFragment();
        }
        if (CenterFragment.TAG.equals(tag)) {
            return new CenterFragment();
        }
        if (DrawFragment.TAG.equals(tag)) {
            return DrawFragment.newInstance();
        }
        return new MineFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing the activity, so the
        // tabs and fragments survive. Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Public entry that performs the same switch as tapping the PK tab.
     */
    public void clickCenter() {
        changePKIcon();
    }

    /**
     * Acts only when the response code string is "200". Each text field is overwritten only when
     * the server sends a non-null value, so an earlier value is kept otherwise. Example: a server
     * code of 12 against an installed 11 shows the dialog. Equal or lower codes show nothing.
     */
    @Override
    public void returnAppUpdateInfo(BaseDataListBean mList) {
        if (mList.getCode().equals("200")) {
            if (mList.getData().getAppDescription() != null) {
                versionStringContent = mList.getData().getAppDescription();
            }

            if (mList.getData().getAppVersionName() != null) {
                versionStringName = mList.getData().getAppVersionName();
            }

            if (mList.getData().getAppDownloadUrl() != null) {
                versionUrl = mList.getData().getAppDownloadUrl();
            }

            versionCode = mList.getData().getAppVersionCode();

            if (versionCode > MyUtils.getPackageCode(this)) {
                // The width is computed with integer division first: on a 1080-pixel-wide screen,
                // 1080 / 3 = 360, times 2 gives 720. When updateSwitch is "1", the update is
                // forced and touching outside the dialog does not cancel it.
                dialogUpdate = new CustomDialog.Builder(this)
                        .style(R.style.dialog_custom)
                        .widthpx(ScreenUtils.getScreenWidth() / 3 * 2)
                        .cancelTouchout(mList.getData().getUpdateSwitch().equals("1") ? false : true)
                        .view(R.layout.dialog_mine_update)
                        .heightpx(ScreenUtils.getScreenHeight())
                        .addViewOnclick(R.id.btn_dialog_activity_mine_version_cancel, new View.OnClickListener() {
                            // In a forced update, cancel only shows a toast and the dialog stays
                            // open. Otherwise it closes.
                            @Override
                            public void onClick(View v) {
                                //取消更新
                                if (!mList.getData().getUpdateSwitch().equals("1")) {
                                    dismissDialogAll();
                                } else {
                                    ToastUitl.showShort("请更新后使用~");
                                }
                            }
                        })
                        .addViewOnclick(R.id.btn_dialog_activity_mine_version_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //确认更新
                                try {
                                    // Downloads appupdate.apk into the external cache directory.
                                    // getExternalCacheDir can return null when storage is
                                    // unavailable. That failure, or any error from the download
                                    // manager, is caught and shown as a download-failed toast.
                                    manager = DownloadManager.getInstance(MainActivity.this);
                                    manager.setApkName("appupdate.apk")
                                            .setApkUrl(versionUrl)
                                            .setDownloadPath(MainActivity.this.getExternalCacheDir().getPath())
                                            .setSmallIcon(R.drawable.icon_logo)
                                            .download();
                                } catch (Exception e) {
                                    ToastUitl.showShort("下载失败");
                                }

                                // A forced update keeps the dialog open after the download starts,
                                // so the user cannot continue without updating.
                                if (!mList.getData().getUpdateSwitch().equals("1")) {
                                    dismissDialogAll();
                                }
                            }
                        })
                        .build();
                dialogUpdate.show();

                // The version name and description are filled in after show(), using the values
                // stored above.
                TextView versionName = dialogUpdate.findViewById(R.id.tv_dialog_activity_mine_version_name);
                TextView versionDesc = dialogUpdate.findViewById(R.id.tv_dialog_activity_mine_version_desc);
                versionName.setText("版本号：" + versionStringName);
                versionDesc.setText("更新内容：" + versionStringContent);
            }
        }
    }

    /**
     * The reply to putApplicationInfo is received but not acted on.
     */
    @Override
    public void returnApplicationInfo(BaseWordListBean mList) {

    }
}
