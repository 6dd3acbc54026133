/*
 * Shows each MainLifeServiceModel as a row inflated from activity_life_show holding only its name.
 * A ViewHolder kept in the row's tag lets recycled rows skip findViewById.
 */
package com.veldedor.ailinli.index.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.index.model.MainLifeServiceModel;

import java.util.List;

public class LifeServiceAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The list is held by reference, so the caller's changes show up after notifyDataSetChanged.
     */
    private List<MainLifeServiceModel> models;

    public LifeServiceAdapter(Context context, List<MainLifeServiceModel> models) {
        this.context = context;
        this.models = models;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the slot rather than the model when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // attached through setTag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.activity_life_show, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            // Recycled rows always carry the holder set in the branch above, so this cast holds.
            holder = (ViewHolder) convertView.getTag();
        }


        holder.nameView.setText(models.get(position).getName());

        return convertView;
    }

    public class ViewHolder {
        TextView nameView;
    }

}
