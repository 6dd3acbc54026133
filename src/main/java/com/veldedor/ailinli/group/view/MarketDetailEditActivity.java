/*
 * Lets the user edit an event held in a MoodBeanOv passed in under the extra "data": its title,
 * content, up to five tags and a list of images, and returns the edited object as the activity
 * result. onCreate copies the bean into the text views, the tags list and imageList. Taps then
 * change these lists through the tag flow layout, the image grid and its option dialogs, and
 * through picker or camera results in onActivityResult. returnResult writes the lists back into
 * the same bean and finishes with RESULT_OK. It runs from the toolbar back icon, the back button,
 * or a successful onStringList callback. The code treats the last entry of imageList as a
 * non-image slot: it is left out when joining, it opens the add options when tapped, and new
 * images are inserted before it.
 */
package com.veldedor.ailinli.group.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter2.PublishImageAdapter;
import com.veldedor.ailinli.face.presenter.ImagePresenter;
import com.veldedor.ailinli.face.view.StringListView;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.PhotoViewActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.View.base.MyGridView;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.MoodBeanOv;
import com.veldedor.ailinli.repair.viewModel.RepairFormItems;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.ImagePickerHelper;
import com.veldedor.ailinli.utils.ToastHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MarketDetailEditActivity extends BaseActivity implements StringListView {

    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.tag)
    EditText tag;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.item_grid)
    MyGridView myGridView;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout flowLayout;



    /**
     * Draws the tags list in flowLayout; notifyDataChanged must be called after any change to tags
     * for the layout to redraw.
     */
    TagAdapter<String> tagAdapter;

    /**
     * Bean received in onCreate; it is changed in place and sent back, not copied.
     */
    MoodBeanOv moodBean;

    ImagePresenter imagePresenter;

    PublishImageAdapter imageAdapter;

    /**
     * Tag texts shown in the flow layout and written back as the label array.
     */
    List<String> tags = new ArrayList<>();


    /**
     * Returns an empty array, so this activity reports no ActivityPresenter instances to its base
     * class.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }

    /**
     * Loads images without disk or memory caching and falls back to the head_sculpture image on
     * error.
     */
    RequestOptions glideOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            .error(R.mipmap.head_sculpture);

    /**
     * Image URLs or paths followed by one trailing slot that is not an image; see returnResult and
     * onActivityResult for how that slot is kept last.
     */
    ArrayList<String> imageList = new ArrayList<>();

    /**
     * Back icon returns the edited bean; the add button appends the typed tag.
     */
    @OnClick({R.id.toolbar_all_img, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                returnResult();
                break;
            case R.id.add:

                // The count check runs first, so at five tags the message shows even when the
                // input is empty.
                if(tags.size()>=5){
                    ToastHelper.showMessage("最多5个标签",this);
                    return;
                }

                // Only an empty string is rejected; whitespace-only text is added as a tag, and
                // the field is cleared after a successful add.
                if(!tag.getText().toString().isEmpty()){
                    tags.add(tag.getText().toString());
                    tagAdapter.notifyDataChanged();
                    tag.setText("");
                }

                break;
        }
    }

    /**
     * Copies the text fields and tags into moodBean, joins images into one comma-separated string,
     * and finishes with RESULT_OK.
     */
    private void returnResult(){
        Intent intent = new Intent();
        moodBean.setTitle(subtitle.getText().toString());
        moodBean.setContent(contact.getText().toString());
        String []  labels = new String[tags.size()];
        for (int i = 0; i < tags.size(); i++) {
            labels[i] = tags.get(i);
        }

        moodBean.setEventLabelName(labels);
        String imgUrl = "";
        // Joins every entry except the last; for [a, b, slot] the loop runs i = 0 and 1, giving
        // "a," then "b", so "a,b". With one or zero entries the result is "".
        for (int i = 0; i < imageList.size()-1; i++) {
            if(i==imageList.size()-2){
                imgUrl+=imageList.get(i);
            }else {
                imgUrl+=imageList.get(i)+",";
            }
        }
        moodBean.setImgUrl(imgUrl);
        intent.putExtra("data", moodBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_detail_edit);
        ButterKnife.bind(this);

        // The extra must be a non-null MoodBeanOv with a non-null image string and label array, or
        // the reads below throw.
        moodBean = (MoodBeanOv) getIntent().getSerializableExtra("data");
        subtitle.setText(moodBean.getTitle());
        contact.setText(moodBean.getContent());

        // An empty string is skipped because splitting it would add one empty entry; "a,b" splits
        // into two entries.
        if (!moodBean.getImgUrl().isEmpty()) {
            String[] urls = moodBean.getImgUrl().split(",");
            for (int i = 0; i < urls.length; i++) {
                imageList.add(urls[i]);
            }

        }

        for (int i = 0; i < moodBean.getEventLabelName().length; i++) {
            tags.add(moodBean.getEventLabelName()[i]);
        }

        // Each tag is inflated from the tag item layout with its text set; the selection overrides
        // only call the base behaviour.
        tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LinearLayout tagView = (LinearLayout) LayoutInflater.from(MarketDetailEditActivity.this)
                        .inflate(R.layout.activity_pubilsh_my_tag_item, flowLayout, false);
                TextView textView = tagView.findViewById(R.id.txt);
                textView.setText(s);
                return tagView;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);

            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }
        };

        flowLayout.setAdapter(tagAdapter);
        // Tapping a tag deletes it at that index and returns true to mark the tap as handled.
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tags.remove(position);
                tagAdapter.notifyDataChanged();
                return true;
            }
        });

        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        imagePresenter = new ImagePresenter(this, this);

        mToolbarAllTitle.setText("活动详情");
        // Thumbnails are 60 dp square, converted to pixels for this screen.
        int thumbSize = DensityUtils.dip2px(this, 60);
        imageAdapter = new PublishImageAdapter(MarketDetailEditActivity.this, imageList, thumbSize, thumbSize, R.mipmap.tianjiatupina);
        myGridView.setAdapter(imageAdapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ArrayList<DialogGridInfo> listGridInfos = new ArrayList<>();
                String title = null;
                // The last position, or a list holding only the trailing slot, offers the photo
                // options with a title; any other position offers preview and delete with a null
                // title, which showItemOptions uses to tell the two cases apart.
                if (imageList.size() == 1 || imageList.size() - 1 == position) {
                    listGridInfos = RepairFormItems.getPhotoOptions();
                    title = "选择方式";
                } else {
                    DialogGridInfo dialogGridInfo = new DialogGridInfo();
                    dialogGridInfo.setTitle("预览");
                    DialogGridInfo dialogGridInfo2 = new DialogGridInfo();
                    dialogGridInfo2.setTitle("删除");
                    listGridInfos.add(dialogGridInfo);
                    listGridInfos.add(dialogGridInfo2);
                }
                showItemOptions(listGridInfos, title, imageList, position, position);
            }
        });

        // Shows the trimmed length over 10, so "  ab " gives "2/10"; nothing here stops typing
        // past 10.
        tag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                num.setText(editable.toString().trim().length() + "/10");
            }
        });


    }

    /**
     * A null or empty title means an existing image was tapped: option 0 previews, any other
     * option deletes. A non-empty title means the add slot was tapped, and the picker or the
     * camera opens after the camera permission is granted.
     */
    private void showItemOptions(ArrayList<DialogGridInfo> listGridInfos, String title, ArrayList<String> listData, int position, int pos) {
//         显示选择对话框
        DialogGridUtil.showListDialog(MarketDetailEditActivity.this, listGridInfos, title, "取消", new DialogGridUtil.DialogDismissListener() {
            @Override
            public void onDismiss(Dialog dialog) {
                dialog.dismiss();
            }
        }, new DialogGridUtil.ListItemClickListener() {
            @Override
            public void onItemClick2(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int which, Dialog dialog) {
                if (TextUtils.isEmpty(title)) {
                    if (which == 0) {
                        ArrayList<String> urls = new ArrayList<>();
                        // The preview list leaves out the trailing slot, so position still indexes
                        // the same image in it.
                        for (int i = 0; i < listData.size() - 1; i++) {
                            urls.add(listData.get(i));
                        }

                        Intent intent = new Intent(MarketDetailEditActivity.this, PhotoViewActivity.class);
                        intent.putExtra("urls", urls);
                        intent.putExtra("currentPosition", position);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                    } else {
                        // Removes the tapped image by index; the trailing slot cannot reach here,
                        // because tapping it offers the photo options instead.
                        listData.remove(position);
                        imageAdapter.notifyDataSetChanged();
                    }
                } else {
                    CommonUtils.requestPermissions(MarketDetailEditActivity.this, new CommonUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (which == 0) {
                                // Option 0 opens the image picker with a limit of 9; other options
                                // call takePhoto.
                                ImagePickerHelper.openPicker(MarketDetailEditActivity.this, 9, "附件", true, true, false);

                            } else {
                                takePhoto();
                            }
                        }
                    }, Manifest.permission.CAMERA);

                }
                // The dialog is closed after any choice, including while the permission request is
                // still pending.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 110 carries picked paths under "selectItems"; each is inserted before the trailing
        // slot, so the slot stays last.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            for (int i = 0; i < images.size(); i++) {
                imageList.add(imageList.size() - 1, images.get(i));
            }
            imageAdapter.notifyDataSetChanged();

        } else if (requestCode == 1111 && resultCode == RESULT_OK) {
            // For the camera result, code 1111, the photo file is first announced to the media
            // scanner, then photoPath is inserted before the trailing slot.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + photoPath)));
            imageList.add(imageList.size() - 1, photoPath);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStringList(Response<List<String>> response) {
        // Only a successful response with non-null data returns the result; other responses show a
        // message and keep the screen open.
        if (response.getSuccess()) {
            if (response.getData() != null) {
                if (response.getData() != null) {
                    returnResult();
                } else {
                    ToastHelper.showMessage("上传失败", this);
                }
            } else {
                ToastHelper.showMessage("上传失败", this);
            }

        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    /**
     * Back sends the edited bean as the result before the default back handling.
     */
    @Override
    public void onBackPressed() {
        returnResult();
        super.onBackPressed();
    }
}
