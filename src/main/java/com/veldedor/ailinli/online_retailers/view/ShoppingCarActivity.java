/*
 * Shows one shop's shopping cart, lets the user pick items and quantities, and passes the picked
 * items to order confirmation. The cart loads whenever the screen resumes or is pulled to refresh,
 * and each load is flattened into cardList: a shop header row (TOP), one row per item (MID) and a
 * price footer row (BOT). Picked items are kept in priceModel, and each change to the picks sends
 * priceModel off to be priced again; the reply updates the bottom total and the footer row. Each
 * of the four presenters reports to its own callback method, and a "closeShopCard" string on
 * EventBus closes the screen.
 */
package com.veldedor.ailinli.online_retailers.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codbking.widget.bean.DateType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group_buy.model.PriceModel;
import com.veldedor.ailinli.group_buy.model.ShopCarModel;
import com.veldedor.ailinli.group_buy.model.ShopCarPricModel;
import com.veldedor.ailinli.group_buy.model.ShopCardUIModel;
import com.veldedor.ailinli.contract.CartUpdateCallback;
import com.veldedor.ailinli.contract.ShopCarAddCallback;
import com.veldedor.ailinli.contract.ShopCarListCallback;
import com.veldedor.ailinli.contract.ShopCarPriceCallback;
import com.veldedor.ailinli.group_buy.presenter.ShopCarPresenter;
import com.veldedor.ailinli.service.adapter.ShopCartAdapter;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.vehicle_manage.view.SwipeItemLayout;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCarActivity extends BaseActivity implements ShopCarListCallback, CartUpdateCallback, ShopCarAddCallback, ShopCarPriceCallback {

    /**
     * Toolbar back icon; tapping it closes the screen through onViewClicked.
     */
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbar_all_tv;

    @BindView(R.id.publish_smart)
    SmartRefreshLayout mPublishSmart;
    @BindView(R.id.publish_recycler)
    RecyclerView mPublishRecycler;
    @BindView(R.id.order_submission)
    TextView mOrderSubmission;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.youhui)
    LinearLayout youhui;
    @BindView(R.id.youhuijia)
    TextView youhuijia;
    @BindView(R.id.youhuijiatitle)
    TextView youhuijiatitle;
    /**
     * Bottom select-all icon. Its tag holds a Boolean that onViewClicked reads to decide whether a
     * tap selects or clears everything.
     */
    @BindView(R.id.imageView11)
    ImageView all;
    /**
     * Bottom bar holding the total and the checkout button; hidden while the cart is empty.
     */
    @BindView(R.id.bottom_di)
    LinearLayout bottom_di;

    /**
     * Loads the cart list; its results arrive in onShopCarListLoaded.
     */
    ShopCarPresenter refreshPresenter;
    /**
     * Sends quantity changes; its results arrive in onCartUpdated.
     */
    ShopCarPresenter numberPresenter;
    /**
     * Deletes cart rows; its results arrive in onShopCarItemsDeleted.
     */
    ShopCarPresenter deletePresenter;
    @BindView(R.id.yihouhui)
    TextView yihouhui;

    /**
     * Asks for the price of the current picks; its results arrive in onShopCarPriceLoaded.
     */
    ShopCarPresenter cartPresenter;

    private ShopCartAdapter cardAdapter;
    /**
     * Flat list of TOP, MID and BOT rows that backs the adapter. Header and footer rows carry
     * price data and no merchandise, which is why the loops here check
     * getCurrentShoppingCartMerchandise for null.
     */
    private ArrayList<ShopCardUIModel> cardList = new ArrayList<>();

    /**
     * Holds the picked items together with shop, community and contact details. It is the body of
     * every price request and is passed whole to ConfirmOrderActivity.
     */
    PriceModel priceModel = new PriceModel();

    /**
     * Shop id taken from the launching Intent. It must be numeric text, because the list load
     * parses it with Integer.parseInt.
     */
    String shopId;

    //判断是否能提交订单
    private boolean canPlaceOrder = true;
    //不能提交的原因
    private String denialReason = "";

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.yuyue)
    LinearLayout yuyue;

    /**
     * First shop entry from the last load. Its opening and closing times set the default pickup
     * time and the range offered by the time picker.
     */
    ShopCarModel shopInfo;

    /**
     * Sets the select-all icon from the rows' checked flags. The scan stops at the first unchecked
     * row. The Boolean tag is set to false only in the not-all-checked branch and is left as it
     * was when every row is checked.
     */
    private void updateAllCheckState() {
        boolean isAllChecked = true;

        // 检查所有商品是否都被选中
        for (int i = 0; i < cardList.size(); i++) {
            if (!cardList.get(i).isChecked()) {
                isAllChecked = false;
                break;
            }
        }

        // 如果所有商品都被选中，设置all的图标为选中状态图标
        if (!isAllChecked) {
            all.setTag(false);
            all.setImageResource(R.mipmap.weixuanzhong);
        }
        if (isAllChecked) {
            all.setImageResource(R.mipmap.el_button_icon_success);
        }
    }

    /**
     * Drops every pick whose merchandise is not on shelf (value other than 1) or has a null valid
     * flag, then asks for a price on what remains. The loop runs from the end so that a removal
     * cannot shift an index it has yet to visit. For example, with picks [A, B(off shelf), C] it
     * removes B, and the request carries [A, C].
     */
    private void submitCart() {

        for (int i = priceModel.getOrderMerchandiseAddDTOList().size() - 1; i >= 0; i--) {
            if (priceModel.getOrderMerchandiseAddDTOList().get(i).getMerchandiseVO().getMerchandiseOnShelf() != 1 || priceModel.getOrderMerchandiseAddDTOList().get(i).getMerchandiseVO().getValid() == null) {
                priceModel.getOrderMerchandiseAddDTOList().remove(i);
            }
        }

        // fastjson turns the model into a JSONObject tree, and that tree is the request body.
        cartPresenter.loadShopCarPrice(AppPrefs.getInstance(this).getToken(), (JSONObject) JSONObject.toJSON(priceModel));

    }

    private void initView() {
        // Starts the select-all tag as true, so the first tap on the icon before any load clears
        // all picks.
        all.setTag(true);
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("购物车");
        mToolbarAllTitle.setTextColor(Color.parseColor("#FF252525"));
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);
        toolbar_all_tv.setText("管理");

        yuyue.setVisibility(View.GONE);

        // Vertical list. The adapter is given cardList directly, so changes to that list show up
        // after a notify call.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        mPublishRecycler.setLayoutManager(manager);

        cardAdapter = new ShopCartAdapter(cardList, this);
        mPublishRecycler.setAdapter(cardAdapter);

        cardAdapter.bindToRecyclerView(mPublishRecycler);

        //设置item子控件的点击监听，
        cardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {

                switch (view.getId()) {
                    case R.id.choudan:
                        finish();
                        break;
                    // Confirms first, then sends the row's cart id as a one-element string list. A
                    // successful delete leads to onShopCarItemsDeleted, which reloads the cart.
                    case R.id.delet:

                        DialogUtil.showDialog(ShoppingCarActivity.this, "温馨提示", "删除这条商品？", "取消", "确定", "#FF484848", "#FF0091FF", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> ids = new ArrayList<>();
                                ids.add(cardList.get(position).getCurrentShoppingCartMerchandise().getId() + "");

                                deletePresenter.deleteShopCarItems(AppPrefs.getInstance(ShoppingCarActivity.this).getToken(), ids);
                            }
                        });

                        break;
                    // Row-level select-all. It empties the picks first. If the tapped row was
                    // checked, every row is unchecked and the picks stay empty. Otherwise every
                    // row is checked and each row with merchandise is added back. The price
                    // request then runs even for an empty list.
                    case R.id.all:
                        priceModel.getOrderMerchandiseAddDTOList().clear();
                        if (cardList.get(position).isChecked()) {
                            for (int i = 0; i < cardList.size(); i++) {
                                cardList.get(i).setChecked(false);
                            }
                        } else {
                            for (int i = 0; i < cardList.size(); i++) {
                                cardList.get(i).setChecked(true);
                                if (cardList.get(i).getCurrentShoppingCartMerchandise() != null) {
                                    priceModel.getOrderMerchandiseAddDTOList().add(cardList.get(i).getCurrentShoppingCartMerchandise());
                                }

                            }
                        }

                        updateAllCheckState();

                        submitCart();

                        break;
                    // Toggles one item. Unchecking removes the first pick whose id matches that
                    // row. Checking adds the row's merchandise to the end of the picks.
                    case R.id.imageView12:
                        // 更新商品的选中状态
                        if (cardList.get(position).isChecked()) {
                            cardList.get(position).setChecked(false);
                            for (int i = 0; i < priceModel.getOrderMerchandiseAddDTOList().size(); i++) {
                                if (priceModel.getOrderMerchandiseAddDTOList().get(i).getId() == cardList.get(position).getCurrentShoppingCartMerchandise().getId()) {
                                    priceModel.getOrderMerchandiseAddDTOList().remove(i);
                                    break;
                                }
                            }
                        }else{
                            cardList.get(position).setChecked(true);
                            if (cardList.get(position).getCurrentShoppingCartMerchandise() != null) {
                                priceModel.getOrderMerchandiseAddDTOList().add(cardList.get(position).getCurrentShoppingCartMerchandise());
                            }
                        }

                        // Finds this item's shop header by walking back to the nearest TOP row.
                        // Position 0 is the fallback if none is found.
                        int storePosition = 0;
                        // 更新店铺项的选中状态
                        for (int i = position; i >= 0; i--) {
                            if (cardList.get(i).getItemType() == ShopCardUIModel.TOP) {
                                storePosition = i;
                                break;
                            }
                        }

                        // Marks the header as checked, then clears it if any MID row after it is
                        // unchecked. The scan runs to the end of cardList and does not stop at a
                        // BOT row.
                        cardList.get(storePosition).setChecked(true);

                        for (int i = storePosition + 1; i < cardList.size(); i++) {
                            if (cardList.get(i).getItemType() == ShopCardUIModel.MID && !cardList.get(i).isChecked()) {
                                cardList.get(storePosition).setChecked(false);
                                break;
                            }
                        }

                        // When the header stays checked, the first BOT row after it is also marked
                        // as checked.
                        if (cardList.get(storePosition).isChecked()) {
                            for (int j = storePosition + 1; j < cardList.size(); j++) {
                                if (cardList.get(j).getItemType() == ShopCardUIModel.BOT) {
                                    cardList.get(j).setChecked(true);
                                    break;
                                }
                            }
                        }

                        submitCart();
                        updateAllCheckState();

                        break;
                    // Decreases the quantity by one, with a floor of 1. For example, 3 becomes 2,
                    // and 1 becomes 0, which is then raised back to 1 and sent again as 1.
                    case R.id.imageView14: // 减号
                        int number = cardList.get(position).getCurrentShoppingCartMerchandise().getMerchandiseNum() - 1;
                        if (number <= 1) {
                            number = 1;
                        }

                        cardList.get(position).getCurrentShoppingCartMerchandise().setMerchandiseNum(number);


                        // A picked item's copy in priceModel gets the new count as well, and the
                        // price is asked for again, which redraws through onShopCarPriceLoaded. An
                        // unpicked item only redraws its own row.
                        if (cardList.get(position).isChecked()) {
                            for (int i = 0; i < priceModel.getOrderMerchandiseAddDTOList().size(); i++) {
                                if (priceModel.getOrderMerchandiseAddDTOList().get(i).getId() == cardList.get(position).getCurrentShoppingCartMerchandise().getId()) {
                                    priceModel.getOrderMerchandiseAddDTOList().get(i).setMerchandiseNum(number);
                                    break;
                                }
                            }

                            submitCart();

                        } else {
                            cardAdapter.notifyItemChanged(position);
                        }

                        // Saves the new count on the server, keyed by merchandise id and shop id,
                        // whether or not the item is picked.
                        numberPresenter.updateMerchandiseNum(AppPrefs.getInstance(ShoppingCarActivity.this).getToken(), cardList.get(position).getCurrentShoppingCartMerchandise().getMerchandiseVO().getId() + "", number + "", shopId);

                        break;
                    // Increases the quantity by one. No upper limit is applied here, and the same
                    // rules for picked and unpicked rows hold as for the minus button.
                    case R.id.imageView15: // 加号
                        int increasedNumber = cardList.get(position).getCurrentShoppingCartMerchandise().getMerchandiseNum() + 1;
                        cardList.get(position).getCurrentShoppingCartMerchandise().setMerchandiseNum(increasedNumber);

                        if (cardList.get(position).isChecked()) {
                            for (int i = 0; i < priceModel.getOrderMerchandiseAddDTOList().size(); i++) {
                                if (priceModel.getOrderMerchandiseAddDTOList().get(i).getId() == cardList.get(position).getCurrentShoppingCartMerchandise().getId()) {
                                    priceModel.getOrderMerchandiseAddDTOList().get(i).setMerchandiseNum(increasedNumber);
                                    break;
                                }
                            }

                            submitCart();
                        } else {

                            cardAdapter.notifyItemChanged(position);
                        }
                        numberPresenter.updateMerchandiseNum(AppPrefs.getInstance(ShoppingCarActivity.this).getToken(), cardList.get(position).getCurrentShoppingCartMerchandise().getMerchandiseVO().getId() + "", increasedNumber + "", shopId);
                        break;
                }

            }
        });

        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        //设置间距
        mPublishRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 0.0F), 1, "#00e5e5e5"));
        //设置Touch事件
        mPublishRecycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));


        mPublishSmart.setEnableLoadMore(true);
        mPublishSmart.setEnableLoadMoreWhenContentNotFull(true);
        // Pull-to-refresh reloads the cart for shopId and does nothing if shopId is missing.
        // finishRefresh(5000) closes the indicator after five seconds in case no reply arrives;
        // onShopCarListLoaded closes it sooner.
        mPublishSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                mPublishSmart.finishRefresh(5000);
                if (shopId != null) {
                    refreshPresenter.loadShopCar(AppPrefs.getInstance(ShoppingCarActivity.this).getToken(), shopId);
                }
            }
        });
        // Empty view stays hidden until a load reports an empty cart.
        empty.setVisibility(View.GONE);

    }

    @Override
    public void onShopCarListLoaded(Response<List<ShopCarModel>> datas) {

        mPublishSmart.finishRefresh();
        if (datas.getSuccess()) {
            if (datas.getData() != null) {
                cardList.clear();
                priceModel = new PriceModel();
                for (int i = 0; i < datas.getData().size(); i++) {

                    ShopCarModel data = datas.getData().get(i);

                    ShopCardUIModel storeInfo = new ShopCardUIModel();

                    // Only the first shop entry gets a TOP header row. That entry also sets
                    // shopInfo and the initial checkout permission and reason.
                    if (i == 0) {
                        shopInfo = data;
                        storeInfo.setItemType(ShopCardUIModel.TOP);
                        storeInfo.setAllCutPrice(data.getAllCutPrice());
                        storeInfo.setMerchandisePriceVO(data.getMerchandisePriceVO());
                        storeInfo.setShopName(data.getShopName());
                        cardList.add(storeInfo);
                        canPlaceOrder = datas.getData().get(i).getMerchandisePriceVO().isCanPlaceAnOrder();
                        denialReason = datas.getData().get(i).getMerchandisePriceVO().getDenialReason();
                    }

                    List<ShopCarModel.ShoppingCartListVOListBean> currentList = new ArrayList<>();

                    for (int j = 0; j < data.getShoppingCartListVOList().size(); j++) {
                        ShopCardUIModel cardcontent = new ShopCardUIModel();
                        cardcontent.setItemType(ShopCardUIModel.MID);

                        cardcontent.setCurrentShoppingCartMerchandise(data.getShoppingCartListVOList().get(j));
                        cardList.add(cardcontent);

                        if (data.getShoppingCartListVOList().get(j).getMerchandiseVO().getActivityVO() != null) {
                            long lastActivityId = data.getShoppingCartListVOList().get(j).getMerchandiseVO().getActivityVO().getId();
                        }
                        currentList.add(data.getShoppingCartListVOList().get(j));
                    }
                    // These setters run once per shop entry. The pick list is replaced each time,
                    // so it ends up holding the last entry's items.
                    priceModel.setShopId(Integer.parseInt(shopId));
                    priceModel.setCommunityId((int) AppPrefs.getInstance(this).getCommunityItem().getId());
                    priceModel.setAppointmentPeople(AppPrefs.getInstance(this).getName());
                    priceModel.setAppointmentPhone(AppPrefs.getInstance(this).getPhone());
                    priceModel.setOrderMerchandiseAddDTOList(currentList);

                    // Each shop entry ends with a BOT footer row whose prices are copied from the
                    // header at index 0.
                    ShopCardUIModel afterPrice = new ShopCardUIModel();
                    afterPrice.setAllCutPrice(cardList.get(0).getAllCutPrice());
                    afterPrice.setMerchandisePriceVO(cardList.get(0).getMerchandisePriceVO());
                    afterPrice.setItemType(ShopCardUIModel.BOT);
                    cardList.add(afterPrice);

                }

                // The cart counts as empty when no rows were built, or when the row after the
                // header has no merchandise details. In that case the totals are reset to 0.00 and
                // the bottom bar and time row are hidden.
                if (cardList.size() == 0 || cardList.get(1).getCurrentShoppingCartMerchandise().getMerchandiseVO() == null) {
                    empty.setVisibility(View.VISIBLE);
                    all.setTag(false);
                    all.setImageResource(R.mipmap.weixuanzhong);
                    youhuijia.setText("0.00");
                    mOrderSubmission.setText("结算");
                    youhuijiatitle.setText("总价:");
                    yihouhui.setVisibility(View.GONE);
                    yuyue.setVisibility(View.GONE);
                    bottom_di.setVisibility(View.GONE);
                } else {
                    bottom_di.setVisibility(View.VISIBLE);
                    yuyue.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                    cardAdapter.notifyDataSetChanged();
                    // Applies the same on-shelf and valid filter as submitCart, so the checkout
                    // count shows only items that can be ordered. For example, 3 items with one
                    // off shelf shows "结算(2)".
                    for (int i = priceModel.getOrderMerchandiseAddDTOList().size() - 1; i >= 0; i--) {
                        if (priceModel.getOrderMerchandiseAddDTOList().get(i).getMerchandiseVO().getMerchandiseOnShelf() != 1 || priceModel.getOrderMerchandiseAddDTOList().get(i).getMerchandiseVO().getValid() == null) {
                            priceModel.getOrderMerchandiseAddDTOList().remove(i);
                        }
                    }

                    mOrderSubmission.setText("结算(" + priceModel.getOrderMerchandiseAddDTOList().size() + ")");

                    // A header with a non-empty allCutPrice list shows the discounted total plus
                    // the amount saved. Otherwise the total is shown with no savings line.
                    if (cardList.get(0).getAllCutPrice() != null && cardList.get(0).getAllCutPrice().size() > 0) {

                        youhuijiatitle.setText("优惠价:");
                        youhuijia.setText(""+cardList.get(0).getMerchandisePriceVO().getDisTotalPrice());
                        yihouhui.setVisibility(View.VISIBLE);
                        yihouhui.setText("已优惠¥" + cardList.get(0).getMerchandisePriceVO().getCutPrice());

                    } else {
                        youhuijiatitle.setText("总价:");
                        youhuijia.setText("" + cardList.get(0).getMerchandisePriceVO().getDisTotalPrice());
                        yihouhui.setVisibility(View.GONE);
                    }

                    /**
                     * 获取当前时间，并设置成默认显示时间
                     */
                    Long currentTime = System.currentTimeMillis();
                    // 使用DateFormat和SimpleDateFormat（默认语言环境）的格式化方法来实现将LONG型转换成指定格式的日期
                    String date = new SimpleDateFormat("yyyy-MM-dd").format(CommonUtils.addOneDay(new Date(Long.parseLong(String.valueOf(currentTime)))));
                    // The default pickup time is the date from CommonUtils.addOneDay at 10:00. It
                    // is replaced by the shop's opening time when that splits on ":" into exactly
                    // two parts, for example "09:30" gives date + " 09:30".
                    time.setText(date + " 10:00");
                    if (shopInfo.getOpeningTime() != null) {
                        String[] openingTimeSplit = shopInfo.getOpeningTime().split(":");

                        if (openingTimeSplit.length == 2) {
                            String dataToSet = date + " ";

                            dataToSet += openingTimeSplit[0] + ":";

                            dataToSet += openingTimeSplit[1];
                            time.setText(dataToSet);
                        }
                    }
                }

            }

        } else {
            ToastHelper.showMessage(datas.getMsg(), this);
        }
    }

    /**
     * Runs on the main thread for any String posted to the default bus while the activity is
     * registered. Only "closeShopCard" has an effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(String tag) {
        if (tag.equals("closeShopCard")) {
            finish();
        }
    }

    @Override
    public void onCartUpdated(Response data) {
        if (!data.getSuccess()) {
            ToastHelper.showMessage(data.getMsg(), this);
        }
    }

    @Override
    public void onShopCarItemsDeleted(Response datas) {
        if (datas.getSuccess()) {
            mPublishSmart.autoRefresh();
            ToastHelper.showMessage("删除成功", this);
        } else {
            ToastHelper.showMessage(datas.getMsg(), this);
        }
    }

    @Override
    public void onShopCarPriceLoaded(Response<ShopCarPricModel> datas) {

        if (datas.getSuccess()) {
            if (datas.getData() != null) {
                canPlaceOrder = datas.getData().isCanPlaceAnOrder();
                denialReason = datas.getData().getDenialReason();

                if (cardList.get(0).getAllCutPrice() != null && cardList.get(0).getAllCutPrice().size() > 0) {

                    youhuijiatitle.setText("优惠价:");
                    // The value is joined with "" before the empty check, so only an empty string
                    // falls back to "0.00".
                    if ((datas.getData().getDisTotalPrice() + "").isEmpty()) {
                        youhuijia.setText("0.00");
                    } else {
                        youhuijia.setText("" + datas.getData().getDisTotalPrice());
                    }
                    yihouhui.setVisibility(View.VISIBLE);
                    if ((datas.getData().getCutPrice() + "").isEmpty()) {
                        yihouhui.setText("已优惠¥" + "0.00");
                    } else {
                        yihouhui.setText("已优惠¥" + datas.getData().getCutPrice());
                    }

                } else {
                    youhuijiatitle.setText("总价:");
                    if ((datas.getData().getDisTotalPrice() + "").isEmpty()) {
                        youhuijia.setText("0.00");
                    } else {
                        youhuijia.setText("" + datas.getData().getDisTotalPrice());
                    }
                    yihouhui.setVisibility(View.GONE);
                }

                //重新更新数据
                for (int i = 0; i < cardList.size(); i++) {

                    if (cardList.get(i).getItemType() == ShopCardUIModel.BOT) {
                        if (datas.getData().getDisTotalPrice().isEmpty()) {
                            cardList.get(i).getMerchandisePriceVO().setDisTotalPrice("0.00");
                        } else {

                            cardList.get(i).getMerchandisePriceVO().setDisTotalPrice(datas.getData().getDisTotalPrice());
                        }

                        if (datas.getData().getCutPrice().isEmpty()) {
                            cardList.get(i).getMerchandisePriceVO().setCutPrice("0.00");
                        } else {
                            cardList.get(i).getMerchandisePriceVO().setCutPrice(datas.getData().getCutPrice());
                        }
                        if (datas.getData().getTotalPrice().isEmpty()) {
                            cardList.get(i).getMerchandisePriceVO().setTotalPrice("0.00");
                        } else {
                            cardList.get(i).getMerchandisePriceVO().setTotalPrice(datas.getData().getTotalPrice());
                        }
                        break;
                    }
                }

                cardAdapter.notifyDataSetChanged();

                // The checkout count is the size of the local pick list. This can differ from the
                // server's count, since submitCart has already filtered the list.
                mOrderSubmission.setText("结算(" + priceModel.getOrderMerchandiseAddDTOList().size() + ")");
            }

        } else {
            ToastHelper.showMessage(datas.getMsg(), this);
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{
                refreshPresenter,
                numberPresenter,
                deletePresenter,
                cartPresenter
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car);
        // Views must be bound before initView touches them, and shopId must be read before any
        // load uses it.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        shopId = getIntent().getStringExtra("shopId");
        // All four presenters use the same class. Each cast to a callback interface chooses which
        // constructor overload is used, and so which method gets that presenter's results.
        refreshPresenter = new ShopCarPresenter(this, (ShopCarListCallback) this);
        numberPresenter = new ShopCarPresenter(this, (CartUpdateCallback) this);
        deletePresenter = new ShopCarPresenter(this, (ShopCarAddCallback) this);
        cartPresenter = new ShopCarPresenter(this, (ShopCarPriceCallback) this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus registered in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, for example after coming back from
        // ConfirmOrderActivity, so the rows and picks reflect the server again.
        mPublishSmart.autoRefresh();
    }

    @OnClick({R.id.imageView11, R.id.order_submission, R.id.time, R.id.toolbar_all_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Bottom select-all, driven by the Boolean tag. true means everything is currently
            // selected, so a tap clears all picks and flags. false checks every row and adds each
            // row that has merchandise. Either way the price is asked for again.
            case R.id.imageView11:
                if (cardList.size() == 0) {
                    return;
                }
                priceModel.getOrderMerchandiseAddDTOList().clear();

                boolean isSelectAll = (boolean) all.getTag();
                if (isSelectAll) {
                    all.setTag(false);
                    all.setImageResource(R.mipmap.weixuanzhong);
                    for (int i = 0; i < cardList.size(); i++) {
                        cardList.get(i).setChecked(false);
                    }
                } else {
                    all.setTag(true);
                    all.setImageResource(R.mipmap.el_button_icon_success);
                    for (int i = 0; i < cardList.size(); i++) {
                        cardList.get(i).setChecked(true);
                        if (cardList.get(i).getCurrentShoppingCartMerchandise() != null) {
                            priceModel.getOrderMerchandiseAddDTOList().add(cardList.get(i).getCurrentShoppingCartMerchandise());
                        }

                    }
                }

                submitCart();

                break;
            case R.id.order_submission:

                // Records the checkout tap as an analytics event before any validation runs.
                MobclickAgent.onEvent(this, "store_shopping_cart_settlement");

                if (priceModel.getOrderMerchandiseAddDTOList().size() == 0) {
                    ToastHelper.showMessage("请选择结算商品", this);
                    return;
                }

                // When the last list load or price reply blocked ordering, the dialog shows the
                // server's reason and both buttons only dismiss it.
                if (!canPlaceOrder) {
                    DialogUtil.showDialog(this, "提示", denialReason, "取消", "确认", "#5485F2", "#FF484848", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    return;
                }

                Intent intent = new Intent(ShoppingCarActivity.this, ConfirmOrderActivity.class);
                // The pickup time shown on screen is stored into priceModel, and the picks and the
                // full row list go to the next screen as extras.
                priceModel.setScheduledTime(time.getText().toString());
                intent.putExtra("priceModel", priceModel);
                intent.putExtra("datas", cardList);
                startActivity(intent);
                break;
            case R.id.time:

                // Opens the time picker only when the cart has items. If the shown text does not
                // parse as "yyyy-MM-dd HH:mm", shownDate stays null.
                if (cardList.size() > 0 && cardList.get(1).getCurrentShoppingCartMerchandise().getMerchandiseVO() != null) {


                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date shownDate = null;
                    try {
                        shownDate = simpleDateFormat.parse(time.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    // The picker's range is the shop's opening and closing times when the opening
                    // time has the form "HH:mm", and "10:00" to "17:00" otherwise. The selected
                    // text has its Chinese date and time markers swapped for dashes and a colon
                    // before it is shown.
                    if (shopInfo.getOpeningTime() != null) {
                        String[] openingTimeSplit = shopInfo.getOpeningTime().split(":");
                        if (openingTimeSplit.length == 2) {
                            CommonUtils.showDatePickerWithRange(0, 2, shopInfo.getOpeningTime(), shopInfo.getClosingTime(), shownDate, "yyyy年MM月dd日 HH时 mm分", this, DateType.TYPE_YMDHM, new CommonUtils.DateSelectCallback() {
                                @Override
                                public void onSelected(String selectedDateTime) {
                                    String dataToSet = selectedDateTime.replace("年", "-").replace("月", "-").replace("日", "").replace("时", ":").replace("分", "");
                                    ((TextView) view).setText(dataToSet);
                                }
                            });
                            return;
                        }
                    }
                    CommonUtils.showDatePickerWithRange(0, 2, "10:00", "17:00", shownDate, "yyyy年MM月dd日 HH时 mm分", this, DateType.TYPE_YMDHM, new CommonUtils.DateSelectCallback() {
                        @Override
                        public void onSelected(String selectedDateTime) {
                            String dataToSet = selectedDateTime.replace("年", "-").replace("月", "-").replace("日", "").replace("时", ":").replace("分", "");
                            ((TextView) view).setText(dataToSet);
                        }
                    });
                }
                break;
            case R.id.toolbar_all_img:
                finish();
                break;
            default:
                break;
        }

    }
}
