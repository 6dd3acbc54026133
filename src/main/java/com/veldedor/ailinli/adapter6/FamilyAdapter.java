/*
 * Binds family and tenant rows for a list with two layouts, where item type 0 is the add row and
 * item type 1 is a member card, picked per item from the model's item type. convert fills the
 * views of a recycled holder, so every color and visibility it changes is set again on each bind
 * instead of relying on layout defaults. A member card is styled either as an owner or as a
 * relative or tenant. It then gets its name, masked phone, sex, relation or bound address, and
 * face-entry state. The model's type decides whether a row speaks of family members (0) or tenants
 * (any other value).
 */
package com.veldedor.ailinli.adapter6;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.relation.model.MyFamilyModel;
import com.veldedor.ailinli.repair.viewModel.RepairFormItems;

import java.util.ArrayList;
import java.util.List;

public class FamilyAdapter extends BaseMultiItemQuickAdapter<MyFamilyModel, BaseViewHolder> {
	public FamilyAdapter(List<MyFamilyModel> data) {
		super(data);
		addItemType(0, R.layout.fragment_my_family_item_add);
		addItemType(1, R.layout.fragment_my_family_item);
	}

	@Override
	protected void convert(BaseViewHolder helper, MyFamilyModel data) {
		TextView tv;
		TextView tv_sex;
		TextView tv_phone;
		TextView other_text;
		TextView other_content;
		if (helper.getItemViewType() == 0) {
			TextView textView = helper.getView(R.id.item_add_title);
			// Clicks on the add view reach the adapter's item child click listener, not its item
			// click listener.
			helper.addOnClickListener(R.id.add);
			// Type 0 shows the family-member title; any other type shows the tenant title.
			if (data.getType() == 0) {
				textView.setText("添加家属");
			} else {
				textView.setText("添加租客");
			}

		} else {
			// Here setGone(id, flag) shows the view when the flag is true and hides it when false.
			// This owner card therefore hides the relation and status views and shows fangzhu,
			// with white text over the mipmap background.
			if (data.getOwnerType() == 1) {
				helper.setGone(R.id.guanxi, false);
				helper.setGone(R.id.my_family_item_state, false);
				helper.setBackgroundRes(R.id.background, R.mipmap.fangdi);
				helper.setGone(R.id.fangzhu, true);
				helper.setTextColor(R.id.my_family_item_name, Color.parseColor("#ffffff"));
				helper.setTextColor(R.id.lianxifangshi, Color.parseColor("#ffffff"));
				helper.setTextColor(R.id.xingbie, Color.parseColor("#ffffff"));
				helper.setTextColor(R.id.my_family_item_face, Color.parseColor("#ffffff"));
				helper.setTextColor(R.id.my_family_item_face_t, Color.parseColor("#ffffff"));
				helper.setTextColor(R.id.my_family_item_state, Color.parseColor("#ffffff"));
				helper.setTextColor(R.id.my_family_item_phone, Color.parseColor("#ffffff"));
				helper.setTextColor(R.id.my_family_item_sex, Color.parseColor("#ffffff"));
				helper.setTextColor(R.id.my_family_item_other, Color.parseColor("#ffffff"));
				helper.setTextColor(R.id.my_family_item_other_title, Color.parseColor("#ffffff"));

			} else {
				// Non-owner cards restore the dark text and the card drawable, because a recycled
				// holder may still carry the white owner style.
				helper.setGone(R.id.guanxi, true);
				helper.setBackgroundRes(R.id.background, R.drawable.bg_fff_6dp_17000000);
				helper.setTextColor(R.id.my_family_item_name, Color.parseColor("#ff333333"));
				helper.setTextColor(R.id.lianxifangshi, Color.parseColor("#ff666666"));
				helper.setTextColor(R.id.xingbie, Color.parseColor("#ff666666"));
				helper.setTextColor(R.id.my_family_item_face, Color.parseColor("#ff666666"));
				helper.setTextColor(R.id.my_family_item_face_t, Color.parseColor("#ff666666"));
				helper.setTextColor(R.id.my_family_item_state, Color.parseColor("#ff666666"));
				helper.setTextColor(R.id.my_family_item_phone, Color.parseColor("#ff666666"));
				helper.setTextColor(R.id.my_family_item_sex, Color.parseColor("#ff666666"));
				helper.setTextColor(R.id.my_family_item_other, Color.parseColor("#ff666666"));
				helper.setTextColor(R.id.my_family_item_other_title, Color.parseColor("#ff666666"));

				TextView status = helper.getView(R.id.my_family_item_state);
				helper.setGone(R.id.my_family_item_state, true);
				helper.setGone(R.id.fangzhu, false);
				// The status view was just made visible and fangzhu hidden. Status 1 then shows
				// the pending label in orange, 2 hides the label, and 3 shows the rejected label
				// in red.
				if (data.getStatus() == 1) {
					status.setVisibility(View.VISIBLE);
					status.setText("待审核");
					status.setTextColor(Color.parseColor("#FFFFA022"));
				} else if (data.getStatus() == 2) {
					status.setVisibility(View.GONE);
				} else if (data.getStatus() == 3) {
					status.setVisibility(View.VISIBLE);
					status.setText("已拒绝");
					status.setTextColor(Color.RED);
				}
			}

			tv = (TextView) helper.getView(R.id.my_family_item_name);
			tv_phone = (TextView) helper.getView(R.id.my_family_item_phone);
			tv_sex = (TextView) helper.getView(R.id.my_family_item_sex);
			other_text = (TextView) helper.getView(R.id.my_family_item_other);
			other_content = (TextView) helper.getView(R.id.my_family_item_other_title);

			tv.setText(data.getOwnerName());
			// A null, empty or exactly 10-character phone shows the placeholder; otherwise
			// characters 3 to 6 are masked, so 13812345678 becomes 138****5678.
			if (data.getOwnerPhone() == null || data.getOwnerPhone().isEmpty() || data.getOwnerPhone().length() == 10) {
				tv_phone.setText("暂无");
			} else {
				if(data.getOwnerPhone()!=null){
					StringBuilder stringBuilder = new StringBuilder(data.getOwnerPhone());
					tv_phone.setText(stringBuilder.replace(3, 7, "****"));
				}

			}

			// Sex 1 and 2 map to the two labels; any other value, including 0, shows the
			// placeholder.
			if (data.getSex() == 1) {
				tv_sex.setText("男");
			} else if (data.getSex() == 2) {
				tv_sex.setText("女");
			} else {
				tv_sex.setText("暂无");
			}
			other_text.setText(data.getOther());
			// For type 0 the relation value is an index into the options list, so it must lie
			// within that list or get throws IndexOutOfBoundsException. Other types show the bound
			// address and hide the face view.
			if (data.getType() == 0) {
				ArrayList<DialogGridInfo> gridInfos = RepairFormItems.getRelationOptions();
				other_content.setText("与业主关系：");
				other_text.setText(gridInfos.get(data.getProprietorRelation()).getTitle());
			} else {
				other_content.setText("绑定房产：");
				other_text.setText(data.getAddress());
				helper.setGone(R.id.face, false);
			}

			// A non-null, non-empty image URL marks the face as entered; null or empty marks it as
			// not entered.
			if(data.getUserImageUrl()!=null&&!data.getUserImageUrl().isEmpty()){
				helper.setText(R.id.my_family_item_face_t, "已录入");
			}else {
				helper.setText(R.id.my_family_item_face_t, "未录入");
			}
		}
	}
}
