/*
 * Shows the search screen's size tags, four fixed values in a FlowTagLayout limited to one
 * selection at a time. getLayoutId names the layout, and initView fills and attaches the tag
 * adapter.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import butterknife.BindView;

import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.ui.main.adapter.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.size_flow_layout)
    FlowTagLayout mSizeFlowTagLayout;
    private TagAdapter<String> mSizeTagAdapter;
    /**
     * initAdapter appends to this list on each call.
     */
    List<String> dataSourceSize = new ArrayList<>();
    @Override
    public void initView() {

        initAdapter();
    }

    private void initAdapter(){
        dataSourceSize.add("30");
        dataSourceSize.add("50");
        dataSourceSize.add("60");
        dataSourceSize.add("90");

        // The adapter receives the list's contents before being attached to the layout, so the
        // tags are ready when it is set.
        mSizeTagAdapter =new TagAdapter<>(this);
        mSizeTagAdapter.onlyAddAll(dataSourceSize);
        // single selection mode
        mSizeFlowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mSizeFlowTagLayout.setAdapter(mSizeTagAdapter);
        // The selection callback currently takes no action.
        mSizeFlowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {

            }
        });
    }
    @Override
    public int getLayoutId() {
        // This layout must contain size_flow_layout, because SearchActivity_ViewBinding requires
        // that id.
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {

    }
}
