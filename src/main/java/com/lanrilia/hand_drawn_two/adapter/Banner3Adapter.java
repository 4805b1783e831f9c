package com.lanrilia.hand_drawn_two.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.JsonAllBean;
import com.lanrilia.hand_drawn_two.ui.main.fragment.WorksFragment;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

/**
 * Banner page showing two materials side by side.
 */
public class Banner3Adapter extends BaseBannerAdapter<List<JsonAllBean>> {

    /**
     * These fields point at the views of the page being bound: onBindViewHolder points them at its
     * holder's views before it and bindData write to them.
     */
    ShapeImageView image1;
    ShapeImageView image2;
    TextView name1;
    TextView name2;
    TextView clickVolume1;
    TextView clickVolume2;
    ShapeConstraintLayout video1;
    ShapeConstraintLayout video2;
    Context context;

    /**
     * WorksFragment must implement OnClickListener for the assignment below to compile. The
     * context is captured once, at construction.
     */
    public Banner3Adapter(WorksFragment worksFragment) {
        this.context = worksFragment.getContext();
        this.mOnClickListener = worksFragment;
    }

    public interface OnClickListener{
        void onVideoClick(int position);
    }

    private final OnClickListener mOnClickListener;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner3;
    }

    @Override
    public BaseViewHolder<List<JsonAllBean>> createViewHolder(ViewGroup parent, View itemView, int viewType) {
        image1 = itemView.findViewById(R.id.siv_cover1);
        image2 = itemView.findViewById(R.id.siv_cover2);
        name1 = itemView.findViewById(R.id.tv_name1);
        name2 = itemView.findViewById(R.id.tv_name2);
        clickVolume1 = itemView.findViewById(R.id.tv_clickvolume1);
        clickVolume2 = itemView.findViewById(R.id.tv_clickvolume2);
        video1 = itemView.findViewById(R.id.video1);
        video2 = itemView.findViewById(R.id.video2);
        return super.createViewHolder(parent, itemView, viewType);
    }

    @Override
    protected void bindData(BaseViewHolder<List<JsonAllBean>> holder, List<JsonAllBean> data, int position, int pageSize) {
        // Every page list needs at least one element; an empty list throws
        // IndexOutOfBoundsException.
        Glide.with(context).load((data.get(0).getMaterialCover())).into(image1);
        // The second cover is loaded only when the page has two items. Otherwise a reused page
        // drops its previous picture.
        if (data.size() > 1) {
            Glide.with(context).load((data.get(1).getMaterialCover())).into(image2);
        } else {
            Glide.with(context).clear(image2);
        }
        name1.setText(data.get(0).getMaterialName());
        // A null click volume shows as "null人已学习", because the String is concatenated directly.
        clickVolume1.setText(data.get(0).getMaterialClickVolume() + "人已学习");
        if (data.size() > 1) {
            name2.setText(data.get(1).getMaterialName());
            clickVolume2.setText(data.get(1).getMaterialClickVolume() + "人已学习");
            clickVolume2.setVisibility(View.VISIBLE);
        }else {
            // The second name is emptied and its count label hidden, until a two-item page shows it.
            name2.setText("");
            clickVolume2.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder<List<JsonAllBean>> holder, final int position, List<Object> payloads) {
        image1 = holder.itemView.findViewById(R.id.siv_cover1);
        image2 = holder.itemView.findViewById(R.id.siv_cover2);
        name1 = holder.itemView.findViewById(R.id.tv_name1);
        name2 = holder.itemView.findViewById(R.id.tv_name2);
        clickVolume1 = holder.itemView.findViewById(R.id.tv_clickvolume1);
        clickVolume2 = holder.itemView.findViewById(R.id.tv_clickvolume2);
        video1 = holder.itemView.findViewById(R.id.video1);
        video2 = holder.itemView.findViewById(R.id.video2);
        // Each page holds two items, so the item index is derived from the page position
        View.OnClickListener onClickListener1 = view -> mOnClickListener.onVideoClick(position * 2);
        // Example: page 4 maps to items 8 and 9. When the last page holds one item, the second
        // index points past that page's data.
        View.OnClickListener onClickListener2 = view -> mOnClickListener.onVideoClick(position * 2 + 1);
        // Only the two video containers take clicks; covers and names get no listener of their
        // own.
        video1.setOnClickListener(onClickListener1);
        video2.setOnClickListener(onClickListener2);
        super.onBindViewHolder(holder, position, payloads);
    }
}
