/*
 * Shows one merchandise item and lets the user add it to the cart or start buying it. onCreate
 * reads the merchandise id from the intent, and initViews builds the presenters, records the
 * browse, sets up the banner header and list, then requests the item. showMerchandise fills the
 * banner and detail list and builds two pieces of state: priceModel, an order draft with one line
 * of quantity 1, and shopCartItems, three UI rows for the order screen. The purchase dialog sets a
 * default scheduled time and requests a price, which onShopCarPriceLoaded writes into every row.
 * Confirming either updates the cart or opens ConfirmOrderActivity with both pieces of state.
 */
package com.veldedor.ailinli.online_retailers.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codbking.widget.bean.DateType;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;
import com.veldedor.ailinli.group_buy.model.PriceModel;
import com.veldedor.ailinli.group_buy.model.ShopCarModel;
import com.veldedor.ailinli.group_buy.model.ShopCarPricModel;
import com.veldedor.ailinli.group_buy.model.ShopCardUIModel;
import com.veldedor.ailinli.group_buy.view.GroupShopActivity;
import com.veldedor.ailinli.adapter4.CommodityDetailsAdapter;
import com.veldedor.ailinli.presenter3.MerchandisePresenter;
import com.veldedor.ailinli.view.MerchandiseView;
import com.veldedor.ailinli.merchant.view.ShopSearchActivity;
import com.veldedor.ailinli.online_retailers.model.CommodityDetailsModel;
import com.veldedor.ailinli.contract.CartUpdateCallback;
import com.veldedor.ailinli.contract.ShopCarPriceCallback;
import com.veldedor.ailinli.group_buy.presenter.ShopCarPresenter;
import com.veldedor.ailinli.utils.BannerImageAdapter;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ShareUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商品详情
 */

public class CommodityDetailsActivity extends BaseActivity implements MerchandiseView, ShopCarPriceCallback, CartUpdateCallback, View.OnClickListener {

    /**
     * Loads the item and records the browse; its results arrive in showMerchandise.
     */
    MerchandisePresenter merchandisePresenter;
    /**
     * Two instances of the same presenter class: the casts in initViews route price results to
     * onShopCarPriceLoaded and cart results to onCartUpdated.
     */
    ShopCarPresenter priceRequester;
    ShopCarPresenter cartRequester;

    /**
     * Built from the application context in onCreate and used only to inflate the list header.
     */
    LayoutInflater layoutInflater;
    /**
     * timeText, headerText and quantityText are reassigned on each showPurchaseDialog call, so
     * onClick always updates the most recently opened dialog.
     */
    TextView timeText;
    TextView headerText;
    TextView quantityText;
    /**
     * Text in "yyyy-MM-dd HH:mm" form, set when a dialog opens and again when the picker returns;
     * it stays null until the first dialog.
     */
    String scheduledTime;
    /**
     * Read from the "merchandiseId" intent extra before initViews, which sends it with both
     * presenter requests.
     */
    String merchandiseId;
    /**
     * Stays null until showMerchandise gets a successful response with data; onViewClicked and
     * showPurchaseDialog do nothing while it is null.
     */
    MerchandiseModel merchandise;

    @BindView(R.id.fragment_main2_rl)
    LinearLayout fragmentMain2Rl;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_fx)
    ImageView mToolbarFx;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.detail_money_left)
    TextView mDetailMoneyLeft;
    @BindView(R.id.detail_money_left_lin)
    LinearLayout mDetailMoneyLeftLin;
    @BindView(R.id.detail_money_right_lin)
    LinearLayout mDetailMoneyRightLin;
    @BindView(R.id.detail_service)
    LinearLayout mDetailService;
    @BindView(R.id.detail_shop)
    LinearLayout mDetailShop;
    @BindView(R.id.toolbar_lin)
    LinearLayout mToolbarLin;

    /**
     * The banner sits in the list header, so it scrolls away with the list.
     */
    Banner banner;
    BannerImageAdapter bannerAdapter;
    /**
     * detailItems backs this adapter and is filled in place by showMerchandise, which then calls
     * notifyDataSetChanged.
     */
    private CommodityDetailsAdapter detailsAdapter;
    private ArrayList<CommodityDetailsModel> detailItems = new ArrayList<>();
    /**
     * Shared with bannerAdapter and filled by showMerchandise from the comma-separated image
     * field.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Set to true when a dialog is built and back to false by its dismiss listener; the two
     * purchase buttons return early while it is true, so dialogs never stack.
     */
    boolean dialogShowing = false;
    /**
     * Order draft: serialized to JSON for every price request and passed to ConfirmOrderActivity
     * on buy-now.
     */
    PriceModel priceModel = new PriceModel();
    /**
     * Holds the TOP, MID and BOT rows built in showMerchandise; onShopCarPriceLoaded writes the
     * latest price into each of them.
     */
    private ArrayList<ShopCardUIModel> shopCartItems = new ArrayList<>();


    /**
     * Kept at 1 or more by the minus button and not reset between dialogs, so a reopened dialog
     * shows the last count.
     */
    int quantity = 1;

    /**
     * 选项弹出框 0 加购物车 1立即购买
     */
    private void showPurchaseDialog(int type) {
        // Returning here, before dialogShowing is set, leaves both purchase buttons usable once
        // the item loads.
        if (merchandise == null) {
            return;
        }
        // Set before the dialog is built so that a second tap in onViewClicked is ignored.
        dialogShowing = true;

        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_shopping, null);
        dialog.setContentView(contentView);
        // Cancel by outside touch, the close button and the confirm button all dismiss the dialog,
        // so each of them clears the flag.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogShowing = false;
            }
        });

        if (merchandise != null) {

            if (merchandise.getImgUrl() != null) {
                // The image field holds comma-separated URLs, and only the first is used as the
                // thumbnail.
                String[] urls = merchandise.getImgUrl().split(",");
                Glide.with(this)
                        .load(urls[0])
                        .into(((ImageView) contentView.findViewById(R.id.imageView11)));
            }

            ((TextView) contentView.findViewById(R.id.textView6)).setText(merchandise.getPrice() + "");

            // With a discount price, the discount becomes the main price and the full price is
            // shown struck through; without one, the struck-through view is hidden.
            if (merchandise.getActivityVO() != null) {

                if (merchandise.getActivityVO().getDiscountPrice() != null) {
                    ((TextView) contentView.findViewById(R.id.textView6)).setText(merchandise.getActivityVO().getDiscountPrice() + "");

                    TextView fullPriceText = contentView.findViewById(R.id.textView9);
                    fullPriceText.setText(merchandise.getPrice() + "");
                    fullPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // setFlags replaces every paint flag, so this call ends with both
                    // strike-through and anti-aliasing set.
                    fullPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    contentView.findViewById(R.id.textView9).setVisibility(View.GONE);
                    ((TextView) contentView.findViewById(R.id.textView6)).setText(merchandise.getPrice() + "");
                }

                // The full-reduction label is shown only when both the threshold and the cut are
                // present. A null or 1 onlyOneTime gives "满X减Y" and 2 gives "每满X减Y": threshold 100
                // and cut 10 with 2 read "每满100减10". Any other value leaves the label visible with
                // its layout text.
                TextView manjian = contentView.findViewById(R.id.manjian);
                if (merchandise.getActivityVO().getSatisfyPrice() != null && merchandise.getActivityVO().getCutPrice() != null) {
                    manjian.setVisibility(View.VISIBLE);
                    if (merchandise.getActivityVO().getOnlyOneTime() != null && merchandise.getActivityVO().getOnlyOneTime() != 1) {
                        if (merchandise.getActivityVO().getOnlyOneTime() == 2) {
                            manjian.setText("每满" + merchandise.getActivityVO().getSatisfyPrice() + "减" + merchandise.getActivityVO().getCutPrice());
                        }
                    } else {
                        manjian.setText("满" + merchandise.getActivityVO().getSatisfyPrice() + "减" + merchandise.getActivityVO().getCutPrice());
                    }
                } else {
                    manjian.setVisibility(View.GONE);
                }
            } else {
                // No activity at all: neither the reduction label nor the struck-through price
                // applies.
                contentView.findViewById(R.id.manjian).setVisibility(View.GONE);
                contentView.findViewById(R.id.textView9).setVisibility(View.GONE);
            }

        }

        timeText = contentView.findViewById(R.id.time);
        timeText.setOnClickListener(this);

        // Default slot: the date returned by CommonUtils.addOneDay for now, plus the hour and
        // minute of the opening time. An opening time of "09:30:00" gives "<date> 09:30" and drops
        // the seconds, matching the "yyyy-MM-dd HH:mm" form that onClick parses.
        long currentTime = System.currentTimeMillis();
        String date = new SimpleDateFormat("yyyy-MM-dd").format(CommonUtils.addOneDay(new Date(Long.parseLong(String.valueOf(currentTime)))));
        String time = date + " " + merchandise.getOpeningTime().split(":")[0] + ":";
        String newTime = time + merchandise.getOpeningTime().split(":")[1];
        timeText.setText(newTime);
        scheduledTime = newTime;

        ((TextView) contentView.findViewById(R.id.textView2)).setText(merchandise.getTradeName());
        ((TextView) contentView.findViewById(R.id.textView4)).setText(merchandise.getSubtitle());

        // The minus and plus buttons go to onClick, which clamps the count and requests a fresh
        // price.
        contentView.findViewById(R.id.imageView13).setOnClickListener(this);
        contentView.findViewById(R.id.imageView14).setOnClickListener(this);
        quantityText = contentView.findViewById(R.id.textView26);
        quantityText.setText(quantity + "");

        contentView.findViewById(R.id.imageView12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Add-to-cart hides the view with id yuyue and labels the confirm button "确定"; buy-now
        // keeps that view and uses "立即购买".
        if (type == 0) {
            contentView.findViewById(R.id.yuyue).setVisibility(View.GONE);
            ((TextView) contentView.findViewById(R.id.textView28)).setText("确定");
        } else if (type == 1) {
            ((TextView) contentView.findViewById(R.id.textView28)).setText("立即购买");
        }

        //获取价格
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date scheduledDate = null;
        try {
            // ":00" is appended so the minute-precision text fits the seconds pattern.
            scheduledDate = format.parse(scheduledTime + ":00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The first price request carries the scheduled time as epoch milliseconds in string form.
        priceModel.setScheduledTime(scheduledDate.getTime() + "");

        // The reply goes to onShopCarPriceLoaded, which stores the price on every shopCartItems
        // row.
        priceRequester.loadShopCarPrice(AppPrefs.getInstance(this).getToken(),
                (JSONObject) JSONObject.toJSON(priceModel));

        contentView.findViewById(R.id.textView28).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Add-to-cart sends the current count for this merchandise and shop; the reply is
                // toasted in onCartUpdated.
                if (type == 0) {
                    cartRequester.updateMerchandiseNum(AppPrefs.getInstance(CommodityDetailsActivity.this).getToken(),
                            merchandiseId,
                            quantity + "",
                            merchandise.getShopId() + "");

                } else if (type == 1) {

                    Intent intent = new Intent(CommodityDetailsActivity.this, ConfirmOrderActivity.class);
                    // The millisecond value is replaced with the text form before the draft goes
                    // to the order screen, and price requests made after this point serialize that
                    // text.
                    priceModel.setScheduledTime(scheduledTime);
                    intent.putExtra("priceModel", priceModel);
                    intent.putExtra("datas", shopCartItems);
                    startActivity(intent);
                }

            }
        });

        // Pinned to the bottom with the dialog style's animation, and closed by a touch outside
        // it.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void initViews() {

        mToolbarFx.setImageResource(R.mipmap.fenxiang_black);
        //状态栏占位高度
        int statusBarHeight = 0;
        // Looks up the platform's status bar height resource; when it is not found the id is 0 and
        // the placeholder keeps its layout height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            findViewById(R.id.statusBarView).getLayoutParams().height = statusBarHeight;
        }

        // The casts choose the constructor overload, which decides the callback each presenter
        // reports to.
        cartRequester = new ShopCarPresenter(this, (CartUpdateCallback) this);
        priceRequester = new ShopCarPresenter(this, (ShopCarPriceCallback) this);

        merchandisePresenter = new MerchandisePresenter(this, this);
        // The browse is recorded before the item load is requested.
        merchandisePresenter.recordBrowse(AppPrefs.getInstance(this).getToken(),
                merchandiseId);

        // Inflated into the header so that the banner scrolls with the detail rows.
        View header = layoutInflater.inflate(R.layout.commodity_details_header, null);
        banner = header.findViewById(R.id.details_xbanner);
        // The adapter starts on the empty imageUrls list; showMerchandise later fills that list
        // and passes it to setDatas.
        bannerAdapter = new BannerImageAdapter(imageUrls, this);
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(bannerAdapter)
                .setIndicator(new CircleIndicator(this))
                .start();
        banner.start();

        mToolbarAllImg.setImageResource(R.mipmap.back_black);

        // Starts with no rows; every row comes from showMerchandise.
        detailsAdapter = new CommodityDetailsAdapter(detailItems, this);
        detailsAdapter.addHeaderView(header);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRecycler.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off and the list requests focus.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setHasFixedSize(true);
        mRecycler.setFocusableInTouchMode(true);
        mRecycler.setFocusable(true);
        mRecycler.requestFocus();
        mRecycler.setAdapter(detailsAdapter);
        detailsAdapter.bindToRecyclerView(mRecycler);

        detailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the "more" child reacts: it opens the full comment list for this
                // merchandise. Rows exist only after the item loaded, so merchandise is set here.
                switch (view.getId()) {

                    case R.id.more:
                        Intent intent = new Intent(CommodityDetailsActivity.this, MoreCommentActivity.class);
                        intent.putExtra("merchandiseId", merchandise.getId() + "");
                        startActivity(intent);
                        break;
                }
            }
        });

        // Requested last, once the banner and adapter exist, because showMerchandise writes into
        // both.
        merchandisePresenter.loadMerchandise(AppPrefs.getInstance(this).getToken(),
                merchandiseId);
    }

    /**
     * 设置状态栏背景透明度
     */
    public void setStatusBarAlpha(int alpha) {
        // Alpha runs from 0, a transparent bar, to 255, opaque white; immersionBar comes from
        // BaseActivity.
        immersionBar.transparentStatusBar();
        immersionBar.statusBarColorInt(Color.argb(alpha, 255, 255, 255));
        immersionBar.init();
    }

    /**
     * Each row in shopCartItems, the MID row included, gets the same price object. The list is
     * empty before the item loads, so the loop then does nothing; a failed response shows the
     * server message.
     */
    @Override
    public void onShopCarPriceLoaded(Response<ShopCarPricModel> response) {
        if (response.getSuccess()) {
            if (response.getData() != null) {
                for (int i = 0; i < shopCartItems.size(); i++) {

                    shopCartItems.get(i).setMerchandisePriceVO(response.getData());

                }
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    /**
     * Hands all three presenters to BaseActivity.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{merchandisePresenter, cartRequester, priceRequester};
    }

    /**
     * Generic results from MerchandiseView are ignored here.
     */
    @Override
    public void showResult(Response result) {

    }

    @Override
    public void showMerchandise(Response<MerchandiseModel> response) {
        if (response.getSuccess()) {
            if (response.getData() != null) {
                // Storing the item first enables the purchase, cart, shop and service buttons.
                merchandise = response.getData();

                // Each comma-separated entry becomes a banner page: "a.jpg,b.jpg" gives two pages.
                String[] urls = merchandise.getImgUrl().split(",");

                for (int i = 0; i < urls.length; i++) {
                    imageUrls.add(urls[i]);
                }

                banner.setDatas(imageUrls);

                // 基础信息
                CommodityDetailsModel clip = new CommodityDetailsModel();
                // The list rows, in order: price block, optional latest comment, description
                // heading, then one row for each detail image. With a comment and two images that
                // makes five rows.
                clip.setItemType(CommodityDetailsModel.COMMODITY_DETAILS_PRICE_ITEM);
                clip.setMerchandiseModel(merchandise);
                detailItems.add(clip);

                // 评论
                if (merchandise.getMerchandiseEvaluationVO() != null) {
                    CommodityDetailsModel commentClip = new CommodityDetailsModel();
                    commentClip.setItemType(CommodityDetailsModel.COMMODITY_DETAILS_COMMENT);
                    // Header reads "评论·N", where N is the evaluation count.
                    commentClip.setComment_count("评论" + "·" + merchandise.getMerchandiseEvaluationNum());
                    if (merchandise.getMerchandiseEvaluationVO().getUserName() != null) {
                        commentClip.setComment_name(merchandise.getMerchandiseEvaluationVO().getUserName());
                    }
                    if (merchandise.getMerchandiseEvaluationVO().getContent() != null) {
                        commentClip.setComment_content(merchandise.getMerchandiseEvaluationVO().getContent());
                    }
                    if (merchandise.getMerchandiseEvaluationVO().getUserPic() != null) {
                        commentClip.setComment_img(merchandise.getMerchandiseEvaluationVO().getUserPic());
                    }
                    // The community field is always set to the fixed text "未知".
                    commentClip.setComment_community("未知");
                    detailItems.add(commentClip);
                }


                // 商品详情
                CommodityDetailsModel descriptionClip = new CommodityDetailsModel();
                // The description row is flagged as the head of the detail section.
                descriptionClip.setDes(merchandise.getMerchandiseDetailsVO().getMerchandiseDescription());
                descriptionClip.setHead(true);
                descriptionClip.setItemType(CommodityDetailsModel.COMMODITY_DETAILS_DETAILS);
                detailItems.add(descriptionClip);

                // Image rows are added only for a non-null, non-empty image field, split on
                // commas.
                if (merchandise.getMerchandiseDetailsVO().getMerchandiseImgs() != null && !merchandise.getMerchandiseDetailsVO().getMerchandiseImgs().isEmpty()) {

                    String[] imgs = merchandise.getMerchandiseDetailsVO().getMerchandiseImgs().split(",");
                    for (int i = 0; i < imgs.length; i++) {
                        CommodityDetailsModel imageClip = new CommodityDetailsModel();
                        imageClip.setUrl(imgs[i]);
                        imageClip.setItemType(CommodityDetailsModel.COMMODITY_DETAILS_DETAILS);
                        detailItems.add(imageClip);
                    }
                }


                // A single refresh runs after all rows are in place.
                detailsAdapter.notifyDataSetChanged();

                //初始化订单

                priceModel.setShopId((int) merchandise.getShopId());
                // The draft takes its community, contact name and phone from AppPrefs.
                priceModel.setCommunityId((int) AppPrefs.getInstance(this).getCommunityItem().getId());
                priceModel.setAppointmentPeople(AppPrefs.getInstance(this).getName());
                priceModel.setAppointmentPhone(AppPrefs.getInstance(this).getPhone());


                // One order line for this merchandise at quantity 1; onClick later changes its
                // count through get(0).
                List<ShopCarModel.ShoppingCartListVOListBean> orderMerchandiseAddDTOList = new ArrayList<>();
                ShopCarModel.ShoppingCartListVOListBean model = new ShopCarModel.ShoppingCartListVOListBean();
                model.setMerchandiseVO(merchandise);
                model.setShopId((int) merchandise.getShopId());
                model.setMerchandiseNum(1);
                model.setMerchandiseId((int) merchandise.getId());

                if (merchandise.getActivityVO() != null) {
                    merchandise.getActivityVO().getId().longValue();
                }

                orderMerchandiseAddDTOList.add(model);

                // scheduledTime is still null here unless a dialog already ran; showPurchaseDialog
                // sets it again before any price request.
                priceModel.setScheduledTime(scheduledTime);
                priceModel.setOrderMerchandiseAddDTOList(orderMerchandiseAddDTOList);


                //初始化价格

                ShopCardUIModel shopCardUIModel = new ShopCardUIModel();
                // TOP row: shop name plus the activity name, if there is one, as a single-entry
                // list.
                shopCardUIModel.setItemType(ShopCardUIModel.TOP);

                if (merchandise.getActivityVO() != null) {
                    List<String> allCutPrice = new ArrayList<>();
                    allCutPrice.add(merchandise.getActivityVO().getName());
                    shopCardUIModel.setAllCutPrice(allCutPrice);
                } else {
                    shopCardUIModel.setAllCutPrice(null);
                }

                // This local ShopCarPricModel shadows the priceModel field, which is why the MID
                // row reads the order draft through this.priceModel.
                ShopCarPricModel priceModel = new ShopCarPricModel();
                // The TOP and BOT rows share this empty price object until onShopCarPriceLoaded
                // puts the returned one on every row.
                shopCardUIModel.setMerchandisePriceVO(priceModel);
                shopCardUIModel.setShopName(merchandise.getShopName());

                shopCartItems.add(shopCardUIModel);


                ShopCardUIModel shopCardUIModel2 = new ShopCardUIModel();
                shopCardUIModel2.setItemType(ShopCardUIModel.MID);
                // MID row: the single order line from the draft.
                shopCardUIModel2.setCurrentShoppingCartMerchandise(
                        this.priceModel.getOrderMerchandiseAddDTOList().get(0));

                shopCartItems.add(shopCardUIModel2);

                ShopCardUIModel shopCardUIModel3 = new ShopCardUIModel();
                shopCardUIModel3.setMerchandisePriceVO(priceModel);
                shopCardUIModel3.setItemType(ShopCardUIModel.BOT);

                shopCartItems.add(shopCardUIModel3);

            }
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Going below 1 resets the count to 1 and still sends a price request: 1 becomes 0,
            // then 1 again.
            case R.id.imageView13://- 1

                quantity--;
                if (quantity <= 1) {
                    quantity = 1;
                }
                quantityText.setText(quantity + "");
                //再次获取价格
                priceModel.getOrderMerchandiseAddDTOList().get(0).setMerchandiseNum(quantity);
                priceRequester.loadShopCarPrice(AppPrefs.getInstance(this).getToken(),
                        (JSONObject) JSONObject.toJSON(priceModel));

                break;
            case R.id.imageView14://+1
                // The plus button has no upper bound.
                quantity++;
                quantityText.setText(quantity + "");
                //再次获取价格
                priceModel.getOrderMerchandiseAddDTOList().get(0).setMerchandiseNum(quantity);
                priceRequester.loadShopCarPrice(AppPrefs.getInstance(this).getToken(),
                        (JSONObject) JSONObject.toJSON(priceModel));
                break;
            case R.id.time:
                // If the shown text does not parse, shownDate stays null and the picker receives
                // null as its initial date.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date shownDate = null;
                try {
                    shownDate = format.parse(timeText.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The picker gets the offsets 0 and 2 as given, the opening and closing times and
                // the shown date, and returns text in the Chinese date pattern.
                CommonUtils.showDatePickerWithRange(0, 2, merchandise.getOpeningTime(), merchandise.getClosingTime(), shownDate, "yyyy年MM月dd日 HH时mm分", this, DateType.TYPE_YMDHM,
                        new CommonUtils.DateSelectCallback() {
                            @Override
                            public void onSelected(String result) {

                                // Turns the picker's pattern into the "yyyy-MM-dd HH:mm" form used
                                // elsewhere: "12时30分" becomes "12:30".
                                result = result.replace("年", "-")
                                        .replace("月", "-")
                                        .replace("日", "")
                                        .replace("时", ":")
                                        .replace("分", "");

                                // Only the field and the label change here, and no new price
                                // request is sent; the draft takes this time when buy-now is
                                // confirmed.
                                scheduledTime = result;
                                ((TextView) v).setText(result);
                            }
                        });

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_details);
        // Views must be bound before initViews, which uses mToolbarFx, mRecycler and
        // mToolbarAllImg.
        ButterKnife.bind(this);

        layoutInflater = LayoutInflater.from(getApplicationContext());
        // Read before initViews, because both presenter requests there send this id.
        merchandiseId = getIntent().getStringExtra("merchandiseId");

        initViews();
    }

    @OnClick({R.id.search_edit, R.id.toolbar_all_img, R.id.detail_shop, R.id.detail_service, R.id.detail_money_left_lin, R.id.detail_money_right_lin, R.id.toolbar_gwc, R.id.toolbar_fx})
    public void onViewClicked(View view) {
        // The search, cart, shop and service buttons all read merchandise, so they do nothing
        // until it has loaded.
        if (merchandise == null && view.getId() != R.id.toolbar_all_img && view.getId() != R.id.toolbar_fx) {
            return;
        }
        switch (view.getId()) {
            case R.id.search_edit:

                // Analytics event for searching within the store, which opens with this item's
                // shop id.
                MobclickAgent.onEvent(this, "store_search_merchandise");

                Intent search = new Intent(this, ShopSearchActivity.class);
                search.putExtra("shopId", merchandise.getShopId() + "");
                startActivity(search);

                break;
            case R.id.toolbar_gwc:
                Intent car = new Intent(this, ShoppingCarActivity.class);
                car.putExtra("shopId", merchandise.getShopId() + "");
                startActivity(car);
                break;
            case R.id.toolbar_fx:
                // The share dialog takes two listeners that share the same page with the same
                // texts; only the scene differs, ShareUtils.shareMode versus
                // ShareUtils.defaultScene.
                ShareUtils.showShareDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.shareWebpage(CommodityDetailsActivity.this,
                                "https://app.example/appInstall",
                                "示例应用，服务物业，服务社区",
                                "示例应用，服务物业，服务社区",
                                ShareUtils.shareMode);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.shareWebpage(CommodityDetailsActivity.this,
                                "https://app.example/appInstall",
                                "示例应用，服务物业，服务社区",
                                "示例应用，服务物业，服务社区",
                                ShareUtils.defaultScene);

                    }
                });
                break;
            case R.id.toolbar_all_img:
                finish();
                break;

            case R.id.detail_service:
                // A missing or empty shop phone gives a toast. Otherwise a confirmation dialog
                // opens, and its confirm button opens the dialer with the number filled in;
                // ACTION_DIAL does not place the call.
                if (merchandise.getShopPhone() != null && !merchandise.getShopPhone().isEmpty()) {

                    DialogUtil.showDialog(this, "拨打电话", merchandise.getShopPhone(), "取消", "拨打", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                                    + merchandise.getShopPhone()));
                            startActivity(intent);
                        }
                    });

                } else {
                    ToastHelper.showMessage("暂无联系电话", this);
                }
                break;

            case R.id.detail_shop://店铺详情
                MobclickAgent.onEvent(this, "merchandise_watch_store");
                Intent intent = new Intent(this, GroupShopActivity.class);
                intent.putExtra("shopId", merchandise.getShopId() + "");
                startActivity(intent);
                break;
            // Add-to-cart logs an analytics event before the open-dialog check, so a tap that
            // finds a dialog already open is still counted.
            case R.id.detail_money_left_lin:
                MobclickAgent.onEvent(this, "merchandise_add_shopping_cart");
                //弹出选项
                if (dialogShowing)
                    return;
                showPurchaseDialog(0);

                break;
            // Buy-now uses the same open-dialog check, with no analytics event.
            case R.id.detail_money_right_lin:
                if (dialogShowing)
                    return;
                showPurchaseDialog(1);
                break;
        }
    }

    @Override
    public void onCartUpdated(Response response) {
        // The success toast text is fixed; a failure shows the server message.
        if (response.getSuccess()) {
            ToastHelper.showMessage("添加成功", this);
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }
}
