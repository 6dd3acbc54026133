/*
 * Shows a form for rating an order's shop and its goods, attaching photos and typing text, then
 * posts the result as a comment. onCreate reads the order from the intent, fills the header and
 * builds one goods row per merchandise entry. Taps on the photo grid, the cha/yiban/hao icons, the
 * anonymity icon and the goods rows update shared fields (imagePaths, evaluationLevel,
 * anonymousMode, goodsItems) that submitComment later reads. Submitting asks for confirmation,
 * then either posts at once or first uploads the photos on a worker thread and posts from
 * onStringList with the returned paths. A global layout listener watches the window's visible
 * frame and shows a popup of goods names above the keyboard; tapping a name inserts it into the
 * text box.
 */
package com.veldedor.ailinli.group_buy.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter2.PublishImageAdapter;
import com.veldedor.ailinli.contract.CommentCallback;
import com.veldedor.ailinli.face.presenter.ImagePresenter;
import com.veldedor.ailinli.face.view.StringListView;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.PhotoViewActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.View.base.MyGridView;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group_buy.model.CommentshopItemModel;
import com.veldedor.ailinli.group_buy.model.OrderModel;
import com.veldedor.ailinli.group_buy.presenter.CommentPresenter;
import com.veldedor.ailinli.order.adapter.CommentShopAdapter;
import com.veldedor.ailinli.repair.viewModel.RepairFormItems;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ImagePickerHelper;
import com.veldedor.ailinli.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class LeaveCommentActivity extends BaseActivity implements StringListView, CommentCallback, View.OnClickListener {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    @BindView(R.id.item_grid)
    MyGridView myGridView;
    /**
     * Backs the photo grid. Every method here treats the last entry as a slot that is not a picked
     * image: picked images are inserted before it, loops stop one short of it, and a size of 1
     * means no image is picked.
     */
    ArrayList<String> imagePaths;
    PublishImageAdapter imageAdapter;
    @BindView(R.id.editText2)
    TEditText editText2;
    private ImagePresenter uploadPresenter;

    CommentPresenter commentPresenter;
    OrderModel order;
    @BindView(R.id.textView21)
    TextView shopName;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.imageView2)
    ImageView anonymous;
    @BindView(R.id.recycler)
    RecyclerView mMoodRecycler;
    CommentShopAdapter commentAdapter;
    @BindView(R.id.cha)
    ImageView cha;
    @BindView(R.id.yiban)
    ImageView yiban;
    @BindView(R.id.hao)
    ImageView hao;
    /**
     * One entry per merchandise line of the order, each starting at level 2; the same list feeds
     * the goods adapter, the keyboard popup and the submitted comment.
     */
    ArrayList<CommentshopItemModel> goodsItems = new ArrayList<CommentshopItemModel>();
    /**
     * Toggled between 1 and 2 by the imageView2 icon and sent unchanged with the comment.
     */
    int anonymousMode = 1;
    /**
     * Set to 3, 2 or 1 by the cha, yiban and hao icons; onCreate starts it at 2 with yiban
     * highlighted.
     */
    int evaluationLevel = 0;
    ArrayList<String> pendingPaths=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_comment);
        // Must run before any bound view is touched below, or those fields are still null.
        ButterKnife.bind(this);
// Listen for keyboard height changes
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardLayoutListener()
        );
        // The intent must carry a serializable "order" extra: the header, the goods rows and
        // submitComment all dereference it.
        order = (OrderModel) getIntent().getSerializableExtra("order");
        uploadPresenter = new ImagePresenter(this, this);
        commentPresenter = new CommentPresenter(this, this);
        mToolbarAllTv.setText("提交");
        mToolbarAllTv.setTextColor(Color.WHITE);
        mToolbarAllTv.setTextSize(12);
        mToolbarAllTv.setBackgroundResource(R.drawable.bg_0096ff_13dp);
        mToolbarAllTv.setPadding(dpToPx(this, 10), dpToPx(this, 4), dpToPx(this, 10), dpToPx(this, 4));
        mToolbarAllImg.setImageResource(R.drawable.back_black);
        mToolbarAllTitle.setText("发表评价");
        mToolbarAllTitle.setTextColor(Color.parseColor("#FF252525"));
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);
        shopName.setText(order.getShopName());
        Glide.with(this).load(order.getShopLogo())
                .into(img_head);
        imagePaths = new ArrayList<String>();
        int width = DensityUtils.dip2px(this, 60);
        // Each grid cell is a 60dp square.
        imageAdapter = new PublishImageAdapter(this, imagePaths, width, width, R.mipmap.tianjiatupina);
        myGridView.setAdapter(imageAdapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<DialogGridInfo> infos = new ArrayList<DialogGridInfo>();
                String title = null;
                // Picks the menu by position: with two picked images the list has size 3, so
                // tapping position 2 (the final slot) gives the titled photo-source menu, while
                // position 0 gives the untitled preview/delete menu. The null title is what
                // showImageMenu later uses to tell the two menus apart.
                if (imagePaths.size() == 1 || imagePaths.size() - 1 == position) {
                    title = "选择方式";
                    infos = RepairFormItems.getPhotoOptions();
                } else {
                    DialogGridInfo info = new DialogGridInfo();
                    info.setTitle("预览");
                    infos.add(info);
                    DialogGridInfo info2 = new DialogGridInfo();
                    info2.setTitle("删除");
                    infos.add(info2);
                }
                showImageMenu(infos, title, imagePaths, position, position);
            }
        });
        // Builds the rows from the order's merchandise list, keeping its order, so row index i
        // matches merchandise i.
        for (int i = 0; i < order.getOrderMerchandiseVOList().size(); i++) {
            CommentshopItemModel tempModel = new CommentshopItemModel();
            tempModel.setLevel(2);
            tempModel.setMerchandiseName(order.getOrderMerchandiseVOList().get(i).getTradeName());
            tempModel.setMerchandiseId(order.getOrderMerchandiseVOList().get(i).getMerchandiseId() + "");
            goodsItems.add(tempModel);
        }
        commentAdapter = new CommentShopAdapter(R.layout.activity_comment_shop_item, goodsItems, this);
        mMoodRecycler.setAdapter(commentAdapter);
        commentAdapter.bindToRecyclerView(mMoodRecycler);
        mMoodRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row toggles between a chosen level and 2: from 2, tapping zan sets 1 and
                // tapping it again restores 2; from 1, tapping cai jumps straight to 3.
                if (view.getId() == R.id.zan) {
                    if (goodsItems.get(position).getLevel() != 1) {
                        goodsItems.get(position).setLevel(1);
                    } else {
                        goodsItems.get(position).setLevel(2);
                    }

                } else if (view.getId() == R.id.cai) {
                    if (goodsItems.get(position).getLevel() != 3) {
                        goodsItems.get(position).setLevel(3);
                    } else {
                        goodsItems.get(position).setLevel(2);
                    }
                }
                // Only the tapped row is redrawn, since the change lives in goodsItems.
                commentAdapter.notifyItemChanged(position);
            }
        });
        // Matches the yiban branch of onViewClicked so the icons and the starting value agree
        // before any tap.
        evaluationLevel = 2;
        cha.setImageResource(R.mipmap.feichangcha_gray);
        yiban.setImageResource(R.mipmap.yiban);
        hao.setImageResource(R.mipmap.feichangmanyi_gray);
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Hands both presenters created in onCreate to the base activity.
        return new ActivityPresenter[] {uploadPresenter, commentPresenter};
    }

    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv,R.id.imageView2,R.id.cha,R.id.yiban,R.id.hao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.cha:
                // Each face branch sets the level and lights only its own icon, showing the other
                // two in gray.
                evaluationLevel = 3;
                cha.setImageResource(R.mipmap.feichangcha);
                yiban.setImageResource(R.mipmap.yiban_gray);
                hao.setImageResource(R.mipmap.feichangmanyi_gray);

                break;
            case R.id.yiban:
                evaluationLevel = 2;
                cha.setImageResource(R.mipmap.feichangcha_gray);
                yiban.setImageResource(R.mipmap.yiban);
                hao.setImageResource(R.mipmap.feichangmanyi_gray);

                break;
            case R.id.hao:
                evaluationLevel = 1;
                cha.setImageResource(R.mipmap.feichangcha_gray);
                yiban.setImageResource(R.mipmap.yiban_gray);
                hao.setImageResource(R.mipmap.feichangmanyi);

                break;
            case R.id.imageView2:
                // Flips the mode and swaps the icon to match.
                if(anonymousMode==1){
                    anonymousMode=2;
                    anonymous.setImageResource(R.mipmap.weixuanzhong);
                }else{
                    anonymousMode=1;
                    anonymous.setImageResource(R.mipmap.el_button_icon_success);
                }
                break;
            case R.id.toolbar_all_tv:
                // Nothing is sent until the user confirms in this dialog.
                DialogUtil.showDialog(LeaveCommentActivity.this, "提醒", "您确定要提交评论内容？", "放弃", "提交",
                        "#484848", "#5485F2", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                uploadImagesAndSubmit();

                            }
                        });
                break;
            default:
                break;
        }
    }
    private void uploadImagesAndSubmit() {
        // Only the final slot is present, so there is nothing to upload and the comment goes out
        // with an empty image list.
        if (imagePaths.size() == 1) {
            submitComment("");
            return;
        }
        // File copying and compression run off the main thread; the upload result comes back
        // through onStringList.
        new Thread(new Runnable() {
            public void run() {
                uploadPresenter.onResume();
                ArrayList<File> resultPaths = new ArrayList<File>();
                // Stops before the final slot so only picked images are uploaded.
                for (int i = 0; i < imagePaths.size() - 1; i++) {
                    File file = null;
                    // From API 28, content: URIs are copied into a file through CommonUtils; on
                    // older versions and for plain paths the string is used directly as a file
                    // path.
                    if(Build.VERSION.SDK_INT>=28){
                        if(imagePaths.get(i).startsWith("content:")){
                            Uri uri=Uri.parse(imagePaths.get(i));
                            try {
                                file = CommonUtils.copyPicture(LeaveCommentActivity.this, uri);
                            }catch (Exception e){
                                file = null;
                            }
                        }else{
                            file=new File(imagePaths.get(i));
                        }
                    }else{
                        file=new File(imagePaths.get(i));
                    }
                    // An image whose copy failed is skipped, so fewer parts than images may be
                    // uploaded.
                    if (file == null) {
                        continue;
                    }
                    // Each file is passed through compressImageFile with a limit of 500 before it
                    // is added.
                    CommonUtils.compressImageFile(file, 500);
                    resultPaths.add(file);
                }
                final List<MultipartBody.Part> parts = CommonUtils.buildMultipartParts(resultPaths);
                uploadPresenter.onPause();
                // The server's list of stored paths arrives in onStringList, which then calls
                // submitComment.
                uploadPresenter.uploadImages(AppPrefs.getInstance(LeaveCommentActivity.this).getToken(), parts);
            }
        }).start();
    }

    @Override
    public void onResult2(String message) {

    }

    @Override
    public void onStringList(Response<List<String>> stringListResponse) {
        // If the upload fails or returns no data, nothing is submitted and no message is shown.
        if (stringListResponse.getSuccess() && stringListResponse.getData() != null) {
            List<String> paths = stringListResponse.getData();
            StringBuffer buffer = new StringBuffer();
            // Joins the paths with commas and no trailing comma: ["a", "b", "c"] becomes "a,b,c".
            for (int i = 0; i < paths.size(); i++) {
                String string = paths.get(i);
                if (i == paths.size() - 1) {
                    buffer.append(string);
                } else {
                    buffer.append(string + ",");
                }
            }
            submitComment(buffer.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //本地图片
        if (requestCode == 110 && resultCode == RESULT_OK) {
            // Picker results are stored under "selectItems".
            ArrayList<String> tempPaths = data.getStringArrayListExtra("selectItems");
            if (tempPaths.size() >= 1) {
                for (int i = 0; i < tempPaths.size(); i++) {
                    // Each picked path goes just before the final slot, so the slot stays last;
                    // picking two images into a list of size 1 gives [p1, p2, slot].
                    imagePaths.add(imagePaths.size() - 1, tempPaths.get(i));
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
        //拍照
        else if (requestCode == 1111 && resultCode == RESULT_OK) {
            // Asks the media scanner to index the new photo before it is added to the grid, again
            // ahead of the final slot.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + photoPath)));
            imagePaths.add(imagePaths.size() - 1, photoPath);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCommentSubmitted(Response response) {
        // On success the activity posts PublishSuccessEvent on the default EventBus and closes; on
        // failure it stays open and shows the server's message.
        if (response.getSuccess()) {
            ToastHelper.showMessage("提交成功",LeaveCommentActivity.this);
            EventBus.getDefault().post(new PublishSuccessEvent());
            finish();
        } else {
            ToastHelper.showMessage(response.getMsg(),LeaveCommentActivity.this);
        }
    }

    private void submitComment(String path) {
        // Sends the typed text, the comma-joined image paths, the anonymity mode, a fixed 2, the
        // overall level, the order and shop ids, the user's name and image path from AppPrefs, an
        // empty string and the per-goods levels.
        commentPresenter.submitComment(AppPrefs.getInstance(this).getToken(), editText2.getText().toString(), path,
                anonymousMode,2,evaluationLevel,
                order.getId(), order.getShopId(), AppPrefs.getInstance(this).getName(),
                AppPrefs.getInstance(this).getImgPath(), "",  goodsItems);
    }

    /**
     * Empty marker object posted on the default EventBus after a successful submit.
     */
    public class PublishSuccessEvent {

    }
    private void showImageMenu(ArrayList<DialogGridInfo> infos, String title, ArrayList<String> imagePaths, int imagePosition, int position) {
        DialogGridUtil.showListDialog(this, infos, title, "取消", new DialogGridUtil.DialogDismissListener() {
                    @Override
                    public void onDismiss(Dialog dialog) {
                        dialog.dismiss();
                    }
                },
                new DialogGridUtil.ListItemClickListener() {
                    @Override
                    public void onItemClick2(BaseQuickAdapter adapter, View view, int optionIndex, Dialog dialog) {
                        // An empty title marks the preview/delete menu; a non-empty title marks
                        // the photo-source menu.
                        if (TextUtils.isEmpty(title)) {
                            if (optionIndex == 0) {
                                ArrayList<String> pics = new ArrayList<>();
                                // The preview receives only picked images, and imagePosition
                                // indexes into that same list.
                                for (int i = 0; i < imagePaths.size() - 1; i++) {
                                    pics.add(imagePaths.get(i));
                                }
                                Intent intent = new Intent(LeaveCommentActivity.this, PhotoViewActivity.class);
                                intent.putExtra("urls", pics);
                                intent.putExtra("currentPosition", imagePosition);
                                startActivity(intent);
                                overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                            } else {
                                // Removing by grid position leaves the final slot in place.
                                imagePaths.remove(imagePosition);
                                imageAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Both photo-source options wait for the CAMERA permission, then
                            // option 0 opens the picker (up to 9) and any other option takes a
                            // photo.
                            CommonUtils.requestPermissions(LeaveCommentActivity.this, new CommonUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    if (optionIndex == 0) {
                                        ImagePickerHelper.openPicker(LeaveCommentActivity.this, 9, "附件", true, true, false);
                                    } else {
                                        takePhoto();
                                    }
                                }
                            }, Manifest.permission.CAMERA);
                        }
                        // The menu closes whichever option was chosen.
                        dialog.dismiss();
                    }
                });
    }
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();               // 隐藏
            // Clearing the reference makes the next keyboard show build a fresh popup.
            popupWindow = null;                   // 释放引用
        }
    }

    /**
     * Called on every layout pass of the decor view, so it runs whenever the keyboard opens,
     * closes or resizes.
     */
    private class KeyboardLayoutListener implements
            ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {

            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = getScreenHeight();
            // The gap between the screen bottom and the visible frame bottom is taken as the
            // keyboard height: on a 2000px screen with r.bottom at 1200 the gap is 800, above 2000
            // / 5 = 400, so the keyboard counts as shown.
            int heightDifference = screenHeight - (r.bottom);
            // The earlier state is kept so the popup is dismissed only on an actual
            // shown-to-hidden change.
            boolean wasOpened = keyboardShown;
            //高度差超过屏幕高度五分之一时，视为弹出键盘
            if (Math.abs(heightDifference) > screenHeight / 5) {
                keyboardShown = true;
                // Passes the gap as the y offset so that, anchored to the bottom, the popup sits
                // on top of the keyboard.
                showQuickPhrasePopup(
                        getScreenWidth() / 2,  heightDifference
                );
            } else {
                // 2. 键盘隐藏
                if (wasOpened) {
                    dismissPopup();
                }
                keyboardShown = false;
            }

        }

        private int getScreenHeight() {
            return ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getHeight();
        }
        private int getScreenWidth() {
            return ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getWidth();
        }
    }
    private PopupWindow popupWindow;
    private boolean keyboardShown = false;

    private void showQuickPhrasePopup(int x, int y) {
        // 1. 已显示
        if (popupWindow != null && popupWindow.isShowing()) {
            // Later layout passes only move the existing popup, so its goods list is built once
            // per keyboard show.
            updatePopupPosition(x, y);
            return;
        }

        // 2. 首次创建
        View popupView = getLayoutInflater()
                .inflate(R.layout.activity_key_broad, null);
        LinearLayout linearLayout=popupView.findViewById(R.id.linearlayout);
        // One tappable name per goods row, each tagged with its model so onClick can read the name
        // back.
        for(int i=0;i<goodsItems.size();i++) {
            View goods_txt = LayoutInflater.from(this).inflate(R.layout.kuaijie_pingjia, null);
            TextView tv = goods_txt.findViewById(R.id.goods_txt);
            tv.setText(goodsItems.get(i).getMerchandiseName());
            tv.setTag(goodsItems.get(i));
            tv.setOnClickListener(this);
            linearLayout.addView(goods_txt);
        }

        // The focusable flag passed here is overridden below.
        popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // ===== Window 层配置 =====
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);

        // 关键：不抢 IME
        popupWindow.setFocusable(false);
        // Keeping the popup unfocusable with INPUT_METHOD_NEEDED lets editText2 keep the keyboard
        // open while the popup is showing.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // Anchored to the window of editText2 at the bottom, offset by x and y from that edge.
        popupWindow.showAtLocation(editText2, Gravity.BOTTOM, x, y);
    }

    // 键盘高度变化时更新位置
    private void updatePopupPosition(int x, int y) {
        // Does nothing once the popup has been dismissed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.update(x, y, popupWindow.getWidth(),
                    popupWindow.getHeight());
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.goods_txt){
            // The tag was set in showQuickPhrasePopup, so it is always a CommentshopItemModel for
            // goods_txt views.
            CommentshopItemModel model=(CommentshopItemModel) v.getTag();
            SeparatedText sp=new SeparatedText();
            // Wraps the goods name with "#" as separator and hands it to editText2 to insert.
            sp.setSeparator("#");

            sp.setContent( model.getMerchandiseName());
            editText2.setObject(sp);
        }
    }
}
