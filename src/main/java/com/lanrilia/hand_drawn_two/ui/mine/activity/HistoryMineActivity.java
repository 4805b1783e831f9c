/*
 * Reads every saved play record from the local database when the screen opens and lists it; the
 * list isn't reloaded afterwards, so records added meanwhile appear only on the next visit.
 */
package com.lanrilia.hand_drawn_two.ui.mine.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseTextBean;
import com.lanrilia.hand_drawn_two.database.greenDao.db.BaseTextBeanDao;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.activity.PlayListActivity;
import com.lanrilia.hand_drawn_two.ui.main.adapter.HistoryListAdapter;

import java.util.List;

/**
 * The materials played in PlayListActivity, newest first, from the local database. A tap plays the
 * material again with its scene type.
 */
public class HistoryMineActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_mine;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_activity_login_back).setOnClickListener(v -> finish());
        // Time descending puts the newest record first; the DaoSession comes from MyApplication,
        // which creates it in onCreate.
        List<BaseTextBean> list = ((MyApplication) getApplication()).getDaoSession().getBaseTextBeanDao()
                .queryBuilder().orderDesc(BaseTextBeanDao.Properties.Time).list();
        RecyclerView rv = findViewById(R.id.rv_history_mine);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the row layout, the queried list and this activity.
        HistoryListAdapter adapter = new HistoryListAdapter(R.layout.item_history_list, list, this);
        TextView empty = new TextView(this);
        empty.setText("暂无历史记录");
        empty.setGravity(Gravity.CENTER);
        // Shown instead of rows when the query returns nothing.
        adapter.setEmptyView(empty);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The tapped row is looked up in the same list the adapter was given, so position
                // maps straight to its bean.
                BaseTextBean bean = list.get(position);
                Intent intent = new Intent(HistoryMineActivity.this, PlayListActivity.class);
                // The extras carry the bean back to PlayListActivity: getTypeTwo as "type",
                // getTypeOne as "play_url", the title, and getPath as "image_url".
                intent.putExtra("type", bean.getTypeTwo());
                intent.putExtra("play_url", bean.getTypeOne());
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("image_url", bean.getPath());
                startActivity(intent);
            }
        });
    }
}
