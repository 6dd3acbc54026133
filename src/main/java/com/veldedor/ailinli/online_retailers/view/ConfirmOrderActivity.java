/*
 * Shows an order confirmation for cart rows passed in by intent, fetches the discounted price and
 * submits the order. onCreate reads the PriceModel and the row list from intent extras and drops
 * unchecked and unavailable merchandise. It also gives each BOT row the item count and collects
 * the cart ids of the MID rows. initView fills the labels and list, then rewrites the PriceModel's
 * scheduled time to epoch milliseconds. Only after that is the model sent as JSON, for pricing and
 * later for order creation. A successful order posts a close event, requests deletion of the
 * collected cart items and opens payment.
 */
package com.veldedor.ailinli.online_retailers.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter4.ShopCartAdapter;
import com.veldedor.ailinli.contract.ShopCarAddCallback;
import com.veldedor.ailinli.contract.ShopCarPriceCallback;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.group_buy.model.OrderModel;
import com.veldedor.ailinli.group_buy.model.PriceModel;
import com.veldedor.ailinli.group_buy.model.ShopCarModel;
import com.veldedor.ailinli.group_buy.model.ShopCarPricModel;
import com.veldedor.ailinli.group_buy.model.ShopCardUIModel;
import com.veldedor.ailinli.group_buy.presenter.ShopCarPresenter;
import com.veldedor.ailinli.presenter3.OrderPresenter;
import com.veldedor.ailinli.view.OrderView;
import com.veldedor.ailinli.payment.view.RechargeActivity;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ConfirmOrderActivity extends BaseActivity implements OrderView, ShopCarAddCallback, ShopCarPriceCallback {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.order_submission)
    TextView mOrderSubmission;
    @BindView(R.id.publish_recycler)
    RecyclerView mPublishRecycler;
    @BindView(R.id.youhuijia)
    TextView youhuijia;
    @BindView(R.id.youhuijiatitle)
    TextView youhuijiatitle;
    @BindView(R.id.yihouhui)
    TextView yihouhui;
    @BindView(R.id.textView31)
    TextView title;
    @BindView(R.id.textView33)
    TextView timetitle;
    @BindView(R.id.textView36)
    TextView gongji;
    /**
     * Rows from the datas extra, filtered in onCreate and then given to the adapter, which
     * displays this same list.
     */
    ArrayList<ShopCardUIModel> shopCardList;

    PriceModel priceModel;
    ShopCarPresenter cartPresenter;
    private ShopCartAdapter goodsAdapter;
    OrderPresenter submitPresenter;
    ShopCarPresenter pricePresenter;
    OrderModel orderModel;
    /**
     * Cart item ids of the kept MID rows as strings, gathered in onCreate and sent for deletion
     * only after an order is created.
     */
    ArrayList<String> cartItemIds=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        // Two ShopCarPresenter instances are made, each cast to select the callback it reports to:
        // this one for prices, cartPresenter for deletions.
        pricePresenter=new ShopCarPresenter(this,(ShopCarPriceCallback) this);
        // getIdentifier returns 0 when the platform has no such dimension, and then the spacer
        // keeps its layout height. Otherwise its height is set to the status bar height in pixels.
        int statusBarHeight = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeight > 0) {
            View view = findViewById(R.id.statusBarView);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(statusBarHeight);
        }
        priceModel=(PriceModel) getIntent().getSerializableExtra("priceModel");
        shopCardList= (ArrayList<ShopCardUIModel>) getIntent().getSerializableExtra("datas");
        // Drop unchecked items and merchandise that is off the shelf or not valid
        for (int i=shopCardList.size()-1;i>=0;i--){
            // Walking backwards keeps the indices of rows not yet visited valid after a removal.
            // For example, with three rows, removing index 2 leaves indices 0 and 1 unchanged for
            // the next passes.
            boolean removed =false;
            if (!shopCardList.get(i).isChecked()){
                shopCardList.remove(i);
                removed=true;
            }
            // The flag skips this check once row i was removed, because index i then names the
            // following row, or is out of range when i was the last index. A MID row stays only
            // when its merchandise on-shelf value is 1 and its valid value is non-null.
            if (!removed&&shopCardList.get(i).getItemType()==ShopCardUIModel.MID){
                if (shopCardList.get(i).getCurrentShoppingCartMerchandise().getMerchandiseVO().getMerchandiseOnShelf()!=1||shopCardList.get(i).getCurrentShoppingCartMerchandise().getMerchandiseVO().getValid()==null){
                    shopCardList.remove(i);
                }
            }

        }
        for (int i=0;i<shopCardList.size();i++){
            // Each BOT row gets a fresh cart bean, replacing what it carried, whose count is the
            // number of order entries in the PriceModel. Three entries give a count of 3.
            if (shopCardList.get(i).getItemType()==ShopCardUIModel.BOT){
                ShopCarModel.ShoppingCartListVOListBean cardBean=new ShopCarModel.ShoppingCartListVOListBean();
                cardBean.setMerchandiseNum(priceModel.getOrderMerchandiseAddDTOList().size());
                shopCardList.get(i).setCurrentShoppingCartMerchandise(cardBean);
            }
            if (shopCardList.get(i).getItemType()==ShopCardUIModel.MID){
                cartItemIds.add(""+shopCardList.get(i).getCurrentShoppingCartMerchandise().getId());
            }
        }

        submitPresenter=new OrderPresenter(this,this);
        cartPresenter=new ShopCarPresenter(this,(ShopCarAddCallback) this);
        // initView must run before the price request, because it converts scheduledTime to
        // milliseconds on the same PriceModel that is serialized next.
        initView();
        pricePresenter.loadShopCarPrice(AppPrefs.getInstance(this).getToken(), (JSONObject) JSON.toJSON(priceModel));
    }
    private void initView() {

        mToolbarAllImg.setImageResource(R.mipmap.back_white);
        mToolbarAllTitle.setText("确认订单");
        mToolbarAllTitle.setTextColor(Color.parseColor("#FFffff"));
        // The time label is set from the raw value here, before that field is overwritten with
        // milliseconds below.
        title.setText(priceModel.getAppointmentPeople()+" "+priceModel.getAppointmentPhone());
        timetitle.setText("预约时间："+priceModel.getScheduledTime());
        // The pattern needs seconds while scheduledTime arrives without them, hence the ':00'
        // appended when parsing. The result is stored back as epoch milliseconds in decimal text.
        SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
        Date scheduledDate = null;
        try {
            // If parsing fails, scheduledDate stays null and the next line throws.
            scheduledDate = dateFormat.parse(priceModel.getScheduledTime()+":00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        priceModel.setScheduledTime(scheduledDate.getTime()+"");
        LinearLayoutManager mgr = new LinearLayoutManager(this);
        mgr.setSmoothScrollbarEnabled(true);
        mPublishRecycler.setLayoutManager(mgr);
        goodsAdapter = new ShopCartAdapter(shopCardList,this);
        mPublishRecycler.setAdapter(goodsAdapter);
        goodsAdapter.bindToRecyclerView(mPublishRecycler);
        // The header is inflated without a parent, so the layout params on its XML root are not
        // applied. It sits above the cart rows in the adapter.
        View view= LayoutInflater.from(this).inflate(R.layout.activity_confirm_order_item_order_other,null);
        goodsAdapter.addHeaderView(view);
        gongji.setText("共"+priceModel.getOrderMerchandiseAddDTOList().size()+"件");
        // Zero-dp spacing with a fully transparent ARGB colour, so the decoration adds no visible
        // gap or line.
        mPublishRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 0.0F), 1, "#00e5e5e5"));
    }
    @Override
    public void onShopCarItemsDeleted(Response response) {
        response.getSuccess();
    }

    @Override
    public void onShopCarPriceLoaded(Response<ShopCarPricModel> response) {
        // On failure the server message is shown. Success with null data leaves the price labels
        // unchanged.
        if (response.getSuccess()){
            if (response.getData()!=null) {
                // The label depends only on the first row's cut prices. An empty list shows the
                // plain total.
                if (!shopCardList.isEmpty()&&shopCardList.get(0).getAllCutPrice()!=null&&shopCardList.get(0).getAllCutPrice().size()>0) {
                    youhuijiatitle.setText("优惠价:");
                    youhuijia.setText(response.getData().getDisTotalPrice() + "");
                    yihouhui.setVisibility(View.VISIBLE);
                    // Only this branch shows the saved amount; the plain-total branch hides that
                    // label.
                    yihouhui.setText("已优惠¥" + response.getData().getCutPrice());
                }else {
                    youhuijiatitle.setText("总价:");
                    youhuijia.setText(response.getData().getDisTotalPrice() + "");
                    yihouhui.setVisibility(View.GONE);
                }
            }

        }else {
            ToastHelper.showMessage(response.getMsg(),this);
        }
    }

    @OnClick({R.id.toolbar_all_img, R.id.order_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.order_submission:
                // Records an analytics event, then submits the PriceModel, whose scheduledTime
                // already holds milliseconds from initView.
                MobclickAgent.onEvent(this, "merchandise_commit_order");
                submitPresenter.createOrder(AppPrefs.getInstance(this).getToken(), (JSONObject) JSON.toJSON(priceModel));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // All three presenters created in onCreate are returned to the base class. Each is null if
        // this runs before onCreate creates it.
        return new ActivityPresenter[]{submitPresenter,cartPresenter,pricePresenter};
    }


    @Override
    public void showOrder(Response<OrderModel> orderModelResponse) {
        // A success flag and non-null data are both required. Otherwise the server message is
        // shown and the screen stays open.
        if (orderModelResponse.getSuccess() && orderModelResponse.getData() != null) {
            // The close event is posted and cart deletion is requested before leaving, using the
            // ids gathered in onCreate.
            EventBus.getDefault().post("closeShopCard");
            orderModel = orderModelResponse.getData();
            cartPresenter.deleteShopCarItems(AppPrefs.getInstance(this).getToken(),cartItemIds);
            // RechargeActivity receives type 3, the discounted total as amount, the order id as a
            // string and the whole OrderModel. finish then removes this screen from the back
            // stack.
            Intent intent = new Intent(this, RechargeActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("amount",orderModelResponse.getData().getDiscountTotalPrice());
            intent.putExtra("orderId", orderModelResponse.getData().getId() + "");
            intent.putExtra("orderModel", orderModelResponse.getData());
            startActivity(intent);
            finish();
        } else {
            ToastHelper.showMessage(orderModelResponse.getMsg(), this);
        }
    }
}
