/*
 * Binds banner pages, each a list of one or two JsonAllBean items, into the item_banner2 layout,
 * showing each item's cover, name and a count label made of its click volume plus a fixed suffix.
 * The six view fields are shared state: createViewHolder fills them first, and onBindViewHolder
 * looks them up again from the holder being bound before any data is written. onBindViewHolder
 * also wires each slot's views to report a flat item index, derived from the page position, to the
 * HomeFragment passed in. bindData then fills the first slot, and it fills or blanks the second
 * slot by the page's size.
 */
package com.lanrilia.hand_drawn_two.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.JsonAllBean;
import com.lanrilia.hand_drawn_two.ui.main.fragment.HomeFragment;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

/**
 * Banner page showing two materials side by side.
 */
public class Banner2Adapter extends BaseBannerAdapter<List<JsonAllBean>> {

    /**
     * These fields hold the views of the page being bound: onBindViewHolder points them at its
     * holder's views before it and bindData write to them.
     */
    ShapeImageView image1;
    ShapeImageView image2;
    TextView name1;
    TextView name2;
    ShapeTextView clickVolume1;
    ShapeTextView clickVolume2;
    Context context;

    /**
     * The fragment serves as both the context source and the click listener, so HomeFragment must
     * implement Banner2Adapter.OnClickListener. The context is read only once here, so the
     * fragment should already be attached when the adapter is built.
     */
    public Banner2Adapter(HomeFragment onClickListener) {
        context = onClickListener.getContext();
        mOnClickListener = onClickListener;
    }

    /**
     * Receives an index into the flat list of items across all pages, not a page index.
     */
    public interface OnClickListener{
        void onVideoClick(int position);
    }

    private final OnClickListener mOnClickListener;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner2;
    }

    /**
     * These lookups only cover the newly created view; onBindViewHolder repeats them for every
     * bind, including recycled views.
     */
    @Override
    public BaseViewHolder<List<JsonAllBean>> createViewHolder(ViewGroup parent, View itemView, int viewType) {
        image1 = itemView.findViewById(R.id.image1);
        image2 = itemView.findViewById(R.id.image2);
        name1 = itemView.findViewById(R.id.name1);
        name2 = itemView.findViewById(R.id.name2);
        clickVolume1 = itemView.findViewById(R.id.clickVolume1);
        clickVolume2 = itemView.findViewById(R.id.clickVolume2);
        return super.createViewHolder(parent, itemView, viewType);
    }

    /**
     * data must hold at least one item, since index 0 is read without a check and an empty list
     * would throw.
     */
    @Override
    protected void bindData(BaseViewHolder<List<JsonAllBean>> holder, List<JsonAllBean> data, int position, int pageSize) {
        Glide.with(context).load(data.get(0).getMaterialCover()).into(image1);
        name1.setText(data.get(0).getMaterialName());
        clickVolume1.setText(data.get(0).getMaterialClickVolume() + "人已学习");
        // The second count label is made visible again because an earlier one-item bind of this
        // recycled page may have hidden it.
        if (data.size() > 1) {
            Glide.with(context).load(data.get(1).getMaterialCover()).into(image2);
            name2.setText(data.get(1).getMaterialName());
            clickVolume2.setText(data.get(1).getMaterialClickVolume() + "人已学习");
            clickVolume2.setVisibility(View.VISIBLE);
        }else {
            // A reused page drops the second item it showed before, and its count label is hidden.
            Glide.with(context).clear(image2);
            name2.setText("");
            clickVolume2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<List<JsonAllBean>> holder, final int position, List<Object> payloads) {
        image1 = holder.itemView.findViewById(R.id.image1);
        image2 = holder.itemView.findViewById(R.id.image2);
        name1 = holder.itemView.findViewById(R.id.name1);
        name2 = holder.itemView.findViewById(R.id.name2);
        clickVolume1 = holder.itemView.findViewById(R.id.clickVolume1);
        clickVolume2 = holder.itemView.findViewById(R.id.clickVolume2);
        // Each page holds two items, so the item index is derived from the page position
        View.OnClickListener onClickListener1 = view -> mOnClickListener.onVideoClick(position * 2);
        // Example: page position 3 reports index 6 from the first slot's views and index 7 from
        // the second slot's views.
        View.OnClickListener onClickListener2 = view -> mOnClickListener.onVideoClick(position * 2 + 1);
        image1.setOnClickListener(onClickListener1);
        name1.setOnClickListener(onClickListener1);
        clickVolume1.setOnClickListener(onClickListener1);
        image2.setOnClickListener(onClickListener2);
        name2.setOnClickListener(onClickListener2);
        clickVolume2.setOnClickListener(onClickListener2);
        // The super call comes last, so the fields already point at this holder's views when the
        // base adapter goes on to bind data.
        super.onBindViewHolder(holder, position, payloads);
    }
}
