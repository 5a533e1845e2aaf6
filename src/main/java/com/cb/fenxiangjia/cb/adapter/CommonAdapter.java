/*
 * Base ListView adapter. The list given to setmDatas drives getCount and getItem. getView gets a
 * recycled or new row holder from ViewHolder.get for mLayoutId, then lets the subclass fill it in
 * convert.
 */
package com.cb.fenxiangjia.cb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：一行一个 layoutId 布局，子类在 convert 里填数据。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private final int mLayoutId;
    /**
     * Starts empty, so getCount returns 0 before any data arrives.
     */
    private List<T> mDatas = new ArrayList<>();

    public CommonAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public void setmDatas(List<T> datas) {
        // The list is kept as given, not copied, so later edits to it show only after another
        // notifyDataSetChanged.
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item);
}
