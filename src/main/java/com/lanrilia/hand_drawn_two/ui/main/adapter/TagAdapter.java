/*
 * Keeps tag items in one private list and renders each as a tag_item label. The list only grows
 * through onlyAddAll or is emptied and refilled by clearAndAddAll, and each of these calls tells
 * the attached view to redraw. A String item is shown as it is, and an OfficeDataBean as its repo
 * name with its amount in parentheses. Any other item type leaves the label's layout text
 * unchanged.
 */
package com.lanrilia.hand_drawn_two.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.OfficeDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签适配器
 */

public class TagAdapter<T> extends BaseAdapter implements  OnInitSelectedPosition {


    private Context mContext;
    /**
     * The reference never changes: the contents are cleared and refilled in place, so getCount and
     * getItem always read the same list.
     */
    private final List<T> mDataList;


    public TagAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        mDataList = new ArrayList<T>();
    }


    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id belongs to a slot rather than to an item once
        // the data is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new tag_item view is inflated on every call and returned, whatever convertView held.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_item, null);
        TextView tvTag = convertView.findViewById(R.id.tv_tag);
        Object item = mDataList.get(position);
        if(item instanceof String){
            tvTag.setText((String)item);
        }else if(item instanceof OfficeDataBean){
            OfficeDataBean lib = (OfficeDataBean) item;
            // For example, a bean with repo name "Sketch" and amount 12 is shown as "Sketch(12)".
            tvTag.setText(lib.getRepoName()+"("+lib.getRepoAmount()+")");

        }
        return convertView;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Returning false tells the OnInitSelectedPosition caller that no tag starts out selected.
        return false;
    }


    /**
     * Appends to the current items without clearing them; passing a null list throws from addAll
     * before any notify happens.
     */
    public void onlyAddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /** 用新数据替换旧数据*/
    public void clearAndAddAll(List<T> datas) {
        mDataList.clear();
        // Clearing first and then reusing onlyAddAll means a replacement sends only one change
        // notification.
        onlyAddAll(datas);
    }
}
