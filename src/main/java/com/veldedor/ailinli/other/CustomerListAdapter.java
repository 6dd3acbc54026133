/*
 * Supplies one ListView row per customer entry from a list the caller owns. Row views are reused
 * through a holder, so scrolling only rebinds the name, phone, creation day and city.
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

public class CustomerListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference and not copied, so changes the caller makes appear only after
     * notifyDataSetChanged.
     */
    private ArrayList<ProspectiveCustomerModel.ListBean> items;
    private LayoutInflater inflater;

    public CustomerListAdapter(Context context, ArrayList<ProspectiveCustomerModel.ListBean> items) {
        super();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available. Only then is the layout inflated
        // and its views looked up, once, into a ViewHolder kept as the row's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.activity_peergl_listview_item, null); // 获取item布局
            holder.nameView = (TextView) convertView.findViewById(R.id.activity_peergl_listview_item_name);
            holder.phoneView = (TextView) convertView.findViewById(R.id.activity_peergl_listview_item_phone);
            holder.timeView = (TextView) convertView.findViewById(R.id.activity_peergl_listview_item_time);
            holder.cityView = convertView.findViewById(R.id.city);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProspectiveCustomerModel.ListBean item = items.get(position);
        String name = item.getCustomerName();
        // Only the literal text "null" is replaced; an empty name is shown as is.
        if (name.equals("null")) {
            name = "-";
        }

        String phone = item.getMobileNumber();
        // createDate must be a decimal count of epoch milliseconds, or Long.valueOf throws
        // NumberFormatException. It is shown in the device's time zone as year, month and day
        // joined by dots, with no time.
        String day = new SimpleDateFormat("yyyy.MM.dd").format(Long.valueOf(item.getCreateDate()));

        holder.timeView.setText(day);
        holder.phoneView.setText(phone);
        holder.nameView.setText(name + "");
        holder.cityView.setText(item.getCityName() + "");
        return convertView;
    }

    class ViewHolder {
        TextView nameView;
        TextView phoneView;
        TextView timeView;
        TextView cityView;
    }
}
