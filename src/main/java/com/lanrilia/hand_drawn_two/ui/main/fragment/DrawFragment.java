/*
 * Builds the image-generation screen. The user picks text-to-image or picture-to-image mode,
 * chooses a style and an output ratio from two grids, types a prompt and may upload a cropped
 * picture, then submits through the presenter. Mode clicks rebuild the shared style list in place
 * and reset the chosen style. Grid clicks update mStyle and mRate, which btnDraw later copies into
 * the request map. A picture travels from the gallery through UCrop to a background compress step
 * that stores cropPicture, and the presenter answers through returnDraw, which opens the work
 * detail screen on success.
 */
package com.lanrilia.hand_drawn_two.ui.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseDrawBean;
import com.lanrilia.hand_drawn_two.bean.DataStrBean;
import com.lanrilia.hand_drawn_two.bean.Draw;
import com.lanrilia.hand_drawn_two.bean.DrawRateItem;
import com.lanrilia.hand_drawn_two.bean.DrawStyleItem;
import com.lanrilia.hand_drawn_two.global.AppConstant;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.activity.WorkActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.WorkDetailActivity;
import com.lanrilia.hand_drawn_two.ui.main.adapter.DrawRateAdapter;
import com.lanrilia.hand_drawn_two.ui.main.adapter.DrawStyleAdapter;
import com.lanrilia.hand_drawn_two.ui.main.contract.DrawContract;
import com.yalantis.ucrop.UCrop;
import com.lanrilia.hand_drawn_two.ui.main.model.DrawModel;
import com.lanrilia.hand_drawn_two.ui.main.presenter.DrawPresenter;
import com.lanrilia.hand_drawn_two.ui.mine.activity.OtherLoginActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.RechargeVipActivity;
import com.lanrilia.hand_drawn_two.utils.Base64Utils;
import com.lanrilia.hand_drawn_two.utils.BitmapUtils;
import com.lanrilia.hand_drawn_two.utils.DrawHelper;
import com.lanrilia.hand_drawn_two.widget.DialogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the View side of DrawContract; BaseFragment supplies mPresenter and mModel, and
 * initPresenter links the presenter to this view and the model.
 */
public class DrawFragment extends BaseFragment<DrawPresenter, DrawModel> implements DrawContract.View {

    public static final String TAG = DrawFragment.class.getSimpleName();
    /**
     * Request code for the gallery pick; onActivityResult tells it apart from UCrop.REQUEST_CROP,
     * the code the crop screen answers with.
     */
    private static final int REQUEST_CODE_PICK = 16;

    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_text_draw)
    TextView mTvTextDraw;
    @BindView(R.id.tv_picture_draw)
    TextView mTvPictureDraw;
    @BindView(R.id.view_upload_title)
    View mViewUploadTitle;
    @BindView(R.id.view_upload)
    View mViewUpload;
    @BindView(R.id.iv_upload)
    ImageView mIvUpload;
    @BindView(R.id.iv_upload_remove)
    ImageView mIvUploadRemove;
    @BindView(R.id.rv_style)
    RecyclerView mRvStyle;
    @BindView(R.id.rv_rate)
    RecyclerView mRvRate;
    @BindView(R.id.et_edit)
    EditText mEditText;

    /**
     * Both this and mActivity hold the hosting activity; they are set in initView and stay null
     * until then.
     */
    private Context mContext;
    private Activity mActivity;

    /**
     * UI相关
     */
    private DrawStyleAdapter drawStyleAdapter;
    /**
     * Backs the style grid; the adapter keeps this same instance, so both refresh methods clear
     * and refill it instead of replacing it.
     */
    private ArrayList<DrawStyleItem> mStyleList;

    /**
     * Caps the prompt length through a LengthFilter and is the denominator of the counter, e.g.
     * 37/400.
     */
    private int mMaxInput = 400;
    /**
     * Compressed copy of the cropped upload; it is null until a crop has been processed or after
     * removePicture, and it must exist in picture mode.
     */
    private File cropPicture;

    /**
     * Id of the selected style, sent as "style"; reset to the first entry whenever the style list
     * is rebuilt.
     */
    private String mStyle;
    /**
     * Selected ratio, sent as "resolution"; it is set once from the first rate entry and changed
     * only by rate clicks, so switching mode keeps it.
     */
    private String mRate;

    /**
     * Chooses between presenter.draw and presenter.pictureDraw and turns on the upload check in
     * btnDraw.
     */
    private boolean mIsPictureDraw = false;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_draw;
    }

    @Override
    protected void initView() {
        mContext = getActivity();
        mActivity = getActivity();
        // Order matters: setStyle fills mStyleList before building the adapter around it, and both
        // pickers set their default selection here, so mStyle and mRate hold the first entries
        // once the screen is shown.
        setEditTextListener();
        setStyle();
        setScale();
    }

    @Override
    public void showLoading(String title) {
        LoadingDialog.showDrawLoading(mActivity);
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static DrawFragment newInstance() {
        Bundle args = new Bundle();
        DrawFragment fragment = new DrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setEditTextListener() {
        // The filter rejects input beyond mMaxInput characters, so the counter stays within its
        // limit.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxInput)});
        // Shows the starting count before any edit, e.g. 0 of 400 for an empty field.
        mTvNum.setText(StringUtils.format(getString(R.string.draw_input_num), mEditText.getText().toString().length(), mMaxInput));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is taken after trimming, so leading and trailing spaces are not
                // counted: "  cat " shows 3.
                String text = mEditText.getText().toString().trim();
                mTvNum.setText(StringUtils.getString(R.string.draw_input_num, String.valueOf(text.length()), mMaxInput));
            }
        });
    }

    private void setStyle() {
        refreshTextDrawStyle();

        // Three columns; with 25 text styles this gives 9 rows, the last holding one item.
        int spanCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
        mRvStyle.setLayoutManager(layoutManager);
        drawStyleAdapter = new DrawStyleAdapter(mStyleList);
        mRvStyle.setAdapter(drawStyleAdapter);

        drawStyleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // Single selection: every item is cleared first and then only the clicked one is
                // marked. The whole grid is redrawn so the old highlight disappears.
                for (int j = 0; j < mStyleList.size(); j++) {
                    DrawStyleItem item = mStyleList.get(j);
                    if (item != null) {
                        item.setSelect(false);
                    }
                }
                DrawStyleItem item = mStyleList.get(position);
                if (item != null) {
                    item.setSelect(true);
                    mStyle = item.getStyleId();
                }
                drawStyleAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 文字风格
     */
    private void refreshTextDrawStyle() {
        // Created on the first call from setStyle; later calls reuse the instance the adapter
        // holds.
        if (mStyleList == null) {
            mStyleList = new ArrayList<>();
        }
        mStyleList.clear();
        String[] styleIds = getResources().getStringArray(R.array.draw_style_id);
        String[] styleNames = getResources().getStringArray(R.array.draw_style);

        // Icons are matched to styles by position, so this array needs one entry per name, in the
        // same order as the style arrays.
        int[] imagesArray = new int[]{R.drawable.ty, R.drawable.smh, R.drawable.gnys, R.drawable.yh, R.drawable.fg, R.drawable.sch, R.drawable.xsh,
                R.drawable.htfg, R.drawable.ct, R.drawable.jzfg, R.drawable.mn, R.drawable.yxp, R.drawable.d2_5, R.drawable.gdxx, R.drawable.hbsm,
                R.drawable.sbpk, R.drawable.khfg, R.drawable.ahfg, R.drawable.d3, R.drawable.zqb, R.drawable.rxdm, R.drawable.gsfg, R.drawable.wmgf,
                R.drawable.fgdm, R.drawable.ktsh
        };
        setDefaultStyle(styleNames, styleIds, imagesArray);
        // This is null on the first call from setStyle, because the adapter is built after the
        // list is filled.
        if (null != drawStyleAdapter) {
            drawStyleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 图片风格
     */
    private void refreshImageDrawStyle() {
        if (mStyleList == null) {
            mStyleList = new ArrayList<>();
        }
        mStyleList.clear();
        String[] styleIds = getResources().getStringArray(R.array.draw_style_image_id);
        String[] styleNames = getResources().getStringArray(R.array.draw_style_image);

        // There are only five icons, so the image style arrays may hold at most five entries.
        int[] imagesArray = new int[]{R.drawable.sch, R.drawable.d2_5, R.drawable.rxdm, R.drawable.gnys, R.drawable.wmgf};
        setDefaultStyle(styleNames, styleIds, imagesArray);
        if (null != drawStyleAdapter) {
            drawStyleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one item per name, taking the id and icon at the same index. styleIds and imageRes
     * must be at least as long as styles, or an ArrayIndexOutOfBoundsException is thrown. The
     * first item becomes the selection, which resets mStyle on every mode switch.
     */
    private void setDefaultStyle(String[] styles, String[] styleIds, int[] imageRes) {
        if (styles != null) {
            for (int i = 0; i < styles.length; i++) {
                DrawStyleItem item = new DrawStyleItem();
                item.setStyleName(styles[i]);
                item.setStyleId(styleIds[i]);
                if (i == 0) {
                    item.setSelect(true);
                    mStyle = item.getStyleId();
                }
                item.setStyleIcon(imageRes[i]);
                mStyleList.add(item);
            }
        }
    }

    /**
     * Builds the ratio grid once: labels come from draw_scale_text and values from draw_scale by
     * index, and the first value becomes the default mRate.
     */
    private void setScale() {
        List<DrawRateItem> list = new ArrayList<>();
        String[] scaleString = getResources().getStringArray(R.array.draw_scale);
        String[] scaleStringDes = getResources().getStringArray(R.array.draw_scale_text);
        if (scaleString != null) {
            for (int i = 0; i < scaleString.length; i++) {
                DrawRateItem rateItem = new DrawRateItem();
                rateItem.setText(scaleStringDes[i]);
                rateItem.setRate(scaleString[i]);
                if (i == 0) {
                    rateItem.setSelect(true);
                    mRate = rateItem.getRate();
                }
                list.add(rateItem);
            }
        }
        // Five columns, so the ratio list fits in one row when it has at most five entries.
        int spanCount = 5;
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
        mRvRate.setLayoutManager(layoutManager);
        DrawRateAdapter adapter = new DrawRateAdapter(list);
        mRvRate.setAdapter(adapter);

        // The listener captures the local list, which is the only reference to it apart from the
        // adapter's.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                for (int j = 0; j < list.size(); j++) {
                    DrawRateItem item = list.get(j);
                    if (item != null) {
                        item.setSelect(false);
                    }
                }
                DrawRateItem item = list.get(position);
                if (item != null) {
                    item.setSelect(true);
                    mRate = item.getRate();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Switches to text mode: swaps the highlight between the two tabs, hides the upload area and
     * reloads the text style list. Any uploaded picture stays in cropPicture, but it is neither
     * checked nor sent in this mode.
     */
    @OnClick(R.id.tv_text_draw)
    public void textDraw() {
        mIsPictureDraw = false;
        mTvTextDraw.setTextColor(ContextCompat.getColor(mActivity, R.color.color_orange_fb734d));
        mTvTextDraw.setBackgroundResource(R.drawable.bg_conner10_stroke_orange_fb734d);
        mTvPictureDraw.setTextColor(ContextCompat.getColor(mActivity, R.color.page_ziti));
        mTvPictureDraw.setBackgroundResource(R.drawable.bg_conner10_f8f8f8);
        mViewUploadTitle.setVisibility(View.GONE);
        mViewUpload.setVisibility(View.GONE);
        refreshTextDrawStyle();
    }

    /**
     * Switches to picture mode: shows the upload area and loads the smaller image style list,
     * which resets the style to its first entry.
     */
    @OnClick(R.id.tv_picture_draw)
    public void pictureDraw() {
        mIsPictureDraw = true;
        mTvPictureDraw.setTextColor(ContextCompat.getColor(mActivity, R.color.color_orange_fb734d));
        mTvPictureDraw.setBackgroundResource(R.drawable.bg_conner10_stroke_orange_fb734d);
        mTvTextDraw.setTextColor(ContextCompat.getColor(mActivity, R.color.page_ziti));
        mTvTextDraw.setBackgroundResource(R.drawable.bg_conner10_f8f8f8);
        mViewUploadTitle.setVisibility(View.VISIBLE);
        mViewUpload.setVisibility(View.VISIBLE);
        refreshImageDrawStyle();
    }

    /**
     * Asks for external storage write permission before opening the gallery; if it is denied, a
     * permission dialog is shown and the gallery is not opened.
     */
    @OnClick(R.id.cv_upload)
    public void addPicture() {
        PermissionsUtil.requestPermission(mActivity, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        choosePicture();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        DialogUtil.showPermission(getActivity(), "需要获取存储权限！").show();
                    }
                },
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                false, null);
    }

    private void choosePicture() {
        // ACTION_PICK on the external images collection, limited to image MIME types; the result
        // arrives in onActivityResult under REQUEST_CODE_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK);
    }

    @OnClick(R.id.iv_upload_remove)
    public void removePicture() {
        // Clearing the file reference makes btnDraw reject a picture-mode request until a new
        // image is cropped.
        cropPicture = null;
        mIvUpload.setImageResource(R.drawable.ic_draw_upload_add);
        mIvUpload.setVisibility(View.GONE);
        mIvUploadRemove.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_random)
    public void randomInput() {
        DrawHelper.getInstance().setRandomInput(mActivity, mEditText);
    }

    @OnClick(R.id.tv_draw_work)
    public void clickWorks() {
        // Without an access token, the login screen opens instead of the works list.
        if (TextUtils.isEmpty(MyApplication.access_token)) {
            Intent intent = new Intent(mContext, OtherLoginActivity.class);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(mContext, WorkActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.tv_clean)
    public void textClean() {
        mEditText.setText("");
    }

    /**
     * Validates in a fixed order before sending: sign-in, then membership, then the picture in
     * picture mode, then the prompt text. The first check that fails navigates away or shows a
     * toast and stops.
     */
    @OnClick(R.id.btn_draw)
    public void btnDraw() {
        if (TextUtils.isEmpty(MyApplication.access_token)) {
            Intent intent = new Intent(mContext, OtherLoginActivity.class);
            startActivity(intent);
            return;
        }

        // Redirects only when the user is not a member and the membership gate flag is on; with
        // the flag off, anyone may draw.
        if (!MyApplication.getVip()&&MyApplication.getOpenVip()) {//不是vip，跳转vip页面
            Intent intent = new Intent(mContext, RechargeVipActivity.class);
            startActivity(intent);
            return;
        }

        if (mIsPictureDraw) {
            // The file must also still exist on disk, because it is read for the Base64 body.
            if (cropPicture == null || !cropPicture.exists()) {
                ToastUitl.showShort("请上传图片");
                return;
            }
        }

        String input = mEditText.getText().toString();
        // Only an empty field is rejected. The text is not trimmed, so a prompt made only of
        // spaces passes and is sent as it is.
        if (TextUtils.isEmpty(input)) {
            ToastUitl.showShort("请输入描述词");
            return;
        }

        // Shared request fields; mRate and mStyle carry whatever the grids last selected.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", AppConstant.APP_CODE);
        params.put("app_sso_token", MyApplication.access_token);
        params.put("prompt", input);
        params.put("resolution", mRate);
        params.put("style", mStyle);
        if (mIsPictureDraw) {
            // Picture mode adds the cropped image encoded as Base64 and uses the separate picture
            // endpoint.
            params.put("inputBase64", Base64Utils.imageToBase64(cropPicture.getPath()));
            mPresenter.pictureDraw(params);
        } else {
            mPresenter.draw(params);
        }
    }

    /**
     * Handles the submit response: null shows a generic failure toast, a code other than the
     * string "200" shows the server message, and success opens the detail screen.
     */
    @Override
    public void returnDraw(DataStrBean dataBean) {
        if (dataBean == null) {
            ToastUtils.showShort("提交任务失败！");
            return;
        }
        if (!"200".equals(dataBean.getCode())) {
            ToastUtils.showShort(dataBean.getMsg());
            // If the message contains a specific phrase, a charge dialog is also shown after the
            // toast.
            if (!TextUtils.isEmpty(dataBean.getMsg()) && dataBean.getMsg().contains("余额不足")) {
                //弹窗提醒充值
                DialogUtil.showChargeDialog(mActivity, dataBean.getMsg());
            }
            return;
        }
        ToastUtils.showShort("提交任务成功！");

        // No task data is read from the response, so a new Draw with status 0 is passed, with
        // KEY_IS_DRAWING set to true.
        Draw draw = new Draw();
        draw.setTaskStatus(0);
        Intent intent = new Intent(mContext, WorkDetailActivity.class);
        intent.putExtra("KEY_DRAW_DATA", draw);
        intent.putExtra("KEY_IS_DRAWING", true);
        mContext.startActivity(intent);

    }

    @Override
    public void returnDrawList(BaseDrawBean data, int code) {

    }

    @Override
    public void returnResubmit(DataStrBean dataBean) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results from both the picker and the crop screen are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PICK) {
            if (data != null) {
                LogUtils.e(getClass().getName(), "Result:" + data.getData());
                Uri cropImageUri = data.getData();
                // The output is square and no larger than the screen width, e.g. 1080x1080 on a
                // screen 1080 pixels wide. The crop is written to a fixed file name, so each crop
                // overwrites the last, and start with this fragment sends the result back here.
                int screenWidth = ScreenUtils.getScreenWidth();
                UCrop.of(cropImageUri, Uri.fromFile(new File(BitmapUtils.FILE_PATH, "crop_picture.png")))
                        .withAspectRatio(1f, 1f)
                        .withMaxResultSize(screenWidth, screenWidth)
                        .start(mActivity, this);
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // 裁剪返回
            Uri cropImageUri = UCrop.getOutput(data);
            // The preview uses the crop URI directly, while delaImage builds the compressed upload
            // file in the background.
            if (cropImageUri != null) {
                delaImage(cropImageUri);
                // Setting a resource first forces setImageURI to reload: the crop URI points to
                // the same file every time, and ImageView skips an unchanged URI.
                mIvUpload.setImageResource(R.drawable.ic_draw_upload_add);
                mIvUpload.setImageURI(cropImageUri);
                mIvUpload.setVisibility(View.VISIBLE);
                mIvUploadRemove.setVisibility(View.VISIBLE);
            } else {
                mIvUpload.setVisibility(View.GONE);
                mIvUploadRemove.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the loading dialog, then decodes the cropped file, compresses it and saves it under
     * the name crop_picture, storing the result in cropPicture.
     */
    private void delaImage(Uri fileUri) {
        LoadingDialog.showDrawLoading(mActivity);
        // Decoding, compressing and the cropPicture assignment run on the io scheduler. Only the
        // dialog dismissal runs on the main thread, also when that work fails.
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
                    // 压缩图片后存入本地
                    Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath());
                    Bitmap destBitmap = BitmapUtils.compressImage(bitmap);
                    cropPicture = BitmapUtils.saveBitmap(destBitmap, "crop_picture");
                    // Emitting one value lets the success handler dismiss the dialog; no
                    // completion is sent.
                    e.onNext(true);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> LoadingDialog.cancelDialogForLoading(),
                        throwable -> LoadingDialog.cancelDialogForLoading());
    }


}
