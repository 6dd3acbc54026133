/*
 * Feeds a ListView with prospective customer rows. The adapter keeps the caller's list by
 * reference, reports its size and items by position, and getView fills one row per position with
 * name, phone, formatted creation date and city. A row view is inflated once and then reused
 * through a holder kept in its tag, so id lookups happen only for new rows.
 */
package com.veldedor.ailinli.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldedor.ailinli.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 准客户列表 ListView 条目的适配器
 */

public class Activity_SKLgl_ListView_Adapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<ProspectiveCustomerModel.ListBean> datas;

    public Activity_SKLgl_ListView_Adapter(Context context, ArrayList<ProspectiveCustomerModel.ListBean>  datas) {
        this.context = context;
        this.datas = datas;

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MyViewHolder viewHolder;
        // A null view means there is no row to recycle; setTag attaches the holder so later calls
        // for this row skip findViewById.
        if (view == null) {
            viewHolder = new MyViewHolder();
            view = layoutInflater.inflate(R.layout.activity_peergl_listview_item, null);
            viewHolder.name = (TextView) view.findViewById(R.id.activity_peergl_listview_item_name);
            viewHolder.phone = (TextView) view.findViewById(R.id.activity_peergl_listview_item_phone);
            viewHolder.time = (TextView) view.findViewById(R.id.activity_peergl_listview_item_time);
            viewHolder.city = (TextView) view.findViewById(R.id.city);


            view.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) view.getTag();
        }


        ProspectiveCustomerModel.ListBean obj = datas.get(position);
         String title = obj.getCustomerName();
        // A customer name stored as the literal text "null" is shown as "-".
        if (title.equals("null")) {
            title = "-";
        }

        String mobileNumber = obj.getMobileNumber();

        long createDate = obj.getCreateDate();
//格式化时间格式
        String formate = "yyyy.MM.dd";
        // createDate is read as epoch milliseconds and printed as year.month.day in the device's
        // default time zone.
        SimpleDateFormat format = new SimpleDateFormat(formate);
        viewHolder.time.setText(format.format(createDate));

        viewHolder.phone.setText(mobileNumber);
        viewHolder. name.setText(title + "");
        // Appending "" turns a null city name into the text "null".
        viewHolder. city.setText(obj.getCityName() + "");


        return view;
    }

    class MyViewHolder {
        TextView name;
        TextView phone;
        TextView time;
        TextView city;

    }
}
