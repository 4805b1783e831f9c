/*
 * Shows a set of photo-tool tiles and a banner. Each tile asks for external storage write
 * permission and, once it is granted, opens the same file-picking screen tagged with the chosen
 * tool. The banner first requires a non-empty access token, sending users without one to login,
 * and opens the canvas screen after permission is granted. Every OfficeContract callback here is
 * empty, so results delivered by the presenter are ignored.
 */
package com.lanrilia.hand_drawn_two.ui.main.fragment;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.activity.WebCanvasActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.photo.SwitchFileActivity;
import com.lanrilia.hand_drawn_two.ui.main.contract.OfficeContract;
import com.lanrilia.hand_drawn_two.ui.main.model.OfficeModel;
import com.lanrilia.hand_drawn_two.ui.main.presenter.OfficePresenter;
import com.lanrilia.hand_drawn_two.ui.mine.activity.OtherLoginActivity;
import com.lanrilia.hand_drawn_two.widget.DialogUtil;

public class ToolsFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {

    public static final String TAG = ToolsFragment.class.getSimpleName();

    @Override
    public void initPresenter() {

        // Connects the presenter to this view and the model, so its results land in the empty
        // callbacks below.
        mPresenter.setVM(this, mModel);
    }


    @OnClick(R.id.rl_fragment_photo_add)
    public void clickPhotoAdd() {
        // The string becomes the "act" extra, so SwitchFileActivity receives "color", "cut",
        // "effect", "text" or "rotate" depending on which tile was tapped.
        requestSDcard1(SwitchFileActivity.class, "color");
    }

    @OnClick(R.id.rl_fragment_cut)
    public void clickPhotoCut() {
        requestSDcard1(SwitchFileActivity.class, "cut");
    }

    @OnClick(R.id.rl_fragment_photo_effect)
    public void clickPhotoEffect() {
        requestSDcard1(SwitchFileActivity.class, "effect");
    }

    @OnClick(R.id.rl_fragment_photo_text)
    public void clickPhotoText() {
        requestSDcard1(SwitchFileActivity.class, "text");
    }

    @OnClick(R.id.rl_fragment_photo_rotate)
    public void clickPhotoRotate() {
        requestSDcard1(SwitchFileActivity.class, "rotate");
    }

    @OnClick(R.id.iv_fragment_tools_huihua)
    public void clickBanner() {
        // An empty access_token sends the user to login without asking for any permission. equals
        // is called on the static field itself, so the field must hold a value here.
        if (MyApplication.access_token.equals("")) {
            startActivity(new Intent(getActivity(), OtherLoginActivity.class));
        } else {
            requestSDcard();
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tools;
    }

    @Override
    public void returnImageList(BaseWordListBean officeListBeanBaseBean) {

    }

    @Override
    public void returnOfficeList(BaseWordListBean officeListBeanBaseBean) {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    //    ---------------------------权限请求-------------------------------------------------------------------------

    /**
     * 权限请求
     */
    private void requestSDcard() {
        // When permission is granted the canvas screen opens; when it is denied, a dialog says
        // that storage permission is needed.
        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                startActivity(new Intent(getActivity(), WebCanvasActivity.class));
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                DialogUtil.showPermission(getActivity(), "需要获取存储权限！").show();
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, false, null);
    }

    /**
     * 权限请求
     */
    private void requestSDcard1(Class<?> cls, final String type) {
        // Unlike requestSDcard, a denial here does nothing, so the tap has no visible result.
        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                Intent intent = new Intent(getActivity(), cls);
                // The "act" extra tells the opened screen which tool was picked.
                intent.putExtra("act", type);
                startActivity(intent);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, false, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void returnPhotoTextList(BaseWordListBean officeListBeanBaseBean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean officeListBeanBaseBean) {

    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean officeListBeanBaseBean) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }


}
