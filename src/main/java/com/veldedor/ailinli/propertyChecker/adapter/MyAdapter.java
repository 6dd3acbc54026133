/*
 * Gives a grid one ImageView per entry of the caller's list and loads each picture with Glide.
 * getView reuses a recycled ImageView, or else builds one that is 80dp tall, full width and
 * center-cropped. It then chooses the image source by the item's type.
 */
package com.veldedor.ailinli.propertyChecker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.List;

/**
 * Photo cells of a details row's grid. An item is a DetailsViewModel (picture from intRes when
 * set, else the URL in strRes) or a plain URL string.
 */
public class MyAdapter extends BaseAdapter {
    /**
     * Kept by reference, so the cells follow later changes to the caller's list once the adapter
     * is notified.
     */
    private List<?> datas;
    private Context context;

    public MyAdapter(List<?> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no cells are drawn.
        return datas == null ? 0 : datas.size();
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
        ImageView imageView;
        // instanceof is false for a null convertView, so a cell without a recycled view gets a new
        // one.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToastHelper.dpToPx(context, 80)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Object item = datas.get(position);
        if (item instanceof DetailsViewModel) {
            DetailsViewModel model = (DetailsViewModel) item;
            // 0 is never a valid Android resource id, so it marks intRes as unset.
            if (model.getIntRes() != 0) {
                Glide.with(context).load(model.getIntRes()).into(imageView);
            } else {
                Glide.with(context).load(model.getStrRes()).into(imageView);
            }
        } else {
            // String.valueOf turns a null item into the text "null".
            Glide.with(context).load(String.valueOf(item)).into(imageView);
        }
        return imageView;
    }
}
