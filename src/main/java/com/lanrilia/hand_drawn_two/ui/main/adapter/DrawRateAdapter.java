/*
 * Shows DrawRateItem entries as text chips in layout_item_draw_rate rows. The selected item gets
 * the select background and white text; the others get the unselect background and the arc_text
 * color.
 */
package com.lanrilia.hand_drawn_two.ui.main.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.DrawRateItem;

import java.util.List;

public class DrawRateAdapter extends BaseQuickAdapter<DrawRateItem, BaseViewHolder> {


    public DrawRateAdapter(List<DrawRateItem> data) {
        super(R.layout.layout_item_draw_rate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrawRateItem item) {
        // Null items are skipped, leaving whatever the recycled row showed before.
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_text, item.getText());
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tv_text, R.drawable.bg_draw_rate_select);
            helper.setTextColor(R.id.tv_text, Color.WHITE);
        } else {
            helper.setBackgroundRes(R.id.tv_text, R.drawable.bg_draw_rate_un_select);
            // ContextCompat resolves the color resource against mContext, the base adapter's
            // context.
            helper.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.arc_text));

        }


    }
}
