/*
 * Fills a ListView with wallet records, one row per WalletModel.ListBean. Each row shows the trade
 * type text, a signed amount coloured by pay type, and the trade time formatted from a millisecond
 * timestamp.
 */
package com.veldedor.ailinli.me.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.me.model.WalletModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Activity_HistoryListView_Adapter extends BaseAdapter{

    /**
     * Held by reference, so each row reads the caller's list as it stands when getView runs.
     */
    private ArrayList<WalletModel.ListBean> datas;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The inflater is built once here rather than on every row.
     */
    public Activity_HistoryListView_Adapter(Context context, ArrayList<WalletModel.ListBean> datas) {
        this.context = context;
        this.datas = datas;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Row count follows the list size directly, so a null list would fail here.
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
        // The holder pattern keeps the three view lookups on the first inflation only. Recycled
        // rows get their holder back from the view's tag.
        MyViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new MyViewHolder();
            convertView = layoutInflater.inflate(R.layout.activity_history_listview_item, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.title);
            viewHolder.count = (TextView) convertView.findViewById(R.id.count);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        String name;
        WalletModel.ListBean listBean = datas.get(position);
        // A payType of 0 gives a "-" prefix in dark grey; any other value gives "+" in orange. For
        // example, a trade amount of 50 shows as "-50" or "+50". Both branches set the text and
        // the colour, so a recycled row never keeps the previous record's style.
        if (listBean.getPayType() ==0){
            name = listBean.getTradeTypeStr();
            viewHolder.count.setText("-"+listBean.getTradeAmount());
            viewHolder.count.setTextColor(Color.parseColor("#333333"));
        }else{
            name = listBean.getTradeTypeStr();
            viewHolder.count.setText("+"+listBean.getTradeAmount());
            viewHolder.count.setTextColor(Color.parseColor("#FF8960"));
        }
        // The timestamp is treated as milliseconds since the epoch.
        long timestamp = listBean.getTradeDate();

        // The date is formatted in the device's default time zone; a timestamp of 0 prints
        // "1970-01-01 00:00:00" when that zone is UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(new Date(timestamp));
        viewHolder.time.setText(time);
        viewHolder.name.setText(name);
        return convertView;
    }


    class MyViewHolder {
        TextView name;
        TextView count;
        TextView time ;
    }


}
