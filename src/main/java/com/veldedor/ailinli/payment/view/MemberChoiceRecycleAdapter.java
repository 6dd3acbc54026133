/*
 * Binds a mixed list of SuperModel items to four row layouts in one list: house rows (type 0),
 * bill rows (type 1), rows showing a model's getData text (type 2) and bill item rows (type 3).
 * The base adapter picks the layout from each item's reported type. convert then casts the item to
 * that type's model class, so the type and the class must agree or a ClassCastException is thrown.
 * For types 0, 1 and 3, the visibility of the line view comes from PaymentActivity.hasChildItems
 * at the row's adapter position.
 */
package com.veldedor.ailinli.payment.view;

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

public class MemberChoiceRecycleAdapter extends BaseMultiItemQuickAdapter<SuperModel, BaseViewHolder> {
    /**
     * Owning screen, asked by adapter position whether a row has child items so the line view can
     * be shown or hidden.
     */
    PaymentActivity activity;
    
    public MemberChoiceRecycleAdapter(List<SuperModel> data, PaymentActivity activity) {
        super(data);
        this.activity = activity;
        
        // The view type numbers registered here are the same ones the switch in convert handles; a
        // type that is not registered has no layout.
        addItemType(0, R.layout.participants_choice_item);
        addItemType(1, R.layout.participants_choice_item2);
        addItemType(2, R.layout.participants_choice_item3);
        addItemType(3, R.layout.participants_choice_item4);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, SuperModel item) {
        switch (helper.getItemViewType()) {
            case 0: {
                HouseModel houseModel = (HouseModel) item;
                helper.setText(R.id.choice_item_name, houseModel.getBuildAdress());
                helper.setText(R.id.name, "户名：" + houseModel.getName());
                // An empty image string skips the Glide load. A null one would throw on isEmpty.
                if (!houseModel.getImg().isEmpty()) {
                    Glide.with(mContext).load(houseModel.getImg()).into((ImageView) helper.getView(R.id.img));
                }
                helper.setVisible(R.id.line, activity.hasChildItems(helper.getAdapterPosition()));
                break;
            }
            case 1: {
                BillModel model = (BillModel) item;
                helper.setText(R.id.choice_item_name, model.getTitle());
                helper.setText(R.id.name, model.getInfo());
                helper.setText(R.id.price, String.valueOf(model.getPrice()));
                helper.setVisible(R.id.line, activity.hasChildItems(helper.getAdapterPosition()));
                // Set on every bind, in both branches, because a recycled row may still show the
                // previous bill's selection.
                helper.setBackgroundRes(R.id.img,model.getSelect()?R.drawable.oval_click:R.drawable.oval);
                // Makes the show view a child click target, so taps reach the adapter's item child
                // click listener and not only the row click.
                helper.addOnClickListener(R.id.show);
                break;
            }
            case 2: {
                BillDataModel model = (BillDataModel) item;
                helper.setText(R.id.choice_item_name, model.getData());
                break;
            }
            case 3: {
                BillItemModel model = (BillItemModel) item;
                helper.setText(R.id.choice_item_name, model.getTitle());
                helper.setText(R.id.price, model.getPrice());
                helper.setVisible(R.id.line, activity.hasChildItems(helper.getAdapterPosition()));
                break;
            }
        }
    }
}
