/*
 * Shows a list of episodes by material name in a RecyclerView, drawing the entry at the index
 * given at construction in a highlight colour and all others in grey. Binding goes through the
 * payload overload, which attaches a click handler and then falls through to the plain overload
 * that sets the colour and text. A tap finishes the hosting activity without a transition when the
 * context is an Activity. It then starts VideoActivity with the whole list wrapped in a BaseBean
 * and the tapped index as extras.
 */
package com.lanrilia.hand_drawn_two.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseBean;
import com.lanrilia.hand_drawn_two.bean.JsonAllBean;
import com.lanrilia.hand_drawn_two.ui.main.activity.VideoActivity;

import java.util.List;

public class HVideoDiversityRecyclerAdapter extends RecyclerView.Adapter<HVideoDiversityRecyclerAdapter.myViewHodler> {
    private final Context context;
    private final List<JsonAllBean> data;
    /**
     * Index of the highlighted entry. It shares its name with the bind parameter, so
     * onBindViewHolder must compare this.position against position.
     */
    private final int position;

    public HVideoDiversityRecyclerAdapter(Context context, List<JsonAllBean> data, int position) {
        this.context = context;
        this.data = data;
        this.position = position;
    }

    @NonNull
    @Override
    public myViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout params of the item layout's root are not
        // applied.
        View view = View.inflate(context, R.layout.item_h_video_diversity, null);
        return new myViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHodler holder, int position) {
        // Highlight the currently playing episode
        if (this.position == position) {
            holder.video_diversity.setTextColor(Color.parseColor("#FFB700"));
        } else{
            holder.video_diversity.setTextColor(Color.parseColor("#666666"));
        }
            holder.video_diversity.setText(data.get(position).getMaterialName());
    }

    /**
     * The listener captures the index from bind time. RecyclerView's default payload handling then
     * calls the two-argument overload.
     */
    @Override
    public void onBindViewHolder(@NonNull myViewHodler holder, int position, @NonNull List<Object> payloads) {
       holder.video_diversity.setOnClickListener((v) -> {
           doOnclick(position);
       });
        super.onBindViewHolder(holder, position, payloads);
    }

    private void doOnclick(int position) {
        BaseBean baseBean = new BaseBean();
        baseBean.setData(data);
        // Replace the current video screen with one for the chosen episode
        if (context instanceof Activity) {
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(0, 0);
        }
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context is not an Activity.
        // NO_ANIMATION, together with overridePendingTransition(0, 0) above, suppresses the
        // transition on both the closing and the opening screen.
        context.startActivity(new Intent(context, VideoActivity.class)
                .putExtra("video", baseBean)
                .putExtra("position", position)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class myViewHodler extends RecyclerView.ViewHolder {
        private final TextView video_diversity;

        public myViewHodler(@NonNull View itemView) {
            super(itemView);
            video_diversity = itemView.findViewById(R.id.tv_video_diversity);

        }
    }
}
