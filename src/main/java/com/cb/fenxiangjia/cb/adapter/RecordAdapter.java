/*
 * Renders exchange records as list rows, one RecordInfo per row. Each row is labelled by the
 * record's type code and shows its formatted amount, card or phone number, and timestamp.
 */
package com.cb.fenxiangjia.cb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.modle.RecordInfo;
import com.cb.fenxiangjia.cb.utils.MyUtils;

import java.util.List;

public class RecordAdapter extends BaseAdapter {


    private Context mcontext;
    private List<RecordInfo> mRecordList;

    public RecordAdapter(Context context, List<RecordInfo> records) {
        mcontext = context;
        // The list is stored by reference, and getCount calls size() on it without a null check,
        // so callers must pass a non-null list.
        mRecordList = records;
    }

    @Override
    public int getCount() {
        return mRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRecordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so no state carries
        // over between rows.
        View itemView = View.inflate(mcontext, R.layout.item_reocrd, null);
        TextView tv_type = (TextView) itemView.findViewById(R.id.tv_leixing);
        TextView tv_times = (TextView) itemView.findViewById(R.id.tv_time);
        TextView tv_money = (TextView) itemView.findViewById(R.id.tv_money);
        TextView tv_number = (TextView) itemView.findViewById(R.id.tv_number);


        // Type 1 is labelled oil card with the amount in 元 and a card number. Type 2 is mobile
        // data with the amount in M and a phone number, and type 3 is phone credit in 元. Any other
        // value leaves those three views with the layout's text.
        if (mRecordList.get(position).getType() == 1) {
            tv_type.setText("兑换类型：油卡");
            tv_money.setText("兑换金额:" + mRecordList.get(position).getMoney() + "元");
            tv_number.setText("兑换卡号：" + mRecordList.get(position).getCard_num());

        }
        if (mRecordList.get(position).getType() == 2) {
            tv_type.setText("兑换类型：流量");
            tv_money.setText("兑换金额:" + mRecordList.get(position).getMoney() + "M");
            tv_number.setText("兑换手机号：" + mRecordList.get(position).getCard_num());

        }
        if (mRecordList.get(position).getType() == 3) {
            tv_type.setText("兑换类型：话费");
            tv_money.setText("兑换金额:" + mRecordList.get(position).getMoney() + "元");
            tv_number.setText("兑换手机号：" + mRecordList.get(position).getCard_num());

        }


        // The time is turned into a String by concatenation and handed to MyUtils.timeStamp2Date
        // with a null second argument.
        tv_times.setText("兑换时间:" + MyUtils.timeStamp2Date(mRecordList.get(position).getTime() + "", null));
        return itemView;
    }
}
