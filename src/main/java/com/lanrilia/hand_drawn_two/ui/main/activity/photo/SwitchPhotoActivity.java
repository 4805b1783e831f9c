/*
 * Shows the activity_switch_photo layout, with no presenter setup and no view initialisation of
 * its own.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.hand_drawn_two.R;

public class SwitchPhotoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_photo;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }
}
