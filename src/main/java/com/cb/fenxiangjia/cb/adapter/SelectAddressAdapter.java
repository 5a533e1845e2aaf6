/*
 * Lists MyAddressBean address entries, each row showing receiver name, mobile and address plus a
 * choose icon that marks the selected row. Taps on the icon and on the detail area are forwarded,
 * with the row position, to the JumpClick.SelectAddress callback passed to the constructor.
 * setmDatas and setIndex store new data or a new selection and call notifyDataSetChanged so
 * visible rows redraw.
 */
package com.cb.fenxiangjia.cb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.common.bean.MyAddressBean;
import com.cb.fenxiangjia.common.utils.JumpClick;

import java.util.ArrayList;

public class SelectAddressAdapter extends BaseAdapter {
    private Context context = null;
    private ArrayList<MyAddressBean.DataBean.ListBean> list = null;
    /**
     * Starts at -1, which matches no position, so every row shows choose_no until setIndex picks
     * one.
     */
    private int index = -1;
    JumpClick.SelectAddress selectAddress;

    public SelectAddressAdapter(Context context, JumpClick.SelectAddress selectAddress) {
        this.context = context;
        this.selectAddress = selectAddress;
    }

    public void setmDatas(ArrayList<MyAddressBean.DataBean.ListBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.address_select_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // For example, after setIndex(2) only row 2 shows choose_icon. Both branches set the image
        // because rows are reused.
        if (index == position) {
            holder.addressChoose.setImageResource(R.mipmap.choose_icon);
        } else {
            holder.addressChoose.setImageResource(R.mipmap.choose_no);
        }
        holder.addressName.setText(list.get(position).getReceiverName());
        holder.addressPhone.setText(list.get(position).getReceiverMobile());
        holder.addressAddress.setText(list.get(position).getAddress());
        // Listeners are replaced on each bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        holder.addressChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            selectAddress.toChoose(position);
            }
        });

        holder.addressDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAddress.toDetail(position);

            }
        });

        return convertView;
    }

    /**
     * Holder fields are filled by ButterKnife through SelectAddressAdapter$ViewHolder$$ViewBinder
     * when the constructor runs.
     */
    class ViewHolder {
        @Bind(R.id.saddress_detail)
        LinearLayout addressDetail;
        @Bind(R.id.saddress_choose)
        ImageView addressChoose;
        @Bind(R.id.saddress_name)
        TextView addressName;
        @Bind(R.id.saddress_phone)
        TextView addressPhone;
        @Bind(R.id.saddress_address)
        TextView addressAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
