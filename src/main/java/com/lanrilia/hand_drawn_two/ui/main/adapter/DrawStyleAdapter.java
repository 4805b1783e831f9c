/*
 * Shows DrawStyleItem entries in a grid of layout_item_grid_style cells, each with the style's
 * name and icon, and marks the selected cell by swapping its background drawable.
 */
package com.lanrilia.hand_drawn_two.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.DrawStyleItem;

import java.util.List;

public class DrawStyleAdapter extends BaseQuickAdapter<DrawStyleItem, BaseViewHolder> {


    public DrawStyleAdapter(List<DrawStyleItem> data) {
        super(R.layout.layout_item_grid_style, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrawStyleItem item) {
        // A null item returns before any view is touched, so the recycled cell keeps its previous
        // content.
        if (item == null) {
            return;
        }
        View image_item = helper.getView(R.id.image_item);
        TextView tv_text = helper.getView(R.id.tv_text);
        View view_mask = helper.getView(R.id.view_mask);
        ImageView iv_image = helper.getView(R.id.iv_image);
        tv_text.setText(item.getStyleName());
        // getStyleIcon supplies a drawable resource id, set directly on the ImageView without
        // Glide.
        iv_image.setImageResource(item.getStyleIcon());
        // Both branches set the background, so a recycled cell never carries over a stale
        // selection.
        if (item.isSelect()){
            image_item.setBackgroundResource(R.drawable.bg_orange_draw_style_select);
        }else {
            image_item.setBackgroundResource(R.drawable.bg_draw_style_unselect);
        }

    }
}
