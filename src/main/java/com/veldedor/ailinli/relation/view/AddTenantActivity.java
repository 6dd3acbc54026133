/*
 * Shows one tenant either as an empty add form or, when the launching Intent carries type 1, as a
 * read-only view of a MyFamilyModel passed as "data", with the confirm button turned into a delete
 * button. onCreate reads the extras, builds a FamilyPresenter and fills the views. A click on the
 * confirm button opens a confirmation dialog, whose listener asks the presenter to delete the
 * member using the stored token and the current community id. The presenter reports back through
 * onActionResult, which closes the screen on success.
 */
package com.veldedor.ailinli.relation.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.contract3.FamilyActionView;
import com.veldedor.ailinli.presenter4.FamilyPresenter;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.relation.model.MyFamilyModel;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;

public class AddTenantActivity extends BaseActivity implements FamilyActionView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.add_family_name)
    EditText mAddFamilyName;
    @BindView(R.id.add_tenant_house)
    TextView mAddTenantHouse;
    @BindView(R.id.add_family_phone)
    EditText mAddFamilyPhone;
    @BindView(R.id.add_family_sex)
    TextView mAddFamilySex;
    @BindView(R.id.add_family_ok)
    TextView mAddFamilyOk;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    private int pageType = 0;//页面类型，0=新增，1=查看
    private FamilyPresenter presenter;
    /**
     * Read only when pageType is 1; it stays null in add mode.
     */
    private MyFamilyModel tenantData;//租客的对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tenant);
        // Binding has to follow setContentView so the views exist, and precede setupViews, which
        // uses them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        pageType = intent.getIntExtra("type", 0);
        presenter = new FamilyPresenter(this, this);
        if (pageType == 1) {
            // Read before setupViews, because the view branch fills the form from it.
            tenantData = (MyFamilyModel) intent.getSerializableExtra("data");
        }
        setupViews();
    }

    private void setupViews() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        if (pageType == 0) {
            mToolbarAllTitle.setText("添加租客");
        } else {
            mToolbarAllTitle.setText("租客信息");
            // In view mode the confirm button becomes the delete action handled in onViewClicked.
            mAddFamilyOk.setText("删除租客");
            mAddTenantHouse.setText(tenantData.getAddress());
            mAddFamilyName.setText(tenantData.getOwnerName());
            mAddFamilyPhone.setText(tenantData.getOwnerPhone());
            // Turning off focus in touch mode, disabling the field and removing its key listener
            // together keep the name and phone fields from being edited in view mode.
            mAddFamilyName.setFocusableInTouchMode(false);
            mAddFamilyName.setEnabled(false);
            mAddFamilyName.setKeyListener(null);
            mAddFamilyPhone.setFocusableInTouchMode(false);
            mAddFamilyPhone.setEnabled(false);
            mAddFamilyPhone.setKeyListener(null);
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Exposes the presenter to BaseActivity through this array.
        return new ActivityPresenter[]{presenter};
    }

    @Override
    public void onResult2(String message) {

    }

    @Override
    public void onActionResult(Response response) {
        // Only success is handled: the toast is shown and the screen closes, while a failed
        // response leaves the screen open with no message.
        if (response.getSuccess()) {
            ToastHelper.showMessage("已删除", this);
            finish();
        }
    }

    @OnClick({R.id.add_tenant_house, R.id.add_family_sex, R.id.add_family_ok, R.id.toolbar_all_img, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_family_ok:
                // Deletion needs the current community item; without it a toast reports the
                // missing value and no dialog opens.
                if (AppPrefs.getInstance(this).getCommunityItem() != null)
                    DialogUtil.showDialog(this, "提示", "确定要删除吗", "取消", "确认", "#5485F2", "#FF484848", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The community id becomes a String by concatenation, and the member
                            // to delete is identified by the tenant's owner user id.
                            presenter.deleteFamilyMember(AppPrefs.getInstance(AddTenantActivity.this).getToken(), "" + AppPrefs.getInstance(AddTenantActivity.this).getCommunityItem().getId(), tenantData.getOwnerUserId());
                        }
                    });
                else
                    // 附带调用者的类名和方法名
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null",
                            Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(), "GetCurrentCommunity"), this);
                break;
            // Only the confirm button and the back image act here; clicks on the house, sex and
            // toolbar text views reach the default branch and do nothing.
            case R.id.toolbar_all_img:
                finish();
                break;
            default:
                break;
        }
    }
}
