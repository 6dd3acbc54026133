/*
 * Feeds a ListView from a caller-owned list of InfoModel, showing each entry's name, status and
 * date in one row. getView recycles rows: a new row is inflated and its three TextViews are looked
 * up once, cached in a ViewHolder stored as the row's tag, and a reused row only reads that tag
 * back and rebinds the text.
 */
package com.veldedor.ailinli.adapter5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.me.model.InfoModel;

import java.util.List;

public class InfoListAdapter  extends BaseAdapter {

    private List<InfoModel> infoList;
    private LayoutInflater inflater;
    private int selectedPosition = 0;

    /**
     * Keeps the caller's list by reference, so later changes to it appear after
     * notifyDataSetChanged; a null list makes getCount throw.
     */
    public InfoListAdapter(Context context, List<InfoModel> infos){
        this.infoList=infos;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than item identity.
        return  position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView==null){
            holder=new ViewHolder();
            // Inflating with a null parent means the root layout params in the item XML are not
            // applied to the row.
            convertView = inflater.inflate(R.layout.activity_company_item,null);
            holder.nameText=(TextView)convertView.findViewById(R.id.activity_peergl_listview_item_name);
            holder.phoneText=(TextView)convertView.findViewById(R.id.activity_peergl_listview_item_phone);
            holder.timeText=(TextView)convertView.findViewById(R.id.activity_peergl_listview_item_time);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        InfoModel infoModel=infoList.get(position);
        holder.nameText.setText(infoModel.getName());
        // phoneText is filled from getStutes, the entry's status value.
        holder.phoneText.setText(infoModel.getStutes());
        holder.timeText.setText(infoModel.getDate());
        return convertView;
    }

    class ViewHolder{
        TextView nameText;//名称
        TextView phoneText;
        TextView timeText;//时间

    }
}
