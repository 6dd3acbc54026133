/*
 * Shows the order details layout and does nothing else: no views are bound and no presenter is
 * created, so getReleasables returns an empty array.
 */
package com.veldedor.ailinli.merchant.view;

import android.os.Bundle;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

public class OrderDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }
}
