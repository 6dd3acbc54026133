/*
 * Binds a flat list of mixed row models into a list, picking one of four layouts by each row's
 * view type and casting the item to the matching model class. Type 0 rows show a house with a
 * masked name, an image and amounts. Type 1 rows show a selectable bill; type 2 rows show one data
 * string; type 3 rows show a bill line with a price. For types 0, 1 and 3, the owning activity
 * decides from the row's adapter position whether the divider line shows, so the activity's list
 * and this adapter's data must stay in step.
 */
package com.veldedor.ailinli.payment.view;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.payment.model.BillDataModel;
import com.veldedor.ailinli.payment.model.BillItemModel;
import com.veldedor.ailinli.payment.model.BillModel;
import com.veldedor.ailinli.payment.model.HouseModel;
import com.veldedor.ailinli.payment.model.SuperModel;

import java.util.List;

public class PaymentChoiceAdapter extends BaseMultiItemQuickAdapter<SuperModel, BaseViewHolder> {

    /**
     * Owning screen, asked through hasChildItems whether each row draws its divider.
     */
    PaymentActivity paymentActivity;

    /**
     * Registers view types 0 to 3. convert casts by the same numbers (0 HouseModel, 1 BillModel, 2
     * BillDataModel, 3 BillItemModel), so a model filed under the wrong type fails the cast.
     */
    public PaymentChoiceAdapter(List<SuperModel> data, PaymentActivity paymentActivity) {
        super(data);
        this.paymentActivity = paymentActivity;
        addItemType(0, R.layout.participants_choice_item);
        addItemType(1, R.layout.participants_choice_item2);
        addItemType(2, R.layout.participants_choice_item3);
        addItemType(3, R.layout.participants_choice_item4);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuperModel item) {
        int type = holder.getItemViewType();
        // A type outside 0 to 3 matches no case and leaves the row unbound.
        switch (type) {
            case 0:
                HouseModel houseModel = (HouseModel) item;
                String name = houseModel.getName();
                // Mask the middle of an 11-character name (phone number), otherwise its first character
                if(!TextUtils.isEmpty(name)) {
                    // An 11-character name abcdefghijk has indices 3 to 6 replaced by four stars,
                    // giving abc****hijk at the same length. A name abc becomes *bc.
                    if (name.length() == 11) {
                        StringBuffer stringBuffer = new StringBuffer(name);
                        stringBuffer.replace(3, 7, "****");
                        name = stringBuffer.toString();
                    } else {
                        StringBuffer stringBuffer = new StringBuffer(name);
                        stringBuffer.replace(0,1,"*");
                        name = stringBuffer.toString();
                    }
                }else {
                    name = "--";
                }
                holder.setText(R.id.choice_item_name, houseModel.getBuildAdress()+"("+name+")");
                if(!houseModel.getImg().isEmpty()){
                    Glide.with(mContext).load(houseModel.getImg()).into((ImageView) holder.getView(R.id.img));
                }
                // Whether a divider shows is decided by the activity from this row's current
                // adapter position.
                holder.setVisible(R.id.line,paymentActivity.hasChildItems(holder.getAdapterPosition()));
                holder.setText(R.id.yingjiao,houseModel.getYingjiao());
                holder.setText(R.id.yijiao,"已缴："+houseModel.getYijiao());
                holder.setText(R.id.zhangdan,"账单："+houseModel.getZhangdan());

                break;
            case 1:
                BillModel billModel = (BillModel) item;
                holder.setText(R.id.choice_item_name, billModel.getTitle());
                holder.setText(R.id.name,billModel.getInfo());
                holder.setText(R.id.price,"¥"+billModel.getPrice());
                holder.setVisible(R.id.line,paymentActivity.hasChildItems(holder.getAdapterPosition()));
                // Selected bills show the filled oval and unselected ones the plain oval.
                holder.setBackgroundRes(R.id.img,billModel.getSelect()?R.drawable.oval_click:R.drawable.oval);
                // A tap on the show view goes to the adapter's child-click listener, set by its
                // owner, not handled here.
                holder.addOnClickListener(R.id.show);
                break;
            case 2:
                BillDataModel dataModel = (BillDataModel) item;
                holder.setText(R.id.choice_item_name, dataModel.getData());
                break;
            case 3:
                BillItemModel billItemModel = (BillItemModel) item;
                holder.setText(R.id.choice_item_name, billItemModel.getTitle());
                holder.setText(R.id.price,"¥"+billItemModel.getPrice());
                holder.setVisible(R.id.line,paymentActivity.hasChildItems(holder.getAdapterPosition()));
                break;
        }

    }

}
