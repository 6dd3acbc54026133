/*
 * Binds a list of function entries into grid cells, each showing an icon, a name and, in edit
 * mode, an add or close badge. The icon comes from a drawable resource when the icon string is
 * numeric, otherwise from a bitmap cached in AppPrefs, and only on a cache miss does Glide load
 * the string. One cell at a time can be hidden through hiddenPosition. moveItem reorders the
 * caller's list in place and hides the destination cell, which stays hidden until
 * clearHiddenPosition is called.
 */
package com.veldedor.ailinli.index.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.index.model.MainFragmentModle;
import com.veldedor.ailinli.utils.CommonUtils;

import java.util.List;

/***
 *
 * 首页功能块的网格适配器
 */
public class FunctionGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<MainFragmentModle.CommunityFunctionModularListVOBean> items;
    private int layoutRes;
    /**
     * -1 means no cell is hidden, since getView never receives a negative position.
     */
    private int hiddenPosition = -1;
    private boolean editMode = false;
    /**
     * 1 selects the add badge and 2 the close badge; any other value leaves whatever image the
     * recycled badge view last had.
     */
    private int editAction = 0;


    public FunctionGridAdapter(Context context, @LayoutRes  int layoutResId, List<MainFragmentModle.CommunityFunctionModularListVOBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layoutResId;
    }


    /**
     * 设置gridview中不可见的一项
     *
     * @param position 要隐藏的位置
     */
    public void setHiddenPosition(int position) {
        // notifyDataSetChanged makes the grid rebind, so the cell disappears at once instead of on
        // the next scroll.
        hiddenPosition = position;
        notifyDataSetChanged();
    }

    public void clearHiddenPosition() {
        hiddenPosition = -1;
        notifyDataSetChanged();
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

    public class GridItemHolder {
        ImageView icon;
        TextView title;
        ImageView actionIcon;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemHolder holder = null;
        if (convertView == null) {
            holder = new GridItemHolder();
            // With a null parent the root layout params of the item layout are not applied, so the
            // grid sizes the cell.
            convertView = inflater.inflate(layoutRes, null);
            holder.actionIcon = (ImageView) convertView.findViewById(R.id.tag);
            holder.icon = (ImageView) convertView.findViewById(R.id.fragment_mian2_grid_item_img);
            holder.title = (TextView) convertView.findViewById(R.id.fragment_mian2_grid_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }
        // A numeric icon string is taken as a resource id; Integer.parseInt throws
        // NumberFormatException if the digits exceed the int range.
        if (CommonUtils.isNumeric(items.get(position).getIcon())) {
            holder.icon.setImageResource(Integer.parseInt(items.get(position).getIcon()));

        } else {
            // The icon string also serves as the key into the bitmap cache.
            Bitmap bmp = AppPrefs.getInstance(context).getBitmap(items.get(position).getIcon());
            if (bmp == null) {
                Glide.with(context).load(items.get(position).getIcon()).into(holder.icon);
            } else {
                Drawable drawable = new BitmapDrawable(context.getResources(), bmp);
                holder.icon.setImageDrawable(drawable);
            }

        }

        holder.title.setText(items.get(position).getName());

        if(editMode){
            holder.actionIcon.setVisibility(View.VISIBLE);
            if(editAction == 1){
                holder.actionIcon.setImageResource(R.mipmap.tianjia1);
            }else if(editAction == 2){
                holder.actionIcon.setImageResource(R.mipmap.guanbi1);
            }
        }else{
            holder.actionIcon.setVisibility(View.GONE);
        }

        // Visibility is set on every bind because views are recycled: a view hidden at one
        // position must be shown again when reused elsewhere.
        if (position != hiddenPosition) {
            convertView.setVisibility(View.VISIBLE);
        } else {
            convertView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * No notifyDataSetChanged here, so the caller must refresh the grid before badges appear or
     * vanish.
     */
    public void setEditMode(boolean editMode,int action){
        this.editMode = editMode;
        this.editAction = action;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Example with [A,B,C,D]: moving 1 to 3 inserts B at 4 giving [A,B,C,D,B], then removes index
     * 1 giving [A,C,D,B]. Moving 3 to 1 inserts D at 1 giving [A,D,B,C,D], then removes index 4
     * giving [A,D,B,C]. The +1 and +1 offsets make up for the shift that the other operation
     * causes. Equal positions leave the list as is but still hide that cell.
     */
    public void moveItem(int startPosition,int endPosition) {
        if (startPosition < endPosition) {
            items.add(endPosition + 1, (MainFragmentModle.CommunityFunctionModularListVOBean) getItem(startPosition));
            items.remove(startPosition);
        } else if (startPosition > endPosition) {
            items.add(endPosition, (MainFragmentModle.CommunityFunctionModularListVOBean) getItem(startPosition));
            items.remove(startPosition + 1);
        }
        this.hiddenPosition = endPosition;
        this.notifyDataSetChanged();
    }
}
