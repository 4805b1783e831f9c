/*
 * Shows the user's works by placing a new WorksFragment into the works_root container, and closes
 * when the back icon is tapped.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.ui.main.fragment.WorksFragment;

public class WorkActivity extends BaseActivity {

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        WorksFragment worksFragment = WorksFragment.newInstance();
        // commitAllowingStateLoss lets the replace go through even after the activity's state was
        // saved, accepting that it may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.works_root, worksFragment).commitAllowingStateLoss();
    }

    @OnClick(R.id.iv_activity_login_back)
    public void clickBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_works;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
