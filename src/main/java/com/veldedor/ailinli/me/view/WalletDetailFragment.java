/*
 * Shows wallet trade records in a paged list with pull-to-refresh and load-more. The "Tag"
 * argument picks the query: 0 and 1 call FindTradeRecordByPage with that value as the last
 * argument, and 2 calls FindTradeRecordByPageAll. The presenter answers through walletResponse or
 * OnError. Those callbacks read the refresh layout's state to tell a refresh reply, which replaces
 * the rows, from a load-more reply, which appends them. The listeners and callbacks share the page
 * counter, and a failed load-more moves it back so that the next load-more asks for the same page
 * again. Tapping a row opens WalletInfoActivity with that record.
 */
package com.veldedor.ailinli.me.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.GlobalData.GlobalData;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.View.base.BaseFragment;
import com.veldedor.ailinli.me.callback.Wallet_uiDataRefresh;
import com.veldedor.ailinli.me.model.WalletModel;
import com.veldedor.ailinli.me.presenter.WalletPersenter;
import com.veldedor.ailinli.payment.view.WalletInfoActivity;
import com.veldedor.ailinli.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class WalletDetailFragment extends BaseFragment implements Wallet_uiDataRefresh {
  @BindView(R.id.activity_khguanli_listview)
  ListView listView;
  Unbinder unbinder;
  WalletPersenter walletPersenter;
  @BindView(R.id.record_smart)
  SmartRefreshLayout mRecordSmart;
  /**
   * The adapter is built over this list, and each change to it is followed by
   * notifyDataSetChanged.
   */
  private ArrayList<WalletModel.ListBean> datas = new ArrayList<WalletModel.ListBean>();
  /**
   * Any Tag value other than 0, 1 or 2 makes refresh and load-more send no request.
   */
  int tag = 0;
  /**
   * Page last requested, counted from 1, with a fixed page size of 20.
   */
  private int page = 1;
  private Activity_HistoryListView_Adapter adapter;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.activity_all, null);
    unbinder = ButterKnife.bind(this, view);
    // Throws if the fragment has no arguments or if "Tag" is not a String holding an integer.
    tag = Integer.parseInt((String) this.getArguments().get("Tag"));
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The presenter is created here, after the views are bound, because its callbacks use
    // mRecordSmart and the adapter.
    walletPersenter = new WalletPersenter(getActivity(), this);
    adapter = new Activity_HistoryListView_Adapter(getContext(), datas);
    listView.setAdapter(adapter);

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), WalletInfoActivity.class);
        // The cast needs ListBean to be Serializable; otherwise the tap throws ClassCastException.
        intent.putExtra("data", (Serializable) datas.get(position));
        startActivity(intent);
      }
    });

    mRecordSmart.setEnableLoadMore(true);
    mRecordSmart.setEnableRefresh(true);
    mRecordSmart.setEnableOverScrollDrag(true);
    // The first load runs through the refresh path, so its reply is handled as a refresh.
    mRecordSmart.autoRefresh();
    mRecordSmart.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always starts again at page 1, and its reply replaces the whole list.
        page = 1;
        if (tag == 0) {
          walletPersenter.FindTradeRecordByPage(GlobalData.Instance(getActivity()).GetToken(), page, 20, 0);
        } else if (tag == 1) {
          walletPersenter.FindTradeRecordByPage(GlobalData.Instance(getActivity()).GetToken(), page, 20, 1);
        } else if (tag == 2) {
          walletPersenter.FindTradeRecordByPageAll(GlobalData.Instance(getActivity()).GetToken(), page, 20);
        }

      }
    });
    mRecordSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // The counter goes up before the request. If you are on page 3, load-more asks for page 4,
        // and a failure sets page back to 3.
        page = page + 1;
        if (tag == 0) {
          walletPersenter.FindTradeRecordByPage(GlobalData.Instance(getActivity()).GetToken(), page, 20, 0);
        } else if (tag == 1) {
          walletPersenter.FindTradeRecordByPage(GlobalData.Instance(getActivity()).GetToken(), page, 20, 1);
        } else if (tag == 2) {
          walletPersenter.FindTradeRecordByPageAll(GlobalData.Instance(getActivity()).GetToken(), page, 20);

        }
      }
    });
  }

  @Override
  public Persenter[] getPersenter() {
    // walletPersenter is still null if this is called before onActivityCreated.
    return new Persenter[]{walletPersenter};
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this call, listView and mRecordSmart are null.
    unbinder.unbind();
  }

  @Override
  public void walletResponse(Response<WalletModel> rsp) {
    // A reply is used only while the layout is Refreshing or Loading, and in any other state it is
    // dropped.
    if (mRecordSmart.getState() == RefreshState.Refreshing) {
      mRecordSmart.finishRefresh();
      if (rsp.getSuccess()) {
        WalletModel walletModel = rsp.getData();
        // Clearing first keeps earlier rows from staying under the new page-1 data.
        datas.clear();
        datas.addAll(walletModel.getList());
        adapter.notifyDataSetChanged();
      } else {
        ToastUtils.showToastdip(rsp.getMsg(), getContext());
      }
    }
    if (mRecordSmart.getState() == RefreshState.Loading) {
      mRecordSmart.finishLoadMore();
      if (rsp.getSuccess()) {
        WalletModel walletModel = rsp.getData();
        datas.addAll(walletModel.getList());
        adapter.notifyDataSetChanged();
      } else {
        // The failed page is taken back so that the next load-more asks for it again.
        page = page - 1;
        ToastUtils.showToastdip(rsp.getMsg(), getContext());
      }
    }

  }

  /**
   * Errors stop the spinner. datas keeps its current values, and a failed load-more steps page back.
   */
  @Override
  public void OnError(String error) {
    if (mRecordSmart.getState() == RefreshState.Refreshing) {
      mRecordSmart.finishRefresh();
    }
    if (mRecordSmart.getState() == RefreshState.Loading) {
      mRecordSmart.finishLoadMore();
      page = page - 1;
    }
  }
}
