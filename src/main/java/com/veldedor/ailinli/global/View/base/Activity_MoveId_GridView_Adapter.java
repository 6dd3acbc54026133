/*
 * Fills a grid from a list of image URLs. Every item except the last shows its image through Glide
 * plus a 1-based number, and the last item uses a separate bottom layout whose image is not loaded
 * here. View holders stored as tags let recycled views skip findViewById. For three URLs,
 * positions 0 and 1 show "1" and "2", and position 2 shows the bottom layout.
 */
package com.veldedor.ailinli.global.View.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veldedor.ailinli.R;

import java.util.ArrayList;

public class Activity_MoveId_GridView_Adapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> datas;
    private LayoutInflater layoutInflater;
    public Activity_MoveId_GridView_Adapter(Context context,ArrayList<String> datas){
        this.context = context;
        this.datas = datas;
        layoutInflater = LayoutInflater.from(context);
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

    /**
     * Two view types mean the grid only hands getView a recycled view built with the same layout:
     * type 1 for the last position, type 0 for the rest.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == datas.size() - 1 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        MyViewHolder holder;
        if (convertView == null) {
            holder = new MyViewHolder();
            // With a single entry, that entry is the last one, so it also gets the bottom layout.
            if(datas.size() == 1){
                view = layoutInflater.inflate(R.layout.activity_moveud_gridview_item_bom,null);
                holder.img = (ImageView) view.findViewById(R.id.activity_moveid_gridview_item_bom_img);
                view.setTag(holder);
            }else{
                // 最后一项使用底部布局，其余项显示图片和序号
                if(position == datas.size() -1){
                    view = layoutInflater.inflate(R.layout.activity_moveud_gridview_item_bom,null);
                    holder.img = (ImageView) view.findViewById(R.id.activity_moveid_gridview_item_bom_img);
                }else{
                    view = layoutInflater.inflate(R.layout.activity_moveid_gridview_item,null);
                    holder.img = (ImageView) view.findViewById(R.id.activity_moveid_gridview_item_img);
                    holder.textView = (TextView) view.findViewById(R.id.activity_moveid_gridview_item_num);
                }
                view.setTag(holder);
            }
        } else {
            view = convertView;
            holder = (MyViewHolder) view.getTag();
        }
        // Only items that are not last are bound here, because the bottom layout's holder has no
        // textView and setText on it would throw.
        if(datas.size() > 1){
            if(position !=datas.size() -1) {
                Glide.with(context)
                        .load(datas.get(position))
                        .into(holder.img);
                // Appending an empty string turns the int into text, so position 0 shows "1".
                holder.textView.setText((position + 1) + "");
            }
        }
        return view;
    }
    class MyViewHolder {
        ImageView img;
        TextView textView;
    }
}
