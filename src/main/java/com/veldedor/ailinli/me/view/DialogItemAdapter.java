/*
 * Supplies list rows for a single-choice dialog: each string in the list becomes one row showing
 * its text, and the row at the index chosen at construction is drawn in blue with its icon shown,
 * while all other rows are grey with the icon hidden. Row views are recycled through a holder
 * cached in each view's tag.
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

/**
 * Adapter over a string list with one fixed highlighted index; there is no setter, so the
 * highlight cannot change after construction.
 */
public class DialogItemAdapter extends BaseAdapter {
    class DialogItemHolder {
        ImageView icon;
        TextView label;
    }

    private Context context;
    private ArrayList<String> items;
    /**
     * Compared against each row position; a value outside 0..size-1, such as -1, leaves every row
     * unhighlighted.
     */
    private int selectedIndex;
    private LayoutInflater inflater;

    public DialogItemAdapter(Context context, ArrayList<String> data, int selectedIndex) {
        this.context = context;
        // The list is held by reference, so changes made to it later appear only after the adapter
        // is told its data changed.
        items = data;
        this.selectedIndex = selectedIndex;
        inflater = LayoutInflater.from(this.context);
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
        // The id is the position itself, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DialogItemHolder holder = null;
        // A null view means no recycled row is available, so the layout is inflated once and its
        // two child views are cached in a holder stored in the tag; later calls reuse that holder
        // instead of searching again.
        if (view == null) {
            holder = new DialogItemHolder();
            view = inflater.inflate(R.layout.layout_dialog_item_tv, null);
            holder.label = view.findViewById(R.id.layout_dialog_item_tv);
            holder.icon = view.findViewById(R.id.layout_dialog_item_img);
            view.setTag(holder);
        }
        else {
            holder = (DialogItemHolder)view.getTag();
        }
        // highlight the selected item and show its check icon
        if (position == selectedIndex) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.label.setTextColor(Color.parseColor("#5485F2"));
        }
        else {
            holder.icon.setVisibility(View.GONE);
            holder.label.setTextColor(Color.parseColor("#FF484848"));
        }
        holder.label.setText(items.get(position));
        return view;
    }
}
