/*
 * Shows FileItem entries as item_file_card cards whose background image Glide loads from the
 * item's local file path; convert forwards each holder, item and adapter position to
 * setItemValues.
 */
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
import com.lanrilia.hand_drawn_two.bean.FileItem;
import com.lanrilia.hand_drawn_two.global.MyApplication;

import java.io.File;
import java.util.List;

public class FileCardAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {
    private Activity activity;

    /**
     * Unlike the other adapters here, failed loads fall back to icon_logo rather than
     * icon_default_more.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_logo)
            .dontAnimate()
            .centerCrop();

    public FileCardAdapter(int layoutResId, List<FileItem> data, Activity activity) {
        super(R.layout.item_file_card, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, FileItem data) {
        //位置
        setItemValues(holder, data, getPosition(holder));
    }

    /**
     * Adapter position from RecyclerView, counting any header views.
     */
    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    private void setItemValues(BaseViewHolder holder, FileItem itemBean, int position) {
        ImageView iv_item_file_card_bg = holder.getView(R.id.iv_item_file_card_bg);
        TextView tv_time = holder.getView(R.id.iv_item_file_card_time);

        // Wraps the path in a File so Glide reads from local storage. A null path makes the File
        // constructor throw NullPointerException, and a missing file shows the icon_logo error
        // image.
        Glide.with(MyApplication.context)
                .load(new File(itemBean.getPath()))
                .thumbnail(0.5f)
                .apply(options)
                .into(iv_item_file_card_bg);

    }


}
