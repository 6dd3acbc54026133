/*
 * Supplies grid cells for a list of image addresses: every position but the last gets a numbered
 * thumbnail layout, and the last gets a separate layout with no number. getView picks the layout
 * for each position, reuses a recycled cell only when its holder is the right kind, and loads the
 * thumbnails with Glide.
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

public class ImageListAdapter extends BaseAdapter {
    private ArrayList<String> items;
    private Context context;
    private LayoutInflater inflater;

    public ImageListAdapter(Context context, ArrayList<String> items) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        // A recycled view is reused only when its kind matches the slot. Holders from the
        // last-item layout have a null number, so a numbered cell never goes to the last slot, and
        // an unnumbered cell never goes to any other slot.
        if (convertView == null || (((ViewHolder) convertView.getTag()).number == null) != (position == items.size() - 1)) {
            holder = new ViewHolder();
            // With one item, that item is also the last, so it gets the unnumbered layout.
            if (items.size()==1){
                view = inflater.inflate(R.layout.activity_moveud_gridview_item_bom, null);
                holder.image = view.findViewById(R.id.activity_moveid_gridview_item_bom_img);
                view.setTag(holder);
            }else {
                if (position == items.size()-1){
                    view = inflater.inflate(R.layout.activity_moveud_gridview_item_bom, null);
                    holder.image = view.findViewById(R.id.activity_moveid_gridview_item_bom_img);
                }else {
                    view = inflater.inflate(R.layout.activity_moveid_gridview_item, null);
                    holder.image = view.findViewById(R.id.activity_moveid_gridview_item_img);
                    holder.number = view.findViewById(R.id.activity_moveid_gridview_item_num);
                }
                view.setTag(holder);
            }

        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // The last slot is never bound here and shows only what its inflated layout contains.
        // Labels are one-based, so position 0 shows "1" and position 3 shows "4".
        if (items.size() > 1 && position != items.size() - 1) {
            Glide.with(context).load(items.get(position)).into(holder.image);
            holder.number.setText(position + 1 + "");
        }
        return view;
    }

    class ViewHolder {
        ImageView image;
        TextView number;
    }
}
