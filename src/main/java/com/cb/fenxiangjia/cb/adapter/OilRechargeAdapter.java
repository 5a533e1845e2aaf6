/*
 * Feeds OilcardListBean.ListBean items into grid cells that reuse the flow_gv layout, putting
 * getDiscountString in the name field and getConfigName in the price field. setmDatas and setIndex
 * store the list and the selected position and call notifyDataSetChanged. getView then restyles
 * each visible cell. Cells are recycled through a ViewHolder stored in the view's tag.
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
import com.cb.fenxiangjia.common.bean.OilcardListBean;

import java.util.ArrayList;

public class OilRechargeAdapter extends BaseAdapter {
    private Context context = null;
    private ArrayList<OilcardListBean.ListBean> list = null;
    /**
     * Selected position. As an int field it starts at 0, which highlights the first cell by
     * default.
     */
    private int index;

    public OilRechargeAdapter(Context context) {
        this.context = context;
    }

    public void setmDatas(ArrayList<OilcardListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 for a null list, so no row is built until setmDatas supplies one.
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
        // Child views are found once per inflated cell. flowTuijian is looked up but its
        // visibility is never set here, so it shows whatever the layout declares.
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

        holder.flowName.setText(list.get(position).getDiscountString());
        holder.flowPrice.setText(list.get(position).getConfigName());

        // The cell at position == index gets flow_item_backgroud and app_theme text. Every other
        // cell is reset to oilcard_stroke and et_text, which matters because cells are reused.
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
