/*
 * Shows a shop's merchandise list with pull-to-refresh, plus a bottom dialog for adding one item
 * to the cart. Views are bound in onCreateView, and onActivityCreated then creates the list and
 * cart presenters and wires the list and refresh handlers. The first onResume after a view is
 * created starts an auto-refresh, which asks the list presenter for shopId's merchandise; results
 * come back through onRecommendedMerchandiseLoaded or onResult2. Tapping an item's get button
 * opens the purchase dialog, which shares quantity, selectedTime, selectedMerchandise and its
 * views with onClick through fields, so onClick relies on the dialog built most recently by
 * showPurchaseDialog.
 */
package com.veldedor.ailinli.group_buy.view;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codbking.widget.bean.DateType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.contract.CartUpdateCallback;
import com.veldedor.ailinli.contract.MerchandisePraiseCallback;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;
import com.veldedor.ailinli.group_buy.presenter.MerchandiseListPresenter;
import com.veldedor.ailinli.group_buy.presenter.ShopCarPresenter;
import com.veldedor.ailinli.order.adapter.MerchandiseListAdapter;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PromotionFragment extends PhotoFragment implements MerchandisePraiseCallback,CartUpdateCallback, View.OnClickListener {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * bound view fields below.
     */
    Unbinder unbinder;
    private MerchandiseListPresenter listPresenter;
    private View rootView;
    private MerchandiseListAdapter adapter;
    /**
     * Backing list owned by the adapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private ArrayList<MerchandiseModel> merchandises = new ArrayList<>();
    @BindView(R.id.recycler)
    RecyclerView mMoodRecycler;
    @BindView(R.id.imageView29)
    ImageView mImageView29;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mMoodSmart;
    @BindView(R.id.empty)
    LinearLayout mEmpty;

    /**
     * Read from the fragment arguments and sent with both the list request and the cart update.
     */
    private String shopId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both presenters get this fragment as their callback and must exist before setupViews,
        // because its listeners call them.
        listPresenter = new MerchandiseListPresenter(getActivity(), this);
        cartPresenter = new ShopCarPresenter(getActivity(),this);
        setupViews();
        MobclickAgent.onEvent(getActivity(),"store_watch_hot_sale");
    }

    private void setupViews() {
        mMoodSmart.setEnableLoadMore(true);
        mMoodSmart.setEnableLoadMoreWhenContentNotFull(true);
        adapter = new MerchandiseListAdapter(R.layout.activity_promotion_item, merchandises, getActivity());
        mMoodRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mMoodRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mMoodRecycler.setLayoutManager(manager);
        // Adds a 10dp gap between rows, converted to pixels for the current screen density.
        mMoodRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(),10f),1,"#00e5e5e5"));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.get:
                        MobclickAgent.onEvent(getActivity(),"store_add_shopping_cart");
                        // The position indexes merchandises directly, which holds because the
                        // adapter was built on that same list.
                        showPurchaseDialog(merchandises.get(position));
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyApplication.openLink(merchandises.get(position).getLink());
            }
        });

        mMoodSmart.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the spinner to close after 3000 ms, so it stops even if no response
                // arrives; a response closes it sooner.
                mMoodSmart.finishRefresh(3000);
                // Loads only when a community item is stored in the preferences; otherwise shows a
                // toast naming the calling class and method, taken from stack frame index 2.
                if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                    listPresenter.loadMerchandiseList(AppPrefs.getInstance(getActivity()).getToken(),shopId);
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), getActivity());
                }
            }
        });

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Exposes both presenters through the base class's releasable hook.
        return new ActivityPresenter[]{listPresenter,cartPresenter};
    }

    public void autoRefresh() {
        // Null when the view is not bound, for example after onDestroyView, so the call is
        // skipped.
        if (mMoodSmart != null) {
            mMoodSmart.autoRefresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_promotion, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Requires an arguments bundle; if it has no "shopId" entry, shopId is null.
        shopId = getArguments().getString("shopId");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Resetting the flag makes the next onResume with a new view refresh again.
        dataLoaded = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MeMoodFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MeMoodFragment");
        // Refreshes only once per view, so coming back from another screen keeps the loaded list.
        if (!dataLoaded) {
            autoRefresh();
            dataLoaded = true;
        }
    }

    /**
     * Set in onResume and cleared in onDestroyView.
     */
    boolean dataLoaded = false;

    @Override
    public void onRecommendedMerchandiseLoaded(Response<List<MerchandiseModel>> response) {
        // The bound views are null after unbind, so a response arriving after the view is gone is
        // ignored.
        if (mMoodSmart == null) {
            return;
        }
        mMoodSmart.finishRefresh();
        mMoodSmart.finishLoadMore();
        if (response.getSuccess()) {
            // A successful but null or empty result keeps the previous items rather than clearing
            // them.
            if (response.getData()!=null && response.getData().size() != 0) {
                merchandises.clear();
                merchandises.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
        // Visibility follows what the list holds after the update, so a failed reload that keeps
        // old items still shows the list.
        if (merchandises.size() == 0) {
            mMoodRecycler.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mMoodRecycler.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResult2(String message) {
        if (mMoodSmart == null) {
            return;
        }
        // Hides the list even if items are loaded, then closes both refresh indicators.
        mMoodRecycler.setVisibility(View.GONE);
        mEmpty.setVisibility(View.VISIBLE);
        mMoodSmart.finishRefresh();
        mMoodSmart.finishLoadMore();
    }

    TextView timeView;
    private ShopCarPresenter cartPresenter;
    @Override
    public void onCartUpdated(Response response) {
        if (response.getSuccess()){
            ToastHelper.showMessage("已加购物车",getActivity());
        }else {
            ToastHelper.showMessage(response.getMsg(),getActivity());
        }
    }


    //加入购物车弹窗
    TextView quantityView;
    /**
     * Shared with onClick; reset to 1 each time a dialog opens.
     */
    int quantity=1;
    /**
     * Holds the delivery time as "yyyy-MM-dd HH:mm"; set when the dialog opens and replaced by the
     * picker.
     */
    String selectedTime;

    /**
     * Kept so onClick can read the opening and closing times for the time picker.
     */
    MerchandiseModel selectedMerchandise;
    private void showPurchaseDialog(final MerchandiseModel merchandiseModel) {
        selectedMerchandise = merchandiseModel;
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_shopping, null);
        bottomDialog.setContentView(contentView);

        if (merchandiseModel != null) {
            if (merchandiseModel.getImgUrl()!=null){
                // The image field may hold several comma-separated URLs; only the first is shown,
                // so "a.jpg,b.jpg" loads "a.jpg".
                String merchandisePic = merchandiseModel.getImgUrl().split(",")[0];
                Glide.with(this).load(merchandisePic).into((ImageView) contentView.findViewById(R.id.imageView11));
            }
            ((TextView) contentView.findViewById(R.id.textView6)).setText(merchandiseModel.getPrice()+"");
            if (merchandiseModel.getActivityVO()!=null){

                // With a discount, textView6 shows the discount price and textView9 shows the
                // regular price struck through.
                if (merchandiseModel.getActivityVO().getDiscountPrice()!=null){
                    ((TextView) contentView.findViewById(R.id.textView6)).setText(merchandiseModel.getActivityVO().getDiscountPrice()+"");
                    TextView textView = contentView.findViewById(R.id.textView9);
                    textView.setText(merchandiseModel.getPrice()+"");
                    textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
                }else{
                    contentView.findViewById(R.id.textView9).setVisibility(View.GONE);
                    ((TextView) contentView.findViewById(R.id.textView6)).setText(merchandiseModel.getPrice()+"");
                }

                TextView discountView = contentView.findViewById(R.id.manjian);
                // The threshold label appears only when both the satisfy price and the cut price
                // are set.
                if (merchandiseModel.getActivityVO().getSatisfyPrice()!=null &&
                        merchandiseModel.getActivityVO().getCutPrice()!=null){
                    discountView.setVisibility(View.VISIBLE);
                    // A null or 1 value gives the one-time wording, and 2 gives the repeating
                    // wording; any other value leaves the label visible with its layout text.
                    if (merchandiseModel.getActivityVO().getOnlyOneTime()!=null && merchandiseModel.getActivityVO().getOnlyOneTime()!=1){
                        if (merchandiseModel.getActivityVO().getOnlyOneTime()==2){
                            discountView.setText("每满" +merchandiseModel.getActivityVO().getSatisfyPrice() +"减"+ merchandiseModel.getActivityVO().getCutPrice());

                        }
                    }else{
                        discountView.setText("满" +merchandiseModel.getActivityVO().getSatisfyPrice() +"减"+ merchandiseModel.getActivityVO().getCutPrice());
                    }
                }else{
                    discountView.setVisibility(View.GONE);
                }

            }else{
                // Without activity data, only the regular price is shown.
                contentView.findViewById(R.id.manjian).setVisibility(View.GONE);
                contentView.findViewById(R.id.textView9).setVisibility(View.GONE);
            }

        }

        timeView = contentView.findViewById(R.id.time);
        timeView.setOnClickListener(this);
        Long currentTime = System.currentTimeMillis();

        // Formats the date that CommonUtils.addOneDay returns for the current time as yyyy-MM-dd.
        String tommrowDate = new SimpleDateFormat("yyyy-MM-dd").format(CommonUtils.addOneDay(new Date(Long.parseLong(String.valueOf(currentTime)))));
        String startTime = merchandiseModel.getOpeningTime();
        String date = tommrowDate + " ";
        // The opening time is split on ":" and must hold at least one colon, so "09:30" yields a
        // default of "<that date> 09:30".
        String starthh = startTime.split(":")[0] + "" + ":";
        String startmm = startTime.split(":")[1];
        String startDate = date + starthh + startmm;

        timeView.setText(startDate);
        selectedTime = startDate;

        ((TextView) contentView.findViewById(R.id.textView2)).setText(merchandiseModel.getTradeName());
        ((TextView) contentView.findViewById(R.id.textView4)).setText(merchandiseModel.getSubtitle());
        contentView.findViewById(R.id.imageView13).setOnClickListener(this);
        contentView.findViewById(R.id.imageView14).setOnClickListener(this);
        quantityView = contentView.findViewById(R.id.textView26);
        // Reset here because the field outlives earlier dialogs and would otherwise carry an old
        // count.
        quantity = 1;
        quantityView.setText(quantity + "");
        contentView.findViewById(R.id.imageView12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        ((TextView) contentView.findViewById(R.id.textView28)).setText("确定");
        contentView.findViewById(R.id.yuyue).setVisibility(View.GONE);
        contentView.findViewById(R.id.textView28).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // The item id, quantity and shopId go as strings; this fragment is the presenter's
                // callback, and onCartUpdated shows a toast with the outcome.
                cartPresenter.updateMerchandiseNum(AppPrefs.getInstance(getActivity()).getToken(),merchandiseModel.getId()+"",quantity+"",shopId);
            }
        });

        // Pins the dialog to the bottom of the screen with the bottom-sheet animation style.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time: {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = null;
                try {
                    // If the text does not match "yyyy-MM-dd HH:mm", the stack trace is printed
                    // and date stays null, which is then passed to the picker.
                    date = format.parse(timeView.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                CommonUtils.showDatePickerWithRange(0, 2,selectedMerchandise.getOpeningTime(),selectedMerchandise.getClosingTime(),date, "yyyy年MM月dd日 HH时mm分", getActivity(), DateType.TYPE_YMDHM, new CommonUtils.DateSelectCallback() {
                    @Override
                    public void onSelected(String date) {
                        // Turns the picker's "yyyy年MM月dd日 HH时mm分" text into "yyyy-MM-dd HH:mm", so
                        // "08时15分" ends as "08:15".
                        String time = date.replace("年", "-").replace("月", "-").replace("日", "").replace("时", ":").replace("分", "");
                        selectedTime = time;
                        ((TextView) v).setText(time);
                    }
                });


                break;
            }
            case R.id.imageView13:
                quantity--;
                // Keeps the count at 1 or more: pressing minus at 1 gives 0, which is raised back
                // to 1.
                if (quantity<=1){
                    quantity = 1;
                }
                quantityView.setText(quantity + "");
                break;
            case R.id.imageView14:
                // No upper limit is applied to the count.
                quantity++;
                quantityView.setText(quantity + "");
                break;

        }
    }
}
