/*
 * Feeds a list of DaiLi records to a list-style widget. Each position shows the record's nickname
 * in a TextView that is inflated fresh on every call.
 */
package com.lc.advertising.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lc.advertising.R;
import com.lc.advertising.http.response.RenzhengBean;

import java.util.ArrayList;

public class SpinnerAdapter extends BaseAdapter {

    /**
     * The constructor stores this list without copying it, so changes the caller makes later
     * change what getCount and getView return.
     */
    private ArrayList<RenzhengBean.DaiLi> datas;

    private Context context;

    public SpinnerAdapter(ArrayList<RenzhengBean.DaiLi> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row, and the cast requires the
        // layout's root to be a TextView.
        TextView textView = (TextView)LayoutInflater.from(context).inflate(R.layout.item_discountcoupon_spinner,parent,false);
        // Only the first row gets default_text_color. Rows are never reused, so that color never
        // carries over to other positions.
        if (position==0){
            textView.setTextColor(context.getColor(R.color.default_text_color));
        }
       textView.setText(datas.get(position).getNickname()) ;
        return textView;
    }
}
