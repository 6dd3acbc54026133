/*
 * Backs a grid of living-expense categories: getView builds or reuses a row view holding an icon
 * and two texts, and fills it from the category at that position. The icon comes from an exact
 * match on the category name: the electricity, water and gas names map to bundled images, and any
 * other name clears the icon.
 */
package com.veldedor.ailinli.livingExpenses.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.livingExpenses.model.CategoryLiving;

import java.util.List;

public class LivingCategoryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<CategoryLiving> categories;

    public LivingCategoryAdapter(Context context, List<CategoryLiving> categories) {
        this.context = context;
        this.categories = categories;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryHolder holder;
        // Inflates and looks up the three child views only for a fresh row; a recycled row already
        // keeps its CategoryHolder in the tag.
        if (convertView == null) {
            holder = new CategoryHolder();
            convertView = inflater.inflate(R.layout.living_grid_item, null);
            holder.icon = convertView.findViewById(R.id.fragment_mian2_grid_item_img);
            holder.nameText = convertView.findViewById(R.id.fragment_mian2_grid_item_tv);
            holder.aliasText = convertView.findViewById(R.id.fragment_mian2_grid_item_tv2);
            convertView.setTag(holder);
        } else {
            holder = (CategoryHolder) convertView.getTag();
        }
        // Names are compared exactly, so a name with extra spaces falls through to the last
        // branch; a null name throws here.
        if (categories.get(position).getName().equals("电费")) {
            com.bumptech.glide.Glide.with(context).load(R.mipmap.dianfei).into(holder.icon);
        } else if (categories.get(position).getName().equals("水费")) {
            com.bumptech.glide.Glide.with(context).load(R.mipmap.shuifei).into(holder.icon);
        } else if (categories.get(position).getName().equals("燃气费")) {
            com.bumptech.glide.Glide.with(context).load(R.mipmap.ranqifei).into(holder.icon);
        } else {
            // Loading null clears the icon, so a recycled row never keeps the image of the
            // category it showed before.
            com.bumptech.glide.Glide.with(context).load((Integer) null).into(holder.icon);
        }
        holder.nameText.setText(categories.get(position).getName());
        holder.aliasText.setText(categories.get(position).getAliasName());

        return convertView;
    }



    public class CategoryHolder {
        ImageView icon;
        TextView nameText;
        TextView aliasText;
    }
}
