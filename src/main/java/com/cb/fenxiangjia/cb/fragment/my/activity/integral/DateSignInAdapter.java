/*
 * Feeds a calendar-style grid of sign-in days. The first start cells are blank padding. Each later
 * cell shows its day number and a signed mark when the matching list entry is "1". signDay swaps
 * in a new status list and redraws the grid.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cb.fenxiangjia.R;

import java.util.ArrayList;

public class DateSignInAdapter extends BaseAdapter {
    private Context context = null;
    private ArrayList<String> list = null;

    /**
     * Number of blank leading cells before the first day; position start maps to list index 0.
     */
    private int start = 0;
    private boolean isMonth = false;

    public DateSignInAdapter(Context context, ArrayList<String> list,int start,boolean isMonth) {
        super();
        this.context = context;
        this.start = start;
        this.list = list;
        this.isMonth = isMonth;
    }
    public void signDay(ArrayList<String> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Cells are padding plus one per day, so start 3 with 30 entries gives 33 cells; list must
        // be non-null here or size() throws.
        return list.size()+start;
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.sign_gv, null);
            holder.btnDate = (TextView) convertView.findViewById(R.id.item_date);
            holder.signed = (ImageView) convertView.findViewById(R.id.item_signed);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Padding cells hide the date but keep its space (INVISIBLE) and drop the mark, which
        // matters because convertView may be a recycled day cell.
        if ((position) < start) {
            holder.btnDate.setVisibility(View.INVISIBLE);
            holder.signed.setVisibility(View.GONE);
        } else {
            holder.btnDate.setVisibility(View.VISIBLE);
        }
        //判断是否签过到。
        if (list != null&&position >= start) {
            // Only "0" and "1" change the mark; any other value leaves whatever mark state the
            // recycled view already had.
            if ("0".equals(list.get(position - start)) ) {
                holder.signed.setVisibility(View.GONE);

            } else if("1".equals(list.get(position - start))){
                holder.signed.setVisibility(View.VISIBLE);

            }
            // Day labels count from 1, so with start 3 the cell at position 3 shows "1".
            holder.btnDate.setText("" + (position-start+1));

        }
        return convertView;
    }
    class ViewHolder {
        TextView btnDate;
        ImageView signed;
    }
}
