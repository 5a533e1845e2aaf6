/*
 * Shows a grid of OilMoneySingleBean amounts in cells from the oilcard_money_gv layout. Each cell
 * has its amount text, a discount icon and a frame that marks the selected cell. Data comes in
 * through setmDatas and the selection through setIndex, and each call is followed by
 * notifyDataSetChanged so getView repaints the visible cells. The holder's fields are filled by
 * ButterKnife through the OilMoneyAdapter$ViewHolder$$ViewBinder class.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.common.bean.OilMoneySingleBean;

import java.util.ArrayList;

public class OilMoneyAdapter extends BaseAdapter {
    private Context context = null;
    private ArrayList<OilMoneySingleBean> list = null;
    /**
     * Selected position, which is 0 until setIndex is called.
     */
    private int index;

    public OilMoneyAdapter(Context context) {
        this.context = context;
    }

    public void setmDatas(ArrayList<OilMoneySingleBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.oilcard_money_gv, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.oilcardItemPrice.setText(list.get(position).getAmountText());

        holder.oilcardItemZhe.setVisibility(View.VISIBLE);
        // The value of getDiscountIcon() is passed as a drawable resource id.
        holder.oilcardItemZhe.setImageResource(list.get(position).getDiscountIcon());

        // The frame depends on selection and on one special case: a first item whose getAmount()
        // is exactly 10000 uses the xinshoutiyan pair of frames instead of oil_kuang. For example,
        // position 0 with amount 10000 gets xinshoutiyan when selected and xinshoutiyan_no
        // otherwise. The same amount at position 2 gets oil_kuang or oil_kuang_no.
        if (position == index) {
            if (position == 0 && list.get(position).getAmount() == 10000) {
                holder.oilItemLy.setBackgroundResource(R.mipmap.xinshoutiyan);
            } else
                holder.oilItemLy.setBackgroundResource(R.mipmap.oil_kuang);
            // Only the price text changes colour with selection: app_theme here and et_text
            // otherwise.
            holder.oilcardItemPrice.setTextColor(context.getResources().getColor(R.color.app_theme));

        } else {
            if (position == 0 && list.get(position).getAmount() == 10000) {
                holder.oilItemLy.setBackgroundResource(R.mipmap.xinshoutiyan_no);
            } else
                holder.oilItemLy.setBackgroundResource(R.mipmap.oil_kuang_no);
            holder.oilcardItemPrice.setTextColor(context.getResources().getColor(R.color.et_text));

        }


        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.oilcard_item_price)
        TextView oilcardItemPrice;
        @Bind(R.id.oilcard_item_zhe)
        ImageView oilcardItemZhe;
        @Bind(R.id.oil_item_ly)
        RelativeLayout oilItemLy;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
