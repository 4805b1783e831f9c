/*
 * Shows OfficeDataBean items as numbered cells in item_play_count rows. Each cell's number is its
 * 1-based position, and its colors follow the bean's question-location state.
 */
package com.lanrilia.hand_drawn_two.ui.main.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.OfficeDataBean;

import java.util.List;

public class PlayCountHorizontalAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {
    private Activity activity;

    private int position;

    public PlayCountHorizontalAdapter(int layoutResId, List<OfficeDataBean> data, Activity activity) {
        super(R.layout.item_play_count, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, OfficeDataBean data) {
        //位置
        setItemValues(holder, data, getPosition(holder));
    }

    /**
     * Index from RecyclerView includes header rows, so with one header the first data cell shows
     * 2.
     */
    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    private void setItemValues(BaseViewHolder holder, OfficeDataBean itemBean, int position) {
        TextView textView = holder.getView(R.id.tv_item_play_count);
        LinearLayout ll_bg = holder.getView(R.id.ll_item_play_bg);
        // Evaluated left to right, so the int sum comes first: position 4 shows "5", not "41".
        textView.setText(position + 1 + "");
        // State 0 gets the white confirm background with #333333 text; any other value gets the
        // bg_export_green_10_2 background with #13B36E text.
        if (itemBean.getQuestionLocationState() == 0) {
            ll_bg.setBackgroundResource(R.drawable.bg_button_white_confirm);
            textView.setTextColor(Color.parseColor("#333333"));
        } else {
            ll_bg.setBackgroundResource(R.drawable.bg_export_green_10_2);
            textView.setTextColor(Color.parseColor("#13B36E"));
        }
    }


}
