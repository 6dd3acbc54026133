/*
 * Shows bottom-anchored, screen-width dialogs that list DialogGridInfo entries, either as a grid
 * of image-and-title cells or as a vertical text list. Both builders inflate a layout, set the
 * title and button text, attach an adapter over the given list, wire clicks to the caller's
 * listeners, then size, place and show the dialog. Neither the button nor an item click closes the
 * dialog here: each listener receives the Dialog and is left to dismiss it, and only a tap outside
 * cancels it directly.
 */
package com.veldedor.ailinli.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DialogGridUtil {

    /**
     * The title row is always shown here, even for an empty title. Both listeners are used on
     * click without a null check, so a null listener fails only when its view is tapped.
     */
    public static void  showGridDialog(Context context,
                                        ArrayList<DialogGridInfo> infoArrayList,
                                        String title,
                                        String btnTitle,
                                        DialogDismissListener dismissListener,
                                        ListItemClickListener itemClickListener){
        final Dialog dialog = new Dialog(context,R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_grid,null);
        // setContentView must come before the layout-params read below: the view is inflated with
        // no parent and has no params until the dialog's window attaches it.
        dialog.setContentView(contentView);
        TextView dismissTv = contentView.findViewById(R.id.dialog_dismiss);
        TextView dialogTitle = contentView.findViewById(R.id.dialog_title);
        GridView dilogGrid = contentView.findViewById(R.id.dialog_grid);
        dialogTitle.setText(title);
        dismissTv.setText(btnTitle);
        GridAdapter adapter = new GridAdapter(context,infoArrayList);
        dilogGrid.setAdapter(adapter);
        dilogGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The grid position is forwarded unchanged; a grid has no BaseQuickAdapter, so the
                // adapter argument is null.
                itemClickListener.onItemClick2(null, view, position, dialog);
            }
        });
        dismissTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissListener.onDismiss(dialog);
            }
        });

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Setting the display width in pixels makes the sheet span the screen edge to edge; its
        // height stays as the layout defines it.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // A touch outside cancels the dialog without calling dismissListener, which is wired only
        // to the button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Clicks come from a child view of each row rather than the whole row, and the listener
     * receives the list's BaseQuickAdapter as its adapter.
     */
    public static void showListDialog(Context context,
                                       ArrayList<DialogGridInfo> infoArrayList,
                                       String title,
                                       String btnTitle,
                                       DialogDismissListener dismissListener,
                                       ListItemClickListener itemClickListener) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_list, null);
        dialog.setContentView(contentView);

        TextView tvCancel = contentView.findViewById(R.id.dialog_dismiss);
        TextView tvTitle = contentView.findViewById(R.id.dialog_title);
        LinearLayout titleLinear = contentView.findViewById(R.id.dialog_title_lin);
        RecyclerView recyclerView = contentView.findViewById(R.id.dialog_recycle);

        // TextUtils.isEmpty is true for both null and empty, so either value hides the whole title
        // row instead of showing blank text.
        if (TextUtils.isEmpty(title)){
            titleLinear.setVisibility(View.GONE);
        }else {
            titleLinear.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvCancel.setText(btnTitle);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissListener.onDismiss(dialog);
            }
        });

        DialogGridItemAdapter itemAdapter = new DialogGridItemAdapter(R.layout.layout_dialog_item_tv, infoArrayList);
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.bindToRecyclerView(recyclerView);
        // Adds a thin divider, 0.5 dp converted to pixels by ToastHelper.dpToPx, between the
        // vertical items.
        recyclerView.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(context,0.5f),RecyclerView.VERTICAL,"#e5e5e5"));
        // Without a LayoutManager a RecyclerView lays out no items, so this call is needed for the
        // list to appear.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Only views registered with addOnClickListener in convert, here layout_dialog_item_lin,
        // reach this listener; position is the adapter index of the tapped row.
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                itemClickListener.onItemClick2(adapter, view, position,dialog);
            }
        });

        // With 6 or more entries the height is fixed at 300 dp and the list scrolls inside it;
        // with 5 or fewer the layout's own height stays, so the sheet grows with the list.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // limit the height when the list is long
        if (infoArrayList.size()>5)
        layoutParams.height = ToastHelper.dpToPx(context, 300);
        contentView.setLayoutParams(layoutParams);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Writes each entry's title into layout_dialog_item_tv and registers layout_dialog_item_lin
     * for child clicks, which showListDialog listens to.
     */
    public static class DialogGridItemAdapter extends BaseQuickAdapter<DialogGridInfo, com.chad.library.adapter.base.BaseViewHolder> {

        public DialogGridItemAdapter(int layoutResId, @Nullable List<DialogGridInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, DialogGridInfo item) {
            helper.setText(R.id.layout_dialog_item_tv,item.getTitle());
            helper.addOnClickListener(R.id.layout_dialog_item_lin);
        }
    }

    /**
     * BaseAdapter for the grid dialog that holds the caller's list by reference; item ids equal
     * positions.
     */
    public static class GridAdapter extends BaseAdapter {
        private ArrayList<DialogGridInfo> items;
        private LayoutInflater inflater;
        private Context context;

        public GridAdapter(Context context, ArrayList<DialogGridInfo> items) {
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
            ViewHolder holder = null;
            if (convertView == null) {
                // Inflating against the parent with attachToRoot false applies the cell XML's
                // layout params while leaving the attaching to the GridView.
                convertView = inflater.inflate(R.layout.layout_dialog_grid_item,
                        parent, false);
                // The holder is built once for each new cell, and ButterKnife.bind fills its
                // fields; binding fails if the cell lacks either id.
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Integer.valueOf selects Glide's Integer overload, which loads the value as an
            // Android resource id; the load follows the given context's lifecycle and replaces any
            // earlier request on the recycled image view.
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(items.get(position).getImgRes())).into(holder.mItemImg);
            holder.mItemTitle.setText(items.get(position).getTitle());
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.item_img_head)
            ImageView mItemImg;
            @BindView(R.id.item_shop_name)
            TextView mItemTitle;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Receives the Dialog when the dialog's button is tapped; closing it is up to the
     * implementation.
     */
    public interface DialogDismissListener{
        void onDismiss(Dialog dialog);
    }

    public interface GridItemClickListener{
        void onItemClick3(AdapterView<?> parent, View view, int position, long id,Dialog dialog);
    }
    /**
     * Called by both dialog kinds, so an implementation must accept a null adapter from the grid
     * dialog; position indexes into the infoArrayList that was passed in.
     */
    public interface ListItemClickListener{
        void onItemClick2(BaseQuickAdapter adapter, View view, int position,Dialog dialog);
    }
}
