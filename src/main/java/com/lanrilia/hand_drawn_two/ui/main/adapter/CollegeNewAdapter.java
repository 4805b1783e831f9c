/*
 * Binds OfficeDataBean items to item_word_new rows; convert passes each holder, bean and adapter
 * position to setItemValues, which looks up the title view. Two frame-grab helpers read a video
 * through MediaMetadataRetriever, one taking a URL and one a file path. Each helper returns the
 * decoded Bitmap, or null, after releasing its retriever.
 */
package com.lanrilia.hand_drawn_two.ui.main.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.OfficeDataBean;

import java.util.HashMap;
import java.util.List;

public class CollegeNewAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {
    private Activity activity;

    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate()
            .centerCrop();

    public CollegeNewAdapter(int layoutResId, List<OfficeDataBean> data, Activity activity) {
        super(R.layout.item_word_new, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, OfficeDataBean data) {

        //位置
        setItemValues(holder, data, getPosition(holder));

    }

    /**
     * getAdapterPosition returns NO_POSITION (-1) while the holder's position is unresolved, for
     * example during a pending data change, and otherwise includes any header rows.
     */
    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    private void setItemValues(BaseViewHolder holder, OfficeDataBean itemBean, int position) {


        TextView titleTv = holder.getView(R.id.tv_item_video_college_title);

    }


    /**
     * Catches every Exception around opening and decoding, so any failure that surfaces as an
     * exception ends in a null result.
     */
    public Bitmap getNetVideoBitmap(String videoUrl) {

        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {

            retriever.setDataSource(videoUrl, new HashMap());
            // 获得某一帧的bitmap
            bitmap = retriever.getFrameAtTime();

        } catch (Exception e) {

        } finally {
            try {
                // The native retriever is freed even after a failure; exceptions from release
                // itself are ignored.
                retriever.release();
            } catch (Exception e) {
            }
        }

        return bitmap;

    }

    /**
     *  获取视频缩略图
     * @param filePath 路径
     * @param width 宽度
     * @param height 高度
     */
    private Bitmap createVideoThumbnail(String filePath, int width, int height) {


        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // ICE_CREAM_SANDWICH is API 14, where the header-map overload of setDataSource was
            // added; earlier releases only have setDataSource(String).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                retriever.setDataSource(filePath, new HashMap());
            else
                retriever.setDataSource(filePath);
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException ex) {
        } finally {
            try {
                // A release error does not discard the bitmap obtained above.
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
            }
        }
        return bitmap;
    }

}
