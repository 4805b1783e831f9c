package com.lanrilia.hand_drawn_two.ui.main.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.OfficeDataBean;
import com.lanrilia.hand_drawn_two.global.MyApplication;

import java.util.List;

/**
 * Binds OfficeDataBean rows showing the cover image, title, scene type and play and favourite
 * counts.
 */
public class CollegeMoreAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {
    private Activity activity;

    /**
     * Shows a transparent placeholder while loading and a fallback icon on failure,
     * centre-cropped.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate()
            .centerCrop();

    public CollegeMoreAdapter(int layoutResId, List<OfficeDataBean> data, Activity activity) {
        super(R.layout.item_more_word, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, OfficeDataBean data) {

        //位置
        setItemValues(holder, data, getPosition(holder));

    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    private void setItemValues(BaseViewHolder holder, OfficeDataBean itemBean, int position) {

        ImageView imageView = holder.getView(R.id.iv_item_word_video);

        TextView namTv = holder.getView(R.id.tv_item_video_college_title);
        TextView numTv = holder.getView(R.id.tv_item_video_college_user);

        TextView typeTv = holder.getView(R.id.tv_item_home_type);

        // Both counts share one line. For example, 12 plays and 3 favourites show as "播放次数12
        // 收藏次数3".
        numTv.setText("播放次数" + itemBean.getMaterialClickVolume() + "   收藏次数" + itemBean.getMaterialFavourite());

        typeTv.setText(itemBean.getScenesName());

        namTv.setText(itemBean.getMaterialName());


        // Loads through the application context, so the request is not tied to the activity
        // lifecycle. A half-size thumbnail shows first, e.g. 200x150 for a 400x300 view.
        Glide.with(MyApplication.context)
                .load(itemBean.getMaterialCover())
                .thumbnail(0.5f)
                .apply(options)
                .into(imageView);


    }


}
