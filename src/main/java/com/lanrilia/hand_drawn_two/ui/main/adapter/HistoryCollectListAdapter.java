/*
 * Shows BaseTextCollectBean entries in item_history_list rows, loading each bean's path into the
 * row image with Glide; convert forwards holder, bean and adapter position to setItemValues. A
 * date helper turns a millisecond timestamp into text using any SimpleDateFormat pattern.
 */
package com.lanrilia.hand_drawn_two.ui.main.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseTextCollectBean;
import com.lanrilia.hand_drawn_two.global.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryCollectListAdapter extends BaseQuickAdapter<BaseTextCollectBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Reference to the list passed at construction, the same object handed to the base adapter.
     */
    private final List<BaseTextCollectBean> dataList;

    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate()
            .centerCrop();

    public HistoryCollectListAdapter(int layoutResId, List<BaseTextCollectBean> dataList, Activity activity) {
        super(R.layout.item_history_list, dataList);
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseTextCollectBean data) {
        //位置
        setItemValues(holder, data, getPosition(holder));
    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    private void setItemValues(BaseViewHolder holder, BaseTextCollectBean itemBean, int position) {

        ImageView imageView = holder.getView(R.id.iv_item_word_video);

        // Glide interprets the path string itself, accepting a file path or a URL; thumbnail(0.5f)
        // shows a half-size pass before the full image.
        Glide.with(MyApplication.context)
                .load(itemBean.getPath())
                .thumbnail(0.5f)
                .apply(options)
                .into(imageView);
    }


    /**
     * 从时间戳得到时间字符串
     */
    public String getDateToString(long milSecond, String pattern) {
        // Uses the device's default time zone and locale, and builds a new formatter on every call
        // so no formatter is shared between calls.
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }


}
