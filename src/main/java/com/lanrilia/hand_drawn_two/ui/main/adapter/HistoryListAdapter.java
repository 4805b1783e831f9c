/*
 * Renders BaseTextBean entries in item_history_list rows. Each row shows the bean's title, its
 * time formatted as yyyy-MM-dd HH:mm:ss, and an image loaded from its path. Top and bottom views
 * are hidden at the ends of the list, so the adapter keeps dataList to compare each position with
 * its size.
 */
package com.lanrilia.hand_drawn_two.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseTextBean;
import com.lanrilia.hand_drawn_two.global.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryListAdapter extends BaseQuickAdapter<BaseTextBean, BaseViewHolder> {
    private Activity activity;
    /**
     * The list given at construction; its size decides which row counts as last.
     */
    private final List<BaseTextBean> dataList;

    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate()
            .centerCrop();

    public HistoryListAdapter(int layoutResId, List<BaseTextBean> dataList, Activity activity) {
        super(R.layout.item_history_list, dataList);
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseTextBean data) {
        //位置
        setItemValues(holder, data, getPosition(holder));
    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    private void setItemValues(BaseViewHolder holder, BaseTextBean itemBean, int position) {

        holder.setText(R.id.tv_item_main_history_title, itemBean.getTitle());
        // getTime is read as milliseconds since the epoch and shown in the device's default time
        // zone.
        holder.setText(R.id.tv_item_main_history_date, getDateToString(itemBean.getTime(), "yyyy-MM-dd HH:mm:ss"));

        ImageView imageView = holder.getView(R.id.iv_item_history);

        Glide.with(MyApplication.context)
                .load(itemBean.getPath())
                .thumbnail(0.5f)
                .apply(options)
                .into(imageView);

        View viewTop = holder.getView(R.id.view_item_history_top);
        View viewBottom = holder.getView(R.id.view_item_history_bottom);

        // Position counts header views, so these checks match dataList indices only when the
        // adapter has no header. With three items, row 0 hides the top view, row 2 hides the
        // bottom view, and row 1 shows both; a single item hides both.
        if (position == 0 && position == dataList.size() - 1) {
            viewTop.setVisibility(View.INVISIBLE);
            viewBottom.setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            viewTop.setVisibility(View.INVISIBLE);
            viewBottom.setVisibility(View.VISIBLE);
        } else if (position == dataList.size() - 1) {
            viewBottom.setVisibility(View.INVISIBLE);
            viewTop.setVisibility(View.VISIBLE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
            viewTop.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 从时间戳得到时间字符串
     */
    public String getDateToString(long milSecond, String pattern) {
        // A fresh SimpleDateFormat per call, using the default locale and time zone.
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }


}
