/*
 * Shop screen with two lists: merchandise categories on the left and the selected category's
 * merchandise on the right, with plus and minus buttons for the cart. onCreateView inflates the
 * layout, binds the views and reads shopId from the arguments. onActivityCreated then builds both
 * presenters and calls initViews, which wires up the lists and asks for the category menu.
 * onShopMenuLoaded replaces the menu, picks a row and asks for that row's merchandise, which
 * arrives in onMerchandiseListLoaded. A cart tap changes the local count first and sends the new
 * value; onCartUpdated reloads the current category only when the server rejects the change.
 */
package com.veldedor.ailinli.group_buy.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;
import com.veldedor.ailinli.group_buy.model.ShopMenuModel;
import com.veldedor.ailinli.order.adapter.MerchandiseAdapter;
import com.veldedor.ailinli.order.adapter.ShopMenuAdapter;
import com.veldedor.ailinli.contract.CartUpdateCallback;
import com.veldedor.ailinli.contract.MerchandiseMenuCallback;
import com.veldedor.ailinli.group_buy.presenter.MerchandiseMenuPresenter;
import com.veldedor.ailinli.group_buy.presenter.ShopCarPresenter;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class AllShopFragment extends PhotoFragment implements MerchandiseMenuCallback, CartUpdateCallback {


    /**
     * Loads the category menu and the merchandise for one category; both presenters stay null
     * until onActivityCreated.
     */
    MerchandiseMenuPresenter shopPresenter;
    private ShopCarPresenter cartPresenter;

    @BindView(R.id.recycler)
    RecyclerView mMoodRecycler;

    @BindView(R.id.menu_recycler)
    RecyclerView menu_recycler;

    @BindView(R.id.imageView29)
    ImageView mImageView29;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mMoodSmart;

    @BindView(R.id.smart_refresh1)
    SmartRefreshLayout mMoodSmart1;

    @BindView(R.id.empty)
    LinearLayout mEmpty;

    private View rootView;
    private ShopMenuAdapter menuAdapter;
    private MerchandiseAdapter merchandiseAdapter;
    /**
     * Both adapters hold these exact list instances, so updates clear and refill them in place;
     * replacing a list with a new object would disconnect it from its adapter.
     */
    private ArrayList<ShopMenuModel> menuList = new ArrayList<ShopMenuModel>();
    private ArrayList<MerchandiseModel> merchandiseList = new ArrayList<MerchandiseModel>();
    /**
     * Kept across menu reloads so the same row stays selected, unless the new menu is too short.
     */
    private int selectedMenuIndex = 0;
    /**
     * Taken from the "shopId" argument and passed as a string to both presenters.
     */
    private String shopId;
    /**
     * Ensures autoRefresh runs only on the first onResume of each view; onDestroyView resets it.
     */
    boolean hasLoaded=false;

    private void initViews()
    {
        menuAdapter = new ShopMenuAdapter(R.layout.activity_classifcation_item,menuList,getActivity());
        menu_recycler.setAdapter(menuAdapter);
        menuAdapter.bindToRecyclerView(menu_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        menu_recycler.setLayoutManager(linearLayoutManager);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared before the tapped row is set, so only one row is
                // highlighted; the whole list is redrawn because both the old and new rows change.
                for (int i = 0; i <menuList.size() ; i++) {
                    menuList.get(i).setShowStatus(false);
                }
                selectedMenuIndex = position;
                menuList.get(position).setShowStatus(true);
                menuAdapter.notifyDataSetChanged();
                // The result comes back through onMerchandiseListLoaded, which replaces the
                // right-hand list.
                shopPresenter.loadMerchandiseMenu(AppPrefs.getInstance(getActivity()).getToken(),menuList.get(position));
            }
        });

        merchandiseAdapter = new MerchandiseAdapter(R.layout.activity_shop_item,merchandiseList,getActivity());
        mMoodRecycler.setAdapter(merchandiseAdapter);
        ((SimpleItemAnimator) mMoodRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        merchandiseAdapter.bindToRecyclerView(mMoodRecycler);
        LinearLayoutManager merchandiseLayoutManager = new LinearLayoutManager(getActivity());
        mMoodRecycler.setLayoutManager(merchandiseLayoutManager);

        merchandiseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //商品详情
                MyApplication.openLink(merchandiseList.get(position).getLink());
            }
        });
        merchandiseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Logged for every child click in the row, both increment and decrement.
                MobclickAgent.onEvent(getActivity(), "store_add_shopping_cart");
                if (view.getId()== R.id.add)//商品数量＋1
                {
                    // The count is changed locally first, and the new absolute count is sent, not
                    // a delta: for example 2 becomes 3 and "3" is sent, with the id and count
                    // turned into strings.
                    merchandiseList.get(position).setCurrentCount(merchandiseList.get(position).getCurrentCount()+1);

                    cartPresenter.updateMerchandiseNum(AppPrefs.getInstance(getActivity()).getToken(),
                            merchandiseList.get(position).getId()+"",merchandiseList.get(position).getCurrentCount()+"",shopId);
                }else if (view.getId()==R.id.add2)//商品数量-1
                {
                    // Same flow as increment: 3 becomes 2 and "2" is sent; if the server rejects
                    // it, onCartUpdated reloads the category and restores its counts.
                    merchandiseList.get(position).setCurrentCount(merchandiseList.get(position).getCurrentCount()-1);
                    cartPresenter.updateMerchandiseNum(AppPrefs.getInstance(getActivity()).getToken(),
                            merchandiseList.get(position).getId()+"",merchandiseList.get(position).getCurrentCount()+"",shopId);
                }
                // Only the tapped row is redrawn, using the count that was just set.
                merchandiseAdapter.notifyItemChanged(position);
            }
        });
        // Pull-to-refresh and load-more gestures are off on both layouts; mMoodSmart is still
        // driven from code by autoRefresh in onResume and finishRefresh in onShopMenuLoaded.
        mMoodSmart.setEnableRefresh(false);
        mMoodSmart.setEnableLoadMore(false);
        mMoodSmart.setEnableLoadMoreWhenContentNotFull(true);
        mMoodSmart1.setEnableRefresh(false);
        mMoodSmart1.setEnableLoadMore(false);
        mMoodSmart1.setEnableLoadMoreWhenContentNotFull(true);

        // The first menu request, sent once for each onActivityCreated.
        shopPresenter.loadShopMenu(AppPrefs.getInstance(getActivity()).getToken(),shopId);
    }
    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns the two presenters built in onActivityCreated; before that call both entries are
        // null.
        return new ActivityPresenter[]{shopPresenter,cartPresenter};
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, after onCreateView has bound the views, because initViews needs both the
        // views and the presenters.
        shopPresenter = new MerchandiseMenuPresenter(getActivity(), this);
        cartPresenter = new ShopCarPresenter(getActivity(), this);
        initViews();
        MobclickAgent.onEvent(getActivity(),"store_watch_all_merchandise");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_all_shopitem, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // getArguments() must be present; a fragment created without arguments throws
        // NullPointerException here.
        shopId = this.getArguments().getString("shopId");
        return rootView;
    }

    Unbinder unbinder;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null, and hasLoaded is reset so a recreated
        // view triggers autoRefresh again.
        unbinder.unbind();
        hasLoaded = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart in onResume so the analytics start and end calls
        // pair up.
        MobclickAgent.onPageEnd("MeMoodFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MeMoodFragment");//友盟页面关联
        if (!hasLoaded)
        {
            mMoodSmart.autoRefresh();
            hasLoaded =true;
        }

    }

    @Override
    public void onShopMenuLoaded(Response<List<ShopMenuModel>> response) {
        // Stops the indicator started by autoRefresh, whatever the outcome of the request.
        mMoodSmart.finishRefresh();
        if (response.getSuccess()){
            if (response.getData()!=null && response.getData().size()>0)
            {
                menuList.clear();
                menuList.addAll(response.getData());
                // Clamps a stale selection: index 4 with a new menu of 3 entries falls back to 0.
                if (menuList.size()<=selectedMenuIndex) selectedMenuIndex =0;
                // The new entries replace the old ones, so the old flags are dropped and only this
                // row is marked.
                menuList.get(selectedMenuIndex).setShowStatus(true);
                menuAdapter.notifyDataSetChanged();
                shopPresenter.loadMerchandiseMenu(AppPrefs.getInstance(getActivity()).getToken(),menuList.get(selectedMenuIndex));
            }
            else if (menuList.size()==0)
            {
                menu_recycler.setVisibility(View.GONE);
                mMoodRecycler.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            }
        }else{
            ToastHelper.showMessage(response.getMsg(),getActivity());
        }
    }

    @Override
    public void onMerchandiseListLoaded(Response<List<MerchandiseModel>> response) {
        if (response.getSuccess()){
            // Null data keeps the previous list, while an empty list clears it.
            if (response.getData()!=null)
            {
                merchandiseList.clear();
                merchandiseList.addAll(response.getData());
                merchandiseAdapter.notifyDataSetChanged();
            }
        }else{
            ToastHelper.showMessage(response.getMsg(),getActivity());
        }
        // Visibility follows menuList, not the merchandise: a category with no merchandise still
        // shows both lists.
        if (menuList.size()==0){
            menu_recycler.setVisibility(View.GONE);
            mMoodRecycler.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        }else{
            menu_recycler.setVisibility(View.VISIBLE);
            mMoodRecycler.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);

        }
    }


    @Override
    public void onResult2(String message) {
        // Any call hides both lists and shows the empty view; the message itself is not displayed.
        menu_recycler.setVisibility(View.GONE);
        mMoodRecycler.setVisibility(View.GONE);
        mEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCartUpdated(Response response) {
        // On success nothing else is needed because the count was already changed locally; on
        // failure the current category is reloaded so counts return to the server's values, and
        // the bounds check covers a menu that has since shrunk.
        if (!response.getSuccess()){
            ToastHelper.showMessage(response.getMsg(),getActivity());
            if (menuList.size()>selectedMenuIndex)
                shopPresenter.loadMerchandiseMenu(AppPrefs.getInstance(getActivity()).getToken(),menuList.get(selectedMenuIndex));
        }
    }
}
