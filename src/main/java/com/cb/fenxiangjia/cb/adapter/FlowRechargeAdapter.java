/*
 * Feeds a list of FlowListBean.ListBean items into grid cells built from the flow_gv layout,
 * showing each item's face value and price. The owner supplies data through setmDatas and the
 * highlighted cell through setIndex. Both call notifyDataSetChanged, so getView re-runs and
 * repaints every visible cell from the current list and index. Cells are recycled through a
 * ViewHolder stored in the view's tag.
 */
package com.cb.fenxiangjia.cb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.common.bean.FlowListBean;

import java.util.ArrayList;

public class FlowRechargeAdapter extends BaseAdapter {
    private Context context = null;
    private ArrayList<FlowListBean.ListBean> list = null;
    /**
     * Position drawn as selected. It starts at 0, so the first cell is highlighted until setIndex
     * is called.
     */
    private int index;

    public FlowRechargeAdapter(Context context) {
        this.context = context;
    }

    public void setmDatas(ArrayList<FlowListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested through getItem or getView before
        // setmDatas runs.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Child views are looked up once per inflated cell and kept in the tag, and a recycled
        // cell reuses that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.flow_gv, null);
            holder.flowName = (TextView) convertView.findViewById(R.id.flow_item_name);
            holder.flowPrice = (TextView) convertView.findViewById(R.id.flow_item_price);
            holder.flowTuijian = (ImageView) convertView.findViewById(R.id.flow_item_tuijian);
            holder.flowLy = (RelativeLayout) convertView.findViewById(R.id.flow_item_ly);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the first two positions show the flowTuijian image. Both branches set visibility
        // because a recycled cell may carry the other state.
        if (position < 2) {
            holder.flowTuijian.setVisibility(View.VISIBLE);
        } else {
            holder.flowTuijian.setVisibility(View.GONE);
        }
        holder.flowName.setText(list.get(position).getFaceValue());
        holder.flowPrice.setText(list.get(position).getPrice());

        // The selected cell gets the flow_item_backgroud frame and app_theme text, and all others
        // get oilcard_stroke and et_text. For example, after setIndex(3) only position 3 is
        // highlighted.
        if (position == index) {
            holder.flowLy.setBackgroundResource(R.drawable.flow_item_backgroud);
            holder.flowName.setTextColor(context.getResources().getColor(R.color.app_theme));
            holder.flowPrice.setTextColor(context.getResources().getColor(R.color.app_theme));
        } else {
            holder.flowLy.setBackgroundResource(R.drawable.oilcard_stroke);
            holder.flowName.setTextColor(context.getResources().getColor(R.color.et_text));
            holder.flowPrice.setTextColor(context.getResources().getColor(R.color.et_text));
        }
        return convertView;
    }

    class ViewHolder {
        TextView flowName, flowPrice;
        ImageView flowTuijian;
        RelativeLayout flowLy;

    }
}
