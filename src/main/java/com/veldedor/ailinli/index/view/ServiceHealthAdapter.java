/*
 * Binds service-and-health entries into cards. Each card gets an icon loaded by Glide, a name, a
 * slogan, a content picture taken from the first entry of a comma-separated image string, and a
 * rounded background tinted with the item's own color. A LivingItemHolder in each view's tag
 * caches the five child views for recycled cards.
 */
package com.veldedor.ailinli.index.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.index.model.MainFragmentModle;

import java.util.ArrayList;

/***
 * 生活服务
 */
public class ServiceHealthAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference, so the caller's edits appear after notifyDataSetChanged.
     */
    private ArrayList<MainFragmentModle.ServiceAndHealthVOList> items;

    public ServiceHealthAdapter(Context context, ArrayList<MainFragmentModle.ServiceAndHealthVOList> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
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
        // The position doubles as the id, so ids are not stable across reordering.
        return position;
    }

    public class LivingItemHolder {
        LinearLayout container;
        ImageView contentImage;
        ImageView iconImage;
        TextView nameText;
        TextView sloganText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LivingItemHolder holder = null;
        if (convertView == null) {
            holder = new LivingItemHolder();
            convertView = inflater.inflate(R.layout.fragment_mian_living_item, null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.bcg);
            holder.contentImage = (ImageView) convertView.findViewById(R.id.fragment_mian2_grid_living_item_img);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.titleimg);
            holder.nameText = (TextView) convertView.findViewById(R.id.fragment_mian2_grid_living_item_tv);
            holder.sloganText = (TextView) convertView.findViewById(R.id.fragment_mian2_grid_living_item_tv2);
            convertView.setTag(holder);
        } else {
            holder = (LivingItemHolder) convertView.getTag();
        }

        // The Glide request is tied to the holder's view, so rebinding a recycled card replaces
        // any load still running for its previous item.
        Glide.with(context).load(items.get(position).getIcon()).into(holder.iconImage);
        holder.nameText.setText(items.get(position).getName());
        holder.sloganText.setText(items.get(position).getSlogan());
        // A null or empty image skips loading the picture, so contentImage is cleared for that item.
        if(items.get(position).getImage() != null && !items.get(position).getImage().isEmpty()){
            // For "a.jpg,b.jpg" images[0] is "a.jpg", and only that is shown; a string without
            // commas gives a one-element array.
            String[] images = items.get(position).getImage().split(",");
            Glide.with(context).load(images[0]).into(holder.contentImage);
        } else {
            Glide.with(context).load((String) null).into(holder.contentImage);
        }
        // The background must be a GradientDrawable or the cast throws. mutate gives this view its
        // own drawable state, so setColor does not recolor other cards that share the same
        // drawable resource.
        GradientDrawable background =  (GradientDrawable)holder.container.getBackground().mutate();
        // parseColor accepts forms such as #RRGGBB and #AARRGGBB; an unparsable string throws
        // IllegalArgumentException.
        background.setColor(Color.parseColor(items.get(position).getBackgroundColor()));

        return convertView;
    }


}
