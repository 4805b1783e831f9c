/*
 * Shows the activity_teacher layout, with no presenter and no view setup.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.hand_drawn_two.R;

public class TeacherActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
    }
}
