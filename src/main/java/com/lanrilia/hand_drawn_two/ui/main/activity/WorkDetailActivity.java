/*
 * Shows one drawing task passed in through the intent, switching between in-progress, result and
 * failure panels by the task's status code, and offers share, save and resubmit actions. initView
 * reads the Draw and the drawing flag, copies the image URL and status into fields, then calls
 * setView, which every status change goes through. Resubmitting sends appCode, taskCode and the
 * SSO token through DrawPresenter; returnResubmit sets the status to 1, redraws the panels and
 * posts a RefreshRecordEvent. When opened as drawing, a Handler moves to WorkActivity after ten
 * seconds, and onDestroy clears that pending callback.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseDrawBean;
import com.lanrilia.hand_drawn_two.bean.DataStrBean;
import com.lanrilia.hand_drawn_two.bean.Draw;
import com.lanrilia.hand_drawn_two.global.AppConstant;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.contract.DrawContract;
import com.lanrilia.hand_drawn_two.ui.main.model.DrawModel;
import com.lanrilia.hand_drawn_two.ui.main.presenter.DrawPresenter;
import com.lanrilia.hand_drawn_two.ui.main.view.RefreshRecordEvent;
import com.lanrilia.hand_drawn_two.utils.DrawFileUtil;
import com.lanrilia.hand_drawn_two.widget.DialogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkDetailActivity extends BaseActivity<DrawPresenter, DrawModel> implements DrawContract.View {

    /**
     * KEY_DATA carries the Parcelable Draw and KEY_IS_DRAWING the flag that starts the timed
     * redirect; both are read in initView.
     */
    public static final String KEY_DATA = "KEY_DRAW_DATA";
    public static final String KEY_IS_DRAWING = "KEY_IS_DRAWING";
    @BindView(R.id.view_on_turn)
    View mViewOnTurn;
    @BindView(R.id.view_turn)
    View mViewTurn;
    @BindView(R.id.tv_turn)
    TextView mTvTurn;
    @BindView(R.id.btn_turn)
    TextView mBtnTurn;
    @BindView(R.id.view_fail)
    View mViewFail;
    @BindView(R.id.tv_fail)
    TextView mTvFail;
    @BindView(R.id.tv_again)
    TextView mTvAgain;
    @BindView(R.id.view_data)
    View mViewData;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_btn_left)
    TextView mBtnLeft;
    @BindView(R.id.tv_btn_right)
    TextView mBtnRight;
    private Draw mDraw;
    /**
     * Defaults to 0 when no Draw was passed, which setView shows as the in-progress panel; a code
     * setView does not list leaves the panels as the layout defines them.
     */
    private int mTaskStatus;
    private boolean mIsDrawing;
    /**
     * Null or empty blocks share and save with a toast.
     */
    private String mImageUrl;
    /**
     * Only created when mIsDrawing is true, hence the null check in onDestroy.
     */
    private Handler handler;


    @Override
    public void initPresenter() {
        // setVM links the presenter to this view and the model, so presenter results such as
        // returnResubmit arrive here.
        mPresenter.setVM(this, mModel);
    }

    @OnClick(R.id.iv_activity_login_back)
    public void clickBack() {
        finish();
    }

    // 分享
    @OnClick(R.id.tv_btn_left)
    public void share() {
        if (TextUtils.isEmpty(mImageUrl)) {
            showShortToast("分享失败");
            return;
        }
        DrawFileUtil.shareUrlToPic(this, mImageUrl, "");
    }

    // 保存
    @OnClick(R.id.tv_btn_right)
    public void savePic() {
        if (TextUtils.isEmpty(mImageUrl)) {
            showShortToast("保存失败");
            return;
        }
        // Above Q (API 29) the image is saved directly; Q and older first request
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            DrawFileUtil.saveImageToLocal(this, mImageUrl, "");
        } else {
            requestSDcard();
        }
    }

    private void requestSDcard() {
        // The save runs only from permissionGranted; a denial shows a dialog and nothing is saved.
        PermissionsUtil.requestPermission(getApplication(),
                new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {
                        DrawFileUtil.saveImageToLocal(WorkDetailActivity.this, mImageUrl, "");
                    }

                    @Override
                    public void permissionDenied(String[] permissions) {
                        DialogUtil.showPermission(mContext, "需要获取存储权限！").show();
                    }
                }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, false, null);
    }

    // 重新生成
    @OnClick(R.id.tv_again)
    public void resubmit() {
        // Does nothing when the intent carried no KEY_DATA, since the task code comes from mDraw.
        if (mPresenter == null || mDraw == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        map.put("taskCode", mDraw.getTaskCode());
        map.put("app_sso_token", MyApplication.access_token);
        // The outcome is delivered to returnResubmit.
        mPresenter.resubmit(map);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra counts as not drawing, so no redirect is scheduled.
            mIsDrawing = intent.getBooleanExtra(KEY_IS_DRAWING, false);
            mDraw = intent.getParcelableExtra(KEY_DATA);
        }
        if (mDraw != null) {
            mImageUrl = mDraw.getImageUrl();
            mTaskStatus = mDraw.getTaskStatus();
        }
        // Must run after the fields are copied, because setView reads mTaskStatus, mImageUrl and
        // mDraw.
        setView();

        // 如果生成中，10秒后跳转到个人创作
        if (mIsDrawing) {
            handler = new Handler();
            // After 10 * 1000 ms = 10 s this opens WorkActivity and closes this screen, unless
            // onDestroy removed the callback first.
            handler.postDelayed(() -> {
                startActivity(new Intent(this, WorkActivity.class));
                finish();
            }, 10 * 1000);
        }
    }

    // 根据任务状态切换显示内容
    private void setView() {
        // Statuses 0, 1 and 2 share the in-progress panel with the on_turn_detail text on both the
        // label and the button.
        if (mTaskStatus == 1 || mTaskStatus == 0 || mTaskStatus == 2) {
            mViewOnTurn.setVisibility(View.VISIBLE);
            mViewTurn.setVisibility(View.VISIBLE);
            mViewFail.setVisibility(View.GONE);
            mBtnTurn.setVisibility(View.VISIBLE);
            mViewData.setVisibility(View.GONE);

            mTvTurn.setText(getString(R.string.on_turn_detail));
            mBtnTurn.setText(getString(R.string.on_turn_detail));
        } else if (mTaskStatus == 3) {
            mViewOnTurn.setVisibility(View.GONE);
            mViewTurn.setVisibility(View.GONE);
            mViewFail.setVisibility(View.GONE);
            mBtnTurn.setVisibility(View.GONE);
            mViewData.setVisibility(View.VISIBLE);

            // With no URL the image view is left as it is.
            if (!TextUtils.isEmpty(mImageUrl)) {
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(false)//允许内存缓存
                        .dontAnimate()
                        .placeholder(R.color.alpha_color)
                        .fitCenter();
                Glide.with(mContext).load(mImageUrl).apply(options).into(mIvImage);
            }
            if (mDraw != null) {
                List<String> strings = new ArrayList<>();
                Type type = new TypeToken<List<String>>() {
                }.getType();
                // The task input is parsed as a JSON array of strings and only the first entry is
                // shown, e.g. ["x","y"] shows "x".
                strings = new Gson().fromJson(mDraw.getTaskParamInput(), type);
                String text = "";
                // A null input (fromJson returns null) or an empty array makes get(0) throw; the
                // catch keeps the text empty.
                try {
                    text = strings.get(0);
                } catch (Exception e) {
                }
                mTvText.setText(text);
            }
        } else if (mTaskStatus == 4) {
            // Status 4 reuses the in-progress layout with the retry wording.
            mViewOnTurn.setVisibility(View.VISIBLE);
            mViewTurn.setVisibility(View.VISIBLE);
            mViewFail.setVisibility(View.GONE);
            mBtnTurn.setVisibility(View.VISIBLE);
            mViewData.setVisibility(View.GONE);

            mTvTurn.setText(getString(R.string.on_turn_retry_detail));
            mBtnTurn.setText(getString(R.string.on_turn_retry_detail));
        } else if (mTaskStatus == -1 || mTaskStatus == 6) {
            // Statuses -1 and 6 show the failure panel with the not-paid message.
            mViewOnTurn.setVisibility(View.VISIBLE);
            mViewTurn.setVisibility(View.GONE);
            mViewFail.setVisibility(View.VISIBLE);
            mBtnTurn.setVisibility(View.GONE);
            mViewData.setVisibility(View.GONE);

            mTvFail.setText(R.string.text_gen_fail_no_pay);

        } else if (mTaskStatus == 5) {
            // Status 5 shows the same failure panel with the not-passed message.
            mViewOnTurn.setVisibility(View.VISIBLE);
            mViewTurn.setVisibility(View.GONE);
            mViewFail.setVisibility(View.VISIBLE);
            mBtnTurn.setVisibility(View.GONE);
            mViewData.setVisibility(View.GONE);

            mTvFail.setText(R.string.text_gen_fail_not_pass);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_draw_detail;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnDraw(DataStrBean dataStrBean) {

    }

    @Override
    public void returnDrawList(BaseDrawBean baseDrawBean, int only) {

    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Dropping the pending redirect stops it from opening WorkActivity after this screen
            // is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void returnResubmit(DataStrBean dataStrBean) {
        if (dataStrBean == null) {
            showShortToast("重新绘制失败！");
        } else {
            // Only the code string "200" counts as success; any other code shows the server's
            // message.
            if ("200".equals(dataStrBean.getCode())) {
                showShortToast("重新绘制提交任务成功！");
                // Status 1 switches the screen to the in-progress panel, and the event tells
                // RefreshRecordEvent subscribers to reload their records.
                mTaskStatus = 1;
                setView();
                EventBus.getDefault().post(new RefreshRecordEvent());
            } else {
                showShortToast(dataStrBean.getMsg());
            }
        }
    }
}
