/*
 * Binds each Draw record into a works grid cell. The task's JSON input string is parsed into a
 * list of strings: the first entry becomes the caption and the third entry an optional aspect
 * ratio. The cell is sized to half the screen width less margins, and its height follows that
 * ratio. The task status then picks one of three displays: a waiting overlay with the default
 * drawable, the finished image loaded through Glide, or a failure overlay with a reason text.
 */
package com.lanrilia.hand_drawn_two.ui.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.Draw;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 作品适配器
 */

public class WorksAdapter extends BaseQuickAdapter<Draw, BaseViewHolder> {

    /**
     * Used only for finished images: a transparent colour placeholder is shown while the image
     * loads, there is no fade-in, and the whole image is fitted inside the cell.
     */
    private final RequestOptions options= new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            //全图显示
            .fitCenter();

    public WorksAdapter(List<Draw> list) {
        super(R.layout.layout_item_works, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Draw draw) {
        if(draw==null) return;
        List<String> list = new ArrayList<>();
        // The anonymous TypeToken subclass records the generic List<String> type, so Gson produces
        // string entries.
        Type type = new TypeToken<List<String>>() {}.getType();
        Gson gson = new Gson();
        list = gson.fromJson(draw.getTaskParamInput(), type);
        String text = "";
        String scale = "";
        // A null parse result, or a list with fewer than three entries, throws inside the try.
        // Whatever was assigned before the throw stays. With one entry, text is set and scale
        // stays empty; with a null list, both stay empty.
        try{
            text = list.get(0);
            scale = list.get(2);
        }catch (Exception e){

        }

        helper.setText(R.id.tv_text, text);
        helper.setVisible(R.id.iv_image, true);
        ImageView iv_image = helper.getView(R.id.iv_image);
        View view = helper.getView(R.id.view_image);
        int taskStatus = draw.getTaskStatus();
        // Statuses -1, 5 and 6 drop the ratio, so the cell below stays square.
        if(taskStatus==-1 || taskStatus ==5 || taskStatus==6){
            //如果是取消,审核不通过,失败,不考虑长宽比,正方形处理
            scale = "";
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // For example, a screen 1080 px wide at density 3 gives 44dp = 132 px, so the width is
        // (1080 - 132) / 2 = 474.
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(44))/2;
        layoutParams.width = width;
        layoutParams.height = width;
        if(!TextUtils.isEmpty(scale)){
            String[] split = scale.split(":");
            if(split.length>1){
                // The second part is the height and the first the width. With "3:4" and width 474,
                // the height is 474*4/3 = 632, using integer division after the multiplication. A
                // non-numeric part throws NumberFormatException outside the try.
                layoutParams.height = width*Integer.parseInt(split[1])/Integer.parseInt(split[0]);
            }
        }
        view.setLayoutParams(layoutParams);
        // Statuses 0 to 2 show the waiting overlay with the on_turn text over the default
        // drawable.
        if(taskStatus==0 || taskStatus ==1 ||taskStatus==2){
            helper.setVisible(R.id.view_turn, true);
            helper.setGone(R.id.view_fail, false);
            helper.setText(R.id.tv_turn, R.string.on_turn);
            Glide.with(mContext).load(R.drawable.ic_draw_default)
                    .into(iv_image);
        }else if(taskStatus==3){

            helper.setGone(R.id.view_turn, false);
            helper.setGone(R.id.view_fail, false);
            Glide.with(mContext).load(draw.getImageUrl())
                    .apply(options)
                    .into(iv_image);
        }else if (taskStatus==4){
            helper.setVisible(R.id.view_turn, true);
            helper.setGone(R.id.view_fail, false);
            helper.setText(R.id.tv_turn, R.string.on_turn_retry);
            Glide.with(mContext).load(R.drawable.ic_draw_default)
                    .into(iv_image);
        }else if(taskStatus==-1 || taskStatus ==6){
            helper.setGone(R.id.view_turn, false);
            helper.setGone(R.id.view_fail, true);
            helper.setText(R.id.tv_fail, R.string.text_gen_fail_no_pay);
        }else if(taskStatus==5){
            helper.setGone(R.id.view_turn, false);
            helper.setGone(R.id.view_fail, true);
            helper.setText(R.id.tv_fail, R.string.text_gen_fail_not_pass);
        }
    }




}
