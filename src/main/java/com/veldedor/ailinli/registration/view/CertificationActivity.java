/*
 * Shows the user registration form with name, phone and code inputs and a type field. onCreate
 * inflates the layout, binds the views through ButterKnife and sets up the toolbar, and from then
 * on every click runs through onViewClicked. Tapping the type field builds a two-entry list and
 * shows it in a dialog via DialogGridUtil, while the back icon closes the activity.
 */
package com.veldedor.ailinli.registration.view;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.utils.DialogGridUtil;

import java.util.ArrayList;

public class CertificationActivity extends BaseActivity {


    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.type)
    TextView type;

    /**
     * Returns an empty array, so this activity reports no presenters to BaseActivity.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }

    //初始化
    public void initToolbar() {
        // Needs ButterKnife.bind to have run already, because it dereferences the bound toolbar
        // views; onCreate calls it right after binding.
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("用户登记");
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        // Binding must come after setContentView, because the binding searches the window's decor
        // view and throws if a required id is not there yet.
        ButterKnife.bind(this);
        initToolbar();

    }

    @OnClick({R.id.toolbar_all_img, R.id.type, R.id.toolbar_all_tv, R.id.bind, R.id.vcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.type:
                // Builds the choices in display order, owner then tenant. A new DialogGridInfo is
                // created for the second entry, because reusing the first object would overwrite
                // its title and the list would hold the same object twice.
                ArrayList<DialogGridInfo> infos = new ArrayList<>();
                DialogGridInfo info = new DialogGridInfo();
                info.setTitle("业主");
                infos.add(info);
                info = new DialogGridInfo();
                info.setTitle("租客");
                infos.add(info);
                // The dismiss listener and the item listener each close the dialog they are given.
                DialogGridUtil.showListDialog(this, infos, "认证类型", "取消", new DialogGridUtil.DialogDismissListener() {
                    @Override
                    public void onDismiss(Dialog dialog) {
                        dialog.dismiss();
                    }
                }, new DialogGridUtil.ListItemClickListener() {
                    @Override
                    public void onItemClick2(BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.toolbar_all_tv:
                break;
            case R.id.bind:
                break;
            case R.id.vcode:
                break;
        }
    }
}
