/*
 * Fills a dialog's list with plain strings and marks one row as selected. The index given at
 * construction decides which row shows the check image and a blue text colour; all other rows hide
 * the image and use grey text.
 */
package com.veldedor.ailinli.me.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldedor.ailinli.R;

import java.util.ArrayList;

public class Dialog_ListView_Adapter extends BaseAdapter {

    private ArrayList<String> datas;
    private Context context;
    /**
     * Index of the highlighted row. A value outside 0 to size-1 leaves every row unhighlighted.
     */
    private int pos;
    private LayoutInflater layoutInflater;

    /**
     * The selection is fixed at construction, so showing a different choice means building a new
     * adapter.
     */
    public Dialog_ListView_Adapter(Context context, ArrayList<String> datas, int pos) {
        this.context = context;
        this.datas = datas;
        this.pos = pos;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new MyViewHolder();
            convertView = layoutInflater.inflate(R.layout.layout_dialog_item_tv, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.layout_dialog_item_tv);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.layout_dialog_item_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        // Both branches reset visibility and colour, because a recycled view may still carry the
        // highlight from another position.
        if (position == pos){
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.textView.setTextColor(Color.parseColor("#5485F2"));
        }else{
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.textView.setTextColor(Color.parseColor("#FF484848"));
        }
        // The text is set after the styling, on every call, so reused rows always show their own
        // string.
        viewHolder.textView.setText(datas.get(position));
        return convertView;
    }

    class MyViewHolder {
        TextView textView;
        ImageView imageView;
    }


}
