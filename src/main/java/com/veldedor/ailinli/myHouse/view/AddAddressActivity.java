/*
 * Lets the user pick an address one level at a time, with each level on its own instance of the
 * same activity. On create it reads the header text, parent id, the model chosen on the previous
 * screen and the level from the Intent. It then asks the presenter for the children of that
 * parent, and the reply arrives in showAddressList. Tapping an item below level 2 starts the next
 * instance with the current header and the tapped item. At level 2 the tap instead opens the
 * guided authentication screen, or posts the item on EventBus and closes the registered
 * activities.
 */
package com.veldedor.ailinli.myHouse.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter3.AddAddressAdapter;
import com.veldedor.ailinli.contract2.AddAddressView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.myHouse.model.AddAddressModel;
import com.veldedor.ailinli.presenter2.HouseOwnerPresenter;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity implements AddAddressView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.add_address_title)
    TextView mAddAddressTitle;
    @BindView(R.id.add_address_address)
    TextView mAddAddressAddress;
    @BindView(R.id.add_address_search)
    TextView mAddAddressSearch;
    @BindView(R.id.add_address_recycler)
    RecyclerView mAddAddressRecycler;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    /**
     * The adapter wraps this same list object. showAddressList refills it in place, so the list
     * must never be reassigned.
     */
    private ArrayList<AddAddressModel> addressList = new ArrayList<>();
    private AddAddressAdapter adapter;
    /**
     * onCreate overwrites this with the "title" extra, which is null on the first screen.
     * refreshAddressView then falls back to the community name.
     */
    private String title = "默认小区";
    /**
     * Runs 0, 1 and then 2. It arrives as the "type" extra and picks the header text, the query
     * kind and whether a tap ends the flow.
     */
    private int level = 0;
    /**
     * onCreate replaces this default with the "parentId" extra, which is null when the extra is
     * absent.
     */
    private String parentId = "0";
    private HouseOwnerPresenter presenter;
    /**
     * Starts as the model passed in by the previous level. It is then replaced by whichever row is
     * tapped here.
     */
    private AddAddressModel selectedModel;
    //是否是引导流程
    boolean guidFlag = false;

    /**
     * Called once from onCreate. It builds the header, sends the list request, then attaches the
     * adapter, the divider and the tap handler.
     */
    private void refreshAddressView() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        if(guidFlag){
            // The step shown is level plus 2, so level 0 reads "2/5" and level 2 reads "4/5".
            mToolbarAllTv.setText((level+2)+"/5");
            mToolbarAllTv.setBackgroundResource(R.drawable.bg_f2_6dp);
            mToolbarAllTv.setTextColor(Color.parseColor("#FFffFF"));
            mToolbarAllTv.setPadding(30,0,30,0);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mToolbarAllTv.getLayoutParams();
            lp.setMargins(0, 40, 0, 40);
            mToolbarAllTv.setLayoutParams(lp);
            mToolbarAllTv.setVisibility(View.VISIBLE);
        }
        String name = "默认小区";
        if (AppPrefs.getInstance(this).getCommunityItem() != null) {
            name = AppPrefs.getInstance(this).getCommunityItem().getName();
        }
        // The header is the incoming title, or else the community name, followed by the name of
        // the item picked on the previous screen. Each level therefore carries the whole path
        // chosen so far.
        StringBuffer address;
        if (!TextUtils.isEmpty(title)) {
            address = new StringBuffer(title);
        } else {
            address = new StringBuffer(name);
        }

        if (selectedModel != null) {
            address.append(selectedModel.getName());
        }

        if (level == 0) {
            mAddAddressTitle.setText("选择楼栋");
            mAddAddressSearch.setText("楼栋");
        } else if (level == 1) {
            mAddAddressTitle.setText("选择单元");
            mAddAddressSearch.setText("单元");
        } else if (level == 2) {
            mAddAddressTitle.setText("选择房号");
            mAddAddressSearch.setText("房号");
            //实际定位地址加上单元两个字
            if(!address.toString().endsWith("单元")){
              address.append("单元");
            }
        }
        mAddAddressAddress.setText(address.toString());
        // Without a stored community item, no request is sent and the list stays empty.
        if (AppPrefs.getInstance(AddAddressActivity.this).getCommunityItem() != null) {
            // Only level 2 passes "unit" as the query kind. Every level passes the parentId
            // received from the previous screen.
            if (level == 2) {
                presenter.loadAddressList(AppPrefs.getInstance(AddAddressActivity.this)
                                .getToken(),
                        AppPrefs.getInstance(AddAddressActivity.this).getCommunityItem()
                                .getId(),
                        AppPrefs.getInstance(AddAddressActivity.this).getId(), "unit", parentId);
            } else {
                presenter.loadAddressList(AppPrefs.getInstance(AddAddressActivity.this)
                                .getToken(),
                        AppPrefs.getInstance(AddAddressActivity.this).getCommunityItem()
                                .getId(),
                        AppPrefs.getInstance(AddAddressActivity.this).getId(), null, parentId);
            }
        } else {
            // The message includes the class and method names taken from the stack trace frame at
            // index 2.
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread
                    .currentThread().getStackTrace()[2].getClassName(), Thread.currentThread()
                    .getStackTrace()[2].getMethodName(), "entities"), this);
        }
        // The adapter is created after the request is sent. It shows addressList, so rows appear
        // once showAddressList refills that list.
        adapter = new AddAddressAdapter(R.layout.activity_add_address_item2, addressList);
        mAddAddressRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mAddAddressRecycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mAddAddressRecycler.setLayoutManager(linearLayoutManager);
        // This adds a 0.5dp divider line between rows.
        mAddAddressRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 0.5f), LinearLayoutManager.VERTICAL, "#e8e8e8"));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every row's type1 flag is cleared before the tapped row is
                // marked.
                for (AddAddressModel model : addressList) {
                    model.setType1(false);
                }
                selectedModel = addressList.get(position);
                selectedModel.setType1(true);
                adapter.notifyDataSetChanged();
                // The next screen receives the current header text as its title and the tapped
                // item's id as its parentId.
                Intent intent = new Intent(AddAddressActivity.this, AddAddressActivity.class);
                intent.putExtra("title", mAddAddressAddress.getText().toString().trim());
                intent.putExtra("parentId", selectedModel.getId());
                intent.putExtra("data", selectedModel);
                intent.putExtra("guid",guidFlag);
               // Level 2 is the last step, so a tap here finishes the selection instead of going
               // deeper.
               if (level == 2) {
                    if(guidFlag){
                        Intent intent1 = new Intent(AddAddressActivity.this,GuidAuthenticationActivity.class);
                        // The full header text is stored on the model before it is passed on, so
                        // the receiver gets the complete address.
                        selectedModel.setAddress(mAddAddressAddress.getText().toString().trim());
                        intent1.putExtra("addressModel",selectedModel);
                        startActivity(intent1);
                    }else{
                        selectedModel.setAddress(mAddAddressAddress.getText().toString().trim());
                        // Posts the selection to EventBus subscribers, then calls
                        // finishAllActivities. Each instance of this screen has been added to that
                        // registry in onCreate.
                        EventBus.getDefault().post(selectedModel);
                        BaseActivity.finishAllActivities();
                    }
                } else {
                    // The increment is undone right away: only the child gets level + 1. For
                    // example, a tap at level 0 starts a child with "type" 1 while this instance
                    // stays at 0.
                    level++;
                    intent.putExtra("type", level);
                    level--;
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResult2(String result) {

    }

    @Override
    public ActivityPresenter []getReleasables() {
        // This returns no presenters, so the base class receives none through this method.
        return new ActivityPresenter[0];
    }

    @Override
    public void showAddressList(Response<List<AddAddressModel>> entities) {
        // A failed or empty reply leaves the current list untouched. A good reply replaces the
        // list and clears every selection flag.
        if (entities.getSuccess() && entities.getData() != null) {
            addressList.clear();
            addressList.addAll(entities.getData());
            for(int i=0; i<addressList.size(); i++){
                addressList.get(i).setType1(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,@Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the level field changes here. The header and the list are not rebuilt.
        if(requestCode == 1212 && resultCode == RESULT_OK){
            //如果接收结果，则回到上一个层级
            level--;
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // The presenter must exist before refreshAddressView runs, because that method sends the
        // list request through it.
        presenter = new HouseOwnerPresenter(this, this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        parentId = intent.getStringExtra("parentId");
        selectedModel = (AddAddressModel) intent.getSerializableExtra("data");
        guidFlag = getIntent().getBooleanExtra("guid",false);
        // A missing "type" extra means level 0, the first screen of the chain.
        level = intent.getIntExtra("type", 0);
        Log.e("TAG", "onCreate: " + level);
        // Registering here lets finishAllActivities close this screen too. onDestroy removes it
        // again.
        BaseActivity.addActivity(this);
        refreshAddressView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivity.removeActivity(this);
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked() {
        // The toolbar back icon behaves like onBackPressed: it sets RESULT_OK and then finishes.
        setResult(RESULT_OK);
        finish();
    }
}
