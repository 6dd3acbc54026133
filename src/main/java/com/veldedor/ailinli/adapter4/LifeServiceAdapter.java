/*
 * Binds the rows of a service form screen from LifeServiceModel items: text rows that are editable
 * or click-only, edit rows, a button row, an agreement row, a logo row and a verification-code
 * row. The constructor registers eight layouts. convert switches on the view type, and the title
 * and top types have no case, so their layouts appear as inflated. Editable rows write the user's
 * trimmed text back into the item through afterTextChanged, so the item list itself holds the
 * entered values. Taps on send, buttons and read-only fields are reported as child clicks.
 */
package com.veldedor.ailinli.adapter4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.online_retailers.model.LifeServiceModel;
import com.veldedor.ailinli.utils.CommonUtils;

import java.util.List;

/**
 * Describe: ${生活服务适配器}
 **/

public class LifeServiceAdapter extends BaseMultiItemQuickAdapter<LifeServiceModel, BaseViewHolder> {

    /**
     * Used for Glide requests, for the AppPrefs lookup and for resources when wrapping a cached
     * bitmap.
     */
    Context context;

    public LifeServiceAdapter(Context context, List<LifeServiceModel> data) {
        super(data);
        this.context = context;
        addItemType(LifeServiceModel.LIFE_SERVICE_TITLE, R.layout.activity_life_service_item_title);
        addItemType(LifeServiceModel.LIFE_SERVICE_TV, R.layout.activity_life_service_item_tv);
        addItemType(LifeServiceModel.LIFE_SERVICE_EDIT, R.layout.activity_life_service_item_edit);
        addItemType(LifeServiceModel.LIFE_SERVICE_CONTENT, R.layout.activity_life_service_item_content);
        addItemType(LifeServiceModel.LIFE_SERVICE_BUTTON, R.layout.activity_life_service_item_button);
        addItemType(LifeServiceModel.LIFE_SERVICE_TOP, R.layout.activity_life_service_item_top);
        addItemType(LifeServiceModel.LIFE_SERVICE_LOGO, R.layout.activity_life_service_item_logo);
        addItemType(LifeServiceModel.LIFE_SERVICE_VCODE, R.layout.activity_life_service_item_code);
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeServiceModel item) {
        switch (helper.getItemViewType()) {
            case LifeServiceModel.LIFE_SERVICE_TV:
                // img_go uses setVisible, so when hidden it becomes INVISIBLE and still takes its
                // space, unlike setGone.
                if (item.isImgGo()) {
                    helper.setImageResource(R.id.img_go, item.getIntIngRes());
                    helper.setVisible(R.id.img_go, true);
                } else {
                    helper.setVisible(R.id.img_go, false);
                }
                // Editable branch: the field takes focus and typing, and each change flows back
                // into item.
                if (item.isEdit()) {
                    EditText editText = helper.getView(R.id.item_edit);
                    // The watcher tagged under R.id.item_edit is dropped before setText, and a new
                    // one bound to this item is added only after it. The loaded text is therefore
                    // not fed into a watcher, neither the previous row's nor this one's.
                    CommonUtils.removeTaggedWatcher(editText, R.id.item_edit);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);

                    // -1 for inputType or maxLength means the field's current setting is left as
                    // it is.
                    if (item.getInputType() != -1) {
                        editText.setInputType(item.getInputType());
                    }
                    if (item.getMaxLength() != -1) {
                        // LengthFilter caps the typed length. setFilters replaces any filters set
                        // on the view before.
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getMaxLength())});
                    }

                    editText.setText(item.getStrContent());
                    CommonUtils.addTaggedWatcher(editText, R.id.item_edit, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Stores the trimmed text, so the item holds abc while the field may
                            // still show it with surrounding spaces.
                            item.setStrContent(s.toString().trim());
                        }
                    });
                    if (!TextUtils.isEmpty(item.getStrHint()))
                        editText.setHint(item.getStrHint());
                } else {
                    // Read-only branch: the field can't take focus, shows the stored text, and a
                    // tap on it is reported as a child click on item_edit.
                    EditText editText = helper.getView(R.id.item_edit);
                    CommonUtils.removeTaggedWatcher(editText, R.id.item_edit);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    if (item.getInputType() != -1) {
                        editText.setInputType(item.getInputType());
                    }
                    if (item.getMaxLength() != -1) {
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getMaxLength())});
                    }
                    helper.addOnClickListener(R.id.item_edit);
                    editText.setText(item.getStrContent());
                    if (!TextUtils.isEmpty(item.getStrHint()))
                        editText.setHint(item.getStrHint());
                }
                // The title is set only when non-empty; otherwise the view keeps whatever text it
                // already had.
                if (!TextUtils.isEmpty(item.getStrTitle())) {
                    helper.setText(R.id.item_shop_name, item.getStrTitle());
                }
                break;
            case LifeServiceModel.LIFE_SERVICE_EDIT:
                if (item.isEdit()) {
                    EditText editText = helper.getView(R.id.item_edit);
                    CommonUtils.removeTaggedWatcher(editText, R.id.item_edit);
                    // Puts back the key listener that the read-only branch stashed under tag
                    // R.id.item_shop_name, which makes a field recycled from a read-only row
                    // typeable again.
                    Object keyListener = editText.getTag(R.id.item_shop_name);
                    if (keyListener instanceof KeyListener) {
                        editText.setKeyListener((KeyListener) keyListener);
                    }
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.setHint(item.getStrHint());
                    editText.setText(item.getStrContent());
                    CommonUtils.addTaggedWatcher(editText, R.id.item_edit, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            item.setStrContent(s.toString().trim());
                        }
                    });
                } else {
                    EditText editText = helper.getView(R.id.item_edit);
                    CommonUtils.removeTaggedWatcher(editText, R.id.item_edit);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    // Saves the current key listener before clearing it. The null check keeps a
                    // view that is already read-only from overwriting the saved listener with
                    // null.
                    if (editText.getKeyListener() != null) {
                        editText.setTag(R.id.item_shop_name, editText.getKeyListener());
                    }
                    // A null key listener blocks typing, while clicks still reach the child-click
                    // handler.
                    editText.setKeyListener(null);
                    editText.setClickable(true);
                    helper.addOnClickListener(R.id.item_edit);
                    editText.setText(item.getStrContent());
                }
                if (!TextUtils.isEmpty(item.getStrTitle())) {
                    helper.setText(R.id.item_shop_name, item.getStrTitle());
                }

                break;
            case LifeServiceModel.LIFE_SERVICE_BUTTON:
                // check and subscribe are only reported as child clicks; this adapter does no
                // handling of its own for them.
                helper.addOnClickListener(R.id.check);
                helper.addOnClickListener(R.id.subscribe);
                break;
            case LifeServiceModel.LIFE_SERVICE_CONTENT:
                helper.addOnClickListener(R.id.img_gou);
                helper.addOnClickListener(R.id.read);
                helper.addOnClickListener(R.id.item_agreement);
                helper.addOnClickListener(R.id.item_privacy);
                // img_gou always shows the item's image resource, so its look changes only through
                // the item and a rebind.
                helper.setImageResource(R.id.img_gou, item.getIntIngRes());
                helper.setText(R.id.item_agreement, item.getStrTitle())
                        .setText(R.id.item_privacy, item.getStrContent());
                break;
            case LifeServiceModel.LIFE_SERVICE_LOGO:
                ImageView imageView = helper.getView(R.id.imageView32);
                // The label in strTv1 selects the background of imageView32. A label that matches
                // no case leaves whatever background an earlier bind set.
                switch (item.getStrTv1()) {
                    case "放心搬家":
                        helper.setBackgroundRes(R.id.imageView32, R.mipmap.fangxinbanjia2);
                        break;
                    case "开锁换锁":
                        helper.setBackgroundRes(R.id.imageView32, R.mipmap.kaisuohuansuo2);
                        break;
                    case "日常保洁":
                        helper.setBackgroundRes(R.id.imageView32, R.mipmap.richangbaojie2);
                        break;
                    case "房屋维修":
                        helper.setBackgroundRes(R.id.imageView32, R.mipmap.fangwuweixiu2);
                        break;
                    case "家电维修":
                        helper.setBackgroundRes(R.id.imageView32, R.mipmap.jiadianweixiu2);
                        break;
                    case "保姆月嫂":
                        helper.setBackgroundRes(R.id.imageView32, R.mipmap.baomuyuesao2);
                        break;
                }

                // A bitmap kept in AppPrefs under the logo key is shown directly. Only when none
                // is found does Glide load the logo.
                Bitmap bitmap = AppPrefs.getInstance(context).getBitmap(item.getLogoImg());
                if (bitmap == null) {
                    Glide.with(context).load(item.getLogoImg()).into(imageView);
                } else {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                    imageView.setImageDrawable(bitmapDrawable);
                }
                break;
            case LifeServiceModel.LIFE_SERVICE_VCODE:
                // Verification-code row: it uses the same watcher pattern as the editable rows but
                // is always editable.
                EditText editText = helper.getView(R.id.item_edit);
                if (item.getInputType() != -1) {
                    editText.setInputType(item.getInputType());
                }
                if (item.getMaxLength() != -1) {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getMaxLength())});
                }
                CommonUtils.removeTaggedWatcher(editText, R.id.item_edit);
                editText.setText(item.getStrContent());
                // Moves the cursor after the loaded text. Example: a 4-character code puts it at
                // index 4.
                editText.setSelection(editText.getText().length());
                CommonUtils.addTaggedWatcher(editText, R.id.item_edit, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setStrContent(s.toString().trim());
                    }
                });
                if (!TextUtils.isEmpty(item.getStrHint()))
                    editText.setHint(item.getStrHint());
                if (!TextUtils.isEmpty(item.getStrTitle())) {
                    helper.setText(R.id.item_shop_name, item.getStrTitle());
                }
                // send keeps the text it already had unless strTv1 is non-empty, and it is
                // reported as a child click either way.
                if (!TextUtils.isEmpty(item.getStrTv1()))
                    helper.setText(R.id.send, item.getStrTv1());
                helper.addOnClickListener(R.id.send);
                break;
        }
    }


}
